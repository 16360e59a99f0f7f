/*
 * Carries one plan's display data, validity window and teacher and product-type lists across
 * Android Parcels. writeToParcel emits the nine fields in a fixed order. The protected Parcel
 * constructor, reached through CREATOR, reads them back in that same order, so the two must always
 * change together.
 */
package com.pelrelor.course.lib.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelrelor.common.ui.lib.bean.ProductTypeBean;
import com.pelrelor.common.ui.lib.bean.TeacherModelBean;

import java.util.List;

public class SinglePlanBean implements Parcelable {

    /**
     * Fields are public and mutable with no accessors; the no-argument constructor leaves them
     * null or zero until they are assigned directly.
     */
    public String imageUrl;
    public String packageName;
    public String packageCode;
    public String year;
    public String description;
    public long effectiveStart;
    public long effectiveEnd;
    public List<TeacherModelBean> teacherModel;
    public List<ProductTypeBean> productTypes;

    public SinglePlanBean() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.imageUrl);
        dest.writeString(this.packageName);
        dest.writeString(this.packageCode);
        dest.writeString(this.year);
        dest.writeString(this.description);
        dest.writeLong(this.effectiveStart);
        dest.writeLong(this.effectiveEnd);
        dest.writeTypedList(this.teacherModel);
        dest.writeTypedList(this.productTypes);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    protected SinglePlanBean(Parcel in) {
        this.imageUrl = in.readString();
        this.packageName = in.readString();
        this.packageCode = in.readString();
        this.year = in.readString();
        this.description = in.readString();
        this.effectiveStart = in.readLong();
        this.effectiveEnd = in.readLong();
        // Each typed list is rebuilt with its element type's own CREATOR, and a null list written
        // by writeTypedList comes back as null rather than as an empty list.
        this.teacherModel = in.createTypedArrayList(TeacherModelBean.CREATOR);
        this.productTypes = in.createTypedArrayList(ProductTypeBean.CREATOR);
    }

    public static final Creator<SinglePlanBean> CREATOR = new Creator<SinglePlanBean>() {
        @Override
        public SinglePlanBean createFromParcel(Parcel source) {
            return new SinglePlanBean(source);
        }

        @Override
        public SinglePlanBean[] newArray(int size) {
            return new SinglePlanBean[size];
        }
    };
}
