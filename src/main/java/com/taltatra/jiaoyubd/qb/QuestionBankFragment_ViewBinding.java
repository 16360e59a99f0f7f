/*
 * Binds the question bank fragment's views to its fields and releases them again. The constructor
 * looks up each view by id under the given root view and assigns it to the matching field of the
 * target fragment. Later, unbind sets every one of those fields back to null. The binding holds
 * the fragment in its own target field between the two calls, and unbind may run only once per
 * binding.
 */
package com.taltatra.jiaoyubd.qb;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taltatra.jiaoyubd.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.stx.xhb.androidx.XBanner;

public class QuestionBankFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses the null value to detect a second call.
   */
  private QuestionBankFragment target;

  public QuestionBankFragment_ViewBinding(QuestionBankFragment target, View source) {
    this.target = target;

    // Each lookup is required: ButterKnife throws an IllegalStateException naming the quoted field
    // if the id is absent from source or the view is not of the requested class, so a layout
    // change that drops or retypes one of these views fails here at binding time.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", AppCompatTextView.class);
    target.tvSelectProjectDes = Utils.findRequiredViewAsType(source, R.id.tvSelectProjectDes, "field 'tvSelectProjectDes'", AppCompatTextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rlTitle, "field 'rlTitle'", RelativeLayout.class);
    target.xBanner = Utils.findRequiredViewAsType(source, R.id.xBanner, "field 'xBanner'", XBanner.class);
    target.tvChapterDes = Utils.findRequiredViewAsType(source, R.id.tvChapterDes, "field 'tvChapterDes'", AppCompatTextView.class);
    target.rlChapter = Utils.findRequiredViewAsType(source, R.id.rlChapter, "field 'rlChapter'", RelativeLayout.class);
    target.tvTrueDes = Utils.findRequiredViewAsType(source, R.id.tvTrueDes, "field 'tvTrueDes'", AppCompatTextView.class);
    target.rlTrue = Utils.findRequiredViewAsType(source, R.id.rlTrue, "field 'rlTrue'", RelativeLayout.class);
    target.tvSimulationDes = Utils.findRequiredViewAsType(source, R.id.tvSimulationDes, "field 'tvSimulationDes'", AppCompatTextView.class);
    target.rlSimulation = Utils.findRequiredViewAsType(source, R.id.rlSimulation, "field 'rlSimulation'", RelativeLayout.class);
    target.tvDailyDes = Utils.findRequiredViewAsType(source, R.id.tvDailyDes, "field 'tvDailyDes'", AppCompatTextView.class);
    target.tvIsClockIn = Utils.findRequiredViewAsType(source, R.id.tvIsClockIn, "field 'tvIsClockIn'", AppCompatTextView.class);
    target.rlDaily = Utils.findRequiredViewAsType(source, R.id.rlDaily, "field 'rlDaily'", RelativeLayout.class);
    target.tvAutoTestDes = Utils.findRequiredViewAsType(source, R.id.tvAutoTestDes, "field 'tvAutoTestDes'", AppCompatTextView.class);
    target.rlAutoTest = Utils.findRequiredViewAsType(source, R.id.rlAutoTest, "field 'rlAutoTest'", RelativeLayout.class);
    target.tvHighErrorDes = Utils.findRequiredViewAsType(source, R.id.tvHighErrorDes, "field 'tvHighErrorDes'", AppCompatTextView.class);
    target.rlHighError = Utils.findRequiredViewAsType(source, R.id.rlHighError, "field 'rlHighError'", RelativeLayout.class);
    target.tvErrorBook = Utils.findRequiredViewAsType(source, R.id.tvErrorBook, "field 'tvErrorBook'", TextView.class);
    target.tvFavorites = Utils.findRequiredViewAsType(source, R.id.tvFavorites, "field 'tvFavorites'", TextView.class);
    target.tvDoRecord = Utils.findRequiredViewAsType(source, R.id.tvDoRecord, "field 'tvDoRecord'", TextView.class);
    target.tvCourseDesc = Utils.findRequiredViewAsType(source, R.id.tvCourseDesc, "field 'tvCourseDesc'", TextView.class);
    // The recommended-course list is looked up under the id rvCourse, not an id matching the field
    // name, so renaming that id in the layout must be mirrored here.
    target.rvRecommendCourse = Utils.findRequiredViewAsType(source, R.id.rvCourse, "field 'rvRecommendCourse'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    // The fragment is read into a local before the field is cleared, so the resets below still
    // have a reference to write through.
    QuestionBankFragment target = this.target;
    // A second unbind fails fast instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields drops the fragment's references to the view tree, so after unbind the
    // fragment must not touch any of these views until a new binding is made.
    target.tvTitle = null;
    target.tvSelectProjectDes = null;
    target.rlTitle = null;
    target.xBanner = null;
    target.tvChapterDes = null;
    target.rlChapter = null;
    target.tvTrueDes = null;
    target.rlTrue = null;
    target.tvSimulationDes = null;
    target.rlSimulation = null;
    target.tvDailyDes = null;
    target.tvIsClockIn = null;
    target.rlDaily = null;
    target.tvAutoTestDes = null;
    target.rlAutoTest = null;
    target.tvHighErrorDes = null;
    target.rlHighError = null;
    target.tvErrorBook = null;
    target.tvFavorites = null;
    target.tvDoRecord = null;
    target.tvCourseDesc = null;
    target.rvRecommendCourse = null;
    target.refresh = null;
  }
}
