/*
 * A Parcelable pair of a subject code and a nullable duration. A marker byte keeps null apart from
 * a real number when the object is written to and read from a Parcel.
 */
package com.pelrelor.course.lib.study.detail.calendar;

import android.os.Parcel;
import android.os.Parcelable;

public class TodayDurationBean implements Parcelable {
    private String  subjectCode;
    /**
     * This is a boxed Integer so that "no duration" (null) stays apart from a duration of 0.
     */
    private Integer duration;

    public String getSubjectCode() {
        return subjectCode;
    }

    public void setSubjectCode(String subjectCode) {
        this.subjectCode = subjectCode;
    }

    public Integer getDuration() {
        return duration;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    public TodayDurationBean() {
    }

    protected TodayDurationBean(Parcel in) {
        subjectCode = in.readString();
        // The marker byte written by writeToParcel comes first: 0 means null, and any other value
        // means an int follows.
        if (in.readByte() == 0) {
            duration = null;
        } else {
            duration = in.readInt();
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(subjectCode);
        // For example, a duration of 0 is written as byte 1 then int 0, while null is written as
        // byte 0 with no int.
        if (duration == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(duration);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TodayDurationBean> CREATOR = new Creator<TodayDurationBean>() {
        @Override
        public TodayDurationBean createFromParcel(Parcel in) {
            return new TodayDurationBean(in);
        }

        @Override
        public TodayDurationBean[] newArray(int size) {
            return new TodayDurationBean[size];
        }
    };
}
