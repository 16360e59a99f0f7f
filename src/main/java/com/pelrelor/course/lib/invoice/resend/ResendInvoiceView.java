/*
 * Screen callbacks the invoice resend presenter needs beyond the base activity ones.
 */
package com.pelrelor.course.lib.invoice.resend;

import com.pelrelor.common.ui.lib.base.ibase.IBaseActivity;

public interface ResendInvoiceView extends IBaseActivity {

    void onSubmitSuccess();

}
