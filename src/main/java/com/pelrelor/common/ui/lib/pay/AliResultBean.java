/*
 * Holds one order string and lets it travel between Android components as a Parcelable, written
 * and read back as the only parcel entry.
 */
package com.pelrelor.common.ui.lib.pay;

import android.os.Parcel;
import android.os.Parcelable;

public class AliResultBean implements Parcelable {

    public String orderStr;

    public AliResultBean() {
    }

    protected AliResultBean(Parcel in) {
        // Reads the one string writeToParcel wrote; a null orderStr comes back as null.
        orderStr = in.readString();
    }

    public static final Creator<AliResultBean> CREATOR = new Creator<AliResultBean>() {
        @Override
        public AliResultBean createFromParcel(Parcel in) {
            return new AliResultBean(in);
        }

        @Override
        public AliResultBean[] newArray(int size) {
            return new AliResultBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(orderStr);
    }
}
