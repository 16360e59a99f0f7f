/*
 * Connects ModifyMobileActivity's view fields to the layout and routes clicks on the send-code and
 * submit buttons to onViewClick. The constructor looks up every view from a root view, which is
 * the window's decor view by default, and installs debouncing click listeners. unbind reverses
 * that by nulling the activity's fields and detaching both listeners. The binding holds the
 * activity until unbind, and unbind may run only once.
 */
package com.pelrelor.mine.userinfo.modify.mobile.face;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrelor.mine.R;

public class ModifyMobileActivity_ViewBinding implements Unbinder {
  private ModifyMobileActivity target;

  /**
   * Submit button, kept so unbind can remove its listener.
   */
  private View view7f0b0070;

  /**
   * Send-code button, kept so unbind can remove its listener.
   */
  private View view7f0b006f;

  public ModifyMobileActivity_ViewBinding(ModifyMobileActivity target) {
    // Uses the whole window as the search root, so the layout must already be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  public ModifyMobileActivity_ViewBinding(final ModifyMobileActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing id or a view of the wrong type fails the binding instead
    // of leaving a null field.
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.etMobile, "field 'etMobile'", EditText.class);
    target.imgClearMobile = Utils.findRequiredViewAsType(source, R.id.imgClearMobile, "field 'imgClearMobile'", ImageView.class);
    target.llMobile = Utils.findRequiredViewAsType(source, R.id.llMobile, "field 'llMobile'", LinearLayout.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", EditText.class);
    target.imgClearCode = Utils.findRequiredViewAsType(source, R.id.imgClearCode, "field 'imgClearCode'", ImageView.class);
    // Looked up as a plain View first, so the same reference serves both the field cast and the
    // click listener.
    view = Utils.findRequiredView(source, R.id.btnSendCode, "field 'btnSendCode' and method 'onViewClick'");
    target.btnSendCode = Utils.castView(view, R.id.btnSendCode, "field 'btnSendCode'", Button.class);
    view7f0b006f = view;
    // The debouncing listener drops repeated taps before they reach onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.llCode = Utils.findRequiredViewAsType(source, R.id.llCode, "field 'llCode'", LinearLayout.class);
    target.llCodeLogin = Utils.findRequiredViewAsType(source, R.id.llCodeLogin, "field 'llCodeLogin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onViewClick'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    view7f0b0070 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ModifyMobileActivity target = this.target;
    // A second unbind throws, because target is cleared on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etMobile = null;
    target.imgClearMobile = null;
    target.llMobile = null;
    target.etCode = null;
    target.imgClearCode = null;
    target.btnSendCode = null;
    target.llCode = null;
    target.llCodeLogin = null;
    target.btnSubmit = null;

    // Removing the listeners releases the anonymous classes that capture the activity.
    view7f0b006f.setOnClickListener(null);
    view7f0b006f = null;
    view7f0b0070.setOnClickListener(null);
    view7f0b0070 = null;
  }
}
