/*
 * One directory entry of a public live course, with a time window and two status codes;
 * reserveStatus is the only field with a setter.
 */
package com.pelrelor.course.lib.bean;

/**
 * 直播公开课的一节目录。Times are epoch millis.
 */
public class DirectoryBean {

    private String directoryCode;
    private String directoryName;
    private long beginTime;
    private long endTime;
    private int liveStatus; // 直播状态：1未开播 2即将直播 3直播中 4直播结束 5回放
    private int reserveStatus; // 预约状态：1已预约

    public String getDirectoryCode() {
        return directoryCode;
    }

    public String getDirectoryName() {
        return directoryName;
    }

    public long getBeginTime() {
        return beginTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public int getLiveStatus() {
        return liveStatus;
    }

    public int getReserveStatus() {
        return reserveStatus;
    }

    /**
     * Changes only this object's reserveStatus; liveStatus and the times keep whatever values they
     * already hold.
     */
    public void setReserveStatus(int reserveStatus) {
        this.reserveStatus = reserveStatus;
    }
}
