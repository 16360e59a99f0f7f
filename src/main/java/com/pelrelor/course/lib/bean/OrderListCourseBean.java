/*
 * Read-only pair of a product code and name for one line in an order list.
 */
package com.pelrelor.course.lib.bean;

/**
 * 订单列表中的一件商品。
 */
public class OrderListCourseBean {

    private String productCode;
    private String productName;

    public String getProductCode() {
        return productCode;
    }

    public String getProductName() {
        return productName;
    }
}
