/*
 * Exposes getters only. Its sole constructor is the protected Parcel one, so instances come from
 * CREATOR, a subclass or this package.
 */
package com.pelrelor.common.ui.lib.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 收货地址。defaultFlag 为 1 表示默认地址。以 Parcelable 在地址列表、编辑页与下单/开课/物流页之间传递。
 */
public class AddressDetailBean implements Parcelable {

    private int addressId;
    private String name;
    private String mobile;
    private int provinceId;
    private String provinceName;
    private int cityId;
    private String cityName;
    private int areaId;
    private String areaName;
    private String address;
    private int defaultFlag;

    public int getAddressId() {
        return addressId;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public int getProvinceId() {
        return provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public int getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public int getAreaId() {
        return areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getAddress() {
        return address;
    }

    public int getDefaultFlag() {
        return defaultFlag;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    /**
     * Field order here is what the Parcel constructor reads back; keep both in step.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(addressId);
        // writeString accepts null and readString returns it as null, so unset text fields survive
        // the round trip.
        dest.writeString(name);
        dest.writeString(mobile);
        dest.writeInt(provinceId);
        dest.writeString(provinceName);
        dest.writeInt(cityId);
        dest.writeString(cityName);
        dest.writeInt(areaId);
        dest.writeString(areaName);
        dest.writeString(address);
        dest.writeInt(defaultFlag);
    }

    /**
     * Reads go int, string, string, int, string, int, string, int, string, string, int: eleven
     * values, matching the eleven writes one for one.
     */
    protected AddressDetailBean(Parcel in) {
        addressId = in.readInt();
        name = in.readString();
        mobile = in.readString();
        provinceId = in.readInt();
        provinceName = in.readString();
        cityId = in.readInt();
        cityName = in.readString();
        areaId = in.readInt();
        areaName = in.readString();
        address = in.readString();
        defaultFlag = in.readInt();
    }

    /**
     * Android looks up this public static field named CREATOR to rebuild instances; newArray only
     * allocates an array of nulls.
     */
    public static final Creator<AddressDetailBean> CREATOR = new Creator<AddressDetailBean>() {
        @Override
        public AddressDetailBean createFromParcel(Parcel source) {
            return new AddressDetailBean(source);
        }

        @Override
        public AddressDetailBean[] newArray(int size) {
            return new AddressDetailBean[size];
        }
    };
}
