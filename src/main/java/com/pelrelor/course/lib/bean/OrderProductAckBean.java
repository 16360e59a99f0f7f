/*
 * Holds the response to an order request: a time value, the included material type with its
 * description, and the product list, each with a getter and setter.
 */
package com.pelrelor.course.lib.bean;

import java.util.List;

/**
 * 发起订单返回数据集
 */
public class OrderProductAckBean {

    /**
     * The time value is kept as a long and is not converted in this class.
     */
    private long nowTime;
    /**
     * 包含资料类型: 0无资料类型1电子版资料类型2纸质资料类型3立即要邮寄
     */
    private int includeMaterialType;
    /**
     * 纸质资料类型描述
     */
    private String includeMaterialTypeDesc;
    /**
     * productList is null until set, so callers must check it before iterating.
     */
    private List<ProductBean> productList;

    public List<ProductBean> getProductList() {
        return productList;
    }

    public void setProductList(List<ProductBean> productList) {
        this.productList = productList;
    }

    public long getNowTime() {
        return nowTime;
    }

    public void setNowTime(long nowTime) {
        this.nowTime = nowTime;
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
}
