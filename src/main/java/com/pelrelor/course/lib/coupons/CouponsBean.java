/*
 * Holds one coupon record as plain fields with getters and setters. The presenter receives a list
 * of these from the user-coupons query, and the adapter reads them to draw each coupon row.
 * Several fields are codes that the adapter branches on: couponsType 1 or 2 picks the discount or
 * the cash layout, useValidTimeType 1 or 2 picks a date range or an hour count, receiveStatus 1
 * marks a coupon already received, and exchangeCoupons 1 picks an alternate background. Money
 * amounts are read as whole numbers in hundredths and divided by 100 for display. The only field
 * the UI writes is checked, which the adapter flips to expand or collapse a row.
 */
package com.pelrelor.course.lib.coupons;

import java.util.List;

public class CouponsBean {

    /**
     * 1 shows couponsFaceValue unchanged in the discount block, and 2 shows it divided by 100 in
     * the cash block. Any other value leaves both blocks as the recycled row last had them.
     */
    private int couponsType;
    private int issueCouponsId;
    private int couponsTemplateId;
    /**
     * Identity used to compare coupons: selection toggling and the chosen marker match on equal
     * codes, and the detail screen is opened with this code.
     */
    private String couponsCode;
    /**
     * 1 means already received: the row hides the receive button and may show the chosen marker.
     */
    private int receiveStatus;
    /**
     * Minimum spend in hundredths, shown after integer division by 100, so 9950 displays as 99.
     */
    private int useMoneyRestrict;
    private int useReceiveProductRange;
    /**
     * Kept as text, but for couponsType 2 it is parsed as a float and divided by 100, so it must
     * hold a number in that case.
     */
    private String couponsFaceValue;
    /**
     * Shown under a use-limit label, and only when non-empty.
     */
    private String useReduceHighest;
    /**
     * 1 shows validStartTime to validEndTime as yyyy.MM.dd dates; 2 shows useValidHour converted
     * by TimeUtils.hourToDay.
     */
    private int useValidTimeType;
    private String couponsName;
    private List<String> canUserProductCodes;

    private List<String> productCodes;

    private int meetTheConditions;
    private List<String> projectCodes;
    /**
     * Formatted with TimeUtils.timeToString only when useValidTimeType is 1, the same as
     * validEndTime.
     */
    private long validStartTime;
    /**
     * UI-only expand flag, toggled by tapping the row's more area; true shows the extra details
     * section.
     */
    private boolean checked;
    private int useValidHour;
    private long useEndTime;
    private String couponsTypeDesc;
    private String description;
    private long useStartTime;
    private String receiveStatusDesc;
    /**
     * Written into the left-count text for couponsType 1.
     */
    private int receiveCount;
    /**
     * Shown with an applicable-products prefix, and only when non-empty.
     */
    private String useReceiveProductRangeDesc;
    /**
     * 1 gives the row the alternate background pair; any other value gives the white default.
     */
    private int exchangeCoupons;
    private long validEndTime;

    public int getMeetTheConditions() {
        return meetTheConditions;
    }

    public void setMeetTheConditions(int meetTheConditions) {
        this.meetTheConditions = meetTheConditions;
    }

    public String getUseReceiveProductRangeDesc() {
        return useReceiveProductRangeDesc;
    }

    public void setUseReceiveProductRangeDesc(String useReceiveProductRangeDesc) {
        this.useReceiveProductRangeDesc = useReceiveProductRangeDesc;
    }

    public List<String> getCanUserProductCodes() {
        return canUserProductCodes;
    }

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

    public int getCouponsTemplateId() {
        return couponsTemplateId;
    }

    public void setCouponsTemplateId(int couponsTemplateId) {
        this.couponsTemplateId = couponsTemplateId;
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

    public int getReceiveCount() {
        return receiveCount;
    }

    public void setReceiveCount(int receiveCount) {
        this.receiveCount = receiveCount;
    }

    public List<String> getProductCodes() {
        return productCodes;
    }

    public void setProductCodes(List<String> productCodes) {
        this.productCodes = productCodes;
    }

    public List<String> getProjectCodes() {
        return projectCodes;
    }

    public void setProjectCodes(List<String> projectCodes) {
        this.projectCodes = projectCodes;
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

    public long getValidEndTime() {
        return validEndTime;
    }

    public void setValidEndTime(long validEndTime) {
        this.validEndTime = validEndTime;
    }

    public long getValidStartTime() {
        return validStartTime;
    }

    public void setValidStartTime(long validStartTime) {
        this.validStartTime = validStartTime;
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

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
