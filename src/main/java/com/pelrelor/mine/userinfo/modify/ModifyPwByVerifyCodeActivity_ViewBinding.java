/*
 * Connects ModifyPwByVerifyCodeActivity's annotated fields and click handlers to the views in its
 * layout, and undoes that in unbind. The constructor looks up each view by id under a root view,
 * which is the window's decor view by default. It casts each view to the field's type and assigns
 * it, and wires the send-code and submit views to the activity's handlers through debouncing
 * listeners. unbind works once: it clears the target, the view fields and both listeners.
 */
package com.pelrelor.mine.userinfo.modify;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrelor.common.ui.lib.widget.LollipopFixedWebView;
import com.pelrelor.mine.R;

public class ModifyPwByVerifyCodeActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings have already been
   * released.
   */
  private ModifyPwByVerifyCodeActivity target;

  /**
   * Kept so unbind can detach the listeners after the activity's own fields are nulled.
   */
  private View btnSendCodeView;
  private View tvSureModifyView;

  public ModifyPwByVerifyCodeActivity_ViewBinding(ModifyPwByVerifyCodeActivity target) {
    // Binds against the whole window, so every id must be present in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public ModifyPwByVerifyCodeActivity_ViewBinding(final ModifyPwByVerifyCodeActivity target,
                                                  View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type, and the
    // quoted text names the field in the message.
    target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tvUserPhone, "field 'tvUserPhone'", TextView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", EditText.class);
    // The send-code view is looked up once and used both for the field and for the click listener.
    view = Utils.findRequiredView(source, R.id.btnSendCode, "field 'btnSendCode' and method 'onSendCodeClick'");
    target.btnSendCode = Utils.castView(view, R.id.btnSendCode, "field 'btnSendCode'", Button.class);
    btnSendCodeView = view;
    // DebouncingOnClickListener drops clicks that arrive while an earlier one is still pending, so
    // a fast double tap calls onSendCodeClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendCodeClick(p0);
      }
    });
    target.llCode = Utils.findRequiredViewAsType(source, R.id.llCode, "field 'llCode'", LinearLayout.class);
    target.etNewPwd = Utils.findRequiredViewAsType(source, R.id.etNewPwd, "field 'etNewPwd'", EditText.class);
    target.cbShowNewPwd = Utils.findRequiredViewAsType(source, R.id.cbShowNewPwd, "field 'cbShowNewPwd'", CheckBox.class);
    target.llNewPwd = Utils.findRequiredViewAsType(source, R.id.llNewPwd, "field 'llNewPwd'", LinearLayout.class);
    target.etSurePwd = Utils.findRequiredViewAsType(source, R.id.etSurePwd, "field 'etSurePwd'", EditText.class);
    target.cbShowSurePwd = Utils.findRequiredViewAsType(source, R.id.cbShowSurePwd, "field 'cbShowSurePwd'", CheckBox.class);
    target.llSurePwd = Utils.findRequiredViewAsType(source, R.id.llSurePwd, "field 'llSurePwd'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvSureModify, "field 'tvSureModify' and method 'onSureModifyClick'");
    target.tvSureModify = Utils.castView(view, R.id.tvSureModify, "field 'tvSureModify'", TextView.class);
    tvSureModifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSureModifyClick(p0);
      }
    });
    target.bridgeWebView = Utils.findRequiredViewAsType(source, R.id.bridgeWebView, "field 'bridgeWebView'", LollipopFixedWebView.class);
  }

  @Override
  public void unbind() {
    ModifyPwByVerifyCodeActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUserPhone = null;
    target.etCode = null;
    target.btnSendCode = null;
    target.llCode = null;
    target.etNewPwd = null;
    target.cbShowNewPwd = null;
    target.llNewPwd = null;
    target.etSurePwd = null;
    target.cbShowSurePwd = null;
    target.llSurePwd = null;
    target.tvSureModify = null;
    target.bridgeWebView = null;

    // Removing the listeners stops the views from holding the released activity through the
    // anonymous listener classes.
    btnSendCodeView.setOnClickListener(null);
    btnSendCodeView = null;
    tvSureModifyView.setOnClickListener(null);
    tvSureModifyView = null;
  }
}
