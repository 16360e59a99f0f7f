/*
 * Holds one message as returned by the list and detail requests, with a getter and setter for each
 * field and constants for the two read states.
 */
package com.pelrelor.mine.message;

/**
 * 消息列表
 */
public class UserMessageBean {

    /**
     * 未读
     */
    public static final int STATUS_UNREAD = 1;
    /**
     * 已读
     */
    public static final int STATUS_READ = 2;


    private String title;  //消息标题
    private String content; //消息内容
    /**
     * The detail screen hides its introduction row when this is null or empty.
     */
    private String introduction; //消息简介
    /**
     * Passed as is to TimeUtils.timeToString by the detail screen.
     */
    private long sendTime; //发送时间
    /**
     * The detail screen shows its Q&A link only when this is 4.
     */
    private int stationMsgType; //消息类型
    /**
     * Sent as msgId when fetching the detail or deleting the message.
     */
    private int msgId;   //消息Id
    private String stationMsgTypeDesc; //消息类型描述
    /**
     * Compare with STATUS_UNREAD and STATUS_READ rather than with literal numbers.
     */
    private int readStatus; //是否已读 1未读 2已读
    private String readStatusDesc; //已读状态描述

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public long getSendTime() {
        return sendTime;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

    public int getStationMsgType() {
        return stationMsgType;
    }

    public void setStationMsgType(int stationMsgType) {
        this.stationMsgType = stationMsgType;
    }

    public int getMsgId() {
        return msgId;
    }

    public void setMsgId(int msgId) {
        this.msgId = msgId;
    }

    public String getStationMsgTypeDesc() {
        return stationMsgTypeDesc;
    }

    public void setStationMsgTypeDesc(String stationMsgTypeDesc) {
        this.stationMsgTypeDesc = stationMsgTypeDesc;
    }

    public int getReadStatus() {
        return readStatus;
    }

    public void setReadStatus(int readStatus) {
        this.readStatus = readStatus;
    }

    public String getReadStatusDesc() {
        return readStatusDesc;
    }

    public void setReadStatusDesc(String readStatusDesc) {
        this.readStatusDesc = readStatusDesc;
    }
}
