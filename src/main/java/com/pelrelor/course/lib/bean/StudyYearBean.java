/*
 * Holds an examination period id paired with an integer year, with plain getters and setters and
 * no validation or other logic.
 */
package com.pelrelor.course.lib.bean;

public class StudyYearBean {

    private int examinationPeriodId;
    private int year;

    public int getExaminationPeriodId() {
        return examinationPeriodId;
    }

    public void setExaminationPeriodId(int examinationPeriodId) {
        this.examinationPeriodId = examinationPeriodId;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }
}
