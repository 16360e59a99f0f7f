/*
 * View contract for InvoicePictureActivity; it adds nothing to IBaseActivity.
 */
package com.pelrelor.course.lib.invoice.pic;

import com.pelrelor.common.ui.lib.base.ibase.IBaseActivity;

public interface InvoicePictureView extends IBaseActivity {

}
