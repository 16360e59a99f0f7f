/*
 * Holds a scholarship setting made of an int type, an int amount and a per-subject list, with
 * accessors and Parcelable support. writeToParcel writes the type, the amount and then the list.
 * The Parcel constructor, reached through CREATOR, reads them in that same order and rebuilds the
 * list entries with ScholarshipSubjectsBean.CREATOR. It therefore depends on that class keeping
 * its own read and write orders matched.
 */
package com.pelrelor.course.lib.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ScholarshipConfigBean implements Parcelable {
    private int scholarshipType;
    private int scholarship;
    private List<ScholarshipSubjectsBean> scholarshipSubjects;

    public int getScholarshipType() {
        return scholarshipType;
    }

    public void setScholarshipType(int scholarshipType) {
        this.scholarshipType = scholarshipType;
    }

    public int getScholarship() {
        return scholarship;
    }

    public void setScholarship(int scholarship) {
        this.scholarship = scholarship;
    }

    public List<ScholarshipSubjectsBean> getScholarshipSubjects() {
        return scholarshipSubjects;
    }

    public void setScholarshipSubjects(List<ScholarshipSubjectsBean> scholarshipSubjects) {
        this.scholarshipSubjects = scholarshipSubjects;
    }

    protected ScholarshipConfigBean(Parcel in) {
        scholarshipType = in.readInt();
        scholarship = in.readInt();
        // A null list, written by writeTypedList as a count of -1, comes back null; an empty list
        // comes back as an empty ArrayList.
        scholarshipSubjects = in.createTypedArrayList(ScholarshipSubjectsBean.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(scholarshipType);
        dest.writeInt(scholarship);
        dest.writeTypedList(scholarshipSubjects);
    }

    public static final Creator<ScholarshipConfigBean> CREATOR = new Creator<ScholarshipConfigBean>() {
        @Override
        public ScholarshipConfigBean createFromParcel(Parcel in) {
            return new ScholarshipConfigBean(in);
        }

        @Override
        public ScholarshipConfigBean[] newArray(int size) {
            return new ScholarshipConfigBean[size];
        }
    };
}
