/*
 * Data holder for a product's learning progress, with product and user names, learn days, the last
 * finished course, and subject and video counts and percentages. queryProductLearnProgress passes
 * the ack's instance of this type unchanged to view.showLearnProgress. The class has plain getters
 * and setters only, with no validation or derived values, so every field arrives exactly as the
 * response filled it.
 */
package com.pelrelor.course.lib.study.report;

public class ProductLearnProgressBean {

    private String productName;

    /**
     * Counts are primitive ints and default to 0 when the response omits them.
     */
    private int alreadyLearnDays;
    private String courseLastFinishCode;
    /**
     * Stored as a long, and the class leaves its unit to the caller.
     */
    private long courseLastFinishDate;
    private String courseLastFinishName;
    private String headImage;
    private int subjectFinishCount;
    /**
     * Percentages are kept as Strings and may be null or empty, so any numeric use must parse and
     * check them first.
     */
    private String subjectFinishPercent;
    private int subjectTotalCount;
    private String userName;
    private int videoFinishCount;
    private String videoFinishPercent;
    /**
     * A plain int, summed by nothing in this class; only the caller decides how to format it.
     */
    private int videoLearnTotalSecond;
    private int videoTotalCount;

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public int getAlreadyLearnDays() {
        return alreadyLearnDays;
    }

    public void setAlreadyLearnDays(int alreadyLearnDays) {
        this.alreadyLearnDays = alreadyLearnDays;
    }

    public String getCourseLastFinishCode() {
        return courseLastFinishCode;
    }

    public void setCourseLastFinishCode(String courseLastFinishCode) {
        this.courseLastFinishCode = courseLastFinishCode;
    }

    public long getCourseLastFinishDate() {
        return courseLastFinishDate;
    }

    public void setCourseLastFinishDate(long courseLastFinishDate) {
        this.courseLastFinishDate = courseLastFinishDate;
    }

    public String getCourseLastFinishName() {
        return courseLastFinishName;
    }

    public void setCourseLastFinishName(String courseLastFinishName) {
        this.courseLastFinishName = courseLastFinishName;
    }

    public String getHeadImage() {
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public int getSubjectFinishCount() {
        return subjectFinishCount;
    }

    public void setSubjectFinishCount(int subjectFinishCount) {
        this.subjectFinishCount = subjectFinishCount;
    }

    public String getSubjectFinishPercent() {
        return subjectFinishPercent;
    }

    public void setSubjectFinishPercent(String subjectFinishPercent) {
        this.subjectFinishPercent = subjectFinishPercent;
    }

    public int getSubjectTotalCount() {
        return subjectTotalCount;
    }

    public void setSubjectTotalCount(int subjectTotalCount) {
        this.subjectTotalCount = subjectTotalCount;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getVideoFinishCount() {
        return videoFinishCount;
    }

    public void setVideoFinishCount(int videoFinishCount) {
        this.videoFinishCount = videoFinishCount;
    }

    public String getVideoFinishPercent() {
        return videoFinishPercent;
    }

    public void setVideoFinishPercent(String videoFinishPercent) {
        this.videoFinishPercent = videoFinishPercent;
    }

    public int getVideoLearnTotalSecond() {
        return videoLearnTotalSecond;
    }

    public void setVideoLearnTotalSecond(int videoLearnTotalSecond) {
        this.videoLearnTotalSecond = videoLearnTotalSecond;
    }

    public int getVideoTotalCount() {
        return videoTotalCount;
    }

    public void setVideoTotalCount(int videoTotalCount) {
        this.videoTotalCount = videoTotalCount;
    }
}
