/*
 * Read-only data for a public live course: identifiers, title, cover image, year as a string, the
 * lead teacher and its directory entries. The class has no setters.
 */
package com.pelrelor.course.lib.bean;

import com.pelrelor.common.ui.lib.bean.TeacherModelBean;

import java.util.List;

/**
 * 直播公开课详情（/home/queryHomeLiveCourseDetail 的返回）。
 */
public class CourseLiveOpenDetailBean {

    private String projectCode; // 项目编号
    private String subjectCode; // 学科标识
    private String courseName;
    private String imageUrl;
    private String year; // 年份
    private TeacherModelBean teacherModel; // 主讲老师
    private List<DirectoryBean> directoryList; // 目录

    public String getProjectCode() {
        return projectCode;
    }

    public String getSubjectCode() {
        return subjectCode;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getYear() {
        return year;
    }

    public TeacherModelBean getTeacherModel() {
        return teacherModel;
    }

    /**
     * Returns the held list reference directly, so callers that modify it change this bean's
     * contents.
     */
    public List<DirectoryBean> getDirectoryList() {
        return directoryList;
    }
}
