/*
 * Holds one question's detail page. Header fields (project, subject, status code) and the oneself,
 * invalid and evaluation values are stored alongside an ordered list of rounds that reuses the
 * list model QaBean. Nothing here derives one field from another.
 */
package com.pelrelor.mine.qa.detail;

import com.pelrelor.mine.qa.QaBean;

import java.util.List;

/**
 * 答疑详情：问题所属项目科目、状态、是否本人提问、是否无效问题、满意度评价，以及逐轮的提问与回答。
 */
public class QaDetailBean {

    private String projectName;    //项目
    private String subjectName;    //科目
    private int questionStatus;    //状态
    /**
     * Both flags default to false when the source leaves them unset.
     */
    private boolean oneself;    //是否本人提问
    private boolean invalid;    //是否无效问题
    private String evaluateContent;    //满意度评价
    /**
     * Each round is a full QaBean whose own answerList holds that round's replies. The header
     * projectName and subjectName here are separate copies from any the rounds carry.
     */
    private List<QaBean> answerQuestionList;    //逐轮提问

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

    public boolean isOneself() {
        return oneself;
    }

    public void setOneself(boolean oneself) {
        this.oneself = oneself;
    }

    public boolean isInvalid() {
        return invalid;
    }

    public void setInvalid(boolean invalid) {
        this.invalid = invalid;
    }

    public String getEvaluateContent() {
        return evaluateContent;
    }

    public void setEvaluateContent(String evaluateContent) {
        this.evaluateContent = evaluateContent;
    }

    public List<QaBean> getAnswerQuestionList() {
        return answerQuestionList;
    }

    public void setAnswerQuestionList(List<QaBean> answerQuestionList) {
        this.answerQuestionList = answerQuestionList;
    }
}
