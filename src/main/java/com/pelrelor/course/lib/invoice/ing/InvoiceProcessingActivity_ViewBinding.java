/*
 * Connects each annotated view field of InvoiceProcessingActivity to the view found by its id, and
 * clears those fields again on unbind. The one-argument constructor searches from the window's
 * decor view, so it reaches everything the activity has set as content. Each lookup requires the
 * view to exist and to have the stated class. unbind drops the target reference before nulling the
 * fields, so a second call throws instead of running twice.
 */
package com.pelrelor.course.lib.invoice.ing;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrelor.course.lib.R;

public class InvoiceProcessingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null means the bindings were already cleared.
   */
  private InvoiceProcessingActivity target;

  public InvoiceProcessingActivity_ViewBinding(InvoiceProcessingActivity target) {
    // Uses the decor view as the search root, so this must run after the activity's content view
    // is set or the lookups will not find the ids.
    this(target, target.getWindow().getDecorView());
  }

  public InvoiceProcessingActivity_ViewBinding(InvoiceProcessingActivity target, View source) {
    this.target = target;

    // The quoted field name is only used in the error message raised when the id is missing or has
    // the wrong type.
    target.tvInvoiceContent = Utils.findRequiredViewAsType(source, R.id.tvInvoiceContent, "field 'tvInvoiceContent'", TextView.class);
    target.tvInvoiceMoney = Utils.findRequiredViewAsType(source, R.id.tvInvoiceMoney, "field 'tvInvoiceMoney'", TextView.class);
    target.tvInvoiceType = Utils.findRequiredViewAsType(source, R.id.tvInvoiceType, "field 'tvInvoiceType'", TextView.class);
    target.tvInvoiceHead = Utils.findRequiredViewAsType(source, R.id.tvInvoiceHead, "field 'tvInvoiceHead'", TextView.class);
    target.tvInvoiceNum = Utils.findRequiredViewAsType(source, R.id.tvInvoiceNum, "field 'tvInvoiceNum'", TextView.class);
    target.tvCompanyAddress = Utils.findRequiredViewAsType(source, R.id.tvCompanyAddress, "field 'tvCompanyAddress'", TextView.class);
    target.tvCompanyPhone = Utils.findRequiredViewAsType(source, R.id.tvCompanyPhone, "field 'tvCompanyPhone'", TextView.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tvBankName, "field 'tvBankName'", TextView.class);
    target.tvBankAccount = Utils.findRequiredViewAsType(source, R.id.tvBankAccount, "field 'tvBankAccount'", TextView.class);
    // This is the only lookup that expects a LinearLayout rather than a TextView.
    target.llCompanyInfo = Utils.findRequiredViewAsType(source, R.id.llCompanyInfo, "field 'llCompanyInfo'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.tvMail = Utils.findRequiredViewAsType(source, R.id.tvMail, "field 'tvMail'", TextView.class);
  }

  @Override
  public void unbind() {
    InvoiceProcessingActivity target = this.target;
    // Guards against double unbinding, because the reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field stops the activity from holding the views after unbind.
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
  }
}
