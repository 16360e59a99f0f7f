/*
 * Holds one question and its reply as plain getters and setters with no checks or conversion.
 */
package com.pelrelor.player.player.tabs.answering.questions;

/**
 * 课件下的一条提问：提问人头像和昵称、提问时间（毫秒）、内容，以及老师的回复（富文本，未回复时为空）。
 */
public class QuestionBean {
    private String userHeadImage;
    private String userNickName;
    /**
     * A long, since millisecond times overflow an int.
     */
    private long createDateTime;
    private String questionContent;
    /**
     * The reply is stored as given, markup included, so for an unanswered question the empty or
     * null value reaches callers unchanged and they must test for it.
     */
    private String replyContent;

    public String getUserHeadImage() {
        return userHeadImage;
    }

    public void setUserHeadImage(String userHeadImage) {
        this.userHeadImage = userHeadImage;
    }

    public String getUserNickName() {
        return userNickName;
    }

    public void setUserNickName(String userNickName) {
        this.userNickName = userNickName;
    }

    public long getCreateDateTime() {
        return createDateTime;
    }

    public void setCreateDateTime(long createDateTime) {
        this.createDateTime = createDateTime;
    }

    public String getQuestionContent() {
        return questionContent;
    }

    public void setQuestionContent(String questionContent) {
        this.questionContent = questionContent;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }
}
