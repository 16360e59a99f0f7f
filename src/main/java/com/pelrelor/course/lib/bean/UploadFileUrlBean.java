/*
 * Wraps a single URL string so it can be passed between Android components as a Parcel.
 * writeToParcel writes only that string, and the Parcel constructor, reached through CREATOR,
 * reads it back.
 */
package com.pelrelor.course.lib.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class UploadFileUrlBean implements Parcelable {
    /**
     * Public and mutable; it is null until assigned, and a null URL comes back as null after the
     * parcel round trip.
     */
    public String url;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.url);
    }

    public UploadFileUrlBean() {
    }

    protected UploadFileUrlBean(Parcel in) {
        this.url = in.readString();
    }

    public static final Creator<UploadFileUrlBean> CREATOR = new Creator<UploadFileUrlBean>() {
        @Override
        public UploadFileUrlBean createFromParcel(Parcel source) {
            return new UploadFileUrlBean(source);
        }

        @Override
        public UploadFileUrlBean[] newArray(int size) {
            return new UploadFileUrlBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
