/*
 * Order payment methods by integer code; full payment, code 1, is the only one.
 */
package com.pelrelor.course.lib.order;

/**
 * 订单支付方式
 */
public enum OrderPayTypeEnum {

    FULL_PAYMENT(1); // 全额支付

    private int code;

    OrderPayTypeEnum(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
