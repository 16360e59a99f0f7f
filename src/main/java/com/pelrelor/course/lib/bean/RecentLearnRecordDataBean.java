/*
 * Holds one recent study record: directory, resource and course codes, progress, learned seconds,
 * a numeric study status with its text, and a resource type, each behind a plain getter and
 * setter. It is not Parcelable and contains no logic, so it only carries values from whatever
 * fills it to whatever reads it.
 */
package com.pelrelor.course.lib.bean;

public class RecentLearnRecordDataBean {
    private String directoryCode;
    private String resourceCode;
    /**
     * process and learnSecond are kept as strings, so callers that need numbers must parse them
     * and handle null or non-numeric text.
     */
    private String process;
    private String learnSecond;
    private int studyStatus;
    private String studyStatusDesc;
    private String courseCode;

    public String getDirectoryCode() {
        return directoryCode;
    }

    public void setDirectoryCode(String directoryCode) {
        this.directoryCode = directoryCode;
    }

    public String getResourceCode() {
        return resourceCode;
    }

    public void setResourceCode(String resourceCode) {
        this.resourceCode = resourceCode;
    }

    public String getProcess() {
        return process;
    }

    public void setProcess(String process) {
        this.process = process;
    }

    public String getLearnSecond() {
        return learnSecond;
    }

    public void setLearnSecond(String learnSecond) {
        this.learnSecond = learnSecond;
    }

    public int getStudyStatus() {
        return studyStatus;
    }

    public void setStudyStatus(int studyStatus) {
        this.studyStatus = studyStatus;
    }

    public String getStudyStatusDesc() {
        return studyStatusDesc;
    }

    public void setStudyStatusDesc(String studyStatusDesc) {
        this.studyStatusDesc = studyStatusDesc;
    }

    public String getCourseCode() {
        return courseCode;
    }

    public void setCourseCode(String courseCode) {
        this.courseCode = courseCode;
    }

    /**
     * This field is declared after the other fields' accessors but behaves like the other fields.
     */
    private String resourceType;

    public String getResourceType() {
        return resourceType;
    }

    public void setResourceType(String resourceType) {
        this.resourceType = resourceType;
    }
}
