/*
 * Holds a single count and passes it between components as a Parcelable by writing and reading
 * that one int.
 */
package com.pelrelor.course.lib.aplan.main;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 学习记录数量查询
 */
public class RecordNumBean implements Parcelable {
    /**
     * Public field, read and set directly; 0 until assigned or read from a Parcel.
     */
    public int total;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.total);
    }

    public RecordNumBean() {
    }

    /**
     * Reads back the one int written by writeToParcel; CREATOR calls this constructor.
     */
    protected RecordNumBean(Parcel in) {
        this.total = in.readInt();
    }

    public static final Parcelable.Creator<RecordNumBean> CREATOR =
            new Parcelable.Creator<RecordNumBean>() {
        @Override
        public RecordNumBean createFromParcel(Parcel source) {
            return new RecordNumBean(source);
        }

        @Override
        public RecordNumBean[] newArray(int size) {
            return new RecordNumBean[size];
        }
    };
}
