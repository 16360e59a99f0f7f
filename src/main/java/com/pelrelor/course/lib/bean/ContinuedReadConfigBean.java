/*
 * Holds two ints for a package's continued-reading configuration, a read count and a cost price,
 * with getters and setters, and makes them Parcelable. writeToParcel writes the count and then the
 * price. The Parcel constructor, reached through CREATOR, reads them back in that same order.
 */
package com.pelrelor.course.lib.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ContinuedReadConfigBean implements Parcelable {
    /**
     * "continuedReadCount": 1
     * "costPrice":900
     */
    private int continuedReadCount;//大包续读配置--大包的话购买时续读次数
    private int costPrice;//大包续读配置--大包的话续读价格

    public int getContinuedReadCount() {
        return continuedReadCount;
    }

    public void setContinuedReadCount(int continuedReadCount) {
        this.continuedReadCount = continuedReadCount;
    }

    public int getCostPrice() {
        return costPrice;
    }

    public void setCostPrice(int costPrice) {
        this.costPrice = costPrice;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Count first, then price. The parcel stores no names, so the read side depends on this
        // order alone.
        dest.writeInt(this.continuedReadCount);
        dest.writeInt(this.costPrice);
    }

    /**
     * The two ints sit next to each other without names, so swapping these reads would silently
     * exchange the count and the price.
     */
    protected ContinuedReadConfigBean(Parcel in) {
        this.continuedReadCount = in.readInt();
        this.costPrice = in.readInt();
    }

    public static final Parcelable.Creator<ContinuedReadConfigBean> CREATOR = new Parcelable.Creator<ContinuedReadConfigBean>() {
        @Override
        public ContinuedReadConfigBean createFromParcel(Parcel source) {
            return new ContinuedReadConfigBean(source);
        }

        @Override
        public ContinuedReadConfigBean[] newArray(int size) {
            return new ContinuedReadConfigBean[size];
        }
    };
}
