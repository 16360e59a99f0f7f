/*
 * Connects the fragment's four tile views to its fields and to its single onViewClicked handler.
 * For each id it finds the required view, casts it into the matching fragment field and keeps its
 * own reference. It then installs a DebouncingOnClickListener that forwards the click. unbind
 * undoes all of this: it nulls the fragment's fields, removes the listeners and drops its
 * references. unbind may run once; a second call throws IllegalStateException.
 */
package com.taltatra.jiaoyubd.home;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taltatra.jiaoyubd.R;

public class SecondMenuPageFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses that null as its already-cleared check.
   */
  private SecondMenuPageFragment target;

  /**
   * Kept apart from the fragment's fields so that unbind can still reach each view to remove its
   * listener after those fields are nulled.
   */
  private View rlOpenView;
  private View rlHighErrorView;
  private View rlExamView;
  private View rlGroupView;

  public SecondMenuPageFragment_ViewBinding(final SecondMenuPageFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks the id; the description string names the field
    // and method for that error message.
    view = Utils.findRequiredView(source, R.id.rlOpen, "field 'rlOpen' and method 'onViewClicked'");
    target.rlOpen = Utils.castView(view, R.id.rlOpen, "field 'rlOpen'", RelativeLayout.class);
    rlOpenView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks before they reach the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every tile passes the clicked view itself, so onViewClicked tells them apart by view id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlHighError, "field 'rlHighError' and method 'onViewClicked'");
    target.rlHighError = Utils.castView(view, R.id.rlHighError, "field 'rlHighError'", RelativeLayout.class);
    rlHighErrorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlExam, "field 'rlExam' and method 'onViewClicked'");
    target.rlExam = Utils.castView(view, R.id.rlExam, "field 'rlExam'", RelativeLayout.class);
    rlExamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlGroup, "field 'rlGroup' and method 'onViewClicked'");
    target.rlGroup = Utils.castView(view, R.id.rlGroup, "field 'rlGroup'", RelativeLayout.class);
    rlGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is nulled, so its view fields can still be
    // cleared below.
    SecondMenuPageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlOpen = null;
    target.rlHighError = null;
    target.rlExam = null;
    target.rlGroup = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which reference
    // the fragment.
    rlOpenView.setOnClickListener(null);
    rlOpenView = null;
    rlHighErrorView.setOnClickListener(null);
    rlHighErrorView = null;
    rlExamView.setOnClickListener(null);
    rlExamView = null;
    rlGroupView.setOnClickListener(null);
    rlGroupView = null;
  }
}
