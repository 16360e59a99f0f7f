/*
 * Carries the error-book total and lets it travel through a Parcel as a single int.
 */
package com.pelrelor.course.lib.aplan.main;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 错题本数量
 */
public class ErrorBookNumBean implements Parcelable {

    /**
     * Defaults to 0 for an instance built with the no-argument constructor.
     */
    public int total;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor must read fields in the same order this writes them, so any added
        // field needs a matching write here and read there.
        dest.writeInt(this.total);
    }

    public ErrorBookNumBean() {
    }

    protected ErrorBookNumBean(Parcel in) {
        this.total = in.readInt();
    }

    @Override
    public int describeContents() {
        // 0 means the contents include no file descriptors.
        return 0;
    }

    /**
     * Lets Android rebuild instances from a Parcel; newArray returns an array of nulls of the
     * requested size.
     */
    public static final Parcelable.Creator<ErrorBookNumBean> CREATOR = new Parcelable.Creator<ErrorBookNumBean>() {
        @Override
        public ErrorBookNumBean createFromParcel(Parcel source) {
            return new ErrorBookNumBean(source);
        }

        @Override
        public ErrorBookNumBean[] newArray(int size) {
            return new ErrorBookNumBean[size];
        }
    };
}
