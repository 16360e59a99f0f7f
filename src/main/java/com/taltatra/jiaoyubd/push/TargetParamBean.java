/*
 * Parcelable holder of five string fields that PushParamBean carries as its params. The Parcel
 * constructor reads the fields in the same order writeToParcel writes them: courseCode,
 * ccLiveRoomId, watchPassword, ccUserId, goUrl. Keeping that order matched is what brings each
 * value back into its own field after parceling.
 */
package com.taltatra.jiaoyubd.push;

import android.os.Parcel;
import android.os.Parcelable;

public class TargetParamBean implements Parcelable {
    private String courseCode;
    private String ccLiveRoomId;
    private String watchPassword;
    private String ccUserId;
    private String goUrl;

    /**
     * This protected constructor is the only one, so instances come from a Parcel through CREATOR,
     * or from subclasses and code in this package.
     */
    protected TargetParamBean(Parcel in) {
        courseCode = in.readString();
        ccLiveRoomId = in.readString();
        watchPassword = in.readString();
        ccUserId = in.readString();
        goUrl = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(courseCode);
        dest.writeString(ccLiveRoomId);
        dest.writeString(watchPassword);
        dest.writeString(ccUserId);
        dest.writeString(goUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getCourseCode() {
        return courseCode;
    }

    public void setCourseCode(String courseCode) {
        this.courseCode = courseCode;
    }

    public String getCcLiveRoomId() {
        return ccLiveRoomId;
    }

    public void setCcLiveRoomId(String ccLiveRoomId) {
        this.ccLiveRoomId = ccLiveRoomId;
    }

    public String getWatchPassword() {
        return watchPassword;
    }

    public void setWatchPassword(String watchPassword) {
        this.watchPassword = watchPassword;
    }

    public String getCcUserId() {
        return ccUserId;
    }

    public void setCcUserId(String ccUserId) {
        this.ccUserId = ccUserId;
    }

    public String getGoUrl() {
        return goUrl;
    }

    public void setGoUrl(String goUrl) {
        this.goUrl = goUrl;
    }

    /**
     * Android looks up this CREATOR field to unparcel the type, as PushParamBean's readParcelable
     * call does.
     */
    public static final Creator<TargetParamBean> CREATOR = new Creator<TargetParamBean>() {
        @Override
        public TargetParamBean createFromParcel(Parcel in) {
            return new TargetParamBean(in);
        }

        @Override
        public TargetParamBean[] newArray(int size) {
            return new TargetParamBean[size];
        }
    };
}
