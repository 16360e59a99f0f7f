/*
 * Binds the fields of StudyDetailActivity to views found by id under one root view, and makes nine
 * of those views call the activity's onViewClick with the clicked view. All binding happens in the
 * two-argument constructor in one pass of lookups. unbind undoes it: it clears the activity
 * reference, nulls every field it bound on the activity, then detaches the click listeners through
 * the view references this class kept for that. A missing id or a view of the wrong type stops
 * binding with an exception from the lookup helpers, and calling unbind twice throws.
 */
package com.pelrelor.course.lib.study.detail;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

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

public class StudyDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by the first unbind; its null state is what makes a second
   * unbind throw.
   */
  private StudyDetailActivity target;

  /**
   * This and the eight View fields below keep the clickable views apart from the activity's
   * fields, so unbind can still reach them to detach listeners after those fields are nulled.
   */
  private View toolbarLeftView;

  private View tvSwitchPackageView;

  private View llErrorBookView;

  private View llFavoriteView;

  private View llDoRecordView;

  private View llMyDataView;

  private View llMyBookView;

  private View reStudyTeacherView;

  private View reStudyAnswerView;

  /**
   * Uses the window's decor view as root, so the layout must already be set on the window or every
   * required lookup throws.
   */
  public StudyDetailActivity_ViewBinding(StudyDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because each anonymous click listener below captures it.
   */
  public StudyDetailActivity_ViewBinding(final StudyDetailActivity target, View source) {
    this.target = target;

    // One scratch variable serves each clickable view: it is found once as a plain View, then cast
    // into the field, remembered and given the listener, so all three refer to the same instance.
    View view;
    // The message names both the field and onViewClick, so a missing id reports which binding
    // broke.
    view = Utils.findRequiredView(source, R.id.toolbarLeft, "field 'toolbarLeft' and method 'onViewClick'");
    // castView throws if the found view is not a RelativeLayout, rather than letting a wrong
    // layout fail later at first use.
    target.toolbarLeft = Utils.castView(view, R.id.toolbarLeft, "field 'toolbarLeft'", RelativeLayout.class);
    toolbarLeftView = view;
    // A debouncing listener drops a click that arrives before the previous debounced click has
    // been re-enabled on the main thread, so a rapid double tap calls onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All nine clickable views route to this same onViewClick, which must tell them apart by
        // the id of the passed view.
        target.onViewClick(v);
      }
    });
    // Views without a click binding use the combined find-and-cast helper and are not remembered
    // here, because unbind only needs to null their fields.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvSwitchPackage, "field 'tvSwitchPackage' and method 'onViewClick'");
    target.tvSwitchPackage = Utils.castView(view, R.id.tvSwitchPackage, "field 'tvSwitchPackage'", TextView.class);
    tvSwitchPackageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", RelativeLayout.class);
    target.rvStudyReport = Utils.findRequiredViewAsType(source, R.id.rvStudyReport, "field 'rvStudyReport'", RecyclerView.class);
    target.llStudyReport = Utils.findRequiredViewAsType(source, R.id.llStudyReport, "field 'llStudyReport'", LinearLayout.class);
    // The field type is AppCompatTextView, so the view inflated for this id must be an instance of
    // it or binding throws.
    target.tvErrorBookNum = Utils.findRequiredViewAsType(source, R.id.tvErrorBookNum, "field 'tvErrorBookNum'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.llErrorBook, "field 'llErrorBook' and method 'onViewClick'");
    target.llErrorBook = Utils.castView(view, R.id.llErrorBook, "field 'llErrorBook'", LinearLayout.class);
    llErrorBookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.tvFavoriteNum = Utils.findRequiredViewAsType(source, R.id.tvFavoriteNum, "field 'tvFavoriteNum'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.llFavorite, "field 'llFavorite' and method 'onViewClick'");
    target.llFavorite = Utils.castView(view, R.id.llFavorite, "field 'llFavorite'", LinearLayout.class);
    llFavoriteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.tvDoRecordNum = Utils.findRequiredViewAsType(source, R.id.tvDoRecordNum, "field 'tvDoRecordNum'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.llDoRecord, "field 'llDoRecord' and method 'onViewClick'");
    target.llDoRecord = Utils.castView(view, R.id.llDoRecord, "field 'llDoRecord'", LinearLayout.class);
    llDoRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.tvDataNum = Utils.findRequiredViewAsType(source, R.id.tvDataNum, "field 'tvDataNum'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.llMyData, "field 'llMyData' and method 'onViewClick'");
    target.llMyData = Utils.castView(view, R.id.llMyData, "field 'llMyData'", LinearLayout.class);
    llMyDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.tvBookNum = Utils.findRequiredViewAsType(source, R.id.tvBookNum, "field 'tvBookNum'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.llMyBook, "field 'llMyBook' and method 'onViewClick'");
    target.llMyBook = Utils.castView(view, R.id.llMyBook, "field 'llMyBook'", LinearLayout.class);
    llMyBookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.llMyEmpty = Utils.findRequiredViewAsType(source, R.id.llMyEmpty, "field 'llMyEmpty'", LinearLayout.class);
    target.llStudyData = Utils.findRequiredViewAsType(source, R.id.llStudyData, "field 'llStudyData'", LinearLayout.class);
    // The custom AutoScrollview here and the CircleProgressBar and ShadowLayout types further down
    // are checked the same way; a layout that uses a different class for these ids fails at this
    // point.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", AutoScrollview.class);
    target.rvSubjects = Utils.findRequiredViewAsType(source, R.id.rvSubjects, "field 'rvSubjects'", RecyclerView.class);
    target.llQuestionReport = Utils.findRequiredViewAsType(source, R.id.llQuestionReport, "field 'llQuestionReport'", LinearLayout.class);
    target.llStudyNoData = Utils.findRequiredViewAsType(source, R.id.llStudyNoData, "field 'llStudyNoData'", LinearLayout.class);
    target.rvSwitchStudyYear = Utils.findRequiredViewAsType(source, R.id.rvSwitchStudyYear, "field 'rvSwitchStudyYear'", RecyclerView.class);
    target.cpbVideo = Utils.findRequiredViewAsType(source, R.id.cpbVideo, "field 'cpbVideo'", CircleProgressBar.class);
    target.tvVideoProgressA = Utils.findRequiredViewAsType(source, R.id.tvVideoProgressA, "field 'tvVideoProgressA'", TextView.class);
    target.llVideoProgressA = Utils.findRequiredViewAsType(source, R.id.llVideoProgressA, "field 'llVideoProgressA'", LinearLayout.class);
    target.cpbQb = Utils.findRequiredViewAsType(source, R.id.cpbQb, "field 'cpbQb'", CircleProgressBar.class);
    target.tvQbProgressA = Utils.findRequiredViewAsType(source, R.id.tvQbProgressA, "field 'tvQbProgressA'", TextView.class);
    target.llQbProgressA = Utils.findRequiredViewAsType(source, R.id.llQbProgressA, "field 'llQbProgressA'", LinearLayout.class);
    target.tvRankingA = Utils.findRequiredViewAsType(source, R.id.tvRankingA, "field 'tvRankingA'", TextView.class);
    target.llRankingA = Utils.findRequiredViewAsType(source, R.id.llRankingA, "field 'llRankingA'", LinearLayout.class);
    target.llProgressA = Utils.findRequiredViewAsType(source, R.id.llProgressA, "field 'llProgressA'", LinearLayout.class);
    // reStudyTeacher and reStudyAnswer are the last two clickable views; their place among the
    // lookups has no effect, since each binding is independent.
    view = Utils.findRequiredView(source, R.id.reStudyTeacher, "field 'reStudyTeacher' and method 'onViewClick'");
    target.reStudyTeacher = Utils.castView(view, R.id.reStudyTeacher, "field 'reStudyTeacher'", RelativeLayout.class);
    reStudyTeacherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.reStudyAnswer, "field 'reStudyAnswer' and method 'onViewClick'");
    target.reStudyAnswer = Utils.castView(view, R.id.reStudyAnswer, "field 'reStudyAnswer'", RelativeLayout.class);
    reStudyAnswerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.llSvip = Utils.findRequiredViewAsType(source, R.id.llSvip, "field 'llSvip'", LinearLayout.class);
    target.slSwitchStudyYear = Utils.findRequiredViewAsType(source, R.id.slSwitchStudyYear, "field 'slSwitchStudyYear'", ShadowLayout.class);
    // These six ids are the same ones CalendarActivity_ViewBinding binds, so this layout must also
    // contain the radio group, buttons, container and checkbox with the same types.
    target.rgStudyTask = Utils.findRequiredViewAsType(source, R.id.rgStudyTask, "field 'rgStudyTask'", RadioGroup.class);
    target.rbAi = Utils.findRequiredViewAsType(source, R.id.rbAi, "field 'rbAi'", RadioButton.class);
    target.rbSelf = Utils.findRequiredViewAsType(source, R.id.rbSelf, "field 'rbSelf'", RadioButton.class);
    target.reSelect = Utils.findRequiredViewAsType(source, R.id.reSelect, "field 'reSelect'", RelativeLayout.class);
    target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragmentContainer, "field 'fragmentContainer'", FrameLayout.class);
    target.cbAi = Utils.findRequiredViewAsType(source, R.id.cbAi, "field 'cbAi'", CheckBox.class);
    target.tvTodayVideoTime = Utils.findRequiredViewAsType(source, R.id.tvTodayVideoTime, "field 'tvTodayVideoTime'", TextView.class);
    target.tvTodayExerciseNum = Utils.findRequiredViewAsType(source, R.id.tvTodayExerciseNum, "field 'tvTodayExerciseNum'", TextView.class);
    // Day, week and month buttons are bound with the two line checkboxes between them; only the
    // ids matter, not where the views sit in the layout.
    target.rbDay = Utils.findRequiredViewAsType(source, R.id.rbDay, "field 'rbDay'", RadioButton.class);
    target.cbFirstLine = Utils.findRequiredViewAsType(source, R.id.cbFirstLine, "field 'cbFirstLine'", CheckBox.class);
    target.rbWeek = Utils.findRequiredViewAsType(source, R.id.rbWeek, "field 'rbWeek'", RadioButton.class);
    target.cbSecondLine = Utils.findRequiredViewAsType(source, R.id.cbSecondLine, "field 'cbSecondLine'", CheckBox.class);
    target.rbMonth = Utils.findRequiredViewAsType(source, R.id.rbMonth, "field 'rbMonth'", RadioButton.class);
    target.rgTime = Utils.findRequiredViewAsType(source, R.id.rgTime, "field 'rgTime'", RadioGroup.class);
    target.rbVideo = Utils.findRequiredViewAsType(source, R.id.rbVideo, "field 'rbVideo'", RadioButton.class);
    target.rbExerciseP = Utils.findRequiredViewAsType(source, R.id.rbExerciseP, "field 'rbExerciseP'", RadioButton.class);
    target.rgStudyWay = Utils.findRequiredViewAsType(source, R.id.rgStudyWay, "field 'rgStudyWay'", RadioGroup.class);
    // The chart is an MPAndroidChart LineChart, checked like every other typed lookup.
    target.lcStatistics = Utils.findRequiredViewAsType(source, R.id.lcStatistics, "field 'lcStatistics'", LineChart.class);
    target.llChartLayout = Utils.findRequiredViewAsType(source, R.id.llChartLayout, "field 'llChartLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    StudyDetailActivity target = this.target;
    // Without this guard a second unbind would fail with a NullPointerException on the first field
    // write.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared up front so this binder no longer holds the activity once unbind starts.
    this.target = null;

    // Nulling every field drops the activity's references to the views, in the same order they
    // were bound.
    target.toolbarLeft = null;
    target.tvTitle = null;
    target.tvSwitchPackage = null;
    target.titleBar = null;
    target.rvStudyReport = null;
    target.llStudyReport = null;
    target.tvErrorBookNum = null;
    target.llErrorBook = null;
    target.tvFavoriteNum = null;
    target.llFavorite = null;
    target.tvDoRecordNum = null;
    target.llDoRecord = null;
    target.tvDataNum = null;
    target.llMyData = null;
    target.tvBookNum = null;
    target.llMyBook = null;
    target.llMyEmpty = null;
    target.llStudyData = null;
    target.scrollView = null;
    target.rvSubjects = null;
    target.llQuestionReport = null;
    target.llStudyNoData = null;
    target.rvSwitchStudyYear = null;
    target.cpbVideo = null;
    target.tvVideoProgressA = null;
    target.llVideoProgressA = null;
    target.cpbQb = null;
    target.tvQbProgressA = null;
    target.llQbProgressA = null;
    target.tvRankingA = null;
    target.llRankingA = null;
    target.llProgressA = null;
    target.reStudyTeacher = null;
    target.reStudyAnswer = null;
    target.llSvip = null;
    target.slSwitchStudyYear = null;
    target.rgStudyTask = null;
    target.rbAi = null;
    target.rbSelf = null;
    target.reSelect = null;
    target.fragmentContainer = null;
    target.cbAi = null;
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
    target.llChartLayout = null;

    // The listeners capture target, so each is removed from its view before the view reference is
    // dropped; left in place, a view would keep the activity reachable.
    toolbarLeftView.setOnClickListener(null);
    toolbarLeftView = null;
    tvSwitchPackageView.setOnClickListener(null);
    tvSwitchPackageView = null;
    llErrorBookView.setOnClickListener(null);
    llErrorBookView = null;
    llFavoriteView.setOnClickListener(null);
    llFavoriteView = null;
    llDoRecordView.setOnClickListener(null);
    llDoRecordView = null;
    llMyDataView.setOnClickListener(null);
    llMyDataView = null;
    llMyBookView.setOnClickListener(null);
    llMyBookView = null;
    reStudyTeacherView.setOnClickListener(null);
    reStudyTeacherView = null;
    reStudyAnswerView.setOnClickListener(null);
    reStudyAnswerView = null;
  }
}
