/*
 * Plain data holder for one payment route, with private fields reached only through getters and
 * setters. Unlike the other beans here, it does not implement Parcelable, so it has no Parcel form
 * of its own.
 */
package com.pelrelor.common.ui.lib.bean;

public class PayChannelBean {

    /**
     * payRouteId : 1
     * payChannel : 1
     * payScene : 1
     * appCode : 0001
     * payWay : 10005
     * remarks : app H5原生  支付宝
     * sequence : 1
     */

    private int payRouteId;
    /**
     * The block above lists sample values. appCode and sequence are strings, so a code such as
     * 0001 keeps its leading zeros, while the other four values are ints.
     */
    private int payChannel;
    private int payScene;
    private String appCode;
    private int payWay;
    private String remarks;
    private String sequence;

    public String getAppCode() {
        return appCode;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    public int getPayChannel() {
        return payChannel;
    }

    public void setPayChannel(int payChannel) {
        this.payChannel = payChannel;
    }

    public int getPayRouteId() {
        return payRouteId;
    }

    public void setPayRouteId(int payRouteId) {
        this.payRouteId = payRouteId;
    }

    public int getPayScene() {
        return payScene;
    }

    public void setPayScene(int payScene) {
        this.payScene = payScene;
    }

    public int getPayWay() {
        return payWay;
    }

    public void setPayWay(int payWay) {
        this.payWay = payWay;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getSequence() {
        return sequence;
    }

    public void setSequence(String sequence) {
        this.sequence = sequence;
    }

}
