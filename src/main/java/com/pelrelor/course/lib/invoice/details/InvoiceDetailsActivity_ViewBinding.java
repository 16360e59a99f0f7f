/*
 * Connects InvoiceDetailsActivity's eighteen view fields and three click handlers to the views
 * with matching ids, and detaches them again in unbind. Plain fields are found and type-checked in
 * one lookup; tvResend and tvRecreate are looked up once, cast into their fields and also given
 * listeners, while rlShowInvoice gets only a listener. The three listener views are kept here so
 * unbind can remove their listeners after the activity is dropped.
 */
package com.pelrelor.course.lib.invoice.details;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrelor.course.lib.R;

public class InvoiceDetailsActivity_ViewBinding implements Unbinder {
  private InvoiceDetailsActivity target;

  /**
   * Views holding listeners, stored so unbind can detach them without looking them up again.
   */
  private View viewTvResend;

  private View viewTvRecreate;

  private View viewRlShowInvoice;

  public InvoiceDetailsActivity_ViewBinding(InvoiceDetailsActivity target) {
    // Searches the window's decor view, so the activity's content must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public InvoiceDetailsActivity_ViewBinding(final InvoiceDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class,
    // naming the field in the message.
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.tvStatusDesc = Utils.findRequiredViewAsType(source, R.id.tvStatusDesc, "field 'tvStatusDesc'", TextView.class);
    target.tvShowInvoice = Utils.findRequiredViewAsType(source, R.id.tvShowInvoice, "field 'tvShowInvoice'", TextView.class);
    target.tvInvoiceContent = Utils.findRequiredViewAsType(source, R.id.tvInvoiceContent, "field 'tvInvoiceContent'", TextView.class);
    target.tvInvoiceMoney = Utils.findRequiredViewAsType(source, R.id.tvInvoiceMoney, "field 'tvInvoiceMoney'", TextView.class);
    target.tvInvoiceType = Utils.findRequiredViewAsType(source, R.id.tvInvoiceType, "field 'tvInvoiceType'", TextView.class);
    target.tvInvoiceHead = Utils.findRequiredViewAsType(source, R.id.tvInvoiceHead, "field 'tvInvoiceHead'", TextView.class);
    target.tvInvoiceNum = Utils.findRequiredViewAsType(source, R.id.tvInvoiceNum, "field 'tvInvoiceNum'", TextView.class);
    target.tvCompanyAddress = Utils.findRequiredViewAsType(source, R.id.tvCompanyAddress, "field 'tvCompanyAddress'", TextView.class);
    target.tvCompanyPhone = Utils.findRequiredViewAsType(source, R.id.tvCompanyPhone, "field 'tvCompanyPhone'", TextView.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tvBankName, "field 'tvBankName'", TextView.class);
    target.tvBankAccount = Utils.findRequiredViewAsType(source, R.id.tvBankAccount, "field 'tvBankAccount'", TextView.class);
    target.llCompanyInfo = Utils.findRequiredViewAsType(source, R.id.llCompanyInfo, "field 'llCompanyInfo'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.tvMail = Utils.findRequiredViewAsType(source, R.id.tvMail, "field 'tvMail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvResend, "field 'tvResend' and method 'onTvResendClicked'");
    // castView reuses the view just found, so the field and the click listener refer to the same
    // object; it throws if that view is not a TextView.
    target.tvResend = Utils.castView(view, R.id.tvResend, "field 'tvResend'", TextView.class);
    viewTvResend = view;
    // Debouncing drops further clicks until the first one has been handled on the main thread, so
    // a double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvResendClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRecreate, "field 'tvRecreate' and method 'onTvRecreateClicked'");
    target.tvRecreate = Utils.castView(view, R.id.tvRecreate, "field 'tvRecreate'", TextView.class);
    viewTvRecreate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvRecreateClicked(p0);
      }
    });
    // rlShowInvoice has no field in the activity, so only the listener and the stored view are
    // set.
    view = Utils.findRequiredView(source, R.id.rlShowInvoice, "method 'onShowInvoiceClicked'");
    viewRlShowInvoice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowInvoiceClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InvoiceDetailsActivity target = this.target;
    // Calling unbind twice throws instead of clearing already-null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStatus = null;
    target.tvStatusDesc = null;
    target.tvShowInvoice = null;
    target.tvInvoiceContent = null;
    target.tvInvoiceMoney = null;
    target.tvInvoiceType = null;
    target.tvInvoiceHead = null;
    target.tvInvoiceNum = null;
    target.tvCompanyAddress = null;
    target.tvCompanyPhone = null;
    target.tvBankName = null;
    target.tvBankAccount = null;
    target.llCompanyInfo = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvMail = null;
    target.tvResend = null;
    target.tvRecreate = null;

    // Listeners are removed so the detached views no longer reference the activity through the
    // anonymous classes.
    viewTvResend.setOnClickListener(null);
    viewTvResend = null;
    viewTvRecreate.setOnClickListener(null);
    viewTvRecreate = null;
    viewRlShowInvoice.setOnClickListener(null);
    viewRlShowInvoice = null;
  }
}
