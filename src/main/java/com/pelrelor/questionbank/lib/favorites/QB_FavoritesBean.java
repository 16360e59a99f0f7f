/*
 * Holds one page of a user's favorites as the server returns it: the paging values and the items
 * on that page. It is a Parcelable so it can be passed between Android components. writeToParcel
 * and the Parcel constructor must handle the fields in the same order.
 */
package com.pelrelor.questionbank.lib.favorites;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class QB_FavoritesBean implements Parcelable {

    private int pageSize;
    private int pageNum;
    private int total;
    /**
     * Items on this page. This may be null, and the activity treats null the same as an empty
     * page.
     */
    private List<QB_UserFavoritesBean> list;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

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

    public List<QB_UserFavoritesBean> getList() {
        return list;
    }

    public void setList(List<QB_UserFavoritesBean> list) {
        this.list = list;
    }

    public QB_FavoritesBean() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is pageSize, pageNum, total, then the list. The Parcel constructor reads them
        // back in exactly this order, so any new field has to be added in the same place in both.
        dest.writeInt(this.pageSize);
        dest.writeInt(this.pageNum);
        dest.writeInt(this.total);
        dest.writeTypedList(this.list);
    }

    protected QB_FavoritesBean(Parcel in) {
        this.pageSize = in.readInt();
        this.pageNum = in.readInt();
        this.total = in.readInt();
        // Each item is rebuilt through QB_UserFavoritesBean.CREATOR. A null list written by
        // writeTypedList comes back as null here.
        this.list = in.createTypedArrayList(QB_UserFavoritesBean.CREATOR);
    }

    public static final Parcelable.Creator<QB_FavoritesBean> CREATOR = new Parcelable.Creator<QB_FavoritesBean>() {
        @Override
        public QB_FavoritesBean createFromParcel(Parcel source) {
            return new QB_FavoritesBean(source);
        }

        @Override
        public QB_FavoritesBean[] newArray(int size) {
            return new QB_FavoritesBean[size];
        }
    };
}
