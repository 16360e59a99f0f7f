/*
 * Plain data holder for one coupon's details: private fields with matching getters and setters and
 * no logic, checks or conversions between them. Whatever is stored through a setter is returned
 * unchanged by its getter, so units and formats are whatever the supplier of the values used.
 */
package com.pelrelor.course.lib.coupons.detail;

import java.util.List;

public class CouponInfoBean {

    /**
     * Primitive fields start at 0 (or false for meetTheConditions) until set, so an unset value
     * cannot be told apart from a real zero.
     */
    private int couponsType;
    private String couponsName;
    private int exchangeCoupons;
    private String description;
    private String couponsCode;
    private String useReceiveProductRangeDesc;
    private String couponsTypeDesc;
    /**
     * The start and end times are longs, while the face value and reduce-highest amounts are held
     * as text, so readers must parse the amounts before doing any arithmetic on them.
     */
    private long useStartTime;
    private String useReduceHighest;
    private int receiveCount;
    private int receiveStatus;
    private String receiveStatusDesc;
    private int useValidHour;
    private int useValidTimeType;
    private int useMoneyRestrict;
    private long useEndTime;
    /**
     * Kept as a String, unlike the int amount fields around it; callers needing a number must
     * parse it and handle non-numeric or null text themselves.
     */
    private String couponsFaceValue;
    private int issueCouponsId;
    private int useReceiveProductRange;
    /**
     * Both product-code lists start as null, not empty, until a setter is called, so readers
     * should check for null before iterating.
     */
    private List<String> canUserProductCodes;
    private List<String> productCodes;
    private boolean meetTheConditions;

    public List<String> getCanUserProductCodes() {
        return canUserProductCodes;
    }

    /**
     * Stores the caller's list reference directly, so later changes to that list by the caller
     * show through this getter, and the reverse.
     */
    public void setCanUserProductCodes(List<String> canUserProductCodes) {
        this.canUserProductCodes = canUserProductCodes;
    }

    public String getCouponsCode() {
        return couponsCode;
    }

    public void setCouponsCode(String couponsCode) {
        this.couponsCode = couponsCode;
    }

    public String getCouponsFaceValue() {
        return couponsFaceValue;
    }

    public void setCouponsFaceValue(String couponsFaceValue) {
        this.couponsFaceValue = couponsFaceValue;
    }

    public String getCouponsName() {
        return couponsName;
    }

    public void setCouponsName(String couponsName) {
        this.couponsName = couponsName;
    }

    public int getCouponsType() {
        return couponsType;
    }

    public void setCouponsType(int couponsType) {
        this.couponsType = couponsType;
    }

    public String getCouponsTypeDesc() {
        return couponsTypeDesc;
    }

    public void setCouponsTypeDesc(String couponsTypeDesc) {
        this.couponsTypeDesc = couponsTypeDesc;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getExchangeCoupons() {
        return exchangeCoupons;
    }

    public void setExchangeCoupons(int exchangeCoupons) {
        this.exchangeCoupons = exchangeCoupons;
    }

    public int getIssueCouponsId() {
        return issueCouponsId;
    }

    public void setIssueCouponsId(int issueCouponsId) {
        this.issueCouponsId = issueCouponsId;
    }

    public List<String> getProductCodes() {
        return productCodes;
    }

    /**
     * Same reference-sharing rule as the other list setter: no copy is made.
     */
    public void setProductCodes(List<String> productCodes) {
        this.productCodes = productCodes;
    }

    public int getReceiveCount() {
        return receiveCount;
    }

    public void setReceiveCount(int receiveCount) {
        this.receiveCount = receiveCount;
    }

    public long getUseEndTime() {
        return useEndTime;
    }

    public void setUseEndTime(long useEndTime) {
        this.useEndTime = useEndTime;
    }

    public int getUseMoneyRestrict() {
        return useMoneyRestrict;
    }

    public void setUseMoneyRestrict(int useMoneyRestrict) {
        this.useMoneyRestrict = useMoneyRestrict;
    }

    public int getUseReceiveProductRange() {
        return useReceiveProductRange;
    }

    public void setUseReceiveProductRange(int useReceiveProductRange) {
        this.useReceiveProductRange = useReceiveProductRange;
    }

    public String getUseReceiveProductRangeDesc() {
        return useReceiveProductRangeDesc;
    }

    public void setUseReceiveProductRangeDesc(String useReceiveProductRangeDesc) {
        this.useReceiveProductRangeDesc = useReceiveProductRangeDesc;
    }

    public String getUseReduceHighest() {
        return useReduceHighest;
    }

    public void setUseReduceHighest(String useReduceHighest) {
        this.useReduceHighest = useReduceHighest;
    }

    public long getUseStartTime() {
        return useStartTime;
    }

    public void setUseStartTime(long useStartTime) {
        this.useStartTime = useStartTime;
    }

    public int getUseValidHour() {
        return useValidHour;
    }

    public void setUseValidHour(int useValidHour) {
        this.useValidHour = useValidHour;
    }

    public int getUseValidTimeType() {
        return useValidTimeType;
    }

    public void setUseValidTimeType(int useValidTimeType) {
        this.useValidTimeType = useValidTimeType;
    }

    public int getReceiveStatus() {
        return receiveStatus;
    }

    public void setReceiveStatus(int receiveStatus) {
        this.receiveStatus = receiveStatus;
    }

    public String getReceiveStatusDesc() {
        return receiveStatusDesc;
    }

    public void setReceiveStatusDesc(String receiveStatusDesc) {
        this.receiveStatusDesc = receiveStatusDesc;
    }

    /**
     * Uses the boolean "is" getter form, so bean tools see the property as meetTheConditions.
     */
    public boolean isMeetTheConditions() {
        return meetTheConditions;
    }

    public void setMeetTheConditions(boolean meetTheConditions) {
        this.meetTheConditions = meetTheConditions;
    }
}
