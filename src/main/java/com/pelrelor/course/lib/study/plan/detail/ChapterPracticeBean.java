/*
 * Plain data holder for one chapter practice entry, with codes for the practice, chapter and
 * structure, a structure name, a question count, a numeric status with its text and a batch id;
 * each is read and written through a getter and setter with no checks.
 */
package com.pelrelor.course.lib.study.plan.detail;

public class ChapterPracticeBean {

    private String chapterPracticeCode;
    private String chapterCode;
    private String structCode;
    private String structName;
    /**
     * The count is kept as text, so callers needing a number must parse it and handle null or
     * non-numeric values.
     */
    private String questionCount;
    /**
     * A status that was never set reads as 0; its text form is kept separately in statusDesc.
     */
    private int status;
    private String statusDesc;
    /**
     * A primitive, so a missing batch reads as 0 rather than null.
     */
    private int batchId;

    public String getChapterPracticeCode() {
        return chapterPracticeCode;
    }

    public void setChapterPracticeCode(String chapterPracticeCode) {
        this.chapterPracticeCode = chapterPracticeCode;
    }

    public String getChapterCode() {
        return chapterCode;
    }

    public void setChapterCode(String chapterCode) {
        this.chapterCode = chapterCode;
    }

    public String getStructCode() {
        return structCode;
    }

    public void setStructCode(String structCode) {
        this.structCode = structCode;
    }

    public String getStructName() {
        return structName;
    }

    public void setStructName(String structName) {
        this.structName = structName;
    }

    public String getQuestionCount() {
        return questionCount;
    }

    public void setQuestionCount(String questionCount) {
        this.questionCount = questionCount;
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

    public int getBatchId() {
        return batchId;
    }

    public void setBatchId(int batchId) {
        this.batchId = batchId;
    }
}
