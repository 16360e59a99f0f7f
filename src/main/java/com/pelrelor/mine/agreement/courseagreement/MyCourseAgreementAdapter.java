/*
 * Renders each CourseAgreementBean as one item_my_course_agreement row whose tvName shows the
 * bean's collection name. Rows come from the list the presenter passes to replaceData.
 */
package com.pelrelor.mine.agreement.courseagreement;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrelor.mine.R;

public class MyCourseAgreementAdapter extends BaseQuickAdapter<CourseAgreementBean, BaseViewHolder> {
    public MyCourseAgreementAdapter() {
        super(R.layout.item_my_course_agreement);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseAgreementBean item) {
        helper.setText(R.id.tvName,item.getCollectionName());
    }
}
