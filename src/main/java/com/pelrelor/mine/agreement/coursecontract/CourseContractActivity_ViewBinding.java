/*
 * Finds the contract list's RecyclerView in the activity's layout and assigns it to rvContract;
 * unbind() clears it again. The one-argument constructor uses the window's decor view as the root
 * for the lookup.
 */
package com.pelrelor.mine.agreement.coursecontract;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrelor.mine.R;

public class CourseContractActivity_ViewBinding implements Unbinder {
  private CourseContractActivity target;

  @UiThread
  public CourseContractActivity_ViewBinding(CourseContractActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseContractActivity_ViewBinding(CourseContractActivity target, View source) {
    this.target = target;

    // Throws if rvContract is missing from the layout or is not a RecyclerView.
    target.rvContract = Utils.findRequiredViewAsType(source, R.id.rvContract, "field 'rvContract'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseContractActivity target = this.target;
    // Because target is cleared first, a second unbind() stops at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvContract = null;
  }
}
