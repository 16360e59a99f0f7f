/*
 * Read-only snapshot of the last studied lesson: course, package, directory and resource
 * identifiers, a resource type code, progress figures and the teacher.
 */
package com.pelrelor.course.lib.bean;

/**
 * 最近一次学习的课程。Times are in seconds.
 */
public class RecentCourseLearnBean {

    private String courseCode;
    private String courseName;
    private int courseType;
    private String packageCode;
    private String directoryCode;
    private String directoryName;
    private String resourceCode;
    private int resourceType; // 播放器类型
    /**
     * process is an int kept apart from learnSecond and totalSecond; the code does not derive one
     * from the others.
     */
    private int process;
    /**
     * learnSecond and totalSecond are both in seconds; for example, 90 of 600 means a minute and a
     * half watched out of ten minutes.
     */
    private int learnSecond;
    private int totalSecond;
    private TeacherBean teacherModel;

    public String getCourseCode() {
        return courseCode;
    }

    public String getCourseName() {
        return courseName;
    }

    public int getCourseType() {
        return courseType;
    }

    public String getPackageCode() {
        return packageCode;
    }

    public String getDirectoryCode() {
        return directoryCode;
    }

    public String getDirectoryName() {
        return directoryName;
    }

    public String getResourceCode() {
        return resourceCode;
    }

    public int getResourceType() {
        return resourceType;
    }

    public int getProcess() {
        return process;
    }

    public int getLearnSecond() {
        return learnSecond;
    }

    public int getTotalSecond() {
        return totalSecond;
    }

    public TeacherBean getTeacherModel() {
        return teacherModel;
    }
}
