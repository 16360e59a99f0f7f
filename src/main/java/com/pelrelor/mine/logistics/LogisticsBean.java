/*
 * Plain holder for one shipment, shared by the list, detail and receipt replies, so a given reply
 * may leave some fields unset. It groups the order and status, the goods and their count, the
 * receiver with a four-part address, and the packages. Unset ints read 0 and unset strings or
 * lists read null, so callers check before use.
 */
package com.pelrelor.mine.logistics;

import java.util.List;

/**
 * 物流单：列表、详情和确认收货共用。logisticsStatus 决定列表中显示的操作（1 签合同、2 确认收货、
 * 3 修改地址），收货人信息为空时详情页显示“无地址”。
 */
public class LogisticsBean {

    /**
     * 0 when the reply leaves it out.
     */
    private int logisticsId;    //物流id
    private String orderCode;    //订单code
    private String logisticsTypeDesc;    //包裹类型描述
    /**
     * Values 1, 2 and 3 each map to one row action. Any other value, including the default 0,
     * matches none of them.
     */
    private int logisticsStatus;    //物流状态
    /**
     * Display text for the status as sent, held apart from the numeric code above.
     */
    private String logisticsStatusDesc;    //物流状态描述
    /**
     * Item count as an int; 0 when missing.
     */
    private int amount;    //数量
    /**
     * Null when the reply omits goods; check before iterating.
     */
    private List<ProductsBean> products;    //商品
    private String receivingName;    //收货人
    private String receivingMobile;    //收货人手机号
    /**
     * The address arrives in four separate parts, province, city, area and street address, each of
     * which may be null on its own.
     */
    private String province;    //省
    private String city;    //市
    private String area;    //区
    private String address;    //详细地址
    /**
     * Packages of the shipment, kept apart from products; null when absent.
     */
    private List<LogisticsPackageBean> packageList;    //包裹

    public int getLogisticsId() {
        return logisticsId;
    }

    public void setLogisticsId(int logisticsId) {
        this.logisticsId = logisticsId;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getLogisticsTypeDesc() {
        return logisticsTypeDesc;
    }

    public void setLogisticsTypeDesc(String logisticsTypeDesc) {
        this.logisticsTypeDesc = logisticsTypeDesc;
    }

    public int getLogisticsStatus() {
        return logisticsStatus;
    }

    public void setLogisticsStatus(int logisticsStatus) {
        this.logisticsStatus = logisticsStatus;
    }

    public String getLogisticsStatusDesc() {
        return logisticsStatusDesc;
    }

    public void setLogisticsStatusDesc(String logisticsStatusDesc) {
        this.logisticsStatusDesc = logisticsStatusDesc;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public List<ProductsBean> getProducts() {
        return products;
    }

    public void setProducts(List<ProductsBean> products) {
        this.products = products;
    }

    public String getReceivingName() {
        return receivingName;
    }

    public void setReceivingName(String receivingName) {
        this.receivingName = receivingName;
    }

    public String getReceivingMobile() {
        return receivingMobile;
    }

    public void setReceivingMobile(String receivingMobile) {
        this.receivingMobile = receivingMobile;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public List<LogisticsPackageBean> getPackageList() {
        return packageList;
    }

    public void setPackageList(List<LogisticsPackageBean> packageList) {
        this.packageList = packageList;
    }
}
