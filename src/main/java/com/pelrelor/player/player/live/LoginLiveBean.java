/*
 * Holds the room, password, viewer name, playback limit, user id and course code for a live login.
 * It carries these values between components as a Parcelable. The Parcel constructor and
 * writeToParcel must read and write the seven fields in the same order and with the same types,
 * because Parcel data carries no field names.
 */
package com.pelrelor.player.player.live;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 直播登录DwLive类，激活RoomId，PassWord，ViewerName等属性
 */

public class LoginLiveBean implements Parcelable {
    /*房间Id*/
    String roomId;
    /*登陆口令，如设置*/
    String passWord;
    /*观看用户名*/
    String viewerName;
    /*是否允许看完整直播*/
    private boolean isAllowPlayEntireVideo = true;
    /*看多长时间的直播*/
    private int allowPlayTime;
    /*userId*/
    private String userId;
    /*课程code*/
    private String courseCode;
    /*试听时间*/
    public static final int AUDITION_TIME = 5;

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getPassWord() {
        return passWord;
    }

    public void setPassWord(String passWord) {
        this.passWord = passWord;
    }

    public String getViewerName() {
        return viewerName;
    }

    public void setViewerName(String viewerName) {
        this.viewerName = viewerName;
    }

    public boolean isAllowPlayEntireVideo() {
        return isAllowPlayEntireVideo;
    }

    public void setAllowPlayEntireVideo(boolean allowPlayEntireVideo) {
        isAllowPlayEntireVideo = allowPlayEntireVideo;
    }

    public int getAllowPlayTime() {
        return allowPlayTime;
    }

    public void setAllowPlayTime(int allowPlayTime) {
        this.allowPlayTime = allowPlayTime;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCourseCode() {
        return courseCode;
    }

    public void setCourseCode(String courseCode) {
        this.courseCode = courseCode;
    }

    public static Creator<LoginLiveBean> getCREATOR() {
        return CREATOR;
    }

    public static int getAuditionTime(){
        return AUDITION_TIME;
    }

    public LoginLiveBean() {
    }

    /**
     * Reads the fields in writeToParcel's order. Any new field must be added at the same position
     * in both methods.
     */
    protected LoginLiveBean(Parcel in) {
        roomId = in.readString();
        passWord = in.readString();
        viewerName = in.readString();
        // The boolean is sent as a byte. Any nonzero value reads as true, which matches the 1 or 0
        // written by writeToParcel.
        isAllowPlayEntireVideo = in.readByte() != 0;
        allowPlayTime = in.readInt();
        userId = in.readString();
        courseCode = in.readString();
    }

    /**
     * Android uses this to rebuild beans from a Parcel. newArray returns an array of the requested
     * size filled with nulls.
     */
    public static final Creator<LoginLiveBean> CREATOR = new Creator<LoginLiveBean>() {
        @Override
        public LoginLiveBean createFromParcel(Parcel in) {
            return new LoginLiveBean(in);
        }

        @Override
        public LoginLiveBean[] newArray(int size) {
            return new LoginLiveBean[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors or other special objects.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(roomId);
        dest.writeString(passWord);
        dest.writeString(viewerName);
        dest.writeByte((byte) (isAllowPlayEntireVideo ? 1 : 0));
        dest.writeInt(allowPlayTime);
        dest.writeString(userId);
        dest.writeString(courseCode);
    }
}
