/*
 * Pairs a nested CcRecordBean with the resource type, code and name of a playback entry, and makes
 * the pair Parcelable. The record is written first with writeParcelable, which stores its class
 * name and lets it write its own fields. The Parcel constructor reads the record back with
 * CcRecordBean's class loader, then reads the three strings in the order they were written.
 */
package com.pelrelor.course.lib.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CcLivePlaybackBean implements Parcelable {

    /**
     * "ccRecord": {"ccLiveRoomId": "<LIVE_ROOM_ID>","ccPlayBackId": "<PLAYBACK_ID>","ccWatchPassword": "<WATCH_PASSWORD>","totalSecond": "100"},
     * "resourceType": "CC点播视频",
     * "resourceCode": "<PLAYBACK_ID>",
     * "resourceName": "直播回放视频"
     */
    public CcRecordBean ccRecord;
    public String resourceType;
    public String resourceCode;
    public String resourceName;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null record is written as a null marker rather than causing an error.
        dest.writeParcelable(this.ccRecord, flags);
        dest.writeString(this.resourceType);
        dest.writeString(this.resourceCode);
        dest.writeString(this.resourceName);
    }

    public CcLivePlaybackBean() {
    }

    protected CcLivePlaybackBean(Parcel in) {
        // readParcelable returns null when null was written, so ccRecord may be null after
        // unparceling.
        this.ccRecord = in.readParcelable(CcRecordBean.class.getClassLoader());
        this.resourceType = in.readString();
        this.resourceCode = in.readString();
        this.resourceName = in.readString();
    }

    public static final Parcelable.Creator<CcLivePlaybackBean> CREATOR = new Parcelable.Creator<CcLivePlaybackBean>() {
        @Override
        public CcLivePlaybackBean createFromParcel(Parcel source) {
            return new CcLivePlaybackBean(source);
        }

        @Override
        public CcLivePlaybackBean[] newArray(int size) {
            return new CcLivePlaybackBean[size];
        }
    };
}
