/*
 * Holds the detail record of one live course (identifying codes, name, image link, counts, several
 * numeric status codes each paired with a display text, two live time values and a list of course
 * materials) and lets Android pass it between components as a Parcelable. writeToParcel flattens
 * the scalar fields into a Parcel, and the protected constructor, reached through CREATOR, reads
 * them back in the same sequence. The remaining methods are plain getters and setters.
 */
package com.pelrelor.player.player.live;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelrelor.player.player.tabs.materials.MaterialBean;

import java.util.List;

public class LivePlayDetailDataBean implements Parcelable {
    private String courseCode;
    private String courseName;
    private String imageUrl;
    private int year;
    private int level;
    private int courseType;
    private int lessonCount;
    private int finish;
    private String finishDesc;
    private int visitNum;
    private String description;
    private String projectCode;
    private String subjectCode;
    private int free;
    private String freeDesc;

    private int status;
    private int liveStatus;
    private String liveStatusDesc;
    private int courseLiveStatus;
    private String courseLiveStatusDesc;
    /**
     * Start and end of the live session, kept as long values and carried through the parcel with
     * writeLong and readLong; nothing here converts or checks them, so they keep whatever unit the
     * source supplies.
     */
    private long liveStartTime;
    private long liveEndTime;
    private int reserveStatus;
    private String reserveStatusDesc;

    /**
     * Material entries for the course. This list is neither written by writeToParcel nor read by
     * the constructor, so an instance rebuilt from a Parcel has it null until setCourseDataList is
     * called.
     */
    private List<MaterialBean> courseDataList;

    /**
     * Rebuilds an instance by reading values in exactly the order and with exactly the types
     * writeToParcel wrote them. A Parcel keeps no field names, so any mismatch shifts every later
     * value. For example, if a new int were written after year but read nowhere, level would
     * receive it, courseType would receive the old level, and so on down the list.
     */
    protected LivePlayDetailDataBean(Parcel in) {
        courseCode = in.readString();
        courseName = in.readString();
        imageUrl = in.readString();
        year = in.readInt();
        level = in.readInt();
        courseType = in.readInt();
        lessonCount = in.readInt();
        finish = in.readInt();
        finishDesc = in.readString();
        visitNum = in.readInt();
        description = in.readString();
        projectCode = in.readString();
        subjectCode = in.readString();
        free = in.readInt();
        freeDesc = in.readString();
        status = in.readInt();
        liveStatus = in.readInt();
        liveStatusDesc = in.readString();
        courseLiveStatus = in.readInt();
        courseLiveStatusDesc = in.readString();
        liveStartTime = in.readLong();
        liveEndTime = in.readLong();
        reserveStatus = in.readInt();
        reserveStatusDesc = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(courseCode);
        dest.writeString(courseName);
        dest.writeString(imageUrl);
        dest.writeInt(year);
        dest.writeInt(level);
        dest.writeInt(courseType);
        dest.writeInt(lessonCount);
        dest.writeInt(finish);
        dest.writeString(finishDesc);
        dest.writeInt(visitNum);
        dest.writeString(description);
        dest.writeString(projectCode);
        dest.writeString(subjectCode);
        dest.writeInt(free);
        dest.writeString(freeDesc);
        dest.writeInt(status);
        dest.writeInt(liveStatus);
        dest.writeString(liveStatusDesc);
        dest.writeInt(courseLiveStatus);
        dest.writeString(courseLiveStatusDesc);
        dest.writeLong(liveStartTime);
        dest.writeLong(liveEndTime);
        dest.writeInt(reserveStatus);
        dest.writeString(reserveStatusDesc);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Factory that Android requires on every Parcelable. It is what reads this type back out of an
     * Intent extra or a Bundle, delegating to the protected constructor. newArray only allocates
     * an array of the requested size with every element null.
     */
    public static final Creator<LivePlayDetailDataBean> CREATOR = new Creator<LivePlayDetailDataBean>() {
        @Override
        public LivePlayDetailDataBean createFromParcel(Parcel in) {
            return new LivePlayDetailDataBean(in);
        }

        @Override
        public LivePlayDetailDataBean[] newArray(int size) {
            return new LivePlayDetailDataBean[size];
        }
    };

    public String getCourseCode() {
        return courseCode;
    }

    public void setCourseCode(String courseCode) {
        this.courseCode = courseCode;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getCourseType() {
        return courseType;
    }

    public void setCourseType(int courseType) {
        this.courseType = courseType;
    }

    public int getLessonCount() {
        return lessonCount;
    }

    public void setLessonCount(int lessonCount) {
        this.lessonCount = lessonCount;
    }

    public int getFinish() {
        return finish;
    }

    public void setFinish(int finish) {
        this.finish = finish;
    }

    public String getFinishDesc() {
        return finishDesc;
    }

    public void setFinishDesc(String finishDesc) {
        this.finishDesc = finishDesc;
    }

    public int getVisitNum() {
        return visitNum;
    }

    public void setVisitNum(int visitNum) {
        this.visitNum = visitNum;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getProjectCode() {
        return projectCode;
    }

    public void setProjectCode(String projectCode) {
        this.projectCode = projectCode;
    }

    public String getSubjectCode() {
        return subjectCode;
    }

    public void setSubjectCode(String subjectCode) {
        this.subjectCode = subjectCode;
    }

    public int getFree() {
        return free;
    }

    public void setFree(int free) {
        this.free = free;
    }

    public String getFreeDesc() {
        return freeDesc;
    }

    public void setFreeDesc(String freeDesc) {
        this.freeDesc = freeDesc;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getLiveStatus() {
        return liveStatus;
    }

    public void setLiveStatus(int liveStatus) {
        this.liveStatus = liveStatus;
    }

    public String getLiveStatusDesc() {
        return liveStatusDesc;
    }

    public void setLiveStatusDesc(String liveStatusDesc) {
        this.liveStatusDesc = liveStatusDesc;
    }

    public int getCourseLiveStatus() {
        return courseLiveStatus;
    }

    public void setCourseLiveStatus(int courseLiveStatus) {
        this.courseLiveStatus = courseLiveStatus;
    }

    public String getCourseLiveStatusDesc() {
        return courseLiveStatusDesc;
    }

    public void setCourseLiveStatusDesc(String courseLiveStatusDesc) {
        this.courseLiveStatusDesc = courseLiveStatusDesc;
    }

    public long getLiveStartTime() {
        return liveStartTime;
    }

    public void setLiveStartTime(long liveStartTime) {
        this.liveStartTime = liveStartTime;
    }

    public long getLiveEndTime() {
        return liveEndTime;
    }

    public void setLiveEndTime(long liveEndTime) {
        this.liveEndTime = liveEndTime;
    }

    public int getReserveStatus() {
        return reserveStatus;
    }

    public void setReserveStatus(int reserveStatus) {
        this.reserveStatus = reserveStatus;
    }

    public String getReserveStatusDesc() {
        return reserveStatusDesc;
    }

    public void setReserveStatusDesc(String reserveStatusDesc) {
        this.reserveStatusDesc = reserveStatusDesc;
    }

    /**
     * Returns the stored reference itself, so changes made through it are seen by this object. It
     * is null after unparcelling and before any setter call.
     */
    public List<MaterialBean> getCourseDataList() {
        return courseDataList;
    }

    public void setCourseDataList(List<MaterialBean> courseDataList) {
        this.courseDataList = courseDataList;
    }

    /**
     * Static accessor returning the same CREATOR instance, for callers that reach it through a
     * getter.
     */
    public static Creator<LivePlayDetailDataBean> getCREATOR() {
        return CREATOR;
    }
}
