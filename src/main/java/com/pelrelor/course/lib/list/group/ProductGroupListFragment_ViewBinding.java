/*
 * Finds recyclerview by id in the given root view and stores it on the fragment; unbind sets that
 * field and the stored fragment to null.
 */
package com.pelrelor.course.lib.list.group;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrelor.course.lib.R;

public class ProductGroupListFragment_ViewBinding implements Unbinder {
  private ProductGroupListFragment target;

  @UiThread
  public ProductGroupListFragment_ViewBinding(ProductGroupListFragment target, View source) {
    this.target = target;

    // Throws if the root holds no view with this id or if that view is not a RecyclerView, so the
    // fragment layout must contain one.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductGroupListFragment target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
  }
}
