// Stand-in for the Aliyun face-verification SDK (com.aliyun.aliyunface), which the Maven registry doesn't serve.
package com.aliyun.aliyunface.api;

/** A verification's answer: 1000 passed, anything else refused with its reason. */
public class ZIMResponse {
    public final int code;
    public final String reason;

    public ZIMResponse(int code, String reason) {
        this.code = code;
        this.reason = reason;
    }
}
