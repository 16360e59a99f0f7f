/*
 * Carries the favorites total and lets it travel through a Parcel as a single int.
 */
package com.pelrelor.course.lib.aplan.main;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 收藏总数
 */
public class FavoriteNumBean implements Parcelable {

    /**
     * Holds 0 until set when the no-argument constructor is used.
     */
    public int total;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The read in the Parcel constructor must stay in step with this write, one int in each
        // direction.
        dest.writeInt(this.total);
    }

    public FavoriteNumBean() {
    }

    protected FavoriteNumBean(Parcel in) {
        this.total = in.readInt();
    }

    @Override
    public int describeContents() {
        // No file descriptors are carried, so the flag is 0.
        return 0;
    }

    /**
     * Android uses this to recreate instances from a Parcel; newArray yields an array of nulls.
     */
    public static final Parcelable.Creator<FavoriteNumBean> CREATOR = new Parcelable.Creator<FavoriteNumBean>() {
        @Override
        public FavoriteNumBean createFromParcel(Parcel source) {
            return new FavoriteNumBean(source);
        }

        @Override
        public FavoriteNumBean[] newArray(int size) {
            return new FavoriteNumBean[size];
        }
    };
}
