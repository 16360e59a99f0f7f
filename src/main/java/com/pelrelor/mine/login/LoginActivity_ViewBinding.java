/*
 * Butter Knife binding for LoginActivity. The constructor looks up each required view under the
 * source root and assigns the typed ones to the activity's fields. For clickable views it also
 * attaches a DebouncingOnClickListener that forwards clicks to the matching activity handler.
 * Every clickable view is kept in a private field here so that unbind can detach its listener
 * after clearing the activity's fields. Construction and unbind pair once: after target is nulled,
 * another unbind throws IllegalStateException.
 */
package com.pelrelor.mine.login;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrelor.common.ui.lib.widget.LollipopFixedWebView;
import com.pelrelor.mine.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private LoginActivity target;

  /**
   * Clickable views are saved so that unbind can remove their listeners. The four handler-only
   * views (tvLoadWeb, tvShowDialog, tvAgreement, tvPro) get no activity field, so these references
   * are the only handle on them.
   */
  private View btnLoginView;

  private View imgWxLoginView;

  private View btnSendCodeView;

  private View imgClearMobileView;

  private View imgClearCodeView;

  private View imgClearPasswordView;

  private View imgClearAccountView;

  private View tvLoginTypeSwitchView;

  private View tvForgetPasswordView;

  private View imgClearInvitedCodeView;

  private View tvLoadWebView;

  private View tvShowDialogView;

  private View tvAgreementView;

  private View tvProView;

  /**
   * Uses the window's decor view as the root, so the login layout must already be inflated,
   * because every lookup below is required.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if the id is absent or the view has the wrong type. A layout
   * missing any of these views therefore fails at bind time rather than later with a null field.
   */
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    // Reused for every clickable view. Each view is fetched once untyped, so the same instance
    // receives the field cast, the saved reference and the listener.
    View view;
    target.tvLoginType = Utils.findRequiredViewAsType(source, R.id.tvLoginType, "field 'tvLoginType'", TextView.class);
    target.tvLoginDesc = Utils.findRequiredViewAsType(source, R.id.tvLoginDesc, "field 'tvLoginDesc'", TextView.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.etMobile, "field 'etMobile'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", EditText.class);
    target.llCodeLogin = Utils.findRequiredViewAsType(source, R.id.llCodeLogin, "field 'llCodeLogin'", LinearLayout.class);
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.etAccount, "field 'etAccount'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", EditText.class);
    target.llPasswordLogin = Utils.findRequiredViewAsType(source, R.id.llPasswordLogin, "field 'llPasswordLogin'", LinearLayout.class);
    // When a view has both a field and a handler, the description names both, so a lookup error
    // points at each use.
    view = Utils.findRequiredView(source, R.id.btnLogin, "field 'btnLogin' and method 'onBtnLoginClicked'");
    target.btnLogin = Utils.castView(view, R.id.btnLogin, "field 'btnLogin'", Button.class);
    btnLoginView = view;
    // The debouncing listener ignores clicks that arrive before its re-enable post runs on the
    // main thread, so a quick double tap calls onBtnLoginClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnLoginClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgWxLogin, "field 'imgWxLogin' and method 'onImgWxLoginClicked'");
    target.imgWxLogin = Utils.castView(view, R.id.imgWxLogin, "field 'imgWxLogin'", ImageView.class);
    imgWxLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onImgWxLoginClicked(v);
      }
    });
    // The send-code button goes to the generic onViewClicked, which receives the clicked view as
    // its argument.
    view = Utils.findRequiredView(source, R.id.btnSendCode, "field 'btnSendCode' and method 'onViewClicked'");
    target.btnSendCode = Utils.castView(view, R.id.btnSendCode, "field 'btnSendCode'", Button.class);
    btnSendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The clear-icon handlers take no argument, so the clicked view passed to doClick is dropped
    // for them.
    view = Utils.findRequiredView(source, R.id.imgClearMobile, "field 'imgClearMobile' and method 'onImgClearMobileClicked'");
    target.imgClearMobile = Utils.castView(view, R.id.imgClearMobile, "field 'imgClearMobile'", ImageView.class);
    imgClearMobileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onImgClearMobileClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgClearCode, "field 'imgClearCode' and method 'onImgClearCodeClicked'");
    target.imgClearCode = Utils.castView(view, R.id.imgClearCode, "field 'imgClearCode'", ImageView.class);
    imgClearCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onImgClearCodeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgClearPassword, "field 'imgClearPassword' and method 'onImgClearPwdClicked'");
    target.imgClearPassword = Utils.castView(view, R.id.imgClearPassword, "field 'imgClearPassword'", ImageView.class);
    imgClearPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onImgClearPwdClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgClearAccount, "field 'imgClearAccount' and method 'onImgClearAccountClicked'");
    target.imgClearAccount = Utils.castView(view, R.id.imgClearAccount, "field 'imgClearAccount'", ImageView.class);
    imgClearAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onImgClearAccountClicked();
      }
    });
    // cbShowPassword and cbAgreement are bound as fields only. No listener is attached here, so
    // nothing in this class reacts when they are checked.
    target.cbShowPassword = Utils.findRequiredViewAsType(source, R.id.cbShowPassword, "field 'cbShowPassword'", CheckBox.class);
    // The view is named tvLoginTypeSwitch but calls onTvCodeLoginClicked. Renaming either one
    // means updating this binding and the description string together.
    view = Utils.findRequiredView(source, R.id.tvLoginTypeSwitch, "field 'tvLoginTypeSwitch' and method 'onTvCodeLoginClicked'");
    target.tvLoginTypeSwitch = Utils.castView(view, R.id.tvLoginTypeSwitch, "field 'tvLoginTypeSwitch'", TextView.class);
    tvLoginTypeSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvCodeLoginClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvForgetPassword, "field 'tvForgetPassword' and method 'onTvForgetPasswordClicked'");
    target.tvForgetPassword = Utils.castView(view, R.id.tvForgetPassword, "field 'tvForgetPassword'", TextView.class);
    tvForgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvForgetPasswordClicked(v);
      }
    });
    target.cbAgreement = Utils.findRequiredViewAsType(source, R.id.cbAgreement, "field 'cbAgreement'", CheckBox.class);
    // The layout element must be a LollipopFixedWebView or a subclass of it, otherwise the typed
    // lookup throws.
    target.bridgeWebView = Utils.findRequiredViewAsType(source, R.id.bridgeWebView, "field 'bridgeWebView'", LollipopFixedWebView.class);
    target.etInvitedCode = Utils.findRequiredViewAsType(source, R.id.etInvitedCode, "field 'etInvitedCode'", EditText.class);
    target.llInvitedCode = Utils.findRequiredViewAsType(source, R.id.llInvitedCode, "field 'llInvitedCode'", LinearLayout.class);
    // Same pattern as the other clear icons: field cast, saved reference, then a no-argument
    // handler.
    view = Utils.findRequiredView(source, R.id.imgClearInvitedCode, "field 'imgClearInvitedCode' and method 'onImgClearInvitedCodeClicked'");
    target.imgClearInvitedCode = Utils.castView(view, R.id.imgClearInvitedCode, "field 'imgClearInvitedCode'", ImageView.class);
    imgClearInvitedCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onImgClearInvitedCodeClicked();
      }
    });
    // From here on, views are bound only for their click handlers. The description mentions just
    // the method, and the activity gets no field for these views.
    view = Utils.findRequiredView(source, R.id.tvLoadWeb, "method 'onLoadWClicked'");
    tvLoadWebView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLoadWClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvShowDialog, "method 'onShowDClicked'");
    tvShowDialogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShowDClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAgreement, "method 'onTvAgreementClicked'");
    tvAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvAgreementClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPro, "method 'onTvProClicked'");
    tvProView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvProClicked(v);
      }
    });
  }

  /**
   * Undoes the constructor. It clears the activity's view fields, then removes each saved listener
   * and drops its view reference.
   */
  @Override
  public void unbind() {
    // The target is copied to a local before the field is nulled, so the steps below can still
    // reach the activity.
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to views from the old layout. This
    // list must match the fields assigned in the constructor.
    target.tvLoginType = null;
    target.tvLoginDesc = null;
    target.etMobile = null;
    target.etCode = null;
    target.llCodeLogin = null;
    target.etAccount = null;
    target.etPassword = null;
    target.llPasswordLogin = null;
    target.btnLogin = null;
    target.imgWxLogin = null;
    target.btnSendCode = null;
    target.imgClearMobile = null;
    target.imgClearCode = null;
    target.imgClearPassword = null;
    target.imgClearAccount = null;
    target.cbShowPassword = null;
    target.tvLoginTypeSwitch = null;
    target.tvForgetPassword = null;
    target.cbAgreement = null;
    target.bridgeWebView = null;
    target.etInvitedCode = null;
    target.llInvitedCode = null;
    target.imgClearInvitedCode = null;

    // Each listener captures the final target, so it is detached before the view reference is
    // dropped. Otherwise a surviving view would keep the activity reachable and could still call
    // its handlers.
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    imgWxLoginView.setOnClickListener(null);
    imgWxLoginView = null;
    btnSendCodeView.setOnClickListener(null);
    btnSendCodeView = null;
    imgClearMobileView.setOnClickListener(null);
    imgClearMobileView = null;
    imgClearCodeView.setOnClickListener(null);
    imgClearCodeView = null;
    imgClearPasswordView.setOnClickListener(null);
    imgClearPasswordView = null;
    imgClearAccountView.setOnClickListener(null);
    imgClearAccountView = null;
    tvLoginTypeSwitchView.setOnClickListener(null);
    tvLoginTypeSwitchView = null;
    tvForgetPasswordView.setOnClickListener(null);
    tvForgetPasswordView = null;
    imgClearInvitedCodeView.setOnClickListener(null);
    imgClearInvitedCodeView = null;
    tvLoadWebView.setOnClickListener(null);
    tvLoadWebView = null;
    tvShowDialogView.setOnClickListener(null);
    tvShowDialogView = null;
    tvAgreementView.setOnClickListener(null);
    tvAgreementView = null;
    // tvPro is the last saved view. Any clickable view added to the constructor needs a matching
    // removal pair here.
    tvProView.setOnClickListener(null);
    tvProView = null;
  }
}
