/*
 * Holds a finished count, a total count and a course code, with getters, setters and Parcelable
 * support. writeToParcel writes the two ints and then the code, and the Parcel constructor reads
 * them back in that order. Any new field must be added at the same position in both methods.
 */
package com.pelrelor.course.lib.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class MyCourseProcessBean implements Parcelable {

    /**
     * Nothing keeps finishCount at or below totalCount; each setter writes its field independently
     * of the other.
     */
    private int finishCount;    //已完成课程数量
    private int totalCount;
    private String courseCode;



    public int getFinishCount() {
        return finishCount;
    }

    public void setFinishCount(int finishCount) {
        this.finishCount = finishCount;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public String getCourseCode() {
        return courseCode;
    }

    public void setCourseCode(String courseCode) {
        this.courseCode = courseCode;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.finishCount);
        dest.writeInt(this.totalCount);
        dest.writeString(this.courseCode);
    }

    public MyCourseProcessBean() {
    }

    protected MyCourseProcessBean(Parcel in) {
        this.finishCount = in.readInt();
        this.totalCount = in.readInt();
        this.courseCode = in.readString();
    }

    /**
     * Parcelable.Creator is the same type the other beans refer to as Creator. It rebuilds
     * instances through the protected Parcel constructor.
     */
    public static final Parcelable.Creator<MyCourseProcessBean> CREATOR = new Parcelable.Creator<MyCourseProcessBean>() {
        @Override
        public MyCourseProcessBean createFromParcel(Parcel source) {
            return new MyCourseProcessBean(source);
        }

        @Override
        public MyCourseProcessBean[] newArray(int size) {
            return new MyCourseProcessBean[size];
        }
    };
}
