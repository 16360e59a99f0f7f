/*
 * Holds one page of answer records: page size, page number, total count and the
 * QB_UserDoRecordBean items that QB_DoRecordAdapter displays. It implements Parcelable so it can
 * be passed between Android components. writeToParcel and the Parcel constructor must keep the
 * same field order: three ints, then the typed list.
 */
package com.pelrelor.questionbank.lib.do_record;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class QB_DoRecordBean implements Parcelable {
    private int pageSize;
    private int pageNum;
    private int total;
    private List<QB_UserDoRecordBean> list;

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<QB_UserDoRecordBean> getList() {
        return list;
    }

    public void setList(List<QB_UserDoRecordBean> list) {
        this.list = list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.pageSize);
        dest.writeInt(this.pageNum);
        dest.writeInt(this.total);
        // writeTypedList writes a marker for a null list, and createTypedArrayList turns that
        // marker back into null, so a null list is still null after a round trip.
        dest.writeTypedList(this.list);
    }

    public QB_DoRecordBean() {
    }

    protected QB_DoRecordBean(Parcel in) {
        this.pageSize = in.readInt();
        this.pageNum = in.readInt();
        this.total = in.readInt();
        // Elements are rebuilt through QB_UserDoRecordBean.CREATOR, so the item type must stay
        // Parcelable and keep that creator.
        this.list = in.createTypedArrayList(QB_UserDoRecordBean.CREATOR);
    }

    public static final Parcelable.Creator<QB_DoRecordBean> CREATOR = new Parcelable.Creator<QB_DoRecordBean>() {
        @Override
        public QB_DoRecordBean createFromParcel(Parcel source) {
            return new QB_DoRecordBean(source);
        }

        @Override
        public QB_DoRecordBean[] newArray(int size) {
            return new QB_DoRecordBean[size];
        }
    };
}
