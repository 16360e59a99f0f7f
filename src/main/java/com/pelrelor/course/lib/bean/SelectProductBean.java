/*
 * Read-only elective product with its code, name, image, version, right id, a status code, an
 * area-choice flag and its validity window.
 */
package com.pelrelor.course.lib.bean;

/**
 * 自选课程。Times are epoch millis.
 */
public class SelectProductBean {

    private String productCode;
    private String productName;
    private String imageUrl;
    private int productVersion;
    private int userProductRightId;
    private int courseStatus; // 1待开课 2学习中 3已关闭 4可返学
    /**
     * Only the value 1 has a stated meaning: an exam area must be chosen.
     */
    private int whetherNeedChooseArea; // 1需要选择考区
    /**
     * Epoch millis, so comparing with System.currentTimeMillis() tells whether the window has
     * started or ended.
     */
    private long effectiveStartTime;
    private long effectiveEndTime;

    public String getProductCode() {
        return productCode;
    }

    public String getProductName() {
        return productName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getProductVersion() {
        return productVersion;
    }

    public int getUserProductRightId() {
        return userProductRightId;
    }

    public int getCourseStatus() {
        return courseStatus;
    }

    public int getWhetherNeedChooseArea() {
        return whetherNeedChooseArea;
    }

    public long getEffectiveStartTime() {
        return effectiveStartTime;
    }

    public long getEffectiveEndTime() {
        return effectiveEndTime;
    }
}
