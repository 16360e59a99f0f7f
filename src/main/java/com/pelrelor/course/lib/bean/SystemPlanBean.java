/*
 * Carries a plan's display data, validity window, original price and teacher and product-type
 * lists across Android Parcels. writeToParcel emits ten fields in a fixed order, and the protected
 * Parcel constructor, reached through CREATOR, reads them back in that order.
 */
package com.pelrelor.course.lib.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelrelor.common.ui.lib.bean.ProductTypeBean;
import com.pelrelor.common.ui.lib.bean.TeacherModelBean;

import java.util.List;

public class SystemPlanBean implements Parcelable {

    public String imageUrl;
    public String packageName;
    public String packageCode;
    public String year;
    public long effectiveStart;
    public long effectiveEnd;
    /**
     * originalPrice is a String here and is parceled with writeString, so no numeric parsing or
     * formatting happens in this class.
     */
    public String originalPrice;
    public String description;
    public List<TeacherModelBean> teacherModel;
    public List<ProductTypeBean> productTypes;

    public SystemPlanBean() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.imageUrl);
        dest.writeString(this.packageName);
        dest.writeString(this.packageCode);
        dest.writeString(this.year);
        // The two longs sit between year and originalPrice in this stream, whereas SinglePlanBean
        // writes description before its longs. The two layouts are therefore not interchangeable,
        // and each must be read only with its own CREATOR.
        dest.writeLong(this.effectiveStart);
        dest.writeLong(this.effectiveEnd);
        dest.writeString(this.originalPrice);
        dest.writeString(this.description);
        dest.writeTypedList(this.teacherModel);
        dest.writeTypedList(this.productTypes);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    protected SystemPlanBean(Parcel in) {
        this.imageUrl = in.readString();
        this.packageName = in.readString();
        this.packageCode = in.readString();
        this.year = in.readString();
        this.effectiveStart = in.readLong();
        this.effectiveEnd = in.readLong();
        this.originalPrice = in.readString();
        this.description = in.readString();
        this.teacherModel = in.createTypedArrayList(TeacherModelBean.CREATOR);
        this.productTypes = in.createTypedArrayList(ProductTypeBean.CREATOR);
    }

    public static final Creator<SystemPlanBean> CREATOR = new Creator<SystemPlanBean>() {
        @Override
        public SystemPlanBean createFromParcel(Parcel source) {
            return new SystemPlanBean(source);
        }

        @Override
        public SystemPlanBean[] newArray(int size) {
            return new SystemPlanBean[size];
        }
    };
}
