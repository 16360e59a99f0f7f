/*
 * Adds to IBaseActivity the onSubmitSuccess callback that CreateInvoicePresenter calls after an
 * accepted submission.
 */
package com.pelrelor.course.lib.invoice.input;

import com.pelrelor.common.ui.lib.base.ibase.IBaseActivity;

interface CreateInvoiceView extends IBaseActivity {
  void onSubmitSuccess();

}
