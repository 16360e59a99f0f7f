/*
 * Binds each teacher entry to one item_teacher_course row by loading the image URL as a circle,
 * with xt_home_teacherdefault as the default drawable, and putting the name into tvTeacherName.
 */
package com.pelrelor.course.lib.list;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrelor.common.ui.lib.bean.TeacherModelBean;
import com.pelrelor.common.ui.lib.util.image.ImageLoadUtils;
import com.pelrelor.course.lib.R;

public class SystemTeacherAdapter extends BaseQuickAdapter<TeacherModelBean, BaseViewHolder> {

    /**
     * Every row inflates the same item layout, and the adapter holds no state of its own.
     */
    public SystemTeacherAdapter() {
        super(R.layout.item_teacher_course);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherModelBean item) {
        ImageLoadUtils.getInstance().loadCircle(item.teacherImageUrl, R.drawable.xt_home_teacherdefault, helper.getView(R.id.imgTeacherHead));
        helper.setText(R.id.tvTeacherName, item.teacherName);
    }
}
