/*
 * Groups the result of a pre-order price check: the coupon currently usable, the deduction it
 * gives, the activity, original and payable prices, whether a material pack is included, and the
 * list of ProductBean items. Unlike ProductBean it is not Parcelable. Its amounts are int, where
 * ProductBean's matching price fields are float.
 */
package com.pelrelor.course.lib.bean;

import com.pelrelor.course.lib.coupons.detail.CouponInfoBean;

import java.util.List;

public class PreOrderProductBean {
    /**
     * 当前可使用的优惠券
     */
    private CouponInfoBean couponInfo;
    /**
     * 优惠券抵用
     */
    private int couponDeductionAmount;
    /**
     * 活动价格
     */
    private int activityPrice;
    /**
     * 原价
     */
    private int originalPrice;
    /**
     * 此次操作实际需要支付的金额
     */
    private int realPrice;
    /**
     * 是否有资料包
     */
    private boolean isHaveMaterialGood;
    /**
     * 商品列表
     */
    private List<ProductBean> productList;

    /**
     * Returns the stored list itself, so a caller that edits it changes this bean's product list;
     * it is null until set.
     */
    public List<ProductBean> getProductList() {
        return productList;
    }

    public void setProductList(List<ProductBean> productList) {
        this.productList = productList;
    }

    public CouponInfoBean getCouponInfo() {
        return couponInfo;
    }

    public void setCouponInfo(CouponInfoBean couponInfo) {
        this.couponInfo = couponInfo;
    }

    public int getCouponDeductionAmount() {
        return couponDeductionAmount;
    }

    public void setCouponDeductionAmount(int couponDeductionAmount) {
        this.couponDeductionAmount = couponDeductionAmount;
    }

    public int getActivityPrice() {
        return activityPrice;
    }

    public void setActivityPrice(int activityPrice) {
        this.activityPrice = activityPrice;
    }

    public int getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(int originalPrice) {
        this.originalPrice = originalPrice;
    }

    public int getRealPrice() {
        return realPrice;
    }

    public void setRealPrice(int realPrice) {
        this.realPrice = realPrice;
    }

    public boolean isHaveMaterialGood() {
        return isHaveMaterialGood;
    }

    public void setHaveMaterialGood(boolean haveMaterialGood) {
        isHaveMaterialGood = haveMaterialGood;
    }
}
