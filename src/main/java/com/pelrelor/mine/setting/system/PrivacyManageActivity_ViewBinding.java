/*
 * Connects PrivacyManageActivity's annotated fields and click handler to views in its layout, and
 * undoes that connection on unbind. The constructor looks up three widgets by id into the
 * activity's fields. It attaches a debouncing click listener to six rows, each forwarding to
 * onClickView. Each row is also kept in a field of this binding so unbind can detach its listener,
 * and unbind may run only once.
 */
package com.pelrelor.mine.setting.system;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrelor.mine.R;

public class PrivacyManageActivity_ViewBinding implements Unbinder {
  private PrivacyManageActivity target;

  private View rlSysPerView;

  private View rlPerListInfoView;

  private View rlThirdPerView;

  private View rlPrivacyPolicyView;

  private View rlServiceAgreementView;

  private View rlSysPerShowView;

  public PrivacyManageActivity_ViewBinding(PrivacyManageActivity target) {
    // The single-argument form binds against the window's decor view, so the activity's content
    // must already be set when it is called.
    this(target, target.getWindow().getDecorView());
  }

  public PrivacyManageActivity_ViewBinding(final PrivacyManageActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception naming the field when the id is missing from the
    // layout or the view has another class, rather than leaving the field null.
    target.cbPush = Utils.findRequiredViewAsType(source, R.id.cbPush, "field 'cbPush'", CheckBox.class);
    target.rlPush = Utils.findRequiredViewAsType(source, R.id.rlPush, "field 'rlPush'", RelativeLayout.class);
    target.cbRecommend = Utils.findRequiredViewAsType(source, R.id.cbRecommend, "field 'cbRecommend'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.rlSysPer, "method 'onClickView'");
    rlSysPerView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap does not open the
    // same page twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlPerListInfo, "method 'onClickView'");
    rlPerListInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlThirdPer, "method 'onClickView'");
    rlThirdPerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlPrivacyPolicy, "method 'onClickView'");
    rlPrivacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlServiceAgreement, "method 'onClickView'");
    rlServiceAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlSysPerShow, "method 'onClickView'");
    rlSysPerShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PrivacyManageActivity target = this.target;
    // Capturing target and then nulling this.target makes a second unbind throw rather than touch
    // fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbPush = null;
    target.rlPush = null;
    target.cbRecommend = null;

    // Detaching each listener releases the anonymous class, which holds the activity, from its
    // view.
    rlSysPerView.setOnClickListener(null);
    rlSysPerView = null;
    rlPerListInfoView.setOnClickListener(null);
    rlPerListInfoView = null;
    rlThirdPerView.setOnClickListener(null);
    rlThirdPerView = null;
    rlPrivacyPolicyView.setOnClickListener(null);
    rlPrivacyPolicyView = null;
    rlServiceAgreementView.setOnClickListener(null);
    rlServiceAgreementView = null;
    rlSysPerShowView.setOnClickListener(null);
    rlSysPerShowView = null;
  }
}
