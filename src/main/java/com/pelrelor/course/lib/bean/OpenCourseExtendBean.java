/*
 * Wraps one page of open course results with its page number, page size and total count. It
 * parcels the list through OpenCourseBean's CREATOR, then the three ints in a fixed order.
 */
package com.pelrelor.course.lib.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 公开课列表外层
 */
public class OpenCourseExtendBean implements Parcelable {

    /**
     * 分页数据
     */
    public List<OpenCourseBean> list;
    /**
     * 页码
     */
    public int pageNum;
    /**
     * 页码大小
     */
    public int pageSize;
    /**
     * 数据总条数
     */
    public int total;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList writes a length, or -1 for a null list, followed by each element;
        // createTypedArrayList reads that back using OpenCourseBean.CREATOR and returns null for
        // -1.
        dest.writeTypedList(this.list);
        dest.writeInt(this.pageNum);
        dest.writeInt(this.pageSize);
        dest.writeInt(this.total);
    }

    public OpenCourseExtendBean() {
    }

    protected OpenCourseExtendBean(Parcel in) {
        this.list = in.createTypedArrayList(OpenCourseBean.CREATOR);
        this.pageNum = in.readInt();
        this.pageSize = in.readInt();
        this.total = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<OpenCourseExtendBean> CREATOR = new Creator<OpenCourseExtendBean>() {
        @Override
        public OpenCourseExtendBean createFromParcel(Parcel source) {
            return new OpenCourseExtendBean(source);
        }

        @Override
        public OpenCourseExtendBean[] newArray(int size) {
            return new OpenCourseExtendBean[size];
        }
    };
}
