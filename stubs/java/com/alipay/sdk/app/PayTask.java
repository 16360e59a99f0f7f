// Stand-in for the Alipay SDK (com.alipay.sdk), which can't be had here.
// No Alipay cashier can be reached, so every payment answers 4000 (payment failed): unpaid.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/** One payment of an order string signed by the server. */
public class PayTask {

    public PayTask(Activity activity) {
    }

    /** Blocks until the payment ends, as the SDK does; answers with its result map. */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "4000");
        result.put("memo", "支付宝不可用");
        result.put("result", "");
        return result;
    }
}
