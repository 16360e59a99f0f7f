/*
 * Groups a slot token with its list of AdBean entries so the whole set can pass through a Parcel
 * as one object.
 */
package com.pelrelor.common.ui.lib.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class AdBeanExtend implements Parcelable {
    public String adUniqueToken; //广告点位位置唯一码
    public List<AdBean> adList;  //广告点位信息

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeTypedList writes each AdBean with its own writeToParcel, and createTypedArrayList reads
     * them back through AdBean.CREATOR, so both classes must keep their field orders in step.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.adUniqueToken);
        dest.writeTypedList(this.adList);
    }

    public AdBeanExtend() {
    }

    protected AdBeanExtend(Parcel in) {
        this.adUniqueToken = in.readString();
        this.adList = in.createTypedArrayList(AdBean.CREATOR);
    }

    public static final Parcelable.Creator<AdBeanExtend> CREATOR = new Parcelable.Creator<AdBeanExtend>() {
        @Override
        public AdBeanExtend createFromParcel(Parcel source) {
            return new AdBeanExtend(source);
        }

        @Override
        public AdBeanExtend[] newArray(int size) {
            return new AdBeanExtend[size];
        }
    };
}
