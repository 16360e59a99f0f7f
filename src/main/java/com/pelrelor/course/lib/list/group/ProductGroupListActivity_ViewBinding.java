/*
 * Looks up flProductGroup in the activity's view tree and stores it on the activity; unbind clears
 * both that field and the stored activity.
 */
package com.pelrelor.course.lib.list.group;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrelor.course.lib.R;

public class ProductGroupListActivity_ViewBinding implements Unbinder {
  private ProductGroupListActivity target;

  @UiThread
  public ProductGroupListActivity_ViewBinding(ProductGroupListActivity target) {
    // With no explicit root, the window's decor view is searched, and it contains the whole
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductGroupListActivity_ViewBinding(ProductGroupListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if there is no view with this id or if that view is not a
    // FrameLayout.
    target.flProductGroup = Utils.findRequiredViewAsType(source, R.id.flProductGroup, "field 'flProductGroup'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductGroupListActivity target = this.target;
    // A second unbind throws, because target is set to null on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flProductGroup = null;
  }
}
