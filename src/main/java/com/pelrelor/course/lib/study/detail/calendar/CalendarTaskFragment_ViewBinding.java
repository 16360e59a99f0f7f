/*
 * Links the calendar task fragment's fields to the views found in a given root view. The
 * constructor looks up each view by id and assigns it to the fragment. Clickable views also get a
 * listener that forwards to the fragment's single onViewClicked handler. unbind reverses all of
 * this once, clearing the fragment's fields and every listener, so the constructor must run before
 * unbind and unbind may run only once.
 */
package com.pelrelor.course.lib.study.detail.calendar;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bokecc.livemodule.view.RePlaySeekBar;
import com.haibin.calendarview.CalendarView;
import com.pelrelor.common.ui.lib.widget.ShadowLayout;
import com.pelrelor.course.lib.R;

/**
 * Implements Unbinder so the owner can release the views through one unbind() call.
 */
public class CalendarTaskFragment_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; unbind treats null here as "already unbound".
   */
  private CalendarTaskFragment target;

  /**
   * Each of these fields holds a view that was given a click listener, so unbind can detach it.
   * They are the only route back to the views that are not stored on the fragment.
   */
  private View view7f0b02cf;
  private View view7f0b02bf;
  private View view7f0b02a8;
  private View view7f0b0671;
  private View view7f0b0742;
  private View view7f0b0741;
  private View view7f0b0759;
  private View view7f0b06fe;
  private View view7f0b06fb;
  private View view7f0b0726;
  private View view7f0b0704;
  private View view7f0b0654;

  /**
   * Runs all lookups in order against source. The first id that is missing, or whose view has the
   * wrong type, throws, and the fields and listeners set after it stay unset.
   */
  public CalendarTaskFragment_ViewBinding(final CalendarTaskFragment target, View source) {
    this.target = target;

    // Reused for each clickable view so it can be both cast onto the fragment and kept in a field
    // here.
    View view;
    // The quoted string describes the field and is used only in the exception message when the
    // lookup fails.
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", CalendarView.class);
    target.tvYearAndMonth = Utils.findRequiredViewAsType(source, R.id.tvYearAndMonth, "field 'tvYearAndMonth'", AppCompatTextView.class);
    target.llCalendar = Utils.findRequiredViewAsType(source, R.id.llCalendar, "field 'llCalendar'", LinearLayout.class);
    target.cbExpandShrink = Utils.findRequiredViewAsType(source, R.id.cbExpandShrink, "field 'cbExpandShrink'", CheckBox.class);
    target.llMonth = Utils.findRequiredViewAsType(source, R.id.llMonth, "field 'llMonth'", LinearLayout.class);
    // Clickable views are found untyped first, so the same reference can be cast, stored and given
    // a listener.
    view = Utils.findRequiredView(source, R.id.llPreMonth, "field 'llPreMonth' and method 'onViewClicked'");
    // castView checks the found view against LinearLayout and fails with the field description if
    // the type differs.
    target.llPreMonth = Utils.castView(view, R.id.llPreMonth, "field 'llPreMonth'", LinearLayout.class);
    // Kept here as well as on the fragment, because unbind nulls the fragment's field before it
    // removes the listener.
    view7f0b02cf = view;
    // The debouncing listener suppresses rapid repeated clicks. Every listener calls the same
    // onViewClicked, so that handler must tell the views apart, typically by v's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llNextMonth, "field 'llNextMonth' and method 'onViewClicked'");
    target.llNextMonth = Utils.castView(view, R.id.llNextMonth, "field 'llNextMonth'", LinearLayout.class);
    view7f0b02bf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The list, the task state containers and the shadow layouts are only looked up; none of them
    // gets a click listener.
    target.rvTask = Utils.findRequiredViewAsType(source, R.id.rvTask, "field 'rvTask'", RecyclerView.class);
    target.llTaskFinish = Utils.findRequiredViewAsType(source, R.id.llTaskFinish, "field 'llTaskFinish'", LinearLayout.class);
    target.llTaskFinishToday = Utils.findRequiredViewAsType(source, R.id.llTaskFinishToday, "field 'llTaskFinishToday'", LinearLayout.class);
    target.llTaskNoData = Utils.findRequiredViewAsType(source, R.id.llTaskNoData, "field 'llTaskNoData'", LinearLayout.class);
    target.llTodayStudyProgress = Utils.findRequiredViewAsType(source, R.id.llTodayStudyProgress, "field 'llTodayStudyProgress'", LinearLayout.class);
    target.reOperatePlan = Utils.findRequiredViewAsType(source, R.id.reOperatePlan, "field 'reOperatePlan'", RelativeLayout.class);
    target.slCalendar = Utils.findRequiredViewAsType(source, R.id.slCalendar, "field 'slCalendar'", ShadowLayout.class);
    target.slHandleTask = Utils.findRequiredViewAsType(source, R.id.slHandleTask, "field 'slHandleTask'", ShadowLayout.class);
    // The whole recent-live row is clickable, and separately so is its subscribe text further
    // down; both go to the same handler.
    view = Utils.findRequiredView(source, R.id.llLatelyLive, "field 'llLatelyLive' and method 'onViewClicked'");
    target.llLatelyLive = Utils.castView(view, R.id.llLatelyLive, "field 'llLatelyLive'", LinearLayout.class);
    view7f0b02a8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvLatelyLiveName = Utils.findRequiredViewAsType(source, R.id.tvLatelyLiveName, "field 'tvLatelyLiveName'", TextView.class);
    target.tvLatelyLiveTime = Utils.findRequiredViewAsType(source, R.id.tvLatelyLiveTime, "field 'tvLatelyLiveTime'", TextView.class);
    // Stored on the fragment as a TextView as well as wired for clicks, so its text can be changed
    // and clicks on it handled.
    view = Utils.findRequiredView(source, R.id.tvLatelyLiveSubscribe, "field 'tvLatelyLiveSubscribe' and method 'onViewClicked'");
    target.tvLatelyLiveSubscribe = Utils.castView(view, R.id.tvLatelyLiveSubscribe, "field 'tvLatelyLiveSubscribe'", TextView.class);
    view7f0b0671 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivLivingStatus = Utils.findRequiredViewAsType(source, R.id.ivLivingStatus, "field 'ivLivingStatus'", AppCompatImageView.class);
    target.llLatelyLiveSubscribe = Utils.findRequiredViewAsType(source, R.id.llLatelyLiveSubscribe, "field 'llLatelyLiveSubscribe'", LinearLayout.class);
    target.tvTodayStudyTime = Utils.findRequiredViewAsType(source, R.id.tvTodayStudyTime, "field 'tvTodayStudyTime'", TextView.class);
    target.todayStudyProgressbar = Utils.findRequiredViewAsType(source, R.id.todayStudyProgressbar, "field 'todayStudyProgressbar'", RePlaySeekBar.class);
    target.tvPlanStudyTime = Utils.findRequiredViewAsType(source, R.id.tvPlanStudyTime, "field 'tvPlanStudyTime'", TextView.class);
    target.tvFinishTodayDesc = Utils.findRequiredViewAsType(source, R.id.tvFinishTodayDesc, "field 'tvFinishTodayDesc'", TextView.class);
    // This and the finish variant below are both stored on the fragment and clickable, so the
    // fragment can also show or hide them.
    view = Utils.findRequiredView(source, R.id.tvTodayNoTaskGetTask, "field 'tvTodayNoTaskGetTask' and method 'onViewClicked'");
    target.tvTodayNoTaskGetTask = Utils.castView(view, R.id.tvTodayNoTaskGetTask, "field 'tvTodayNoTaskGetTask'", TextView.class);
    view7f0b0742 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.slHandleTaskFinish = Utils.findRequiredViewAsType(source, R.id.slHandleTaskFinish, "field 'slHandleTaskFinish'", ShadowLayout.class);
    // Same pattern as the previous view: a typed field on the fragment plus a click listener kept
    // here for removal.
    view = Utils.findRequiredView(source, R.id.tvTodayFinishGetTask, "field 'tvTodayFinishGetTask' and method 'onViewClicked'");
    target.tvTodayFinishGetTask = Utils.castView(view, R.id.tvTodayFinishGetTask, "field 'tvTodayFinishGetTask'", TextView.class);
    view7f0b0741 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTaskFinishDesc = Utils.findRequiredViewAsType(source, R.id.tvTaskFinishDesc, "field 'tvTaskFinishDesc'", TextView.class);
    // From here on the views are only wired for clicks. The fragment gets no field for them, so
    // the fields here are the only references.
    view = Utils.findRequiredView(source, R.id.tvUpdatePlan, "method 'onViewClicked'");
    view7f0b0759 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Clicks only; the view itself is not exposed to the fragment.
    view = Utils.findRequiredView(source, R.id.tvShowPlan, "method 'onViewClicked'");
    view7f0b06fe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Clicks only, forwarded to the shared handler like all the others.
    view = Utils.findRequiredView(source, R.id.tvSelfStudy, "method 'onViewClicked'");
    view7f0b06fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Clicks only; distinct from the two fragment-held get-task views above, though all three
    // reach the same handler.
    view = Utils.findRequiredView(source, R.id.tvTaskFinishGetTask, "method 'onViewClicked'");
    view7f0b0726 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Clicks only; this view is reachable only through its click handler.
    view = Utils.findRequiredView(source, R.id.tvSkipTask, "method 'onViewClicked'");
    view7f0b0704 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Last binding; once it is reached, every required view was found.
    view = Utils.findRequiredView(source, R.id.tvGetTask, "method 'onViewClicked'");
    view7f0b0654 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Must be called after the constructor has completed. Calling it a second time throws instead of
   * failing on null fields.
   */
  @Override
  public void unbind() {
    // Copied to a local so this.target can be cleared before the fields are nulled, while they can
    // still be reached.
    CalendarTaskFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later unbind call hits the guard above.
    this.target = null;

    // Nulling the fragment's view fields stops it from holding the view tree once the views are
    // released; any fragment code that runs after unbind sees null.
    target.calendarView = null;
    target.tvYearAndMonth = null;
    target.llCalendar = null;
    target.cbExpandShrink = null;
    target.llMonth = null;
    target.llPreMonth = null;
    target.llNextMonth = null;
    target.rvTask = null;
    target.llTaskFinish = null;
    target.llTaskFinishToday = null;
    target.llTaskNoData = null;
    target.llTodayStudyProgress = null;
    target.reOperatePlan = null;
    target.slCalendar = null;
    target.slHandleTask = null;
    target.llLatelyLive = null;
    target.tvLatelyLiveName = null;
    target.tvLatelyLiveTime = null;
    target.tvLatelyLiveSubscribe = null;
    target.ivLivingStatus = null;
    target.llLatelyLiveSubscribe = null;
    target.tvTodayStudyTime = null;
    target.todayStudyProgressbar = null;
    target.tvPlanStudyTime = null;
    target.tvFinishTodayDesc = null;
    target.tvTodayNoTaskGetTask = null;
    target.slHandleTaskFinish = null;
    target.tvTodayFinishGetTask = null;
    target.tvTaskFinishDesc = null;

    // Removing each listener drops the anonymous listener, which captures target, from the view;
    // the field is then cleared.
    view7f0b02cf.setOnClickListener(null);
    view7f0b02cf = null;
    view7f0b02bf.setOnClickListener(null);
    view7f0b02bf = null;
    view7f0b02a8.setOnClickListener(null);
    view7f0b02a8 = null;
    view7f0b0671.setOnClickListener(null);
    view7f0b0671 = null;
    view7f0b0742.setOnClickListener(null);
    view7f0b0742 = null;
    view7f0b0741.setOnClickListener(null);
    view7f0b0741 = null;
    view7f0b0759.setOnClickListener(null);
    view7f0b0759 = null;
    view7f0b06fe.setOnClickListener(null);
    view7f0b06fe = null;
    view7f0b06fb.setOnClickListener(null);
    view7f0b06fb = null;
    view7f0b0726.setOnClickListener(null);
    view7f0b0726 = null;
    view7f0b0704.setOnClickListener(null);
    view7f0b0704 = null;
    view7f0b0654.setOnClickListener(null);
    view7f0b0654 = null;
  }
}
