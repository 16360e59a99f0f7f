/*
 * Carries one audio item between Android components as a Parcelable: its codes, URL, name, type,
 * progress, first and last flags, and audition minutes. writeToParcel and the Parcel constructor
 * must use exactly the same field order, because the values are read back by position.
 */
package com.pelrelor.course.lib.audio;

import android.os.Parcel;
import android.os.Parcelable;

public class AudioPlayerInfoBean implements Parcelable {

    public String courseCode;

    public String directoryCode;

    public String resourceCode;

    public String resourceUrl;

    public String resourceName;

    public String resourceType;

    public int process;

    public boolean isFirst;

    public boolean isLast;

    public int auditionMinute;

    public AudioPlayerInfoBean() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.courseCode);
        dest.writeString(this.directoryCode);
        dest.writeString(this.resourceCode);
        dest.writeString(this.resourceUrl);
        dest.writeString(this.resourceName);
        dest.writeString(this.resourceType);
        dest.writeInt(this.process);
        // Each boolean is stored as one byte, 1 for true and 0 for false.
        dest.writeByte(this.isFirst ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isLast ? (byte) 1 : (byte) 0);
        dest.writeInt(this.auditionMinute);
    }

    /**
     * Reads the fields in the same order that writeToParcel writes them, so a new field must be
     * added at the same position in both methods. Any non-zero byte is read back as true.
     */
    protected AudioPlayerInfoBean(Parcel in) {
        this.courseCode = in.readString();
        this.directoryCode = in.readString();
        this.resourceCode = in.readString();
        this.resourceUrl = in.readString();
        this.resourceName = in.readString();
        this.resourceType = in.readString();
        this.process = in.readInt();
        this.isFirst = in.readByte() != 0;
        this.isLast = in.readByte() != 0;
        this.auditionMinute = in.readInt();
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances from a Parcel; newArray
     * supports typed arrays of this class.
     */
    public static final Parcelable.Creator<AudioPlayerInfoBean> CREATOR = new Parcelable.Creator<AudioPlayerInfoBean>() {
        @Override
        public AudioPlayerInfoBean createFromParcel(Parcel source) {
            return new AudioPlayerInfoBean(source);
        }

        @Override
        public AudioPlayerInfoBean[] newArray(int size) {
            return new AudioPlayerInfoBean[size];
        }
    };
}
