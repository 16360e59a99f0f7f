package com.pelrelor.course.lib.order;

/**
 * 订单支付状态。The callers read 0 as an abnormal order and every other code (1 待支付) as still payable.
 */
public enum OrderStatusEnum {

    FINISHED(2), //已完成
    CANCELED(3); //已取消

    private int statusCode;

    OrderStatusEnum(int statusCode) {
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
