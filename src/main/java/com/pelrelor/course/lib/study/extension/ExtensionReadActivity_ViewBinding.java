/*
 * Wires ExtensionReadActivity's ButterKnife view fields to views looked up in the given root, and
 * unbind later clears them. The single-argument constructor uses the window's decor view as that
 * root. Each lookup is required, so a layout lacking one of these ids fails during binding rather
 * than later.
 */
package com.pelrelor.course.lib.study.extension;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrelor.course.lib.R;

public class ExtensionReadActivity_ViewBinding implements Unbinder {
  private ExtensionReadActivity target;

  public ExtensionReadActivity_ViewBinding(ExtensionReadActivity target) {
    // Searches the whole window, so the layout must already be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public ExtensionReadActivity_ViewBinding(ExtensionReadActivity target, View source) {
    this.target = target;

    target.tvNumOne = Utils.findRequiredViewAsType(source, R.id.tvNumOne, "field 'tvNumOne'", TextView.class);
    // vLine1 and vLine2 are typed as plain View, so no cast check is made for them.
    target.vLine1 = Utils.findRequiredView(source, R.id.vLine1, "field 'vLine1'");
    target.tvNumTwo = Utils.findRequiredViewAsType(source, R.id.tvNumTwo, "field 'tvNumTwo'", TextView.class);
    target.llNumTwo = Utils.findRequiredViewAsType(source, R.id.llNumTwo, "field 'llNumTwo'", LinearLayout.class);
    target.vLine2 = Utils.findRequiredView(source, R.id.vLine2, "field 'vLine2'");
    target.tvNumThree = Utils.findRequiredViewAsType(source, R.id.tvNumThree, "field 'tvNumThree'", TextView.class);
    target.tvDescOne = Utils.findRequiredViewAsType(source, R.id.tvDescOne, "field 'tvDescOne'", TextView.class);
    target.tvDescTwo = Utils.findRequiredViewAsType(source, R.id.tvDescTwo, "field 'tvDescTwo'", TextView.class);
    target.tvDescThree = Utils.findRequiredViewAsType(source, R.id.tvDescThree, "field 'tvDescThree'", TextView.class);
    target.frameContent = Utils.findRequiredViewAsType(source, R.id.frameContent, "field 'frameContent'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    ExtensionReadActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the references lets the views be collected while the activity object lingers; any
    // later use of these fields after unbind hits null.
    target.tvNumOne = null;
    target.vLine1 = null;
    target.tvNumTwo = null;
    target.llNumTwo = null;
    target.vLine2 = null;
    target.tvNumThree = null;
    target.tvDescOne = null;
    target.tvDescTwo = null;
    target.tvDescThree = null;
    target.frameContent = null;
  }
}
