/*
 * Looks up APlanCourseActivity's toolbar and fragment-container views into its fields and routes
 * clicks on the left toolbar area to onViewClicked. unbind reverses both steps. The one-argument
 * constructor searches from the activity window's decor view. Each ButterKnife lookup throws if an
 * id is absent or has the wrong type, so the layout must contain every id used here.
 */
package com.taltatra.jiaoyubd.learning.amycourse;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taltatra.jiaoyubd.R;

public class APlanCourseActivity_ViewBinding implements Unbinder {
  private APlanCourseActivity target;

  /**
   * Kept separately so unbind can still detach the listener after the activity's reToolbarLeft
   * field is nulled.
   */
  private View view7f0b044d;

  @UiThread
  public APlanCourseActivity_ViewBinding(APlanCourseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public APlanCourseActivity_ViewBinding(APlanCourseActivity target, View source) {
    this.target = target;

    View view;
    target.ivToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    // Looked up once and used both as the reToolbarLeft field and as the click target.
    view = Utils.findRequiredView(source, R.id.re_toolbar_left, "field 'reToolbarLeft' and method 'onViewClicked'");
    target.reToolbarLeft = Utils.castView(view, R.id.re_toolbar_left, "field 'reToolbarLeft'", RelativeLayout.class);
    view7f0b044d = view;
    // ButterKnife's debouncing listener ignores a click that arrives while a previous one is still
    // being handled. It then forwards the clicked view to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvToolbarLeft = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_left, "field 'tvToolbarLeft'", TextView.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.reToolbarTitle = Utils.findRequiredViewAsType(source, R.id.re_toolbar_title, "field 'reToolbarTitle'", RelativeLayout.class);
    target.reToolbar = Utils.findRequiredViewAsType(source, R.id.re_toolbar, "field 'reToolbar'", RelativeLayout.class);
    target.dividerLine = Utils.findRequiredView(source, R.id.dividerLine, "field 'dividerLine'");
    target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragmentContainer, "field 'fragmentContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    APlanCourseActivity target = this.target;
    // A second unbind fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivToolbarLeft = null;
    target.reToolbarLeft = null;
    target.tvToolbarLeft = null;
    target.tvToolbarTitle = null;
    target.reToolbarTitle = null;
    target.reToolbar = null;
    target.dividerLine = null;
    target.fragmentContainer = null;

    // Removing the listener stops the view from calling back into an activity whose bindings are
    // gone.
    view7f0b044d.setOnClickListener(null);
    view7f0b044d = null;
  }
}
