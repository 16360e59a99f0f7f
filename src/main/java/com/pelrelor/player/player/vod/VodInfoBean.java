/*
 * Parcelable holder for one video's playback settings: id, name, whether the whole video may play,
 * an allowed play time and a user id. It travels between components through Android's Parcel
 * mechanism, so the constructor that reads a Parcel and writeToParcel must keep the same field
 * order.
 */
package com.pelrelor.player.player.vod;

import android.os.Parcel;
import android.os.Parcelable;

public class VodInfoBean implements Parcelable {

    private String id;
    private String name;
    /**
     * Defaults to true, so a bean built with the no-argument constructor allows full playback
     * until a setter changes it.
     */
    private boolean isAllowPlayEntireVideo = true;
    private int allowPlayTime;
    private String userId;


    /**
     * Android uses this factory to rebuild beans from a Parcel and to size arrays of them.
     */
    public static final Creator<VodInfoBean> CREATOR = new Creator<VodInfoBean>() {
        @Override
        public VodInfoBean createFromParcel(Parcel in) {
            return new VodInfoBean(in);
        }

        @Override
        public VodInfoBean[] newArray(int size) {
            return new VodInfoBean[size];
        }
    };

    /**
     * Static accessor that always returns the AUDITION_TIME constant; it does not read any
     * instance's allowPlayTime.
     */
    public static int getAuditionTime() {
        return AUDITION_TIME;
    }

    public VodInfoBean() {
    }

    /**
     * 试看时间
     */
    public final static int AUDITION_TIME = 5;

    /**
     * Reads id, name, flag, allowPlayTime and userId in exactly the order writeToParcel writes
     * them; reordering one side without the other misaligns every later field.
     */
    protected VodInfoBean(Parcel in) {
        id = in.readString();
        name = in.readString();
        // The boolean is stored as a byte, so any non-zero byte reads back as true.
        isAllowPlayEntireVideo = in.readByte() != 0;
        allowPlayTime = in.readInt();
        userId = in.readString();
    }

    @Override
    public int describeContents() {
        // Zero means the bean holds no file descriptors or other special objects.
        return 0;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public static Creator<VodInfoBean> getCREATOR() {
        return CREATOR;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeByte((byte) (isAllowPlayEntireVideo ? 1 : 0));
        dest.writeInt(allowPlayTime);
        dest.writeString(userId);
    }
}
