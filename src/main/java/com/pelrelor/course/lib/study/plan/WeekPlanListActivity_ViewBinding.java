/*
 * Binds the activity's rvWeekList field to the RecyclerView with id rvWeekList, found under the
 * given root view, and clears that field again on unbind.
 */
package com.pelrelor.course.lib.study.plan;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrelor.course.lib.R;

public class WeekPlanListActivity_ViewBinding implements Unbinder {
  private WeekPlanListActivity target;

  public WeekPlanListActivity_ViewBinding(WeekPlanListActivity target) {
    // Uses the window's decor view as the root, so the RecyclerView must already be in the
    // activity's layout when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public WeekPlanListActivity_ViewBinding(WeekPlanListActivity target, View source) {
    this.target = target;

    target.rvWeekList = Utils.findRequiredViewAsType(source, R.id.rvWeekList, "field 'rvWeekList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WeekPlanListActivity target = this.target;
    // The first unbind nulls target, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvWeekList = null;
  }
}
