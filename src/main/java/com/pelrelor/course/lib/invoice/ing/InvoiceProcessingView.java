package com.pelrelor.course.lib.invoice.ing;

import com.pelrelor.common.ui.lib.base.ibase.IBaseActivity;
import com.pelrelor.course.lib.bean.InvoiceDetailBean;

/**
 * The callback the presenter uses to hand the loaded invoice detail, which may be null, back to
 * the screen.
 */
public interface InvoiceProcessingView extends IBaseActivity {
  void onQueryInvoiceDetail(InvoiceDetailBean invoiceDetailBean);
}
