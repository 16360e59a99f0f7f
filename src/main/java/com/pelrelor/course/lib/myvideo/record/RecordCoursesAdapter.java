/*
 * Binds recorded course entries to list rows, showing title, teacher, year, a finished or ongoing
 * badge, and a study progress bar. Progress comes from a separate map keyed by course code, which
 * is held apart from the row list and replaced through setProgressMap. convert reads that map
 * every time a row is bound, so rows with no map entry, or a null map, show a zero bar and empty
 * progress text.
 */
package com.pelrelor.course.lib.myvideo.record;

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

public class RecordCoursesAdapter extends BaseQuickAdapter<CourseRecordBean, BaseViewHolder> {

  /**
   * Keyed by each item's courseCode; may be null, and setProgressMap stores the caller's map
   * itself rather than a copy.
   */
  private Map<String, MyCourseProcessBean> mProgressMap;

  public Map<String, MyCourseProcessBean> getProgressMap() {
    return mProgressMap;
  }

  /**
   * Swapping the map rebinds every visible row, because each row looks up its own progress in it.
   * Passing null leaves every row's progress empty.
   */
  public void setProgressMap(Map<String, MyCourseProcessBean> map) {
    mProgressMap = map;
    notifyDataSetChanged();
  }

  public RecordCoursesAdapter() {
    super(R.layout.item_fragment_video_course_list);
  }

  /**
   * Rows are recycled, so every view touched in one branch is also set in the other to avoid
   * showing a previous row's state.
   */
  @Override protected void convert(BaseViewHolder helper, final CourseRecordBean item) {
    helper.setGone(R.id.tvState, false);
    helper.setText(R.id.tvTitle, item.courseName);
    if (null != item.teacherModel) {
      helper.setText(R.id.tvTeacher, item.teacherModel.teacherName);
    } else {
      helper.setText(R.id.tvTeacher, "");
    }
    helper.setText(R.id.tvYear, item.year + "年");
    // Both branches hide the start and end times and show tvUpdate; they differ only in the
    // badge's border, color and text.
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

    ((ProgressBar) helper.getView(R.id.studyProgress)).setProgress(0);
    helper.setText(R.id.tvProgress, "");
    if (null != mProgressMap) {
      MyCourseProcessBean bean = mProgressMap.get(item.courseCode);
      if (null != bean) {
        ProgressBar progressBar = helper.getView(R.id.studyProgress);
        ColorDrawable finish = new ColorDrawable(mContext.getResources()
            .getColor(R.color.common_theme));
        progressBar.setProgressDrawable(new ClipDrawable(finish, Gravity.LEFT, ClipDrawable.HORIZONTAL));
        // The bar's range is the total count and its fill is the finished count, so 3 of 10 fills
        // 30% and tvProgress reads "3/10".
        progressBar.setMax(bean.getTotalCount());
        progressBar.setProgress(bean.getFinishCount());
        helper.setText(R.id.tvProgress, bean.getFinishCount() + "/" + bean.getTotalCount());
        // Integer percent; the total > 0 check avoids division by zero. For example, 8/10 gives 80
        // and the other drawable, while 7/9 gives 700/9 = 77 and the orange one.
        if (bean.getTotalCount() > 0 && bean.getFinishCount() * 100 / bean.getTotalCount() >= 80) {
          progressBar.setProgressDrawable(mContext.getResources()
              .getDrawable(R.drawable.bg_study_progress_other));
        } else {
          progressBar.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.bg_study_progress_orange));
        }
      }
    }
  }
}
