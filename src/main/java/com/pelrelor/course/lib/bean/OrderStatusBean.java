/*
 * Mutable pair of a code and a description for an order filter option. Both fields have setters,
 * so an option can be built in code.
 */
package com.pelrelor.course.lib.bean;

/**
 * 订单筛选项：状态码与描述。
 */
public class OrderStatusBean {

    private int code;
    private String desc;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
