/*
 * Binds the verify-mobile screen's views to fields on the activity and sends clicks on five of
 * them to its handler methods. The constructor looks up each view under one root view and casts it
 * to the field's type. For clickable views it also keeps the raw view in a field of its own, so
 * unbind can later remove the listener. Binding must happen after the activity's layout is set,
 * and unbind may run only once.
 */
package com.pelrelor.mine.wxlogin;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrelor.common.ui.lib.widget.LollipopFixedWebView;
import com.pelrelor.mine.R;

public class VerifyMobileActivity_ViewBinding implements Unbinder {
  private VerifyMobileActivity target;

  private View btnSendCodeView;
  private View btnRegisterView;
  private View imgDeleteView;
  private View imgClearCodeView;
  private View imgClearInvitedCodeView;

  /**
   * Uses the window's decor view as the search root, so every id must exist somewhere in the
   * activity's window when this runs.
   */
  public VerifyMobileActivity_ViewBinding(VerifyMobileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VerifyMobileActivity_ViewBinding(final VerifyMobileActivity target, View source) {
    this.target = target;

    // A required lookup throws if the id is absent or the view is not of the given type. A layout
    // missing any of these ids therefore fails here, not later with a null field.
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.etMobile, "field 'etMobile'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btnSendCode, "field 'btnSendCode' and method 'onViewClicked'");
    target.btnSendCode = Utils.castView(view, R.id.btnSendCode, "field 'btnSendCode'", Button.class);
    btnSendCodeView = view;
    // The debouncing listener ignores further clicks until the main thread runs the reset it
    // posts. The flag is shared by all such listeners, so one fast double tap reaches
    // onViewClicked once and briefly blocks the other bound views too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view through; the three clear icons below call their handlers with no
        // argument.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRegister, "field 'btnRegister' and method 'onRegisterClicked'");
    target.btnRegister = Utils.castView(view, R.id.btnRegister, "field 'btnRegister'", Button.class);
    btnRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRegisterClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgDelete, "field 'imgDelete' and method 'onImgDeleteClicked'");
    target.imgDelete = Utils.castView(view, R.id.imgDelete, "field 'imgDelete'", ImageView.class);
    imgDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImgDeleteClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgClearCode, "field 'imgClearCode' and method 'onImgClearCodeClicked'");
    target.imgClearCode = Utils.castView(view, R.id.imgClearCode, "field 'imgClearCode'", ImageView.class);
    imgClearCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImgClearCodeClicked();
      }
    });
    // The web view, invite-code field and invite-code row get no click handler, so they have no
    // stored view and nothing to detach in unbind.
    target.bridgeWebView = Utils.findRequiredViewAsType(source, R.id.bridgeWebView, "field 'bridgeWebView'", LollipopFixedWebView.class);
    target.etInvitedCode = Utils.findRequiredViewAsType(source, R.id.etInvitedCode, "field 'etInvitedCode'", EditText.class);
    target.llInvitedCode = Utils.findRequiredViewAsType(source, R.id.llInvitedCode, "field 'llInvitedCode'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.imgClearInvitedCode, "field 'imgClearInvitedCode' and method 'onImgClearInvitedCodeClicked'");
    target.imgClearInvitedCode = Utils.castView(view, R.id.imgClearInvitedCode, "field 'imgClearInvitedCode'", ImageView.class);
    imgClearInvitedCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImgClearInvitedCodeClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target to a local and nulling the field first makes a second unbind throw instead of
    // clearing the fields again.
    VerifyMobileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etMobile = null;
    target.etCode = null;
    target.btnSendCode = null;
    target.btnRegister = null;
    target.imgDelete = null;
    target.imgClearCode = null;
    target.bridgeWebView = null;
    target.etInvitedCode = null;
    target.llInvitedCode = null;
    target.imgClearInvitedCode = null;

    // Listeners are removed through the stored views because the activity's fields were already
    // nulled above; this relies on the constructor having set all five.
    btnSendCodeView.setOnClickListener(null);
    btnSendCodeView = null;
    btnRegisterView.setOnClickListener(null);
    btnRegisterView = null;
    imgDeleteView.setOnClickListener(null);
    imgDeleteView = null;
    imgClearCodeView.setOnClickListener(null);
    imgClearCodeView = null;
    imgClearInvitedCodeView.setOnClickListener(null);
    imgClearInvitedCodeView = null;
  }
}
