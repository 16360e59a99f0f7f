/*
 * Connects FirstMenuPageFragment's annotated fields to views under a given root and routes taps on
 * the four entry layouts to its onViewClicked. The constructor looks up each view and assigns it
 * to the fragment. It keeps the clickable views so that unbind can later detach their listeners
 * and clear every reference. A binding is single-use: unbind succeeds once.
 */
package com.taltatra.jiaoyubd.home;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taltatra.jiaoyubd.R;

public class FirstMenuPageFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, which marks the binding as cleared.
   */
  private FirstMenuPageFragment target;

  /**
   * Kept only so unbind can remove the listener set on this entry.
   */
  private View todayClickView;
  private View chapterClickView;
  private View examClickView;
  private View teacherClickView;

  @UiThread
  public FirstMenuPageFragment_ViewBinding(final FirstMenuPageFragment target, View source) {
    this.target = target;

    // Each lookup throws if the view is absent or has another type; the quoted text names the
    // field in that error.
    target.ivToday = Utils.findRequiredViewAsType(source, R.id.ivToday, "field 'ivToday'", AppCompatImageView.class);
    target.tvClock = Utils.findRequiredViewAsType(source, R.id.tvClock, "field 'tvClock'", AppCompatTextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rlToday, "field 'rlToday' and method 'onViewClicked'");
    target.rlToday = Utils.castView(view, R.id.rlToday, "field 'rlToday'", RelativeLayout.class);
    todayClickView = view;
    // The debouncing listener drops a click that arrives right after another, so a quick double
    // tap triggers one navigation.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlChapter, "field 'rlChapter' and method 'onViewClicked'");
    target.rlChapter = Utils.castView(view, R.id.rlChapter, "field 'rlChapter'", RelativeLayout.class);
    chapterClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlExam, "field 'rlExam' and method 'onViewClicked'");
    target.rlExam = Utils.castView(view, R.id.rlExam, "field 'rlExam'", RelativeLayout.class);
    examClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlTeacher, "field 'rlTeacher' and method 'onViewClicked'");
    target.rlTeacher = Utils.castView(view, R.id.rlTeacher, "field 'rlTeacher'", RelativeLayout.class);
    teacherClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FirstMenuPageFragment target = this.target;
    // A second call fails here instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivToday = null;
    target.tvClock = null;
    target.rlToday = null;
    target.rlChapter = null;
    target.rlExam = null;
    target.rlTeacher = null;

    // Removing the listeners stops the views from holding the fragment through the anonymous
    // listener classes.
    todayClickView.setOnClickListener(null);
    todayClickView = null;
    chapterClickView.setOnClickListener(null);
    chapterClickView = null;
    examClickView.setOnClickListener(null);
    examClickView = null;
    teacherClickView.setOnClickListener(null);
    teacherClickView = null;
  }
}
