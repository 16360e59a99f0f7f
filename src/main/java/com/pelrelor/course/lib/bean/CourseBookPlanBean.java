/*
 * Wraps a single url string and makes it Parcelable. writeToParcel and the Parcel constructor each
 * handle just that one string, and CREATOR rebuilds instances.
 */
package com.pelrelor.course.lib.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CourseBookPlanBean implements Parcelable {
    public String url;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.url);
    }

    public CourseBookPlanBean() {
    }

    protected CourseBookPlanBean(Parcel in) {
        // A null url written by writeString is read back as null.
        this.url = in.readString();
    }

    public static final Parcelable.Creator<CourseBookPlanBean> CREATOR = new Parcelable.Creator<CourseBookPlanBean>() {
        @Override
        public CourseBookPlanBean createFromParcel(Parcel source) {
            return new CourseBookPlanBean(source);
        }

        @Override
        public CourseBookPlanBean[] newArray(int size) {
            return new CourseBookPlanBean[size];
        }
    };
}
