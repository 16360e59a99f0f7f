/*
 * Holds one listed order (its code, paid price, status, material type, timestamps and course
 * items) behind getters and setters. The field names follow the keys in the sample comment.
 */
package com.pelrelor.course.lib.bean;

import java.util.List;

public class OrderListBean {

    /**
     * orderCode : 1235231232
     * orderRealPrice : 12100
     * items : []
     * payTime : 12
     * submitTime : 1234
     * remainderPayTime : 12
     * totalNum : 12
     * includeMaterialType : 1
     * includeMaterialTypeDesc : sdasd
     * orderStatus : 2
     * orderStatusDesc : 已完成
     */

    private String orderCode;
    /**
     * The paid price is a float, so amounts can carry fractions and are subject to the usual float
     * rounding.
     */
    private float orderRealPrice;
    private int remainderPayTime;//剩余支付时间，秒
    private int totalNum;
    /**
     * includeMaterialType is a numeric code whose display text is kept separately in
     * includeMaterialTypeDesc.
     */
    private int includeMaterialType;
    private String includeMaterialTypeDesc;
    /**
     * orderStatus is a numeric code with its display text in orderStatusDesc; keep the two in step
     * when setting either one.
     */
    private int orderStatus;
    private String orderStatusDesc;
    private long payTime; //支付时间,支付才有
    private long submitTime;//下单时间
    /**
     * Course items of the order; the list is null if never set, so check it before iterating.
     */
    private List<OrderListCourseBean> items;

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public float getOrderRealPrice() {
        return orderRealPrice;
    }

    public void setOrderRealPrice(float orderRealPrice) {
        this.orderRealPrice = orderRealPrice;
    }

    public int getRemainderPayTime() {
        return remainderPayTime;
    }

    public void setRemainderPayTime(int remainderPayTime) {
        this.remainderPayTime = remainderPayTime;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public int getIncludeMaterialType() {
        return includeMaterialType;
    }

    public void setIncludeMaterialType(int includeMaterialType) {
        this.includeMaterialType = includeMaterialType;
    }

    public String getIncludeMaterialTypeDesc() {
        return includeMaterialTypeDesc;
    }

    public void setIncludeMaterialTypeDesc(String includeMaterialTypeDesc) {
        this.includeMaterialTypeDesc = includeMaterialTypeDesc;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getOrderStatusDesc() {
        return orderStatusDesc;
    }

    public void setOrderStatusDesc(String orderStatusDesc) {
        this.orderStatusDesc = orderStatusDesc;
    }

    public List<OrderListCourseBean> getItems() {
        return items;
    }

    public void setItems(List<OrderListCourseBean> items) {
        this.items = items;
    }

    /**
     * payTime stays 0 for an order where it was never set, matching the note that it exists only
     * once paid.
     */
    public long getPayTime() {
        return payTime;
    }

    public void setPayTime(long payTime) {
        this.payTime = payTime;
    }

    public long getSubmitTime() {
        return submitTime;
    }

    public void setSubmitTime(long submitTime) {
        this.submitTime = submitTime;
    }
}
