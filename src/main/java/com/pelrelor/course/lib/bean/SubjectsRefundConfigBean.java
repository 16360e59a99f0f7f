/*
 * Holds a subject code and two int values named for a non-refundable amount and a proportion of
 * the order amount, and passes them between Android components as a Parcel. The only constructor
 * reads from a Parcel, so code outside the package or subclasses gets instances through CREATOR.
 * The getters and setters then read and change the fields with no range checks.
 */
package com.pelrelor.course.lib.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SubjectsRefundConfigBean implements Parcelable {

    private String subjectCode;
    private int nonRefundableAmount;
    private int proportionOfOrderAmount;

    public String getSubjectCode() {
        return subjectCode;
    }

    public void setSubjectCode(String subjectCode) {
        this.subjectCode = subjectCode;
    }

    public int getNonRefundableAmount() {
        return nonRefundableAmount;
    }

    public void setNonRefundableAmount(int nonRefundableAmount) {
        this.nonRefundableAmount = nonRefundableAmount;
    }

    public int getProportionOfOrderAmount() {
        return proportionOfOrderAmount;
    }

    public void setProportionOfOrderAmount(int proportionOfOrderAmount) {
        this.proportionOfOrderAmount = proportionOfOrderAmount;
    }

    /**
     * Reads the string and then the two ints in writeToParcel's order. Because both amounts are
     * ints, swapping their order on one side only would exchange the two values without raising
     * any error.
     */
    protected SubjectsRefundConfigBean(Parcel in) {
        subjectCode = in.readString();
        nonRefundableAmount = in.readInt();
        proportionOfOrderAmount = in.readInt();
    }

    public static final Creator<SubjectsRefundConfigBean> CREATOR = new Creator<SubjectsRefundConfigBean>() {
        @Override
        public SubjectsRefundConfigBean createFromParcel(Parcel in) {
            return new SubjectsRefundConfigBean(in);
        }

        @Override
        public SubjectsRefundConfigBean[] newArray(int size) {
            return new SubjectsRefundConfigBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(subjectCode);
        dest.writeInt(nonRefundableAmount);
        dest.writeInt(proportionOfOrderAmount);
    }
}
