/*
 * Holds one URL string and carries it through a Parcel, writing and reading only that field.
 */
package com.pelrelor.mine.qa.Asa;

import android.os.Parcel;
import android.os.Parcelable;

public class QuestionUrlBean  implements Parcelable {
    public String url;

    public static final Creator<QuestionUrlBean> CREATOR = new Creator<QuestionUrlBean>() {
        @Override
        public QuestionUrlBean createFromParcel(Parcel in) {
            return new QuestionUrlBean(in);
        }

        @Override
        public QuestionUrlBean[] newArray(int size) {
            return new QuestionUrlBean[size];
        }
    };

    /**
     * Reads the single string that writeToParcel wrote. The constructor is protected, so outside
     * code builds instances through CREATOR.
     */
    protected QuestionUrlBean(Parcel in) {
        url = in.readString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(url);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
