/*
 * Serializable holder for one group-course activity: identifiers, image and name, tags, start and
 * end times, participant counts, and integer flags that decide whether times and people counts are
 * shown. No serialVersionUID is declared, so the JVM derives one from the class shape; adding,
 * removing or retyping a field changes it, and instances serialized under the old shape then fail
 * to deserialize with InvalidClassException.
 */
package com.pelrelor.course.lib.bean;

import java.io.Serializable;

//拼课bean
public class FreeDataBean implements Serializable{

    private int         activityId                  ;   //活动id
    private String      activityImageUrl            ;   //活动图片地址
    private String      activityName                ;   //活动名称
    /**
     * Kept as one String; any splitting into separate tags happens outside this class.
     */
    private String      activityTags;                   //活动标签
    /**
     * Times are stored and returned as raw long values; nothing here converts them or checks that
     * the start comes before the end.
     */
    private long        endDateTime                 ;   //结束时间
    /**
     * groupId is a long while activityId is an int, so keep these types when mapping data into
     * this class.
     */
    private long        groupId                     ;   //拼团id
    private int         joinPeopleNumber            ;   //已参与的人数
    /**
     * Stored independently of joinPeopleNumber; this class does not derive either count from the
     * other.
     */
    private int         peopleBaseNumber            ;   //还剩多少名额
    /**
     * The show flags are ints rather than booleans, and their accepted values are decided by the
     * code that reads them.
     */
    private int         showEndTime                 ;   //是否显示结束时间
    private int         showPeople                  ;   //是否显示人数
    private int         showStartTime               ;   //是否显示开始时间
    private long        startDateTime               ;   //开始时间
    private int         userGroupOperationStatus    ;   //用户页面操作状态

    public int getActivityId() {
        return activityId;
    }

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    public String getActivityImageUrl() {
        return activityImageUrl;
    }

    public void setActivityImageUrl(String activityImageUrl) {
        this.activityImageUrl = activityImageUrl;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public long getEndDateTime() {
        return endDateTime;
    }

    public void setEndDateTime(long endDateTime) {
        this.endDateTime = endDateTime;
    }

    public long getGroupId() {
        return groupId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public int getJoinPeopleNumber() {
        return joinPeopleNumber;
    }

    public void setJoinPeopleNumber(int joinPeopleNumber) {
        this.joinPeopleNumber = joinPeopleNumber;
    }

    public int getPeopleBaseNumber() {
        return peopleBaseNumber;
    }

    public void setPeopleBaseNumber(int peopleBaseNumber) {
        this.peopleBaseNumber = peopleBaseNumber;
    }

    public int getShowEndTime() {
        return showEndTime;
    }

    public void setShowEndTime(int showEndTime) {
        this.showEndTime = showEndTime;
    }

    public int getShowPeople() {
        return showPeople;
    }

    public void setShowPeople(int showPeople) {
        this.showPeople = showPeople;
    }

    public int getShowStartTime() {
        return showStartTime;
    }

    public void setShowStartTime(int showStartTime) {
        this.showStartTime = showStartTime;
    }

    public long getStartDateTime() {
        return startDateTime;
    }

    public void setStartDateTime(long startDateTime) {
        this.startDateTime = startDateTime;
    }

    public int getUserGroupOperationStatus() {
        return userGroupOperationStatus;
    }

    public void setUserGroupOperationStatus(int userGroupOperationStatus) {
        this.userGroupOperationStatus = userGroupOperationStatus;
    }

    public String getActivityTags() {
        return activityTags;
    }

    public void setActivityTags(String activityTags) {
        this.activityTags = activityTags;
    }
}
