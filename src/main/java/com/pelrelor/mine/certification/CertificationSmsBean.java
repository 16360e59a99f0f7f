/*
 * Parcelable holder for the verifyCode string returned by the SMS request, so it can be passed
 * through a Bundle or Intent.
 */
package com.pelrelor.mine.certification;

import android.os.Parcel;
import android.os.Parcelable;

public class CertificationSmsBean implements Parcelable {
    public String verifyCode;
    
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.verifyCode);
    }
    
    public CertificationSmsBean() {
    }
    
    /**
     * Reads the single string in the same order writeToParcel wrote it; adding a field means
     * changing both methods together.
     */
    protected CertificationSmsBean(Parcel in) {
        this.verifyCode = in.readString();
    }
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    /**
     * Used by Android to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<CertificationSmsBean> CREATOR = new Creator<CertificationSmsBean>() {
        @Override
        public CertificationSmsBean createFromParcel(Parcel source) {
            return new CertificationSmsBean(source);
        }
        
        @Override
        public CertificationSmsBean[] newArray(int size) {
            return new CertificationSmsBean[size];
        }
    };
}
