package com.pelrelor.common.ui.lib.pay;

import java.util.Map;

/**
 * The result map an Alipay payment hands back; resultStatus "9000" means paid, "6001" cancelled.
 */
public class AliPayResultBean {

    private String resultStatus;

    public AliPayResultBean(Map<String, String> rawResult) {
        if (rawResult != null) {
            resultStatus = rawResult.get("resultStatus");
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
