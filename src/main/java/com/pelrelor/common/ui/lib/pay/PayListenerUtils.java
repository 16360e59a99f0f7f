/*
 * Process-wide relay that holds at most one payment result listener and forwards success, error or
 * cancel reports to it. The payment code calls the add methods when a result arrives. A screen
 * registers itself before paying and clears the slot when it goes away. Reports that arrive while
 * the slot is empty are dropped.
 */
package com.pelrelor.common.ui.lib.pay;

import android.content.Context;

public class PayListenerUtils {
    private Context mContext;
    private static volatile PayListenerUtils instance;
    private PayResultListener payResultListener;

    private PayListenerUtils(Context context) {
        this.mContext = context;
    }

    /**
     * Only the context from the first call is kept; contexts passed later are ignored.
     */
    public static PayListenerUtils getInstance(Context context) {
        if (instance == null) {
            synchronized (PayListenerUtils.class) {
                if (instance == null) {
                    instance = new PayListenerUtils(context);
                }
            }

        }
        return instance;
    }

    public void addListener(PayResultListener payResultListener) {
        this.payResultListener = payResultListener;
    }

    public void removeListener() {
        payResultListener = null;
    }

    public void addSuccess() {
        if (payResultListener != null) {
            payResultListener.onPaySuccess();
        }
    }

    public void addError() {
        if (payResultListener != null) {
            payResultListener.onPayError();
        }
    }

    public void addCancel() {
        if (payResultListener != null) {
            payResultListener.onPayCancel();
        }
    }
}
