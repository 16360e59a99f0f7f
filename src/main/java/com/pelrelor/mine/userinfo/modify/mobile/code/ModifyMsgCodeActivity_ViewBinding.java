/*
 * Finds the activity's views by id, assigns them to its fields, and sends clicks on btnSendCode,
 * tvCodeBack and tvNext to onViewClicked. unbind undoes this by clearing the fields and detaching
 * the three listeners.
 */
package com.pelrelor.mine.userinfo.modify.mobile.code;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrelor.common.ui.lib.widget.LollipopFixedWebView;
import com.pelrelor.mine.R;

public class ModifyMsgCodeActivity_ViewBinding implements Unbinder {
  private ModifyMsgCodeActivity target;

  /**
   * These click-wired views are kept so that unbind can remove their listeners.
   */
  private View view7f0b006f;

  private View view7f0b028c;

  private View view7f0b02d1;

  /**
   * Uses the window's decor view as the root for every lookup.
   */
  public ModifyMsgCodeActivity_ViewBinding(ModifyMsgCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ModifyMsgCodeActivity_ViewBinding(final ModifyMsgCodeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type, so a layout change that drops one of these ids fails at binding.
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tvMobile, "field 'tvMobile'", TextView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", EditText.class);
    target.imgClearCode = Utils.findRequiredViewAsType(source, R.id.imgClearCode, "field 'imgClearCode'", ImageView.class);
    // btnSendCode is both a field and a click source, so the one view found here is cast into the
    // field and also stored for unbind.
    view = Utils.findRequiredView(source, R.id.btnSendCode, "field 'btnSendCode' and method 'onViewClicked'");
    target.btnSendCode = Utils.castView(view, R.id.btnSendCode, "field 'btnSendCode'", Button.class);
    view7f0b006f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llCode = Utils.findRequiredViewAsType(source, R.id.llCode, "field 'llCode'", LinearLayout.class);
    target.bridgeWebView = Utils.findRequiredViewAsType(source, R.id.bridgeWebView, "field 'bridgeWebView'", LollipopFixedWebView.class);
    // tvCodeBack and tvNext have no fields; they are bound only for their clicks.
    view = Utils.findRequiredView(source, R.id.tvCodeBack, "method 'onViewClicked'");
    view7f0b028c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvNext, "method 'onViewClicked'");
    view7f0b02d1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ModifyMsgCodeActivity target = this.target;
    // A second unbind throws, because target is cleared before any field is reset.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMobile = null;
    target.etCode = null;
    target.imgClearCode = null;
    target.btnSendCode = null;
    target.llCode = null;
    target.bridgeWebView = null;

    // Removing the listeners stops the views from keeping references back to the activity.
    view7f0b006f.setOnClickListener(null);
    view7f0b006f = null;
    view7f0b028c.setOnClickListener(null);
    view7f0b028c = null;
    view7f0b02d1.setOnClickListener(null);
    view7f0b02d1 = null;
  }
}
