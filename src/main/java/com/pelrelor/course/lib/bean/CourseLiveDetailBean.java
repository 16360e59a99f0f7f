/*
 * Carries a live course's identity, display fields, live parameters and directory list. Every
 * field except packageCode is read-only here, so packageCode is the only value a caller can change
 * after the bean is built.
 */
package com.pelrelor.course.lib.bean;

import java.util.List;

/**
 * 直播课详情：课程信息、直播参数与目录。packageCode is set by the caller before a download.
 */
public class CourseLiveDetailBean {

    private String projectCode; // 项目编号
    private String subjectCode; // 学科标识
    private String courseName;
    private String imageUrl;
    private String packageCode;
    private int lessonCount; // 课时数
    private int liveStatus; // 直播状态
    private CcLiveBean courseExtend; // 直播参数
    private List<DirectoryListBean> directoryList; // 目录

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

    public String getPackageCode() {
        return packageCode;
    }

    /**
     * The only setter in the class; it overwrites any packageCode value already present.
     */
    public void setPackageCode(String packageCode) {
        this.packageCode = packageCode;
    }

    public int getLessonCount() {
        return lessonCount;
    }

    public int getLiveStatus() {
        return liveStatus;
    }

    public CcLiveBean getCourseExtend() {
        return courseExtend;
    }

    /**
     * Returns the stored list reference itself, not a copy, and returns null when none was set.
     */
    public List<DirectoryListBean> getDirectoryList() {
        return directoryList;
    }
}
