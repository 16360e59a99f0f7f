/*
 * Wires the view fields of LearningReportActivity to the views in its layout and releases them
 * again. The constructor looks each view up by id, checks its class, and stores it on the
 * activity; the rlLeft and rlRight containers also get click listeners that forward to the
 * activity's onViewClicked. unbind reverses this once: it nulls every field and removes both
 * listeners, and a second call throws.
 */
package com.pelrelor.course.lib.study.report;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.pelrelor.common.ui.lib.widget.AutoScrollview;
import com.pelrelor.common.ui.lib.widget.CircleProgressBar;
import com.pelrelor.common.ui.lib.widget.ShadowLayout;
import com.pelrelor.course.lib.R;

public class LearningReportActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also serves as the marker that the bindings are already cleared.
   */
  private LearningReportActivity target;

  /**
   * Kept apart from the activity's fields so that unbind can still remove the click listener after
   * the field on the activity has been nulled.
   */
  private View viewRlLeft;

  private View viewRlRight;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or every required lookup fails.
   */
  public LearningReportActivity_ViewBinding(LearningReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredViewAsType throws if the id is not found under source or the view is not of
   * the given class; the quoted description only names the field in that error message.
   */
  public LearningReportActivity_ViewBinding(final LearningReportActivity target, View source) {
    this.target = target;

    // Scratch reference reused for each view that is both stored as a field and given a click
    // listener.
    View view;
    target.rvSwitchStudyYear = Utils.findRequiredViewAsType(source, R.id.rvSwitchStudyYear, "field 'rvSwitchStudyYear'", RecyclerView.class);
    target.slSwitchStudyYear = Utils.findRequiredViewAsType(source, R.id.slSwitchStudyYear, "field 'slSwitchStudyYear'", ShadowLayout.class);
    target.imgUserHead = Utils.findRequiredViewAsType(source, R.id.imgUserHead, "field 'imgUserHead'", AppCompatImageView.class);
    target.tvRealName = Utils.findRequiredViewAsType(source, R.id.tvRealName, "field 'tvRealName'", TextView.class);
    target.cbEyes = Utils.findRequiredViewAsType(source, R.id.cbEyes, "field 'cbEyes'", CheckBox.class);
    target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tvCourseName, "field 'tvCourseName'", TextView.class);
    target.tvCurrentTime = Utils.findRequiredViewAsType(source, R.id.tvCurrentTime, "field 'tvCurrentTime'", TextView.class);
    target.llRateTip = Utils.findRequiredViewAsType(source, R.id.llRateTip, "field 'llRateTip'", LinearLayout.class);
    target.reHeader = Utils.findRequiredViewAsType(source, R.id.reHeader, "field 'reHeader'", RelativeLayout.class);
    target.tvVideoProgress = Utils.findRequiredViewAsType(source, R.id.tvVideoProgress, "field 'tvVideoProgress'", TextView.class);
    target.tvExerciseProgress = Utils.findRequiredViewAsType(source, R.id.tvExerciseProgress, "field 'tvExerciseProgress'", TextView.class);
    target.tvStudyHours = Utils.findRequiredViewAsType(source, R.id.tvStudyHours, "field 'tvStudyHours'", TextView.class);
    target.tvTimeUnit = Utils.findRequiredViewAsType(source, R.id.tvTimeUnit, "field 'tvTimeUnit'", TextView.class);
    target.tvStudyDates = Utils.findRequiredViewAsType(source, R.id.tvStudyDates, "field 'tvStudyDates'", TextView.class);
    target.tvTodayVideoTime = Utils.findRequiredViewAsType(source, R.id.tvTodayVideoTime, "field 'tvTodayVideoTime'", TextView.class);
    target.tvTodayExerciseNum = Utils.findRequiredViewAsType(source, R.id.tvTodayExerciseNum, "field 'tvTodayExerciseNum'", TextView.class);
    target.rbDay = Utils.findRequiredViewAsType(source, R.id.rbDay, "field 'rbDay'", RadioButton.class);
    target.cbFirstLine = Utils.findRequiredViewAsType(source, R.id.cbFirstLine, "field 'cbFirstLine'", CheckBox.class);
    target.rbWeek = Utils.findRequiredViewAsType(source, R.id.rbWeek, "field 'rbWeek'", RadioButton.class);
    target.cbSecondLine = Utils.findRequiredViewAsType(source, R.id.cbSecondLine, "field 'cbSecondLine'", CheckBox.class);
    target.rbMonth = Utils.findRequiredViewAsType(source, R.id.rbMonth, "field 'rbMonth'", RadioButton.class);
    target.rgTime = Utils.findRequiredViewAsType(source, R.id.rgTime, "field 'rgTime'", RadioGroup.class);
    target.rbVideo = Utils.findRequiredViewAsType(source, R.id.rbVideo, "field 'rbVideo'", RadioButton.class);
    target.rbExerciseP = Utils.findRequiredViewAsType(source, R.id.rbExerciseP, "field 'rbExerciseP'", RadioButton.class);
    target.rgStudyWay = Utils.findRequiredViewAsType(source, R.id.rgStudyWay, "field 'rgStudyWay'", RadioGroup.class);
    // The type check fails here if the layout declares a view other than an MPAndroidChart
    // LineChart under this id.
    target.lcStatistics = Utils.findRequiredViewAsType(source, R.id.lcStatistics, "field 'lcStatistics'", LineChart.class);
    target.tvStudyTime = Utils.findRequiredViewAsType(source, R.id.tvStudyTime, "field 'tvStudyTime'", AppCompatTextView.class);
    target.tvStudyTimeUnit = Utils.findRequiredViewAsType(source, R.id.tvStudyTimeUnit, "field 'tvStudyTimeUnit'", AppCompatTextView.class);
    target.tvTotalNumDesc = Utils.findRequiredViewAsType(source, R.id.tvTotalNumDesc, "field 'tvTotalNumDesc'", AppCompatTextView.class);
    // The required and the total completion groups are each bound as three fields: a ring, a
    // percent text and a description text.
    target.cpbRequiredFinishPercent = Utils.findRequiredViewAsType(source, R.id.cpbRequiredFinishPercent, "field 'cpbRequiredFinishPercent'", CircleProgressBar.class);
    target.tvRequiredFinishPercent = Utils.findRequiredViewAsType(source, R.id.tvRequiredFinishPercent, "field 'tvRequiredFinishPercent'", AppCompatTextView.class);
    target.tvRequiredFinishNumDesc = Utils.findRequiredViewAsType(source, R.id.tvRequiredFinishNumDesc, "field 'tvRequiredFinishNumDesc'", AppCompatTextView.class);
    target.cpbTotalFinishPercent = Utils.findRequiredViewAsType(source, R.id.cpbTotalFinishPercent, "field 'cpbTotalFinishPercent'", CircleProgressBar.class);
    target.tvTotalFinishPercent = Utils.findRequiredViewAsType(source, R.id.tvTotalFinishPercent, "field 'tvTotalFinishPercent'", AppCompatTextView.class);
    target.tvTotalFinishNumDesc = Utils.findRequiredViewAsType(source, R.id.tvTotalFinishNumDesc, "field 'tvTotalFinishNumDesc'", AppCompatTextView.class);
    target.rbAll = Utils.findRequiredViewAsType(source, R.id.rbAll, "field 'rbAll'", RadioButton.class);
    target.cbDetailFirstLine = Utils.findRequiredViewAsType(source, R.id.cbDetailFirstLine, "field 'cbDetailFirstLine'", CheckBox.class);
    target.rbRequired = Utils.findRequiredViewAsType(source, R.id.rbRequired, "field 'rbRequired'", RadioButton.class);
    target.cbDetailSecondLine = Utils.findRequiredViewAsType(source, R.id.cbDetailSecondLine, "field 'cbDetailSecondLine'", CheckBox.class);
    target.rbElective = Utils.findRequiredViewAsType(source, R.id.rbElective, "field 'rbElective'", RadioButton.class);
    target.rgDetail = Utils.findRequiredViewAsType(source, R.id.rgDetail, "field 'rgDetail'", RadioGroup.class);
    target.rvReportDetail = Utils.findRequiredViewAsType(source, R.id.rvReportDetail, "field 'rvReportDetail'", RecyclerView.class);
    target.cbProject = Utils.findRequiredViewAsType(source, R.id.cbProject, "field 'cbProject'", CheckBox.class);
    target.rbReportSnapshot = Utils.findRequiredViewAsType(source, R.id.rbReportSnapshot, "field 'rbReportSnapshot'", RadioButton.class);
    target.rbReportNewest = Utils.findRequiredViewAsType(source, R.id.rbReportNewest, "field 'rbReportNewest'", RadioButton.class);
    target.rgReport = Utils.findRequiredViewAsType(source, R.id.rgReport, "field 'rgReport'", RadioGroup.class);
    target.autoScrollview = Utils.findRequiredViewAsType(source, R.id.autoScrollview, "field 'autoScrollview'", AutoScrollview.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    // Found as a plain View first because the same view is stored as a field, remembered in
    // viewRlLeft and given a listener, so the cast is a separate step.
    view = Utils.findRequiredView(source, R.id.rlLeft, "field 'rlLeft' and method 'onViewClicked'");
    target.rlLeft = Utils.castView(view, R.id.rlLeft, "field 'rlLeft'", RelativeLayout.class);
    viewRlLeft = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before it re-enables itself on the
    // main thread, and passes the rest to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // rlLeft and rlRight both forward to the same onViewClicked, so the activity has to tell
        // them apart by the id of the clicked view.
        target.onViewClicked(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rlMiddle = Utils.findRequiredViewAsType(source, R.id.rlMiddle, "field 'rlMiddle'", RelativeLayout.class);
    target.tvRule = Utils.findRequiredViewAsType(source, R.id.tvRule, "field 'tvRule'", TextView.class);
    target.ivRule = Utils.findRequiredViewAsType(source, R.id.ivRule, "field 'ivRule'", ImageView.class);
    // Same pattern as rlLeft: found, cast, remembered for unbind and given a forwarding listener.
    view = Utils.findRequiredView(source, R.id.rlRight, "field 'rlRight' and method 'onViewClicked'");
    target.rlRight = Utils.castView(view, R.id.rlRight, "field 'rlRight'", RelativeLayout.class);
    viewRlRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.llTitle, "field 'llTitle'", LinearLayout.class);
    target.llLearningReportContent = Utils.findRequiredViewAsType(source, R.id.llLearningReportContent, "field 'llLearningReportContent'", LinearLayout.class);
    target.rvProductLearningReport = Utils.findRequiredViewAsType(source, R.id.rvProductLearningReport, "field 'rvProductLearningReport'", RecyclerView.class);
    target.llRequired = Utils.findRequiredViewAsType(source, R.id.llRequired, "field 'llRequired'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LearningReportActivity target = this.target;
    // Throws on a second unbind, because target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding itself stops referring to the activity.
    this.target = null;

    // Every field assigned in the constructor is nulled here so the activity no longer refers to
    // its views; using any of them after unbind fails with a NullPointerException.
    target.rvSwitchStudyYear = null;
    target.slSwitchStudyYear = null;
    target.imgUserHead = null;
    target.tvRealName = null;
    target.cbEyes = null;
    target.tvCourseName = null;
    target.tvCurrentTime = null;
    target.llRateTip = null;
    target.reHeader = null;
    target.tvVideoProgress = null;
    target.tvExerciseProgress = null;
    target.tvStudyHours = null;
    target.tvTimeUnit = null;
    target.tvStudyDates = null;
    target.tvTodayVideoTime = null;
    target.tvTodayExerciseNum = null;
    target.rbDay = null;
    target.cbFirstLine = null;
    target.rbWeek = null;
    target.cbSecondLine = null;
    target.rbMonth = null;
    target.rgTime = null;
    target.rbVideo = null;
    target.rbExerciseP = null;
    target.rgStudyWay = null;
    target.lcStatistics = null;
    target.tvStudyTime = null;
    target.tvStudyTimeUnit = null;
    target.tvTotalNumDesc = null;
    target.cpbRequiredFinishPercent = null;
    target.tvRequiredFinishPercent = null;
    target.tvRequiredFinishNumDesc = null;
    target.cpbTotalFinishPercent = null;
    target.tvTotalFinishPercent = null;
    target.tvTotalFinishNumDesc = null;
    target.rbAll = null;
    target.cbDetailFirstLine = null;
    target.rbRequired = null;
    target.cbDetailSecondLine = null;
    target.rbElective = null;
    target.rgDetail = null;
    target.rvReportDetail = null;
    target.cbProject = null;
    target.rbReportSnapshot = null;
    target.rbReportNewest = null;
    target.rgReport = null;
    target.autoScrollview = null;
    target.ivLeft = null;
    target.rlLeft = null;
    target.tvTitle = null;
    target.rlMiddle = null;
    target.tvRule = null;
    target.ivRule = null;
    target.rlRight = null;
    target.llTitle = null;
    target.llLearningReportContent = null;
    target.rvProductLearningReport = null;
    target.llRequired = null;

    // The anonymous listeners capture target, so they are removed from the views to break that
    // reference even though the activity's fields are already null.
    viewRlLeft.setOnClickListener(null);
    viewRlLeft = null;
    viewRlRight.setOnClickListener(null);
    viewRlRight = null;
  }
}
