/*
 * Finds the required recyclerview in the source view and stores it in the fragment's field. unbind
 * clears that field, and a second unbind throws IllegalStateException.
 */
package com.pelrelor.course.lib.list;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrelor.course.lib.R;

public class SystemCourseListFragment_ViewBinding implements Unbinder {
  private SystemCourseListFragment target;

  @UiThread
  public SystemCourseListFragment_ViewBinding(SystemCourseListFragment target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a RecyclerView.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemCourseListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
  }
}
