/*
 * Binds AuditFragment's view fields from the inflated root and attaches the save button's click
 * handler; unbind clears both the fields and the listener.
 */
package com.pelrelor.course.lib.study.extension.audit;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrelor.course.lib.R;

public class AuditFragment_ViewBinding implements Unbinder {
  private AuditFragment target;

  /**
   * Kept separately so unbind can detach the listener even though the fragment's own field is
   * cleared.
   */
  private View tvSaveQrCodeView;

  public AuditFragment_ViewBinding(final AuditFragment target, View source) {
    this.target = target;

    target.icQrCode = Utils.findRequiredViewAsType(source, R.id.icQrCode, "field 'icQrCode'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tvTips, "field 'tvTips'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tvSaveQrCode, "field 'tvSaveQrCode' and method 'onSaveQrCodeClick'");
    target.tvSaveQrCode = Utils.castView(view, R.id.tvSaveQrCode, "field 'tvSaveQrCode'", TextView.class);
    tvSaveQrCodeView = view;
    // ButterKnife's debouncing listener drops extra clicks that arrive before the current one
    // finishes posting, so a rapid double tap triggers one save.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSaveQrCodeClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AuditFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icQrCode = null;
    target.tvName = null;
    target.tvTips = null;
    target.tvSaveQrCode = null;

    // Removing the listener stops the anonymous class from holding the captured fragment after
    // unbinding.
    tvSaveQrCodeView.setOnClickListener(null);
    tvSaveQrCodeView = null;
  }
}
