/*
 * Draws each course that can still be chosen as one row of item_optional_course. Every row gets
 * the same fixed look: name, rounded cover image, only the choose button, and no tag or study
 * report. showCourseState and showTag both leave at most one view of their group visible. Only
 * taps on the choose button are passed on to the host's child-click listener.
 */
package com.pelrelor.course.lib.study.optional.selectable;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrelor.common.ui.lib.util.ScreenUtils;
import com.pelrelor.common.ui.lib.util.image.ImageLoadUtils;
import com.pelrelor.course.lib.R;
import com.pelrelor.course.lib.bean.SelectProductBean;

public class SelectableCourseAdapter extends BaseQuickAdapter<SelectProductBean, BaseViewHolder> {

    /**
     * Stores the context in the base adapter's context field.
     */
    public SelectableCourseAdapter(Context mContext) {
        super(R.layout.item_optional_course);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectProductBean item) {
        // Without this registration, taps on the choose button never reach the fragment's
        // OnItemChildClickListener.
        helper.addOnClickListener(R.id.tvChooseCourse);

        helper.setText(R.id.tvProductName, item.getProductName());
        ImageLoadUtils.getInstance().loadCornerImage(item.getImageUrl(), R.drawable.xt_course_study_default, ScreenUtils.dp2px(4.0F),
                helper.getView(R.id.ivCourseImg));
        helper.setGone(R.id.tvPeriod, false);

        // Every row shows only the choose button and hides the other state buttons.
        showCourseState(helper, R.id.tvChooseCourse);
        helper.setGone(R.id.llStudyReport, false);
        // -1 matches no view id, so every tag in showTag is hidden.
        showTag(helper, -1);


    }

    /**
     * -1代表隐藏 研修期标致
     */
    private void showTag(BaseViewHolder helper, int id) {
        // setGone makes a view VISIBLE when its flag is true and GONE otherwise, so only the tag
        // whose id equals id stays visible.
        helper.setGone(R.id.tvPeriod, id == R.id.tvPeriod);
        helper.setGone(R.id.tvOffInSchool, id == R.id.tvOffInSchool);
        helper.setGone(R.id.tvArrearage, id == R.id.tvArrearage);
        helper.setGone(R.id.tvEnd, id == R.id.tvEnd);
        helper.setGone(R.id.tvExpired, id == R.id.tvExpired);
        helper.setGone(R.id.tvSchoolYear, id == R.id.tvSchoolYear);
    }

    /**
     * 展示状态按钮
     */
    private void showCourseState(BaseViewHolder helper, int id) {
        // As in showTag, only the button whose id equals id stays visible. An id that matches none
        // hides all of them.
        helper.setGone(R.id.tvOpenCourse, id == R.id.tvOpenCourse);
        helper.setGone(R.id.tvStartStudy, id == R.id.tvStartStudy);
        helper.setGone(R.id.tvCourseClosed, id == R.id.tvCourseClosed);
        helper.setGone(R.id.tvExtensionRead, id == R.id.tvExtensionRead);
        helper.setGone(R.id.tvExtensionReadAuditing, id == R.id.tvExtensionReadAuditing);
        helper.setGone(R.id.tvChooseCourse, id == R.id.tvChooseCourse);
        helper.setGone(R.id.tvBackStudy, id == R.id.tvBackStudy);
        helper.setGone(R.id.tvChooseCourse, id == R.id.tvChooseCourse);
    }
}
