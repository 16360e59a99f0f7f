package com.pelrelor.course.lib.study.plan.detail;

/**
 * 历年真题/模拟题: the exam paper of a task resource (material types 4 and 5).
 */
public class ExaminationBean {
    private String examinationCode;
    private String examinationName;
    private int batchId;
    /**
     * 1 to 3, shifted down by one by the adapter to pick the state background.
     */
    private int status;
    private String statusDesc;
    /**
     * Kept as text, as in ChapterPracticeBean, and shown as is.
     */
    private String questionCount;

    public String getExaminationCode() {
        return examinationCode;
    }

    public void setExaminationCode(String examinationCode) {
        this.examinationCode = examinationCode;
    }

    public String getExaminationName() {
        return examinationName;
    }

    public void setExaminationName(String examinationName) {
        this.examinationName = examinationName;
    }

    public int getBatchId() {
        return batchId;
    }

    public void setBatchId(int batchId) {
        this.batchId = batchId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }

    public String getQuestionCount() {
        return questionCount;
    }

    public void setQuestionCount(String questionCount) {
        this.questionCount = questionCount;
    }
}
