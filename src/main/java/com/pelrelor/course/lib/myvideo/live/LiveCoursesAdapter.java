/*
 * Binds live-course entries into the same row layout used by the recorded and audio lists, adding
 * a live-state tag and a start or end time. The host supplies entries through the base adapter and
 * a separate progress map keyed by course code. Setting the map rebinds all rows, and convert
 * reads it on every bind. The tag's text and background come from liveStatus. The finish flag
 * chooses between showing the end time and showing the start time, and sets the badge style.
 */
package com.pelrelor.course.lib.myvideo.live;

import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrelor.common.ui.lib.util.TimeUtils;
import com.pelrelor.course.lib.R;
import com.pelrelor.course.lib.bean.CourseLiveBean;
import com.pelrelor.course.lib.bean.MyCourseProcessBean;

import java.util.Map;

public class LiveCoursesAdapter extends BaseQuickAdapter<CourseLiveBean, BaseViewHolder> {
    /**
     * 课程完课进度
     */
    private Map<String, MyCourseProcessBean> mProgressMap;

    public Map<String, MyCourseProcessBean> getProgressMap() {
        return mProgressMap;
    }

    /**
     * Replacing the map triggers a full rebind, so progress that arrives after the course list
     * updates rows already on screen. A null map makes later binds leave the progress views
     * untouched.
     */
    public void setProgressMap(Map<String, MyCourseProcessBean> progressMap) {
        mProgressMap = progressMap;
        notifyDataSetChanged();
    }

    public LiveCoursesAdapter() {
        super(R.layout.item_fragment_video_course_list);
    }


    @Override
    protected void convert(BaseViewHolder helper, CourseLiveBean item) {
        //直播/回放 标签
        helper.setGone(R.id.tvState, true);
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
        // Status values 1 and 2 both count as upcoming and 3 as live now. Every other value,
        // including 0 or an unknown code, falls through to ended.
        if(item.liveStatus==1||item.liveStatus==2){
            helper.setText(R.id.tvState,"即将直播");
            helper.setBackgroundRes(R.id.tvState, R.drawable.xt_study_coming_live);
        }else if(item.liveStatus==3){
            helper.setText(R.id.tvState,"直播中");
            helper.setBackgroundRes(R.id.tvState, R.drawable.xt_study_live);
        }else {
            helper.setText(R.id.tvState,"已结束");
            helper.setBackgroundRes(R.id.tvState, R.drawable.xt_study_end);
        }
        // A finished course (finish == 1) shows only its end time. Anything else shows only its
        // start time. tvUpdate is hidden in both cases.
        if (item.finish == 1) {
            helper.setGone(R.id.tvStartTime, false);
            helper.setGone(R.id.tvEndTime, true);
            helper.setGone(R.id.tvUpdate, false);
            helper.setText(R.id.tvUpdateStatus, "已完结");
            // The timestamp is formatted through TimeUtils with a full date and seconds pattern,
            // and the label text is prefixed to it.
            helper.setText(R.id.tvEndTime, "结束时间: " + TimeUtils.timeToString(item.liveEndTime, "yyyy-MM-dd HH:mm:ss"));
            helper.setBackgroundRes(R.id.tvUpdateStatus, R.drawable.bg_stroke_gray_radius_2);
            helper.setTextColor(R.id.tvUpdateStatus, ContextCompat.getColor(mContext, R.color.common_color_light));

        } else {
            helper.setGone(R.id.tvStartTime, true);
            helper.setGone(R.id.tvEndTime, false);
            helper.setGone(R.id.tvUpdate, false);
            helper.setText(R.id.tvUpdateStatus, "更新中");
            helper.setText(R.id.tvStartTime, "开始时间: " + TimeUtils.timeToString(item.liveStartTime, "yyyy-MM-dd HH:mm:ss"));
            helper.setBackgroundRes(R.id.tvUpdateStatus, R.drawable.bg_stroke_primary_radius_2);
            helper.setTextColor(R.id.tvUpdateStatus, ContextCompat.getColor(mContext, R.color.colorPrimary));

        }
        //课程进度
        if (mProgressMap != null) {
            // Progress is looked up by courseCode. A course with no entry falls to the else branch
            // below, which clears the bar and the count.
            MyCourseProcessBean mycourseProcessBean = mProgressMap.get(item.courseCode);
            if (mycourseProcessBean != null) {
                //课程进度
                ProgressBar view = (ProgressBar) helper.getView(R.id.studyProgress);
                view.setProgressDrawable(new ClipDrawable(new ColorDrawable(mContext.getResources().getColor(R.color.common_theme)),
                        Gravity.LEFT, ClipDrawable.HORIZONTAL));
                view.setMax(mycourseProcessBean.getTotalCount());
                view.setProgress(mycourseProcessBean.getFinishCount());
                helper.setText(R.id.tvProgress, mycourseProcessBean.getFinishCount() + "/" + mycourseProcessBean.getTotalCount());
                // Integer percent: 8 of 10 gives 800 / 10 = 80, which meets the threshold and uses
                // the other drawable, while 7 of 10 gives 70 and uses orange. The totalCount > 0
                // check is evaluated first, so a zero total never reaches the division.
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
