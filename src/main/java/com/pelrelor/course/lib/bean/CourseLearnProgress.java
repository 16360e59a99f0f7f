/*
 * Holds a learning-progress summary (finished and total counts, an overall percent, and a list of
 * ListBean entries) in public fields, each entry carrying a status, a percent and directory and
 * resource codes. Both levels are Parcelable: writeToParcel and the Parcel constructor keep the
 * same field order, and the nested list is rebuilt element by element through ListBean.CREATOR.
 */
package com.pelrelor.course.lib.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CourseLearnProgress implements Parcelable {
    public int finishCount;

    public int totalCount;

    /**
     * Taken as delivered; nothing here derives it from finishCount and totalCount.
     */
    public int totalFinishPercent;

    public List<ListBean> list;

    public CourseLearnProgress() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.finishCount);
        dest.writeInt(this.totalCount);
        dest.writeInt(this.totalFinishPercent);
        // Written as a typed list, so after reading it is an ArrayList of ListBean, or null when
        // null was written.
        dest.writeTypedList(this.list);
    }

    protected CourseLearnProgress(Parcel in) {
        this.finishCount = in.readInt();
        this.totalCount = in.readInt();
        this.totalFinishPercent = in.readInt();
        this.list = in.createTypedArrayList(ListBean.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CourseLearnProgress> CREATOR = new Creator<CourseLearnProgress>() {
        @Override
        public CourseLearnProgress createFromParcel(Parcel source) {
            return new CourseLearnProgress(source);
        }

        @Override
        public CourseLearnProgress[] newArray(int size) {
            return new CourseLearnProgress[size];
        }
    };

    /**
     * One progress entry, parceled field by field in declaration order.
     */
    public static class ListBean implements Parcelable {

        /**
         * 学习状态：01-未学习，02-学习中，03-已学习
         */
        public int finishStatus;

        /**
         * Because finishStatus is an int, the codes listed above arrive as 1, 2 and 3 without the
         * leading zero; this string is the description paired with that code.
         */
        public String finishStatusDesc;

        public int finishPercent;

        public String directoryCode;

        public String resourceCode;

        public ListBean() {
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.finishStatus);
            dest.writeString(this.finishStatusDesc);
            dest.writeInt(this.finishPercent);
            dest.writeString(this.directoryCode);
            dest.writeString(this.resourceCode);
        }

        /**
         * Reads the five fields in exactly the order writeToParcel wrote them.
         */
        protected ListBean(Parcel in) {
            this.finishStatus = in.readInt();
            this.finishStatusDesc = in.readString();
            this.finishPercent = in.readInt();
            this.directoryCode = in.readString();
            this.resourceCode = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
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
}
