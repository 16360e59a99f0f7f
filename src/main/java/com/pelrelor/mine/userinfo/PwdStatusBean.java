/*
 * Parcelable holder for a password status code and its text description. The Parcel constructor
 * must read fields in the same order that writeToParcel writes them: the int first, then the
 * string. CREATOR lets the platform rebuild instances and arrays from a Parcel.
 */
package com.pelrelor.mine.userinfo;

import android.os.Parcel;
import android.os.Parcelable;

public class PwdStatusBean implements Parcelable {

    private int passwordStatus;
    private String passwordStatusDesc;

    protected PwdStatusBean(Parcel in) {
        passwordStatus = in.readInt();
        passwordStatusDesc = in.readString();
    }

    public static final Creator<PwdStatusBean> CREATOR = new Creator<PwdStatusBean>() {
        @Override
        public PwdStatusBean createFromParcel(Parcel in) {
            return new PwdStatusBean(in);
        }

        @Override
        public PwdStatusBean[] newArray(int size) {
            return new PwdStatusBean[size];
        }
    };

    public int getPasswordStatus() {
        return passwordStatus;
    }

    public void setPasswordStatus(int passwordStatus) {
        this.passwordStatus = passwordStatus;
    }

    public String getPasswordStatusDesc() {
        return passwordStatusDesc;
    }

    public void setPasswordStatusDesc(String passwordStatusDesc) {
        this.passwordStatusDesc = passwordStatusDesc;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the object contains no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Adding a field means writing it here and reading it in the constructor at the same
        // position.
        dest.writeInt(passwordStatus);
        dest.writeString(passwordStatusDesc);
    }
}
