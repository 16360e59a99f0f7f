/*
 * Connects AccountSafeActivity's annotated fields to the views in its layout and sends clicks on
 * the four rows to onViewClick. Every lookup is required and throws if an id is missing or the
 * view has the wrong type, so binding has to happen after the layout is set. unbind then clears
 * the fields and listeners, and can be called only once.
 */
package com.pelrelor.mine.userinfo.account;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrelor.mine.R;

public class AccountSafeActivity_ViewBinding implements Unbinder {
  private AccountSafeActivity target;

  /**
   * Row views are kept so unbind can detach their click listeners after the target's fields are
   * cleared.
   */
  private View reMobileView;

  private View rePwdView;

  private View reCertifiedView;

  private View reLogOffView;

  public AccountSafeActivity_ViewBinding(AccountSafeActivity target) {
    // Uses the window's decor view as the search root, so any view set as the activity's content
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  public AccountSafeActivity_ViewBinding(final AccountSafeActivity target, View source) {
    this.target = target;

    View view;
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tvMobile, "field 'tvMobile'", TextView.class);
    // The description string is used only in the error message thrown when the view is missing or
    // has the wrong type.
    view = Utils.findRequiredView(source, R.id.reMobile, "field 'reMobile' and method 'onViewClick'");
    target.reMobile = Utils.castView(view, R.id.reMobile, "field 'reMobile'", RelativeLayout.class);
    reMobileView = view;
    // ButterKnife's debouncing listener ignores further clicks until it re-enables itself on the
    // main thread, so a fast double tap doesn't navigate twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.tvPwd = Utils.findRequiredViewAsType(source, R.id.tvPwd, "field 'tvPwd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rePwd, "field 'rePwd' and method 'onViewClick'");
    target.rePwd = Utils.castView(view, R.id.rePwd, "field 'rePwd'", RelativeLayout.class);
    rePwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.tvCertified = Utils.findRequiredViewAsType(source, R.id.tvCertified, "field 'tvCertified'", TextView.class);
    view = Utils.findRequiredView(source, R.id.reCertified, "field 'reCertified' and method 'onViewClick'");
    target.reCertified = Utils.castView(view, R.id.reCertified, "field 'reCertified'", RelativeLayout.class);
    reCertifiedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.tvLogOff = Utils.findRequiredViewAsType(source, R.id.tvLogOff, "field 'tvLogOff'", TextView.class);
    view = Utils.findRequiredView(source, R.id.reLogOff, "field 'reLogOff' and method 'onViewClick'");
    target.reLogOff = Utils.castView(view, R.id.reLogOff, "field 'reLogOff'", RelativeLayout.class);
    reLogOffView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.tvAuthState = Utils.findRequiredViewAsType(source, R.id.tvAuthState, "field 'tvAuthState'", TextView.class);
    target.ivHadCertified = Utils.findRequiredViewAsType(source, R.id.ivHadCertified, "field 'ivHadCertified'", ImageView.class);
  }

  @Override
  public void unbind() {
    AccountSafeActivity target = this.target;
    // A second call fails here, because the first call nulls target just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMobile = null;
    target.reMobile = null;
    target.tvPwd = null;
    target.rePwd = null;
    target.tvCertified = null;
    target.reCertified = null;
    target.tvLogOff = null;
    target.reLogOff = null;
    target.tvAuthState = null;
    target.ivHadCertified = null;

    // Detaching the listeners removes the references from the row views back to the activity.
    reMobileView.setOnClickListener(null);
    reMobileView = null;
    rePwdView.setOnClickListener(null);
    rePwdView = null;
    reCertifiedView.setOnClickListener(null);
    reCertifiedView = null;
    reLogOffView.setOnClickListener(null);
    reLogOffView = null;
  }
}
