/*
 * Parcelable holder for a single certifyId string, so it can be passed between Android components
 * inside a Parcel.
 */
package com.pelrelor.mine;

import android.os.Parcel;
import android.os.Parcelable;

public class FaceVerifyDescribeBean implements Parcelable {

    public String certifyId;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the one field, which the Parcel constructor reads back from the same position.
        dest.writeString(this.certifyId);
    }

    public FaceVerifyDescribeBean() {
    }

    protected FaceVerifyDescribeBean(Parcel in) {
        this.certifyId = in.readString();
    }

    /**
     * Android rebuilds the bean through this static CREATOR; createFromParcel delegates to the
     * Parcel constructor.
     */
    public static final Parcelable.Creator<FaceVerifyDescribeBean> CREATOR = new Parcelable.Creator<FaceVerifyDescribeBean>() {
        @Override
        public FaceVerifyDescribeBean createFromParcel(Parcel source) {
            return new FaceVerifyDescribeBean(source);
        }

        @Override
        public FaceVerifyDescribeBean[] newArray(int size) {
            return new FaceVerifyDescribeBean[size];
        }
    };
}
