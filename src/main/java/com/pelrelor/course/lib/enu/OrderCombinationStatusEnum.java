package com.pelrelor.course.lib.enu;

/**
 * 订单组合状态。Codes are the orderCombinationStatus values of an order; 0 is kept for "全部订单".
 * Declaration order sets the order filter list.
 */
public enum OrderCombinationStatusEnum {

    STAY_PAY(1, "待支付"),
    ALREADY_PAY(2, "已支付"),
    CLOSED(3, "已关闭"),
    STAY_ARREARS(4, "欠费");

    private int code;
    private String desc;

    OrderCombinationStatusEnum(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public int getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }
}
