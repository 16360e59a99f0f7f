/*
 * One viewing-history row: a record id, course and lesson identifiers, resource and play-source
 * codes, a cover image, when it was viewed, the seconds watched and the teacher. All fields are
 * read-only.
 */
package com.pelrelor.course.lib.bean;

/**
 * 一条听课记录。viewTime is epoch millis, learnSecond seconds.
 */
public class StudyRecordBean {

    /**
     * id identifies this history row itself and is separate from courseCode and resourceCode.
     */
    private String id;
    private String courseCode;
    private String courseName;
    private int courseType;
    private String directoryCode;
    private String directoryName;
    private String resourceCode;
    private int resourceType; // 播放器类型
    private int playSource;
    private String imageUrl;
    /**
     * A millisecond timestamp, while learnSecond is in seconds, so 120 in learnSecond is two
     * minutes. Mixing the two units skews durations by a factor of 1000.
     */
    private long viewTime;
    private int learnSecond;
    private TeacherBean teacherModel;

    public String getId() {
        return id;
    }

    public String getCourseCode() {
        return courseCode;
    }

    public String getCourseName() {
        return courseName;
    }

    public int getCourseType() {
        return courseType;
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

    public int getPlaySource() {
        return playSource;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public long getViewTime() {
        return viewTime;
    }

    public int getLearnSecond() {
        return learnSecond;
    }

    public TeacherBean getTeacherModel() {
        return teacherModel;
    }
}
