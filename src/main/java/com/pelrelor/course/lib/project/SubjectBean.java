/*
 * Mutable holder for one subject's code and name, read from the subject list reply:
 * SubjectListObserver shows the name and SubjectSelectConfirmListener sends the code.
 */
package com.pelrelor.course.lib.project;

/**
 * 用户的科目：编码与名称。
 */
public class SubjectBean {

    private String subjectCode;
    private String subjectName;

    public String getSubjectCode() {
        return subjectCode;
    }

    public void setSubjectCode(String subjectCode) {
        this.subjectCode = subjectCode;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }
}
