/*
 * Binds audio course records into the shared course-list row and overlays each course's completion
 * progress. The host fills rows through the base adapter's data and supplies a separate progress
 * map keyed by course code. Setting that map redraws every row, and convert reads the map on each
 * bind. Rows always hide the live/replay tag and the start and end times. The status badge shows
 * either completed or still updating, based on the finish flag.
 */
package com.pelrelor.course.lib.myvideo.audio;

import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrelor.course.lib.R;
import com.pelrelor.course.lib.bean.CourseRecordBean;
import com.pelrelor.course.lib.bean.MyCourseProcessBean;

import java.util.Map;

public class SoundCoursesAdapter extends BaseQuickAdapter<CourseRecordBean, BaseViewHolder> {
    /**
     * 课程完课进度
     */
    private Map<String, MyCourseProcessBean> mProgressMap;

    public Map<String, MyCourseProcessBean> getProgressMap() {
        return mProgressMap;
    }

    /**
     * Storing the map and calling notifyDataSetChanged rebinds every row, so progress that arrives
     * after the list is already shown still appears. Passing null makes later binds skip the
     * progress views entirely.
     */
    public void setProgressMap(Map<String, MyCourseProcessBean> progressMap) {
        mProgressMap = progressMap;
        notifyDataSetChanged();
    }

    public SoundCoursesAdapter() {
        super(R.layout.item_fragment_video_course_list);
    }


    @Override
    protected void convert(BaseViewHolder helper, CourseRecordBean item) {
        //隐藏 直播/回放 标签
        helper.setGone(R.id.tvState, false);
        //课程名称
        helper.setText(R.id.tvTitle, item.courseName);
        //老师 可能会返回 null
        if (item.teacherModel != null) {
            helper.setText(R.id.tvTeacher, item.teacherModel.teacherName);
        } else {
            helper.setText(R.id.tvTeacher, "");
        }
        //年份
        helper.setText(R.id.tvYear, item.year + "年");
        // Only a finish value of exactly 1 counts as completed and gets the gray badge. Any other
        // value, including 0, gets the primary-colored updating badge. Both branches hide the
        // start and end times and show tvUpdate.
        if (item.finish == 1) {
            helper.setGone(R.id.tvStartTime, false);
            helper.setGone(R.id.tvEndTime, false);
            helper.setGone(R.id.tvUpdate, true);
            helper.setBackgroundRes(R.id.tvUpdateStatus, R.drawable.bg_stroke_gray_radius_2);
            helper.setTextColor(R.id.tvUpdateStatus, ContextCompat.getColor(mContext, R.color.common_color_light));
            helper.setText(R.id.tvUpdateStatus, "已完结");
        } else {
            helper.setGone(R.id.tvStartTime, false);
            helper.setGone(R.id.tvEndTime, false);
            helper.setGone(R.id.tvUpdate, true);
            helper.setBackgroundRes(R.id.tvUpdateStatus, R.drawable.bg_stroke_primary_radius_2);
            helper.setTextColor(R.id.tvUpdateStatus, ContextCompat.getColor(mContext, R.color.colorPrimary));
            helper.setText(R.id.tvUpdateStatus, "更新中");
        }
        //课程进度
        if (mProgressMap != null) {
            // The lookup key is courseCode. With no entry, the progress bar and tvProgress are
            // cleared.
            MyCourseProcessBean mycourseProcessBean = mProgressMap.get(item.courseCode);
            if (mycourseProcessBean != null) {
                ProgressBar view = (ProgressBar) helper.getView(R.id.studyProgress);
                view.setProgressDrawable(new ClipDrawable(new ColorDrawable(mContext.getResources().getColor(R.color.common_theme)),
                        Gravity.LEFT, ClipDrawable.HORIZONTAL));
                // Max and progress are raw lesson counts rather than percentages, so 3 finished
                // out of 12 fills a quarter of the bar.
                view.setMax(mycourseProcessBean.getTotalCount());
                view.setProgress(mycourseProcessBean.getFinishCount());
                helper.setText(R.id.tvProgress, mycourseProcessBean.getFinishCount() + "/" + mycourseProcessBean.getTotalCount());
                // The percent uses integer math, and the totalCount > 0 check runs first so the
                // division never sees zero. For example, 4 of 5 gives 400 / 5 = 80 and picks the
                // other drawable, while 3 of 4 gives 75 and picks orange. A total of 0 always
                // takes the orange branch.
                if (mycourseProcessBean.getTotalCount() > 0 && (mycourseProcessBean.getFinishCount() * 100) / mycourseProcessBean.getTotalCount() >= 80) {
                    view.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.bg_study_progress_other));
                } else {
                    view.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.bg_study_progress_orange));
                }
            } else {
                ((ProgressBar) helper.getView(R.id.studyProgress)).setProgress(0);
                helper.setText(R.id.tvProgress, "");
            }
        }
    }
}
