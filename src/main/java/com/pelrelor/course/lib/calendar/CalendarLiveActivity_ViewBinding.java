/*
 * Binds the calendar live activity's layout views to its fields and connects click handlers, then
 * undoes that binding. The one-argument constructor uses the window's decor view as the search
 * root. The two-argument constructor looks up each view by id, casts it and stores it on the
 * target. Three of those views also get a click listener that forwards to a method on the target.
 * unbind clears the target's view fields and detaches those listeners, and may run only once per
 * binding.
 */
package com.pelrelor.course.lib.calendar;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.haibin.calendarview.CalendarView;
import com.pelrelor.course.lib.R;

public class CalendarLiveActivity_ViewBinding implements Unbinder {
  private CalendarLiveActivity target;

  /**
   * Kept so unbind can remove this view's click listener after the target's own field has been set
   * to null.
   */
  private View imgLeftView;

  private View imgRightView;

  private View tvTodayView;

  public CalendarLiveActivity_ViewBinding(CalendarLiveActivity target) {
    // The decor view is the search root, so the activity's content view must already be set or
    // every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public CalendarLiveActivity_ViewBinding(final CalendarLiveActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not in the hierarchy, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.imgLeft, "field 'imgLeft' and method 'onLeftClicked'");
    target.imgLeft = Utils.castView(view, R.id.imgLeft, "field 'imgLeft'", AppCompatImageView.class);
    imgLeftView = view;
    // ButterKnife's debouncing listener drops a second tap that arrives before the first is
    // handled, so onLeftClicked does not run twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLeftClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgRight, "field 'imgRight' and method 'onRightClicked'");
    target.imgRight = Utils.castView(view, R.id.imgRight, "field 'imgRight'", AppCompatImageView.class);
    imgRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRightClicked(v);
      }
    });
    target.tvYearAndMonth = Utils.findRequiredViewAsType(source, R.id.tvYearAndMonth, "field 'tvYearAndMonth'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.tvToday, "field 'tvToday' and method 'onViewClicked'");
    target.tvToday = Utils.castView(view, R.id.tvToday, "field 'tvToday'", AppCompatTextView.class);
    tvTodayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvLiveDate = Utils.findRequiredViewAsType(source, R.id.tvLiveDate, "field 'tvLiveDate'", AppCompatTextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'mCalendarView'", CalendarView.class);
  }

  @Override
  public void unbind() {
    CalendarLiveActivity target = this.target;
    // A second call throws here, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgLeft = null;
    target.imgRight = null;
    target.tvYearAndMonth = null;
    target.tvToday = null;
    target.tvLiveDate = null;
    target.recyclerview = null;
    target.mCalendarView = null;

    // Removing the listeners stops the views from keeping references to the detached activity.
    imgLeftView.setOnClickListener(null);
    imgLeftView = null;
    imgRightView.setOnClickListener(null);
    imgRightView = null;
    tvTodayView.setOnClickListener(null);
    tvTodayView = null;
  }
}
