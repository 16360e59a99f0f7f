/*
 * Holds the URL from the upload response and can be written to and rebuilt from a Parcel.
 */
package com.pelrelor.mine.feedback;

import android.os.Parcel;
import android.os.Parcelable;

public class FeedbackUrlBean implements Parcelable {

    public String url;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parcel holds a single string, so the Parcel constructor must read exactly what this
        // writes.
        dest.writeString(this.url);
    }

    public FeedbackUrlBean() {
    }

    protected FeedbackUrlBean(Parcel in) {
        this.url = in.readString();
    }

    /**
     * Parcelable unpacking uses this static creator to rebuild single instances and arrays.
     */
    public static final Creator<FeedbackUrlBean> CREATOR = new Creator<FeedbackUrlBean>() {
        @Override
        public FeedbackUrlBean createFromParcel(Parcel source) {
            return new FeedbackUrlBean(source);
        }

        @Override
        public FeedbackUrlBean[] newArray(int size) {
            return new FeedbackUrlBean[size];
        }
    };
}
