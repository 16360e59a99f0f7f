/*
 * Holds one advertisement slot entry and serves it both as an XBanner item and as a Parcelable.
 * The banner library loads the image URL, and the fields travel through a Parcel in one fixed
 * order that the write method and the Parcel constructor both follow.
 */
package com.pelrelor.common.ui.lib.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.stx.xhb.androidx.entity.SimpleBannerInfo;

public class AdBean extends SimpleBannerInfo implements Parcelable {

    public String pointName; //广告点位，业务唯一码/名称
    public String name; //广告页名称
    public String adImageUrl; //广告图地址
    public String adJumpUrl; //广告跳转地址
    public String appType; //平台代码
    public String appTypeDesc; //平台描述
    public int jumpType; //跳转方式类型
    public String jumpTypeDesc; //跳转方式描述
    public String validStartTime; //有效期
    public String validEndTime; //有效期
    public String sequence; //序号


    /**
     * The banner asks each item for its image address, and adImageUrl is handed back as is, so a
     * null value reaches the banner unchanged.
     */
    @Override
    public String getXBannerUrl() {
        return adImageUrl;
    }


    public static final Creator<AdBean> CREATOR = new Creator<AdBean>() {
        @Override
        public AdBean createFromParcel(Parcel source) {
            return new AdBean(source);
        }

        @Override
        public AdBean[] newArray(int size) {
            return new AdBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order here must match the protected Parcel constructor exactly. jumpType is the only
     * int, written between appTypeDesc and jumpTypeDesc, and moving it on one side would misread
     * every later field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.pointName);
        dest.writeString(this.name);
        dest.writeString(this.adImageUrl);
        dest.writeString(this.adJumpUrl);
        dest.writeString(this.appType);
        dest.writeString(this.appTypeDesc);
        dest.writeInt(this.jumpType);
        dest.writeString(this.jumpTypeDesc);
        dest.writeString(this.validStartTime);
        dest.writeString(this.validEndTime);
        dest.writeString(this.sequence);
    }

    public AdBean() {
    }

    protected AdBean(Parcel in) {
        this.pointName = in.readString();
        this.name = in.readString();
        this.adImageUrl = in.readString();
        this.adJumpUrl = in.readString();
        this.appType = in.readString();
        this.appTypeDesc = in.readString();
        this.jumpType = in.readInt();
        this.jumpTypeDesc = in.readString();
        this.validStartTime = in.readString();
        this.validEndTime = in.readString();
        this.sequence = in.readString();
    }
}
