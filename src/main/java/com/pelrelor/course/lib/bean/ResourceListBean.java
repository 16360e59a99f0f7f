/*
 * Describes one resource through public fields for its type, code, name, URL, duration and nested
 * CC record, CC point, trajectory and video objects. It is Parcelable. writeToParcel writes the
 * four strings, the int duration and the two CC beans in order, and the Parcel constructor behind
 * CREATOR reads those seven values back in the same order. The Parcel form covers only those seven
 * fields.
 */
package com.pelrelor.course.lib.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelrelor.player.player.trajectory.TrajectoryBean;

public class ResourceListBean implements Parcelable {

    public String resourceType;
    public String resourceCode;
    public String resourceName;
    public String resourceUrl;
    public int duration;
    public CcRecordBean ccRecord;
    public CcPointBean ccPoint;
    public TrajectoryBean trajectoryBean;
    public VideoBean video;

    protected ResourceListBean(Parcel in) {
        resourceType = in.readString();
        resourceCode = in.readString();
        resourceName = in.readString();
        resourceUrl = in.readString();
        duration = in.readInt();
        // readParcelable needs a class loader that can resolve the stored class name, so it is
        // given CcRecordBean's own loader. A null written by writeParcelable reads back as null.
        ccRecord = in.readParcelable(CcRecordBean.class.getClassLoader());
        ccPoint = in.readParcelable(CcPointBean.class.getClassLoader());
    }

    public static final Creator<ResourceListBean> CREATOR = new Creator<ResourceListBean>() {
        @Override
        public ResourceListBean createFromParcel(Parcel in) {
            return new ResourceListBean(in);
        }

        @Override
        public ResourceListBean[] newArray(int size) {
            return new ResourceListBean[size];
        }
    };

    /**
     * This public no-arg constructor leaves every field null or zero, for code that fills the
     * public fields directly.
     */
    public ResourceListBean() {

    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(resourceType);
        dest.writeString(resourceCode);
        dest.writeString(resourceName);
        dest.writeString(resourceUrl);
        dest.writeInt(duration);
        dest.writeParcelable(ccRecord, flags);
        dest.writeParcelable(ccPoint, flags);
    }
}
