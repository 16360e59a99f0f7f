/*
 * Describes one node of an audio course's directory tree. A node holds its name and codes, a start
 * and end time, a level, child nodes of the same class, attached playable resources, and live,
 * reservation, audition and study status codes. As a Parcelable it writes and reads every field in
 * declaration order. It recurses into the child nodes and resource entries through their typed
 * CREATORs.
 */
package com.pelrelor.course.lib.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class AudioDirectoryBean implements Parcelable {

    /**
     * "directoryName": "",
     * "directoryCode": "",
     * "parentCode": "",
     * "liveStatus": 1
     * "directoryList": [] //递归结构
     */

    public String directoryName;
    public String parentCode;
    public String directoryCode;
    public int startTime;
    public int endTime;
    public int level;
    /**
     * Child nodes of this same class; nesting forms the tree. level is stored on its own, and no
     * code here checks it against the nesting depth.
     */
    public List<AudioDirectoryBean> directoryList;
    public List<AudioResourceBean> resourceList;
    public int liveStatus;
    public String liveStatusDesc;
    public int reserveStatus;//0 未预约 1 已预约
    public String reserveStatusDesc;
    public int isAudition;//是否试听课程

    /**
     * 课时播放状态 0:未播放 1:看完一半 2:看完
     */
    public int studyStatus = -1;
    public String studyStatusDesc;


    public AudioDirectoryBean() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.directoryName);
        dest.writeString(this.parentCode);
        dest.writeString(this.directoryCode);
        dest.writeInt(this.startTime);
        dest.writeInt(this.endTime);
        dest.writeInt(this.level);
        dest.writeTypedList(this.directoryList);
        dest.writeTypedList(this.resourceList);
        dest.writeInt(this.liveStatus);
        dest.writeString(this.liveStatusDesc);
        dest.writeInt(this.reserveStatus);
        dest.writeString(this.reserveStatusDesc);
        dest.writeInt(this.isAudition);
        dest.writeInt(this.studyStatus);
        dest.writeString(this.studyStatusDesc);
    }

    /**
     * createTypedArrayList(CREATOR) uses this class's own creator, so nested directories are
     * rebuilt recursively to any depth. A list written as null comes back as null, not as an empty
     * list.
     */
    protected AudioDirectoryBean(Parcel in) {
        this.directoryName = in.readString();
        this.parentCode = in.readString();
        this.directoryCode = in.readString();
        this.startTime = in.readInt();
        this.endTime = in.readInt();
        this.level = in.readInt();
        this.directoryList = in.createTypedArrayList(CREATOR);
        this.resourceList = in.createTypedArrayList(AudioResourceBean.CREATOR);
        this.liveStatus = in.readInt();
        this.liveStatusDesc = in.readString();
        this.reserveStatus = in.readInt();
        this.reserveStatusDesc = in.readString();
        this.isAudition = in.readInt();
        // The no-argument constructor leaves studyStatus at -1, outside the documented 0 to 2
        // values. The parcel carries whatever value is set, so an unset -1 survives the round
        // trip.
        this.studyStatus = in.readInt();
        this.studyStatusDesc = in.readString();
    }

    public static final Parcelable.Creator<AudioDirectoryBean> CREATOR = new Parcelable.Creator<AudioDirectoryBean>() {
        @Override
        public AudioDirectoryBean createFromParcel(Parcel source) {
            return new AudioDirectoryBean(source);
        }

        @Override
        public AudioDirectoryBean[] newArray(int size) {
            return new AudioDirectoryBean[size];
        }
    };
}
