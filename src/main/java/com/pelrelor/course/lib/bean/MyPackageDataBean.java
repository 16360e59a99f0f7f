/*
 * Read-only record of one owned course package, with its kind, type, pin order, product id and a
 * validity window.
 */
package com.pelrelor.course.lib.bean;

/**
 * 我的课程包。Times are epoch millis.
 */
public class MyPackageDataBean {

    private String packageCode;
    private String packageName;
    private int packageKind; // 包类别，2为A计划
    private int packageType;
    /**
     * A value of 0 reads as not pinned and 3 reads as pinned. The field alone does not say how
     * pinned packages are ordered.
     */
    private int sequence; // 置顶序号，大于0为已置顶
    private int userProductId;
    private long effectiveStart;
    private long effectiveEnd;

    public String getPackageCode() {
        return packageCode;
    }

    public String getPackageName() {
        return packageName;
    }

    public int getPackageKind() {
        return packageKind;
    }

    public int getPackageType() {
        return packageType;
    }

    public int getSequence() {
        return sequence;
    }

    public int getUserProductId() {
        return userProductId;
    }

    public long getEffectiveStart() {
        return effectiveStart;
    }

    public long getEffectiveEnd() {
        return effectiveEnd;
    }
}
