/*
 * Finds the FrameLayout flContract in the detail activity's layout and assigns it to the field.
 * unbind() clears that field, and it throws IllegalStateException if it is called a second time.
 */
package com.pelrelor.mine.agreement.coursecontract;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrelor.mine.R;

public class CourseContractDetailActivity_ViewBinding implements Unbinder {
  private CourseContractDetailActivity target;

  @UiThread
  public CourseContractDetailActivity_ViewBinding(CourseContractDetailActivity target) {
    // When no root is given, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseContractDetailActivity_ViewBinding(CourseContractDetailActivity target,
      View source) {
    this.target = target;

    // Throws if flContract is missing or is not a FrameLayout.
    target.flContract = Utils.findRequiredViewAsType(source, R.id.flContract, "field 'flContract'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseContractDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flContract = null;
  }
}
