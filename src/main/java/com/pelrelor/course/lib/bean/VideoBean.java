/*
 * Parcelable holder of a video id and an int duration, so it can travel between Android components
 * in a Bundle or Intent.
 */
package com.pelrelor.course.lib.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class VideoBean implements Parcelable {

    private String videoId;
    private int duration;

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    /**
     * Reads the fields in the same order writeToParcel writes them, string then int. Changing one
     * order without the other mixes up the values.
     */
    protected VideoBean(Parcel in) {
        videoId = in.readString();
        duration = in.readInt();
    }

    /**
     * Lets code create an empty bean and set its fields afterwards.
     */
    public VideoBean() {

    }

    public static final Creator<VideoBean> CREATOR = new Creator<VideoBean>() {
        @Override
        public VideoBean createFromParcel(Parcel in) {
            return new VideoBean(in);
        }

        @Override
        public VideoBean[] newArray(int size) {
            return new VideoBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(videoId);
        dest.writeInt(duration);
    }
}
