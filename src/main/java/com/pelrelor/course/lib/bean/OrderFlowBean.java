/*
 * Plain holder for one payment flow record, with one getter and setter per field; the field names
 * match the keys listed in the sample comment.
 */
package com.pelrelor.course.lib.bean;

public class OrderFlowBean {

    /**
     * amount : 300000
     * orderFlowNo : 124235
     * orderFlowSource : 1
     * orderFlowType : 1
     * payTime : 1560155721000
     */

    private int amount;
    /**
     * orderFlowNo and orderFlowType are held as Strings, so callers compare them as text, not as
     * numbers.
     */
    private String orderFlowNo;
    private int orderFlowSource;
    private String orderFlowType;
    /**
     * payTime is a long, wide enough for millisecond timestamps of the size shown in the sample.
     */
    private long payTime;

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public String getOrderFlowNo() {
        return orderFlowNo;
    }

    public void setOrderFlowNo(String orderFlowNo) {
        this.orderFlowNo = orderFlowNo;
    }

    public int getOrderFlowSource() {
        return orderFlowSource;
    }

    public void setOrderFlowSource(int orderFlowSource) {
        this.orderFlowSource = orderFlowSource;
    }

    public String getOrderFlowType() {
        return orderFlowType;
    }

    public void setOrderFlowType(String orderFlowType) {
        this.orderFlowType = orderFlowType;
    }

    public long getPayTime() {
        return payTime;
    }

    public void setPayTime(long payTime) {
        this.payTime = payTime;
    }
}
