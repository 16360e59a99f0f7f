/*
 * Order detail with its code, total price, status code and line items. Every field is exposed
 * read-only through a getter.
 */
package com.pelrelor.course.lib.bean;

import java.util.List;

/**
 * 订单详情（questionbank /order/queryOrderDetail 的返回）。
 */
public class OrderBean {

    private String orderCode;
    private float orderPrice;
    private int orderStatus; // 0异常 1待支付 2已完成 3已取消
    private List<OrderCourseBean> items;

    public String getOrderCode() {
        return orderCode;
    }

    public float getOrderPrice() {
        return orderPrice;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public List<OrderCourseBean> getItems() {
        return items;
    }
}
