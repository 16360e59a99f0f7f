/*
 * Read-only pair of a teacher name and avatar URL, used by both RecentCourseLearnBean and
 * StudyRecordBean.
 */
package com.pelrelor.course.lib.bean;

/**
 * 老师：姓名与头像。
 */
public class TeacherBean {

    private String teacherName;
    private String teacherImageUrl;

    public String getTeacherName() {
        return teacherName;
    }

    public String getTeacherImageUrl() {
        return teacherImageUrl;
    }
}
