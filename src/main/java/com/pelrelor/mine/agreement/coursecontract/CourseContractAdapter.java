/*
 * Binds each CourseContractBean to one item_course_contract row, showing the contract name, a
 * labelled package name and a labelled signing date.
 */
package com.pelrelor.mine.agreement.coursecontract;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrelor.common.ui.lib.util.TimeUtils;
import com.pelrelor.mine.R;

public class CourseContractAdapter extends BaseQuickAdapter<CourseContractBean, BaseViewHolder> {

    public CourseContractAdapter() {
        super(R.layout.item_course_contract);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseContractBean item) {
        helper.setText(R.id.tvCourseName, item.getContractName());
        helper.setText(R.id.tvCoursePackage, "关联课程套餐：" + item.getProductName());
        // Long.valueOf turns createdTime into the Long that TimeUtils formats with the full
        // date-and-time pattern.
        helper.setText(R.id.tvSignDate, "签订日期：" + TimeUtils.timeToString(Long.valueOf(item.getCreatedTime()), "yyyy-MM-dd HH:mm:ss"));
    }
}
