/*
 * Parcels one discount as an int type, two floats, then two longs, and the Parcel constructor
 * reads them back in that same order.
 */
package com.pelrelor.common.ui.lib.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 课程优惠：在 beginTime 与 endTime（毫秒）之间有效。type 1 为打折，discount 为折数（8 为八折）；
 * type 2 为直减，discountPrice 为减去的金额（分）。
 */
public class CourseDiscountBean implements Parcelable {

    private int type;
    private float discount;
    /**
     * A float holds whole numbers exactly only up to 16,777,216, so larger amounts in fen would
     * round.
     */
    private float discountPrice;
    private long beginTime;
    private long endTime;

    public int getType() {
        return type;
    }

    public float getDiscount() {
        return discount;
    }

    public float getDiscountPrice() {
        return discountPrice;
    }

    public long getBeginTime() {
        return beginTime;
    }

    public long getEndTime() {
        return endTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeFloat(discount);
        dest.writeFloat(discountPrice);
        dest.writeLong(beginTime);
        dest.writeLong(endTime);
    }

    /**
     * Swapping a read type, such as readFloat for readLong, or changing the order would misread
     * every field after it.
     */
    protected CourseDiscountBean(Parcel in) {
        type = in.readInt();
        discount = in.readFloat();
        discountPrice = in.readFloat();
        beginTime = in.readLong();
        endTime = in.readLong();
    }

    /**
     * This is the static field the Android Parcelable contract requires for rebuilding instances;
     * newArray makes an array of nulls.
     */
    public static final Creator<CourseDiscountBean> CREATOR = new Creator<CourseDiscountBean>() {
        @Override
        public CourseDiscountBean createFromParcel(Parcel source) {
            return new CourseDiscountBean(source);
        }

        @Override
        public CourseDiscountBean[] newArray(int size) {
            return new CourseDiscountBean[size];
        }
    };
}
