/*
 * Holds a CC live room id, a playback id, a watch password, a user id and a totalSecond count, and
 * makes them Parcelable. CcLivePlaybackBean nests it through writeParcelable. CREATOR rebuilds an
 * instance through the Parcel constructor.
 */
package com.pelrelor.course.lib.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CcRecordBean implements Parcelable {
    /**
     * "ccLiveRoomId": "<LIVE_ROOM_ID>",
     * "ccPlayBackId": "<PLAYBACK_ID>",
     * "ccWatchPassword": "<WATCH_PASSWORD>",
     * "ccUserId": "",
     * "totalSecond": "100"
     */
    public String ccLiveRoomId;
    public String ccPlayBackId;
    public String ccWatchPassword;
    public String ccUserId;
    public long totalSecond;

    public CcRecordBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.ccLiveRoomId);
        dest.writeString(this.ccPlayBackId);
        dest.writeString(this.ccWatchPassword);
        dest.writeLong(this.totalSecond);
        dest.writeString(this.ccUserId);
    }

    protected CcRecordBean(Parcel in) {
        this.ccLiveRoomId = in.readString();
        this.ccPlayBackId = in.readString();
        this.ccWatchPassword = in.readString();
        this.totalSecond = in.readLong();
        this.ccUserId = in.readString();
    }

    public static final Parcelable.Creator<CcRecordBean> CREATOR = new Parcelable.Creator<CcRecordBean>() {
        @Override
        public CcRecordBean createFromParcel(Parcel source) {
            return new CcRecordBean(source);
        }

        @Override
        public CcRecordBean[] newArray(int size) {
            return new CcRecordBean[size];
        }
    };
}
