/*
 * Product category entry with a numeric type, a description and a checked flag, used as a
 * selectable item and passed through a Parcel. Its fields are public and also have getters and
 * setters, so either way of access changes the same state.
 */
package com.pelrelor.common.ui.lib.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ProductTypeBean implements Parcelable {
    /**
     * productType: 1,                      商品类型
     * productTypeDesc: "直播专属"            商品类型描述
     */
    public int productType;
    public String productTypeDesc;

    public boolean checked;

    public int getProductType() {
        return productType;
    }

    public void setProductType(int productType) {
        this.productType = productType;
    }

    public String getProductTypeDesc() {
        return productTypeDesc;
    }

    public void setProductTypeDesc(String productTypeDesc) {
        this.productTypeDesc = productTypeDesc;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /**
     * Returns the same static CREATOR instance as the public field.
     */
    public static Creator<ProductTypeBean> getCREATOR() {
        return CREATOR;
    }

    public static final Creator<ProductTypeBean> CREATOR = new Creator<ProductTypeBean>() {
        @Override
        public ProductTypeBean createFromParcel(Parcel source) {
            return new ProductTypeBean(source);
        }

        @Override
        public ProductTypeBean[] newArray(int size) {
            return new ProductTypeBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * checked is written as a single byte, 1 for true and 0 for false. The Parcel constructor
     * treats any nonzero byte as true, so the flag round-trips unchanged.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.productType);
        dest.writeString(this.productTypeDesc);
        dest.writeByte(this.checked ? (byte) 1 : (byte) 0);
    }

    public ProductTypeBean() {
    }

    protected ProductTypeBean(Parcel in) {
        this.productType = in.readInt();
        this.productTypeDesc = in.readString();
        this.checked = in.readByte() != 0;
    }
}
