/*
 * Event object carrying an int action code and a courseware id. getImpl is a factory that only
 * calls the constructor.
 */
package com.pelrelor.course.lib.bus;

public class ClickDownloadVideoEvent {
    /**
     * Code value 0 that callers can pass as the event's action code.
     */
    public static int DOWNLOAD = 0;
    private int clickDownloadVideoEvent;

    private String coursewareId;

    public ClickDownloadVideoEvent(int clickDownloadVideoEvent, String coursewareId) {
        this.clickDownloadVideoEvent = clickDownloadVideoEvent;
        this.coursewareId = coursewareId;
    }

    public static ClickDownloadVideoEvent getImpl(int clickDownloadVideoEvent, String coursewareId) {
        return new ClickDownloadVideoEvent(clickDownloadVideoEvent, coursewareId);
    }

    /**
     * Returns the clickDownloadVideoEvent code given to the constructor or setter.
     */
    public int getDownloadStatusChangedEvent() {
        return clickDownloadVideoEvent;
    }

    public void setDownloadStatusChangedEvent(int clickDownloadVideoEvent) {
        this.clickDownloadVideoEvent = clickDownloadVideoEvent;
    }

    public String getCoursewareId() {
        return coursewareId;
    }

    public void setCoursewareId(String coursewareId) {
        this.coursewareId = coursewareId;
    }
}
