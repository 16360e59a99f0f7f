/*
 * Holds one exam-suspension entry: exam time and year as strings and the exam period type as a
 * boxed Integer.
 */
package com.pelrelor.course.lib.bean;

//停考时间
public class EndSuspensionExamTimeBean {

    private String examTime;
    /**
     * Boxed so it can be null when absent; unboxing a null into an int throws
     * NullPointerException.
     */
    private Integer examinationPeriodType;
    private String year;

    public String getExamTime() {
        return examTime;
    }

    public void setExamTime(String examTime) {
        this.examTime = examTime;
    }

    public Integer getExaminationPeriodType() {
        return examinationPeriodType;
    }

    public void setExaminationPeriodType(Integer examinationPeriodType) {
        this.examinationPeriodType = examinationPeriodType;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }
}
