/*
 * Holds one page of free data results (total, page number, page size and items) so that it can be
 * passed between components as a Parcelable.
 */
package com.taltatra.jiaoyubd.home;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelrelor.course.lib.bean.FreeDataBean;

import java.util.ArrayList;
import java.util.List;

public class FreeDataExtendBean implements Parcelable {

    public int total;
    public int pageNum;
    public int pageSize;
    public List<FreeDataBean> list;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in the same order that the Parcel constructor reads them; changing
        // only one of the two orders scrambles the values read back.
        dest.writeInt(this.total);
        dest.writeInt(this.pageNum);
        dest.writeInt(this.pageSize);
        dest.writeList(this.list);
    }

    public FreeDataExtendBean() {
    }

    protected FreeDataExtendBean(Parcel in) {
        this.total = in.readInt();
        this.pageNum = in.readInt();
        this.pageSize = in.readInt();
        this.list = new ArrayList<FreeDataBean>();
        // Items are read into a fresh list using FreeDataBean's class loader so that its entries
        // can be rebuilt.
        in.readList(this.list, FreeDataBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<FreeDataExtendBean> CREATOR = new Parcelable.Creator<FreeDataExtendBean>() {
        @Override
        public FreeDataExtendBean createFromParcel(Parcel source) {
            return new FreeDataExtendBean(source);
        }

        @Override
        public FreeDataExtendBean[] newArray(int size) {
            return new FreeDataExtendBean[size];
        }
    };
}
