/*
 * Holds one page of ranking results: the paging fields pageNum, pageSize and total, plus the
 * ranked rows. ListBean is Parcelable so that a single row can travel through an Intent as the
 * viewer's own rank.
 */
package com.pelrelor.course.lib.aplan.rank;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ARankBean {

    public int pageNum;
    public int pageSize;
    /**
     * Total row count across all pages; the activity compares its accumulated list size with this
     * to stop paging.
     */
    public int total;
    public List<ListBean> list;

    public static class ListBean implements Parcelable {

        public int rank;
        public String name;
        public String headUrl;
        public String finishPercent;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Write order must match the read order in the Parcel constructor: rank, name,
            // headUrl, finishPercent.
            dest.writeInt(this.rank);
            dest.writeString(this.name);
            dest.writeString(this.headUrl);
            dest.writeString(this.finishPercent);
        }

        public ListBean() {
        }

        protected ListBean(Parcel in) {
            this.rank = in.readInt();
            this.name = in.readString();
            this.headUrl = in.readString();
            this.finishPercent = in.readString();
        }

        /**
         * Android looks up this static CREATOR field to rebuild a ListBean from a Parcel.
         */
        public static final Parcelable.Creator<ListBean> CREATOR = new Parcelable.Creator<ListBean>() {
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
