/*
 * Holds one question as plain getters and setters with no checks or conversion.
 */
package com.pelrelor.player.player.tabs.answering.qa;

/**
 * 云端问答中的一个提问：提问编号、提问人、内容和提问时间（毫秒）。
 */
public class QaBean {
    /**
     * questionId and userId are long, wide enough for ids beyond the int range.
     */
    private long questionId;
    private long userId;
    /**
     * The nickname is stored as given, and nothing links it to userId here.
     */
    private String userNickName;
    private String questionContent;
    /**
     * Millisecond epoch times need a long, since an int would overflow.
     */
    private long createDateTime;

    public long getQuestionId() {
        return questionId;
    }

    public void setQuestionId(long questionId) {
        this.questionId = questionId;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getUserNickName() {
        return userNickName;
    }

    public void setUserNickName(String userNickName) {
        this.userNickName = userNickName;
    }

    public String getQuestionContent() {
        return questionContent;
    }

    public void setQuestionContent(String questionContent) {
        this.questionContent = questionContent;
    }

    public long getCreateDateTime() {
        return createDateTime;
    }

    public void setCreateDateTime(long createDateTime) {
        this.createDateTime = createDateTime;
    }
}
