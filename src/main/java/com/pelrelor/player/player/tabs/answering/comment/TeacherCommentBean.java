/*
 * Holds one evaluation as plain getters and setters with no checks, so the 0–5 range and the time
 * unit depend on whoever fills the fields.
 */
package com.pelrelor.player.player.tabs.answering.comment;

/**
 * 一条学员对老师的评价：评价人头像、昵称、时间（毫秒）、内容和星级（0–5）。
 */
public class TeacherCommentBean {
    private String userHeadImage;
    private String userNickName;
    /**
     * A long, since millisecond timestamps overflow an int.
     */
    private long createDateTime;
    private String evaluationContent;
    /**
     * Any int is accepted, and nothing here clamps the value to 0–5.
     */
    private int score;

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

    public String getEvaluationContent() {
        return evaluationContent;
    }

    public void setEvaluationContent(String evaluationContent) {
        this.evaluationContent = evaluationContent;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }
}
