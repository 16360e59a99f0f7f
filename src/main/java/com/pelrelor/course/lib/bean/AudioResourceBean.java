/*
 * Describes one playable resource attached to a directory node: a type code, a resource code, a
 * name, a URL and a duration. It is Parcelable so that it can travel inside AudioDirectoryBean's
 * resource list. Its fields are written and read in declaration order, and CREATOR builds
 * instances through the Parcel constructor.
 */
package com.pelrelor.course.lib.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class AudioResourceBean implements Parcelable {

    /**
     * "resourceCode": "7","resourceType": "1" resourceType(1:CC点播视频,2：音频)
     * "resourceName": "",
     * "resourceUrl": "",
     * "duration": "",
     */
    public String resourceType;
    /**
     * resourceType is a String, so the documented codes "1" and "2" must be compared as strings,
     * not as ints.
     */
    public String resourceCode;
    public String resourceName;
    public String resourceUrl;
    public int duration;

    public AudioResourceBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.resourceType);
        dest.writeString(this.resourceCode);
        dest.writeString(this.resourceName);
        dest.writeString(this.resourceUrl);
        dest.writeInt(this.duration);
    }

    protected AudioResourceBean(Parcel in) {
        this.resourceType = in.readString();
        this.resourceCode = in.readString();
        this.resourceName = in.readString();
        this.resourceUrl = in.readString();
        this.duration = in.readInt();
    }

    public static final Parcelable.Creator<AudioResourceBean> CREATOR = new Parcelable.Creator<AudioResourceBean>() {
        @Override
        public AudioResourceBean createFromParcel(Parcel source) {
            return new AudioResourceBean(source);
        }

        @Override
        public AudioResourceBean[] newArray(int size) {
            return new AudioResourceBean[size];
        }
    };
}
