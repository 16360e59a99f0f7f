/*
 * Holds a CC video record id, a web play URL, a user id and a totalSecond count, and makes them
 * Parcelable. The CREATOR and the Parcel constructor appear before writeToParcel in the source.
 * Both sides still use the same sequence: three strings, then a long.
 */
package com.pelrelor.course.lib.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CcPointBean implements Parcelable {
    /**
     * "ccVideoRecordId": "<VIDEO_RECORD_ID>",
     * "ccWebPlayUrl": "http://view.csslcloud.net/api/view/vod",
     * "ccUserId": "<CC_USER_ID>",
     * "totalSecond": 72
     */

    public String ccVideoRecordId;
    public String ccWebPlayUrl;
    public String ccUserId;
    public long totalSecond;

    public CcPointBean() {
    }

    protected CcPointBean(Parcel in) {
        this.ccVideoRecordId = in.readString();
        this.ccWebPlayUrl = in.readString();
        this.ccUserId = in.readString();
        // totalSecond is a long, so it must be read with readLong to match writeLong. Reading it
        // as an int would misread the value.
        this.totalSecond = in.readLong();
    }

    public static final Creator<CcPointBean> CREATOR = new Creator<CcPointBean>() {
        @Override
        public CcPointBean createFromParcel(Parcel source) {
            return new CcPointBean(source);
        }

        @Override
        public CcPointBean[] newArray(int size) {
            return new CcPointBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.ccVideoRecordId);
        dest.writeString(this.ccWebPlayUrl);
        dest.writeString(this.ccUserId);
        dest.writeLong(this.totalSecond);
    }
}
