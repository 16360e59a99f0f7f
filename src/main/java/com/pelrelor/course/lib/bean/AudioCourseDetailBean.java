/*
 * Carries the details of one audio course and lets Android pass it between components as a
 * Parcelable. These include identifiers, a teacher, a cover image, status codes with their display
 * texts, a nested directory tree and a list of course materials. A Parcel has no field names, so
 * writeToParcel and the Parcel constructor must visit the fields in exactly the same order and
 * with the same types. CREATOR calls that constructor when the system rebuilds the object.
 */
package com.pelrelor.course.lib.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelrelor.common.ui.lib.bean.TeacherModelBean;
import com.pelrelor.player.player.tabs.materials.MaterialBean;

import java.util.ArrayList;
import java.util.List;

public class AudioCourseDetailBean implements Parcelable {

    public String courseCode;
    public String courseName;
    public TeacherModelBean teacherModel;//老师信息
    public String projectCode;
    public String subjectCode;
    public String year;
    public String imageUrl;
    public int finish;
    public String finishDesc;
    public int free;
    public String freeDesc;
    public String description;
    public int visitNum;
    public int liveStatus;
    public String liveStatusDesc;
    public List<AudioDirectoryBean> directoryList;
    public List<MaterialBean> courseDataList;
    public int courseLiveStatus;
    public String courseLiveStatusDesc;

    public AudioCourseDetailBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.courseCode);
        dest.writeString(this.courseName);
        dest.writeParcelable(this.teacherModel, flags);
        dest.writeString(this.projectCode);
        dest.writeString(this.subjectCode);
        dest.writeString(this.year);
        dest.writeString(this.imageUrl);
        dest.writeInt(this.finish);
        dest.writeString(this.description);
        dest.writeInt(this.free);
        dest.writeInt(this.visitNum);
        dest.writeInt(this.liveStatus);
        dest.writeString(this.freeDesc);
        dest.writeString(this.liveStatusDesc);
        dest.writeString(this.finishDesc);
        dest.writeInt(this.courseLiveStatus);
        dest.writeString(this.courseLiveStatusDesc);
        dest.writeTypedList(this.directoryList);
        dest.writeList(this.courseDataList);
    }

    /**
     * Reads values back in the order writeToParcel wrote them. Swapping two reads of the same type
     * would silently put values into the wrong fields. Mismatching a type would misread everything
     * after it.
     */
    protected AudioCourseDetailBean(Parcel in) {
        this.courseCode = in.readString();
        this.courseName = in.readString();
        this.teacherModel = in.readParcelable(TeacherModelBean.class.getClassLoader());
        this.projectCode = in.readString();
        this.subjectCode = in.readString();
        this.year = in.readString();
        this.imageUrl = in.readString();
        this.finish = in.readInt();
        this.description = in.readString();
        this.free = in.readInt();
        this.visitNum = in.readInt();
        this.liveStatus = in.readInt();
        this.freeDesc = in.readString();
        this.liveStatusDesc = in.readString();
        this.finishDesc = in.readString();
        this.courseLiveStatus = in.readInt();
        this.courseLiveStatusDesc = in.readString();
        this.directoryList = in.createTypedArrayList(AudioDirectoryBean.CREATOR);
        // readList appends into an existing list, so the list is created first. This leaves
        // courseDataList non-null after unparceling. directoryList, by contrast, comes back null
        // when null was written.
        this.courseDataList = new ArrayList<>();
        in.readList(this.courseDataList, MaterialBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<AudioCourseDetailBean> CREATOR = new Parcelable.Creator<AudioCourseDetailBean>() {
        @Override
        public AudioCourseDetailBean createFromParcel(Parcel source) {
            return new AudioCourseDetailBean(source);
        }

        @Override
        public AudioCourseDetailBean[] newArray(int size) {
            return new AudioCourseDetailBean[size];
        }
    };
}
