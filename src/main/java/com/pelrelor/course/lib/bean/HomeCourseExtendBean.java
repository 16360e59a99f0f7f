/*
 * Carries one page of home course items: paging values held as strings plus a list of ListBean
 * entries, each holding a system product, a single product and a numeric type with its text. Both
 * the outer class and ListBean implement Parcelable, so a whole page can be flattened into an
 * Android Parcel and rebuilt. In each class, writeToParcel and the Parcel constructor must touch
 * the same fields in the same order and with the same types, because a Parcel is read back by
 * position.
 */
package com.pelrelor.course.lib.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class HomeCourseExtendBean implements Parcelable {
    /**
     * The paging values are written with writeString, so a null value comes back as null after a
     * round trip.
     */
    public String total;

    public String pageNum;

    public String pageSzie;

    /**
     * May be null. writeTypedList then writes a -1 count, and createTypedArrayList reads that back
     * as null rather than as an empty list.
     */
    public List<ListBean> list;

    public static class ListBean implements Parcelable {
        //拓展字段，根据业务属性
        public SystemCourseBean systemProduct;

        public SingleCourseBean singleProduct;

        public int courseProductType;

        public String courseProductTypeDesc;


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Either product may be null: writeParcelable records a null marker and readParcelable
            // returns null for it. The flags are passed on to the nested writes.
            dest.writeParcelable(this.systemProduct, flags);
            dest.writeParcelable(this.singleProduct, flags);
            dest.writeInt(this.courseProductType);
            dest.writeString(this.courseProductTypeDesc);
        }

        public ListBean() {
        }

        protected ListBean(Parcel in) {
            // The product class's own class loader is passed so that the Parcel can find the app's
            // class when it recreates the nested object.
            this.systemProduct = in.readParcelable(SystemCourseBean.class.getClassLoader());
            this.singleProduct = in.readParcelable(SingleCourseBean.class.getClassLoader());
            this.courseProductType = in.readInt();
            this.courseProductTypeDesc = in.readString();
        }

        public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
            @Override
            public ListBean createFromParcel(Parcel source) {
                return new ListBean(source);
            }

            @Override
            public ListBean[] newArray(int size) {
                return new ListBean[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.total);
        dest.writeString(this.pageNum);
        dest.writeString(this.pageSzie);
        // Elements are written through their own writeToParcel without a class name, so reading
        // them needs ListBean.CREATOR.
        dest.writeTypedList(this.list);
    }

    public HomeCourseExtendBean() {
    }

    protected HomeCourseExtendBean(Parcel in) {
        this.total = in.readString();
        this.pageNum = in.readString();
        this.pageSzie = in.readString();
        this.list = in.createTypedArrayList(ListBean.CREATOR);
    }

    public static final Creator<HomeCourseExtendBean> CREATOR = new Creator<HomeCourseExtendBean>() {
        @Override
        public HomeCourseExtendBean createFromParcel(Parcel source) {
            return new HomeCourseExtendBean(source);
        }

        @Override
        public HomeCourseExtendBean[] newArray(int size) {
            return new HomeCourseExtendBean[size];
        }
    };
}
