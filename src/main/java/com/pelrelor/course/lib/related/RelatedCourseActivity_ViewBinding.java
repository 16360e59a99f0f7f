/*
 * Binds the rvRelated RecyclerView of RelatedCourseActivity from a root view and clears the
 * binding again on unbind. The one-argument constructor uses the window's decor view as the root.
 * A second unbind call throws, because the target has already been set to null.
 */
package com.pelrelor.course.lib.related;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrelor.course.lib.R;

public class RelatedCourseActivity_ViewBinding implements Unbinder {
  private RelatedCourseActivity target;

  @UiThread
  public RelatedCourseActivity_ViewBinding(RelatedCourseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RelatedCourseActivity_ViewBinding(RelatedCourseActivity target, View source) {
    this.target = target;

    target.rvRelated = Utils.findRequiredViewAsType(source, R.id.rvRelated, "field 'rvRelated'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RelatedCourseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRelated = null;
  }
}
