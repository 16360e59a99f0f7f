/*
 * Pairs a subject code with an int scholarship amount and makes the pair Parcelable, so that
 * ScholarshipConfigBean can carry a list of them. writeToParcel writes the string and then the
 * int, and the Parcel constructor behind CREATOR reads them in that order.
 */
package com.pelrelor.course.lib.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ScholarshipSubjectsBean implements Parcelable {
    private String subjectCode;
    private int scholarship;

    public String getSubjectCode() {
        return subjectCode;
    }

    public void setSubjectCode(String subjectCode) {
        this.subjectCode = subjectCode;
    }

    public int getScholarship() {
        return scholarship;
    }

    public void setScholarship(int scholarship) {
        this.scholarship = scholarship;
    }

    /**
     * The reads must mirror writeToParcel exactly. A null subjectCode is written and read back as
     * null.
     */
    protected ScholarshipSubjectsBean(Parcel in) {
        subjectCode = in.readString();
        scholarship = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(subjectCode);
        dest.writeInt(scholarship);
    }

    public static final Creator<ScholarshipSubjectsBean> CREATOR = new Creator<ScholarshipSubjectsBean>() {
        @Override
        public ScholarshipSubjectsBean createFromParcel(Parcel in) {
            return new ScholarshipSubjectsBean(in);
        }

        @Override
        public ScholarshipSubjectsBean[] newArray(int size) {
            return new ScholarshipSubjectsBean[size];
        }
    };
}
