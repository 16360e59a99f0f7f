/*
 * Holds one product line of an order, with a getter and setter for each field: code, name,
 * quantity, gift and coupon flags, prices, class and service times, and an image string. It moves
 * the line across Android Parcels. The protected Parcel constructor and writeToParcel handle all
 * fifteen fields in the same order. There is no public constructor, so instances are normally
 * obtained from a Parcel through CREATOR.
 */
package com.pelrelor.course.lib.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderProductListBean implements Parcelable {

    /**
     * productCode : E555E36C0B71347E
     * productName : 转发
     * purchaseNum : 1
     * isHaveGift : 0
     * isHaveGiftDesc : 未赠送
     * realPrice : 2189.0
     * originalPrice : 2189.0
     * activityPrice : 0.0
     * couponDeductionAmount : 0
     * startClassTime : 1563284400000
     * closeClassTime : 1563888000000
     * serviceEndTime : 1563888000000
     * isUesCoupon : 0
     * isUesCouponDesc : 未使用
     * productImage : {"discountModel":{"beginTime":1558866629000,"discount":2,"discountPrice":3,"discountType":0,"endTime":1567072388000},"iconInfo":[{"iconWidth":1,"iconHeight":1}]}
     */

    private String productCode;
    private String productName;
    private int purchaseNum;
    private int isHaveGift;
    private String isHaveGiftDesc;
    /**
     * The real, original and activity prices are floats and are parceled with writeFloat and
     * readFloat, so their type must stay float on both sides.
     */
    private float realPrice;
    private float originalPrice;
    private float activityPrice;
    /**
     * couponDeductionAmount is an int while the other amounts are floats, so it cannot hold
     * fractional values.
     */
    private int couponDeductionAmount;
    private long startClassTime;
    private long closeClassTime;
    private long serviceEndTime;
    /**
     * isUesCoupon is a numeric flag whose display text is isUesCouponDesc, the same pairing as
     * isHaveGift and isHaveGiftDesc.
     */
    private int isUesCoupon;
    private String isUesCouponDesc;
    /**
     * productImage is a String, so any structured content arrives as text and must be parsed by
     * the caller before use.
     */
    private String productImage;

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public int getPurchaseNum() {
        return purchaseNum;
    }

    public void setPurchaseNum(int purchaseNum) {
        this.purchaseNum = purchaseNum;
    }

    public int getIsHaveGift() {
        return isHaveGift;
    }

    public void setIsHaveGift(int isHaveGift) {
        this.isHaveGift = isHaveGift;
    }

    public String getIsHaveGiftDesc() {
        return isHaveGiftDesc;
    }

    public void setIsHaveGiftDesc(String isHaveGiftDesc) {
        this.isHaveGiftDesc = isHaveGiftDesc;
    }

    public float getRealPrice() {
        return realPrice;
    }

    public void setRealPrice(float realPrice) {
        this.realPrice = realPrice;
    }

    public float getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(float originalPrice) {
        this.originalPrice = originalPrice;
    }

    public long getStartClassTime() {
        return startClassTime;
    }

    public void setStartClassTime(long startClassTime) {
        this.startClassTime = startClassTime;
    }

    public long getServiceEndTime() {
        return serviceEndTime;
    }

    public void setServiceEndTime(long serviceEndTime) {
        this.serviceEndTime = serviceEndTime;
    }

    public int getIsUesCoupon() {
        return isUesCoupon;
    }

    public void setIsUesCoupon(int isUesCoupon) {
        this.isUesCoupon = isUesCoupon;
    }

    public String getIsUesCouponDesc() {
        return isUesCouponDesc;
    }

    public void setIsUesCouponDesc(String isUesCouponDesc) {
        this.isUesCouponDesc = isUesCouponDesc;
    }

    public String getProductImage() {
        return productImage;
    }

    public void setProductImage(String productImage) {
        this.productImage = productImage;
    }

    public float getActivityPrice() {
        return activityPrice;
    }

    public void setActivityPrice(float activityPrice) {
        this.activityPrice = activityPrice;
    }

    public int getCouponDeductionAmount() {
        return couponDeductionAmount;
    }

    public void setCouponDeductionAmount(int couponDeductionAmount) {
        this.couponDeductionAmount = couponDeductionAmount;
    }

    public long getCloseClassTime() {
        return closeClassTime;
    }

    public void setCloseClassTime(long closeClassTime) {
        this.closeClassTime = closeClassTime;
    }

    /**
     * Reads run in the exact order writeToParcel writes them, with strings, ints, floats and longs
     * interleaved as declared. A mismatch in any slot shifts every later field.
     */
    protected OrderProductListBean(Parcel in) {
        productCode = in.readString();
        productName = in.readString();
        purchaseNum = in.readInt();
        isHaveGift = in.readInt();
        isHaveGiftDesc = in.readString();
        // Three floats in a row: realPrice, originalPrice, activityPrice. Swapping two of these
        // lines would raise no error but would silently exchange the prices.
        realPrice = in.readFloat();
        originalPrice = in.readFloat();
        activityPrice = in.readFloat();
        couponDeductionAmount = in.readInt();
        // The three times are read as longs; reading one as an int would take the wrong width and
        // corrupt every later value.
        startClassTime = in.readLong();
        closeClassTime = in.readLong();
        serviceEndTime = in.readLong();
        isUesCoupon = in.readInt();
        isUesCouponDesc = in.readString();
        productImage = in.readString();
    }

    /**
     * Framework lookup point for rebuilding beans; newArray returns an array of null slots.
     */
    public static final Creator<OrderProductListBean> CREATOR = new Creator<OrderProductListBean>() {
        @Override
        public OrderProductListBean createFromParcel(Parcel in) {
            return new OrderProductListBean(in);
        }

        @Override
        public OrderProductListBean[] newArray(int size) {
            return new OrderProductListBean[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order mirrors the Parcel constructor, so a new field must be added at the same
        // position in both.
        dest.writeString(productCode);
        dest.writeString(productName);
        dest.writeInt(purchaseNum);
        dest.writeInt(isHaveGift);
        dest.writeString(isHaveGiftDesc);
        dest.writeFloat(realPrice);
        dest.writeFloat(originalPrice);
        dest.writeFloat(activityPrice);
        dest.writeInt(couponDeductionAmount);
        dest.writeLong(startClassTime);
        dest.writeLong(closeClassTime);
        dest.writeLong(serviceEndTime);
        dest.writeInt(isUesCoupon);
        dest.writeString(isUesCouponDesc);
        dest.writeString(productImage);
    }
}
