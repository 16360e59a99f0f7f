/*
 * Parcelable holder for four strings (requestId, code, message and certifyId), so the result can
 * travel inside a Parcel between Android components.
 */
package com.pelrelor.mine;

import android.os.Parcel;
import android.os.Parcelable;

public class FaceVerifyProBean implements Parcelable{

    public String requestId;
    public String code;
    public String message;
    public String certifyId;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here is the wire format. The Parcel constructor reads the same four
        // strings in the same order, and a mismatch would swap values silently.
        dest.writeString(this.requestId);
        dest.writeString(this.code);
        dest.writeString(this.message);
        dest.writeString(this.certifyId);
    }

    public FaceVerifyProBean() {
    }

    protected FaceVerifyProBean(Parcel in) {
        this.requestId = in.readString();
        this.code = in.readString();
        this.message = in.readString();
        this.certifyId = in.readString();
    }

    /**
     * Static factory that Android uses to rebuild single beans and typed arrays of them.
     */
    public static final Parcelable.Creator<FaceVerifyProBean> CREATOR = new Parcelable.Creator<FaceVerifyProBean>() {
        @Override
        public FaceVerifyProBean createFromParcel(Parcel source) {
            return new FaceVerifyProBean(source);
        }

        @Override
        public FaceVerifyProBean[] newArray(int size) {
            return new FaceVerifyProBean[size];
        }
    };
}
