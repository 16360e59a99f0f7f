/*
 * Renders each SelectProductBean as a course row with its name and a rounded cover image. The
 * course status picks one action or state button, and a validity period appears only for status 2.
 * Child click ids are registered so the adapter's child click listener receives taps on the action
 * buttons and the study report. Rows are recycled, so convert resets the period tag and the new
 * badge on every bind.
 */
package com.pelrelor.course.lib.study.optional;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrelor.common.ui.lib.util.ScreenUtils;
import com.pelrelor.common.ui.lib.util.TimeUtils;
import com.pelrelor.common.ui.lib.util.image.ImageLoadUtils;
import com.pelrelor.course.lib.R;
import com.pelrelor.course.lib.bean.SelectProductBean;

/**
 * 课程列表适配器
 */
public class OptionalCourseAdapter extends BaseQuickAdapter<SelectProductBean, BaseViewHolder> {

    public OptionalCourseAdapter(Context mContext) {
        super(R.layout.item_optional_course);
        // Sets the inherited context field, since the layout-only super constructor takes none.
        this.mContext=mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectProductBean item) {
        // Registers these child views so taps on them reach the adapter's child click listener
        // rather than the row's item click.
        helper.addOnClickListener(R.id.tvOpenCourse);
        helper.addOnClickListener(R.id.tvStartStudy);
        helper.addOnClickListener(R.id.tvExtensionRead);
        helper.addOnClickListener(R.id.tvBackStudy);
        helper.addOnClickListener(R.id.llStudyReport);
        helper.setText(R.id.tvProductName, item.getProductName());
        // A 4dp corner radius is converted to pixels for the current screen, and the default study
        // drawable is passed along with the URL.
        ImageLoadUtils.getInstance().loadCornerImage(item.getImageUrl(),
                R.drawable.xt_course_study_default, ScreenUtils.dp2px(4.0F), helper.getView(R.id.ivCourseImg));
        //一、给标签设置隐藏状态初始值
        helper.setGone(R.id.tvPeriod, false);
        //二、根据课程状态显示对应的按钮
        switch (item.getCourseStatus()){
            case 1:
                showCourseState(helper, R.id.tvOpenCourse);
                break;
            case 2:
                showCourseState(helper, R.id.tvStartStudy);
                helper.setGone(R.id.tvPeriod, true);
                // The text is 有效期： followed by the effective start and end times, each formatted
                // yyyy.MM.dd and joined by a dash.
                helper.setText(R.id.tvPeriod, "有效期：" + TimeUtils.timeToString(item.getEffectiveStartTime(), "yyyy.MM.dd")
                        + "-" + TimeUtils.timeToString(item.getEffectiveEndTime(), "yyyy.MM.dd"));
                break;
            case 3:
                showCourseState(helper, R.id.tvCourseClosed);
                break;
            case 4:
                showCourseState(helper, R.id.tvBackStudy);
                break;
        }

        helper.setGone(R.id.ivNew, false);
    }

    /**
     * Shows only the tag whose id equals tagId and hides the other five; any other id hides all
     * six.
     */
    private void showTag(BaseViewHolder helper,int tagId){
        helper.setGone(R.id.tvPeriod, tagId==R.id.tvPeriod);
        helper.setGone(R.id.tvOffInSchool, tagId==R.id.tvOffInSchool);
        helper.setGone(R.id.tvArrearage, tagId==R.id.tvArrearage);
        helper.setGone(R.id.tvEnd, tagId==R.id.tvEnd);
        helper.setGone(R.id.tvExpired, tagId==R.id.tvExpired);
        helper.setGone(R.id.tvSchoolYear, tagId==R.id.tvSchoolYear);
    }

    /**
     * Shows only the state view whose id equals stateVieId and hides the rest. For example, status
     * 3 leaves tvCourseClosed as the only visible state.
     */
    private void showCourseState(BaseViewHolder helper,int stateVieId){
        helper.setGone(R.id.tvOpenCourse, stateVieId==R.id.tvOpenCourse);
        helper.setGone(R.id.tvStartStudy, stateVieId==R.id.tvStartStudy);
        helper.setGone(R.id.tvCourseClosed, stateVieId==R.id.tvCourseClosed);
        helper.setGone(R.id.tvExtensionRead, stateVieId==R.id.tvExtensionRead);
        helper.setGone(R.id.tvExtensionReadAuditing, stateVieId==R.id.tvExtensionReadAuditing);
        helper.setGone(R.id.tvChooseCourse, stateVieId==R.id.tvChooseCourse);
        helper.setGone(R.id.tvBackStudy, stateVieId==R.id.tvBackStudy);
        helper.setGone(R.id.tvChooseCourse, stateVieId==R.id.tvChooseCourse);
    }
}
