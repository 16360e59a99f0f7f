/*
 * Wires OperationFragment's annotated fields to views found in the inflated layout and attaches
 * debounced click listeners to the install and start buttons, which forward to
 * onOperationViewClicked. unbind nulls every bound field and detaches those listeners. It may run
 * only once per binding, because a second call throws.
 */
package com.taltatra.jiaoyubd.operation;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taltatra.jiaoyubd.R;
import com.pelrelor.common.ui.lib.widget.LollipopFixedWebView;

public class OperationFragment_ViewBinding implements Unbinder {
  private OperationFragment target;

  /**
   * These references are kept so unbind can remove the click listeners after the fragment's own
   * fields have been nulled.
   */
  private View tvInstallView;
  private View tvStartStudyView;

  public OperationFragment_ViewBinding(final OperationFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id, so a missing view fails at bind time
    // rather than later.
    target.vStatusBar = Utils.findRequiredView(source, R.id.vStatusBar, "field 'vStatusBar'");
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.reToolbar = Utils.findRequiredViewAsType(source, R.id.re_toolbar, "field 'reToolbar'", RelativeLayout.class);
    target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tvProgress, "field 'tvProgress'", TextView.class);
    target.reProgress = Utils.findRequiredViewAsType(source, R.id.reProgress, "field 'reProgress'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tvInstall, "field 'tvInstall' and method 'onOperationViewClicked'");
    target.tvInstall = Utils.castView(view, R.id.tvInstall, "field 'tvInstall'", TextView.class);
    tvInstallView = view;
    // The debouncing listener drops a click that arrives while a previous click is still being
    // dispatched, which limits duplicate downloads from double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onOperationViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvStartStudy, "field 'tvStartStudy' and method 'onOperationViewClicked'");
    target.tvStartStudy = Utils.castView(view, R.id.tvStartStudy, "field 'tvStartStudy'", TextView.class);
    tvStartStudyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onOperationViewClicked(clicked);
      }
    });
    target.bridgeWebView = Utils.findRequiredViewAsType(source, R.id.bridgeWebView, "field 'bridgeWebView'", LollipopFixedWebView.class);
  }

  @Override
  public void unbind() {
    OperationFragment target = this.target;
    // The target is cleared first so that a repeated unbind hits this guard.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vStatusBar = null;
    target.tvToolbarTitle = null;
    target.reToolbar = null;
    target.pb = null;
    target.tvProgress = null;
    target.reProgress = null;
    target.tvInstall = null;
    target.tvStartStudy = null;
    target.bridgeWebView = null;

    // The listeners are removed so the views no longer reach the fragment through the click
    // closures.
    tvInstallView.setOnClickListener(null);
    tvInstallView = null;
    tvStartStudyView.setOnClickListener(null);
    tvStartStudyView = null;
  }
}
