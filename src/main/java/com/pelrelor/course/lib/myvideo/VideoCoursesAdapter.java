/*
 * Binds each course row from MyVideoCourseBean: a title with a leading tag icon, teacher, year, a
 * status label for live courses, a completion label, a progress bar, and last-studied and required
 * markers. Progress comes from an optional map keyed by course code; while it is null, the bar is
 * reset to zero and its text cleared. The last-studied code is read from SPUtils under the package
 * code, so setPackageCode must run before rows bind for that marker to match.
 */
package com.pelrelor.course.lib.myvideo;

import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrelor.common.ui.lib.http.util.SPUtils;
import com.pelrelor.common.ui.lib.util.ScreenUtils;
import com.pelrelor.common.ui.lib.util.TimeUtils;
import com.pelrelor.course.lib.R;
import com.pelrelor.course.lib.bean.MyCourseProcessBean;

import java.util.Map;

public class VideoCoursesAdapter extends BaseQuickAdapter<MyVideoCourseBean, BaseViewHolder> {

    // Key：课程编码，Value：该课程完成进度
    private Map<String, MyCourseProcessBean> mProgressMap;

    public Map<String, MyCourseProcessBean> getProgressMap() {
        return mProgressMap;
    }

    /**
     * Replacing the map rebinds all rows; passing null sends each row down the lesson-count branch
     * in convert.
     */
    public void setProgressMap(Map<String, MyCourseProcessBean> progressMap) {
        mProgressMap = progressMap;
        notifyDataSetChanged();
    }

    public VideoCoursesAdapter() {
        super(R.layout.item_fragment_video_course_list);
    }

    /**
     * Used as the SPUtils key for the last-studied course; null until setPackageCode is called.
     */
    private String packageCode;

    public void setPackageCode(String packageCode) {
        this.packageCode = packageCode;
    }

    /**
     * Steps run in order and later ones can override earlier ones: the zero-lesson check replaces
     * the completion label, and the progress block can show the progress layout again.
     */
    @Override
    protected void convert(BaseViewHolder helper, MyVideoCourseBean item) {
        helper.setText(R.id.tvTitle, item.getCourseName());
        if (item.getTeacherModel() != null) {
            helper.setText(R.id.tvTeacher, item.getTeacherModel().teacherName);
        } else {
            helper.setText(R.id.tvTeacher, "");
        }
        helper.setText(R.id.tvYear,item.getYear()+"年");
        //直播
        if (item.getCourseType() == 1) {
            setTitleDrawableLeft(helper,R.drawable.xt_course_tag_live);
            helper.setGone(R.id.tvState,true);
            // Live status 1 and 2 share the upcoming label and style, 3 gets the in-progress
            // label, and any other value, including 0, falls to the ended label.
            if (item.getLiveStatus() == 1 || item.getLiveStatus() == 2) {
                helper.setText(R.id.tvState, "即将直播");
                helper.setBackgroundRes(R.id.tvState,R.drawable.xt_study_coming_live);
            } else if (item.getLiveStatus() == 3) {
                helper.setText(R.id.tvState, "直播中");
                helper.setBackgroundRes(R.id.tvState,R.drawable.xt_study_live);
            } else {
                helper.setText(R.id.tvState, "已结束");
                helper.setBackgroundRes(R.id.tvState,R.drawable.xt_study_end);
            }
            // For live courses, finish 1 shows the end time and hides the start time, otherwise
            // the reverse; tvUpdate stays hidden in both cases.
            if (item.getFinish() == 1) {
                helper.setGone(R.id.tvStartTime, false);
                helper.setGone(R.id.tvEndTime, true);
                helper.setGone(R.id.tvUpdate, false);
                helper.setText(R.id.tvUpdateStatus, "已完结");
                helper.setText(R.id.tvEndTime, "结束时间: " + TimeUtils.timeToString(item.getLiveEndTime(), "yyyy-MM-dd HH:mm:ss"));
                helper.setBackgroundRes(R.id.tvUpdateStatus,R.drawable.bg_stroke_gray_radius_2);
                helper.setTextColor(R.id.tvUpdateStatus,ContextCompat.getColor(mContext,R.color.common_color_light));
            } else {
                helper.setGone(R.id.tvStartTime, true);
                helper.setGone(R.id.tvEndTime, false);
                helper.setGone(R.id.tvUpdate, false);
                helper.setText(R.id.tvUpdateStatus, "更新中");
                helper.setText(R.id.tvStartTime, "开始时间: " + TimeUtils.timeToString(item.getLiveStartTime(), "yyyy-MM-dd HH:mm:ss"));
                helper.setBackgroundRes(R.id.tvUpdateStatus,R.drawable.bg_stroke_primary_radius_2);
                helper.setTextColor(R.id.tvUpdateStatus,ContextCompat.getColor(mContext,R.color.colorPrimary));
            }
        } else {
            // 录播
            setTitleDrawableLeft(helper,R.drawable.xt_course_tag_record);
            // Recorded courses hide the state label and both times and show tvUpdate; only the
            // completion label's text and colors depend on finish.
            helper.setGone(R.id.tvState,false);
            if (item.getFinish() == 1) {
                helper.setGone(R.id.tvStartTime, false);
                helper.setGone(R.id.tvEndTime, false);
                helper.setGone(R.id.tvUpdate, true);
                helper.setBackgroundRes(R.id.tvUpdateStatus,R.drawable.bg_stroke_gray_radius_2);
                helper.setTextColor(R.id.tvUpdateStatus,ContextCompat.getColor(mContext,R.color.common_color_light));
                helper.setText(R.id.tvUpdateStatus, "已完结");
            } else {
                helper.setGone(R.id.tvStartTime, false);
                helper.setGone(R.id.tvEndTime, false);
                helper.setGone(R.id.tvUpdate, true);
                helper.setBackgroundRes(R.id.tvUpdateStatus,R.drawable.bg_stroke_primary_radius_2);
                helper.setTextColor(R.id.tvUpdateStatus,ContextCompat.getColor(mContext,R.color.colorPrimary));
                helper.setText(R.id.tvUpdateStatus, "更新中");
            }
        }
        // 0课时  未开始
        if (item.getLessonCount() == 0 && item.getCourseType() != 1) {
            // Applies only to non-live courses with zero lessons and overrides the label set
            // above; the progress layout hidden here is shown again if the map holds an entry for
            // this course.
            helper.setText(R.id.tvUpdateStatus, "未开始");
            helper.setGone(R.id.layoutProgress, false);
        }

        if (mProgressMap != null) {
            MyCourseProcessBean process = mProgressMap.get(item.getCourseCode());
            if (process != null) {
                helper.setGone(R.id.layoutProgress, true);
                ProgressBar progressBar = helper.getView(R.id.studyProgress);
                Drawable drawableBackground = new ColorDrawable(mContext.getResources().getColor(R.color.common_theme));
                ClipDrawable clipDrawable = new ClipDrawable(drawableBackground, Gravity.LEFT, ClipDrawable.HORIZONTAL);
                progressBar.setProgressDrawable(clipDrawable);
                // The maximum is set before the progress, since ProgressBar clamps progress to its
                // current maximum.
                progressBar.setMax(process.getTotalCount());
                progressBar.setProgress(process.getFinishCount());
                helper.setText(R.id.tvProgress, process.getFinishCount() + "/" + process.getTotalCount());
                // Integer percentage, guarded against a zero total: 8 of 10 gives 80 and takes the
                // other drawable, 79 of 100 gives 79 and takes the orange one.
                if (process.getTotalCount() > 0 && process.getFinishCount() * 100 / process.getTotalCount() >= 80) {
                    progressBar.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.bg_study_progress_other));
                } else {
                    progressBar.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.bg_study_progress_orange));
                }
            } else {
                // A map without this course hides the progress layout.
                helper.setGone(R.id.layoutProgress, false);
            }
        } else {
            // 通过课时统计课程进度
            ProgressBar progressBar = helper.getView(R.id.studyProgress);
            // Without a map the progress layout's visibility is left as is; the bar is sized to
            // the lesson count and emptied.
            progressBar.setMax(item.getLessonCount());
            progressBar.setProgress(0);
            helper.setText(R.id.tvProgress, "");
        }
        //上次学习
        String lastCourseCode = SPUtils.getInstance().getString(packageCode);
        // The fragment writes this key when a course is clicked, so the marker follows the last
        // course opened in this package; non-live rows also hide the state label.
        if(item.getCourseCode().equals(lastCourseCode)){
            if(item.getCourseType()!= 1){
                helper.setVisible(R.id.tvState,false);
            }
            helper.setGone(R.id.ivLastStudy,true);
        }else {
            helper.setGone(R.id.ivLastStudy,false);
        }
        // The required marker shows only when whetherElective is 0.
        helper.setGone(R.id.ivRequired,item.getWhetherElective()==0);
    }

    /**
     * setCompoundDrawables uses the drawable's current bounds, so they are set to its minimum size
     * first; with no bounds set the icon would take no space. The gap to the text is 4dp converted
     * to pixels.
     */
    private void setTitleDrawableLeft(BaseViewHolder helper,int resId){
        TextView title = helper.getView(R.id.tvTitle);
        Drawable drawable= mContext.getResources().getDrawable(resId);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(),drawable.getMinimumHeight());
        title.setCompoundDrawables(drawable, null, null, null);
        title.setCompoundDrawablePadding(ScreenUtils.dp2px(4));
    }
}
