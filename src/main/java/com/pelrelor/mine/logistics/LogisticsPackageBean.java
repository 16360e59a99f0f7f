/*
 * Holds one shipped package of an order, with courier, tracking number, send time and materials,
 * tied together by logistics id, order code and package id. It is a plain mutable bean with a
 * getter and setter per field and no logic. Unset int fields read 0 and unset references read
 * null.
 */
package com.pelrelor.mine.logistics;

import java.util.List;

/**
 * 订单物流包裹bean
 */
public class LogisticsPackageBean {

    private int deliveryMethodType;    //配送类型
    private String logisticsCompanyCode;    //快递公司
    private String logisticsCompanyName;    //快递公司名称
    private String logisticsExpressNumber;    //快递单号
    private int logisticsId;    //物流ID
    private int logisticsPostResult;    //物流发货情况
    private String logisticsSendTime;    //发货时间
    private String logisticsWaresId;    //物流商品Id
    /**
     * The materials in this package, using the element type the list adapter joins into its "包含："
     * line; null when never set.
     */
    private List<MaterialObjectNamesBean> materialObjectNames;
    private String orderCode;    //订单code
    private int orderLogisticsPackageId;    //订单物流包裹ID

    public int getDeliveryMethodType() {
        return deliveryMethodType;
    }

    public void setDeliveryMethodType(int deliveryMethodType) {
        this.deliveryMethodType = deliveryMethodType;
    }

    public String getLogisticsCompanyCode() {
        return logisticsCompanyCode;
    }

    public void setLogisticsCompanyCode(String logisticsCompanyCode) {
        this.logisticsCompanyCode = logisticsCompanyCode;
    }

    public String getLogisticsCompanyName() {
        return logisticsCompanyName;
    }

    public void setLogisticsCompanyName(String logisticsCompanyName) {
        this.logisticsCompanyName = logisticsCompanyName;
    }

    public String getLogisticsExpressNumber() {
        return logisticsExpressNumber;
    }

    public void setLogisticsExpressNumber(String logisticsExpressNumber) {
        this.logisticsExpressNumber = logisticsExpressNumber;
    }

    public int getLogisticsId() {
        return logisticsId;
    }

    public void setLogisticsId(int logisticsId) {
        this.logisticsId = logisticsId;
    }

    public int getLogisticsPostResult() {
        return logisticsPostResult;
    }

    public void setLogisticsPostResult(int logisticsPostResult) {
        this.logisticsPostResult = logisticsPostResult;
    }

    public String getLogisticsSendTime() {
        return logisticsSendTime;
    }

    public void setLogisticsSendTime(String logisticsSendTime) {
        this.logisticsSendTime = logisticsSendTime;
    }

    public String getLogisticsWaresId() {
        return logisticsWaresId;
    }

    public void setLogisticsWaresId(String logisticsWaresId) {
        this.logisticsWaresId = logisticsWaresId;
    }

    public List<MaterialObjectNamesBean> getMaterialObjectNames() {
        return materialObjectNames;
    }

    public void setMaterialObjectNames(List<MaterialObjectNamesBean> materialObjectNames) {
        this.materialObjectNames = materialObjectNames;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public int getOrderLogisticsPackageId() {
        return orderLogisticsPackageId;
    }

    public void setOrderLogisticsPackageId(int orderLogisticsPackageId) {
        this.orderLogisticsPackageId = orderLogisticsPackageId;
    }
}
