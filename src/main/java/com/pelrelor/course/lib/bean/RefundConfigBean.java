/*
 * Holds a refund configuration made of a learning-rate string and a list of per-subject refund
 * entries, and makes it Parcelable. The Parcel form written by writeToParcel and read by the
 * Parcel constructor that CREATOR calls contains only rateOfLearning. The subjects list has no
 * accessor here.
 */
package com.pelrelor.course.lib.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class RefundConfigBean implements Parcelable {
    private String rateOfLearning;
    private List<SubjectsRefundConfigBean> subjects;

    public String getRateOfLearning() {
        return rateOfLearning;
    }

    public void setRateOfLearning(String rateOfLearning) {
        this.rateOfLearning = rateOfLearning;
    }

    /**
     * This is the only constructor, and it reads the single string that writeToParcel writes.
     */
    protected RefundConfigBean(Parcel in) {
        rateOfLearning = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(rateOfLearning);
    }

    public static final Creator<RefundConfigBean> CREATOR = new Creator<RefundConfigBean>() {
        @Override
        public RefundConfigBean createFromParcel(Parcel in) {
            return new RefundConfigBean(in);
        }

        @Override
        public RefundConfigBean[] newArray(int size) {
            return new RefundConfigBean[size];
        }
    };
}
