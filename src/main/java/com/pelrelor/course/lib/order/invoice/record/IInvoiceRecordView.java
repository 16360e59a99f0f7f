/*
 * Lets the invoice presenter reach the list adapter it fills.
 */
package com.pelrelor.course.lib.order.invoice.record;

import com.pelrelor.course.lib.order.invoice.InvoiceRecordAdapter;

public interface IInvoiceRecordView {
    public InvoiceRecordAdapter getInvoiceRecordAdapter();
}
