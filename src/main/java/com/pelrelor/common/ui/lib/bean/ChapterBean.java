/*
 * Chapter item carrying a name, practice code, year and subject code through a Parcel, plus a flag
 * used for expanding it in a list.
 */
package com.pelrelor.common.ui.lib.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ChapterBean implements Parcelable {
    /**
     * isExPanding is neither written to nor read from the Parcel, so an instance rebuilt from a
     * Parcel starts with false whatever the sender held.
     */
    public boolean isExPanding = false;
    public String name;
    public String practiceCode;
    public String year;
    public String subjectCode;

    public static final Creator<ChapterBean> CREATOR = new Creator<ChapterBean>() {
        @Override
        public ChapterBean createFromParcel(Parcel source) {
            return new ChapterBean(source);
        }

        @Override
        public ChapterBean[] newArray(int size) {
            return new ChapterBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the four strings in the order the Parcel constructor reads them.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.practiceCode);
        dest.writeString(this.year);
        dest.writeString(this.subjectCode);
    }

    public ChapterBean() {
    }

    protected ChapterBean(Parcel in) {
        this.name = in.readString();
        this.practiceCode = in.readString();
        this.year = in.readString();
        this.subjectCode = in.readString();
    }
}
