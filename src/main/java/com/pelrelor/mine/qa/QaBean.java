/*
 * Carries one Q&A question and serves two views: a row in the paged list held by QaListBean, and
 * one round of a thread held by QaDetailBean. In the thread view, each round nests the teacher
 * replies for that round as QaABean items in answerList. Every field is a plain value that is set
 * and read through accessors, with no conversion or validation.
 */
package com.pelrelor.mine.qa;

import java.util.List;

/**
 * 答疑中的一个提问。列表页用项目、科目、状态、最新回答和等级；详情页的每一轮追问也是一条，
 * 带提问图片、提交时间和老师的回答 answerList。时间均为毫秒。
 */
public class QaBean {

    /**
     * An int id defaults to 0 when the source never sets it, so this class alone cannot tell a 0
     * id from a missing one.
     */
    private int questionId;    //提问id
    private String projectName;    //项目
    private String subjectName;    //科目
    /**
     * A numeric status code; its readable text is the separate questionStatusDesc, and nothing
     * here keeps the two in step.
     */
    private int questionStatus;    //状态
    private String questionStatusDesc;    //状态描述
    private String questionContent;    //提问内容
    /**
     * Null until set; the getter returns the stored list itself rather than a copy.
     */
    private List<String> questionContentImg;    //提问图片
    /**
     * createDateTime and submitTime are independent longs, and each reads 0 when it was never set.
     */
    private long createDateTime;    //提问时间
    private long submitTime;    //提交时间
    private String answerContent;    //最新回答
    /**
     * Held exactly as given. A list row may carry only answerContent and leave this null, so
     * readers must check for null before iterating.
     */
    private List<QaABean> answerList;    //回答
    /**
     * Defaults to false, so an unset flag reads as having no new reply.
     */
    private boolean reply;    //有新回复
    /**
     * A level code paired with answerQuestionsLevelDesc in the same way as the status pair; the
     * two are set independently.
     */
    private int answerQuestionsLevel;    //答疑等级
    private String answerQuestionsLevelDesc;    //答疑等级描述

    public int getQuestionId() {
        return questionId;
    }

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public int getQuestionStatus() {
        return questionStatus;
    }

    public void setQuestionStatus(int questionStatus) {
        this.questionStatus = questionStatus;
    }

    public String getQuestionStatusDesc() {
        return questionStatusDesc;
    }

    public void setQuestionStatusDesc(String questionStatusDesc) {
        this.questionStatusDesc = questionStatusDesc;
    }

    public String getQuestionContent() {
        return questionContent;
    }

    public void setQuestionContent(String questionContent) {
        this.questionContent = questionContent;
    }

    public List<String> getQuestionContentImg() {
        return questionContentImg;
    }

    public void setQuestionContentImg(List<String> questionContentImg) {
        this.questionContentImg = questionContentImg;
    }

    public long getCreateDateTime() {
        return createDateTime;
    }

    public void setCreateDateTime(long createDateTime) {
        this.createDateTime = createDateTime;
    }

    public long getSubmitTime() {
        return submitTime;
    }

    public void setSubmitTime(long submitTime) {
        this.submitTime = submitTime;
    }

    public String getAnswerContent() {
        return answerContent;
    }

    public void setAnswerContent(String answerContent) {
        this.answerContent = answerContent;
    }

    public List<QaABean> getAnswerList() {
        return answerList;
    }

    public void setAnswerList(List<QaABean> answerList) {
        this.answerList = answerList;
    }

    public boolean isReply() {
        return reply;
    }

    public void setReply(boolean reply) {
        this.reply = reply;
    }

    public int getAnswerQuestionsLevel() {
        return answerQuestionsLevel;
    }

    public void setAnswerQuestionsLevel(int answerQuestionsLevel) {
        this.answerQuestionsLevel = answerQuestionsLevel;
    }

    public String getAnswerQuestionsLevelDesc() {
        return answerQuestionsLevelDesc;
    }

    public void setAnswerQuestionsLevelDesc(String answerQuestionsLevelDesc) {
        this.answerQuestionsLevelDesc = answerQuestionsLevelDesc;
    }
}
