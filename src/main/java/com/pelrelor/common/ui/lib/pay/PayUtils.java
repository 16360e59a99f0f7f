package com.pelrelor.common.ui.lib.pay;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import java.util.Map;

public class PayUtils {
    private static Context mContext;
    private static Activity mActivity;
    private static volatile PayUtils instance;
    private static final int SDK_PAY_FLAG = 1000;

    /**
     * The first caller must pass an Activity, or the cast throws ClassCastException.
     */
    private PayUtils(Context context) {
        this.mContext = context;
        this.mActivity = (Activity) mContext;
    }

    public static PayUtils getInstance(Context context) {
        if (instance == null) {
            synchronized (PayUtils.class) {
                if (instance == null) {
                    instance = new PayUtils(context);
                }
            }
        }
        return instance;
    }

    /**
     * @param orderInfo PackageData
     */
    public void payByAli(final String orderInfo) {
        // Intentionally left empty.
    }

    /**
     * Built during class initialisation with the no-arg constructor, so it is bound to the looper
     * of the thread that first loads PayUtils.
     */
    private static Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // msg.obj must be a Map<String, String>, or the unchecked cast fails here.
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    AliPayResultBean payResult = new AliPayResultBean((Map<String, String>) msg.obj);
                    // "9000" goes to success and "6001" to cancel. Anything else, including null,
                    // goes to error because TextUtils.equals accepts null.
                    String resultStatus = payResult.getResultStatus();
                    if (TextUtils.equals(resultStatus, "9000")) {
                        PayListenerUtils.getInstance(mContext).addSuccess();
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        PayListenerUtils.getInstance(mContext).addCancel();
                    } else {
                        PayListenerUtils.getInstance(mContext).addError();
                    }
                }
                break;
                default:
                    break;
            }
        }
    };

    public void payByWeixin(String packageData) {
        // Intentionally left empty.
    }
}
