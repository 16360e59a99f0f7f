/*
 * Carries one media item's course, directory and resource codes, path, title and two time values
 * between Android components as a Parcelable. writeToParcel and the Parcel constructor must keep
 * the same field order, five strings then two ints, because a Parcel holds no field names. CREATOR
 * is the entry point Android uses to rebuild instances and arrays.
 */
package com.pelrelor.course.lib.audio.audition;

import android.os.Parcel;
import android.os.Parcelable;

public class MediaInfoBean implements Parcelable {
    public String courseCode;
    public String directoryCode;
    public String resourceCode;
    public String mediaPath;
    public String mediaTitle;
    public int mediaTotalTime;
    public int mediaAuditionTime;

    /**
     * The no-argument constructor lets callers fill the public fields directly before parceling.
     */
    public MediaInfoBean() {

    }

    public static final Creator<MediaInfoBean> CREATOR = new Creator<MediaInfoBean>() {
        @Override
        public MediaInfoBean createFromParcel(Parcel in) {
            return new MediaInfoBean(in);
        }

        @Override
        public MediaInfoBean[] newArray(int size) {
            return new MediaInfoBean[size];
        }
    };

    @Override
    public int describeContents() {
        // No field holds a file descriptor, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(courseCode);
        parcel.writeString(directoryCode);
        parcel.writeString(resourceCode);
        parcel.writeString(mediaPath);
        parcel.writeString(mediaTitle);
        parcel.writeInt(mediaTotalTime);
        parcel.writeInt(mediaAuditionTime);
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them; a new field must go at the same
     * position in both methods or every later value shifts.
     */
    protected MediaInfoBean(Parcel parcel) {
        courseCode = parcel.readString();
        directoryCode = parcel.readString();
        resourceCode = parcel.readString();
        mediaPath = parcel.readString();
        mediaTitle = parcel.readString();
        mediaTotalTime = parcel.readInt();
        mediaAuditionTime = parcel.readInt();
    }
}
