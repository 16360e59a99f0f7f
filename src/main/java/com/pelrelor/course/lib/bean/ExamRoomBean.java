/*
 * Exam room record with ids, name, location, cover image and queue figures. The ids and provinceId
 * are strings, and the counts are ints. favoriteStatus alone has a setter, so a favourite toggle
 * can be reflected on the same object.
 */
package com.pelrelor.course.lib.bean;

/**
 * 考场。queryProvince reads only provinceId from it.
 */
public class ExamRoomBean {

    /**
     * id and examRoomId are separate fields, and the code shows no relation between them.
     */
    private String id;
    private String examRoomId;
    private String examRoomName;
    private String provinceId;
    private String address;
    private String coverImageUrl;
    private int distance; // 距离，米
    private int queuePersonCount; // 预计排队人数
    private int queuePersonDays; // 预计等待天数
    private int topStatus; // 置顶状态
    private int favoriteStatus; // 收藏状态：1已收藏

    public String getId() {
        return id;
    }

    public String getExamRoomId() {
        return examRoomId;
    }

    public String getExamRoomName() {
        return examRoomName;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public String getAddress() {
        return address;
    }

    public String getCoverImageUrl() {
        return coverImageUrl;
    }

    public int getDistance() {
        return distance;
    }

    public int getQueuePersonCount() {
        return queuePersonCount;
    }

    public int getQueuePersonDays() {
        return queuePersonDays;
    }

    public int getTopStatus() {
        return topStatus;
    }

    public int getFavoriteStatus() {
        return favoriteStatus;
    }

    /**
     * Overwrites the favourite flag in place; no other field of this class has a setter.
     */
    public void setFavoriteStatus(int favoriteStatus) {
        this.favoriteStatus = favoriteStatus;
    }
}
