/*
 * Screen contract that adds one callback for receiving a loaded invoice detail.
 */
package com.pelrelor.course.lib.invoice.details;

import com.pelrelor.common.ui.lib.base.ibase.IBaseActivity;
import com.pelrelor.course.lib.bean.InvoiceDetailBean;

public interface InvoiceDetailsView extends IBaseActivity {
    void onGetInvoiceDetail(InvoiceDetailBean invoiceDetailBean);
}
