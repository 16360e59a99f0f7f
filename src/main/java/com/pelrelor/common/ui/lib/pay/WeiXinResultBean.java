/*
 * Holds the six WeChat pay fields, parsed by name from the server's JSON package data, and can be
 * passed as a Parcelable. The field names are the lowercase JSON keys. The parcel constructor
 * reads the strings in exactly the order writeToParcel writes them, so adding or reordering a
 * field means changing both.
 */
package com.pelrelor.common.ui.lib.pay;

import android.os.Parcel;
import android.os.Parcelable;

public class WeiXinResultBean implements Parcelable {

    public String appid;
    public String partnerid;
    public String prepayid;
    public String noncestr;
    public String timestamp;
    public String sign;

    public WeiXinResultBean() {
    }

    protected WeiXinResultBean(Parcel in) {
        appid = in.readString();
        partnerid = in.readString();
        prepayid = in.readString();
        noncestr = in.readString();
        timestamp = in.readString();
        sign = in.readString();
    }

    public static final Creator<WeiXinResultBean> CREATOR = new Creator<WeiXinResultBean>() {
        @Override
        public WeiXinResultBean createFromParcel(Parcel in) {
            return new WeiXinResultBean(in);
        }

        @Override
        public WeiXinResultBean[] newArray(int size) {
            return new WeiXinResultBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(appid);
        dest.writeString(partnerid);
        dest.writeString(prepayid);
        dest.writeString(noncestr);
        dest.writeString(timestamp);
        dest.writeString(sign);
    }
}
