/*
 * Holds the learning progress of one course item as public fields: directory and resource codes, a
 * study status code with its text, a process value and a seconds count. writeToParcel and the
 * Parcel constructor move the six fields in the same order and with the same types.
 */
package com.pelrelor.course.lib.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 课程学习进度 相关bean
 */
public class LearnProgress implements Parcelable {

    public String directoryCode;
    public int studyStatus;
    public String studyStatusDesc;
    public String resourceCode;
    /**
     * process and learnSecond are plain ints with no range checks, so negative or very large
     * values pass through.
     */
    public int process;
    public int learnSecond;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.directoryCode);
        dest.writeInt(this.studyStatus);
        dest.writeString(this.studyStatusDesc);
        dest.writeString(this.resourceCode);
        dest.writeInt(this.process);
        dest.writeInt(this.learnSecond);
    }

    public LearnProgress() {
    }

    /**
     * The order must match writeToParcel: string, int, string, string, int, int.
     */
    protected LearnProgress(Parcel in) {
        this.directoryCode = in.readString();
        this.studyStatus = in.readInt();
        this.studyStatusDesc = in.readString();
        this.resourceCode = in.readString();
        this.process = in.readInt();
        this.learnSecond = in.readInt();
    }

    public static final Creator<LearnProgress> CREATOR = new Creator<LearnProgress>() {
        @Override
        public LearnProgress createFromParcel(Parcel source) {
            return new LearnProgress(source);
        }

        @Override
        public LearnProgress[] newArray(int size) {
            return new LearnProgress[size];
        }
    };
}
