/*
 * Holds three strings for a CC live room, a user id, a room id and a watch password, and makes
 * them Parcelable. They are written and read as strings in declaration order. CREATOR rebuilds
 * instances through the Parcel constructor.
 */
package com.pelrelor.course.lib.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CcLiveBean implements Parcelable {

    public String ccUserId;
    public String ccLiveRoomId;
    public String ccWatchPassword;

    public CcLiveBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.ccUserId);
        dest.writeString(this.ccLiveRoomId);
        dest.writeString(this.ccWatchPassword);
    }

    protected CcLiveBean(Parcel in) {
        this.ccUserId = in.readString();
        this.ccLiveRoomId = in.readString();
        this.ccWatchPassword = in.readString();
    }

    public static final Parcelable.Creator<CcLiveBean> CREATOR = new Parcelable.Creator<CcLiveBean>() {
        @Override
        public CcLiveBean createFromParcel(Parcel source) {
            return new CcLiveBean(source);
        }

        @Override
        public CcLiveBean[] newArray(int size) {
            return new CcLiveBean[size];
        }
    };
}
