/*
 * Callbacks for the three outcomes of a payment: success, error and cancel.
 */
package com.pelrelor.common.ui.lib.pay;

public interface PayResultListener {

    void onPaySuccess();

    void onPayError();

    void onPayCancel();
}
