/*
 * Binds the activity's rvTask field to the view with id rvTask, searching the window's decor view
 * by default, and nulls the field on unbind. findRequiredViewAsType fails when the view is absent
 * or not a RecyclerView.
 */
package com.pelrelor.course.lib.study.plan.detail;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrelor.course.lib.R;

public class WeekPlanDetailActivity_ViewBinding implements Unbinder {
  private WeekPlanDetailActivity target;

  @UiThread
  public WeekPlanDetailActivity_ViewBinding(WeekPlanDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WeekPlanDetailActivity_ViewBinding(WeekPlanDetailActivity target, View source) {
    this.target = target;

    target.rvTask = Utils.findRequiredViewAsType(source, R.id.rvTask, "field 'rvTask'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeekPlanDetailActivity target = this.target;
    // A second unbind throws, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTask = null;
  }
}
