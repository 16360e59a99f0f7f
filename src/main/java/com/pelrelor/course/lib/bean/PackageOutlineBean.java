/*
 * Package outline carrying a code, a short name and a list of CourseOutline rows; both classes are
 * Parcelable. The outer writeToParcel writes the two strings and then the list through
 * writeTypedList. The protected Parcel constructor reads them back in the same order, using
 * CourseOutline.CREATOR, and the nested class does the same for its five fields. Any field added
 * to either class must be written and read at the same position, or every later value is read from
 * the wrong place.
 */
package com.pelrelor.course.lib.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 班型大纲：一个包的简称与它的课程列表。Parcelable because CourseDetailDataBean writes its outline
 * list with writeList.
 */
public class PackageOutlineBean implements Parcelable {

    private String packageCode;
    private String abbreviationName; // 班型简称
    private List<CourseOutline> courseOutlineList;

    public String getPackageCode() {
        return packageCode;
    }

    public String getAbbreviationName() {
        return abbreviationName;
    }

    public List<CourseOutline> getCourseOutlineList() {
        return courseOutlineList;
    }

    /**
     * 大纲中的一门课。expanding is the row's local open state and never comes from the server.
     */
    public static class CourseOutline implements Parcelable {

        private String courseCode;
        private String courseName;
        private int courseType; // 1直播 2录播 3音频
        private String hasAudition; // "1"可试听
        private boolean expanding;

        public String getCourseCode() {
            return courseCode;
        }

        public String getCourseName() {
            return courseName;
        }

        public int getCourseType() {
            return courseType;
        }

        public String getHasAudition() {
            return hasAudition;
        }

        public boolean isExpanding() {
            return expanding;
        }

        public void setExpanding(boolean expanding) {
            this.expanding = expanding;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.courseCode);
            dest.writeString(this.courseName);
            dest.writeInt(this.courseType);
            dest.writeString(this.hasAudition);
            // The boolean travels as one byte, 1 or 0; the reader turns any nonzero byte back into
            // true, so expanding survives parceling.
            dest.writeByte(this.expanding ? (byte) 1 : (byte) 0);
        }

        public CourseOutline() {
        }

        /**
         * Reads in the exact order that writeToParcel wrote: courseCode, courseName, courseType,
         * hasAudition, then the expanding byte.
         */
        protected CourseOutline(Parcel in) {
            this.courseCode = in.readString();
            this.courseName = in.readString();
            this.courseType = in.readInt();
            this.hasAudition = in.readString();
            this.expanding = in.readByte() != 0;
        }

        /**
         * Used by createTypedArrayList in the outer Parcel constructor to rebuild each row from
         * the parcel.
         */
        public static final Creator<CourseOutline> CREATOR = new Creator<CourseOutline>() {
            @Override
            public CourseOutline createFromParcel(Parcel source) {
                return new CourseOutline(source);
            }

            @Override
            public CourseOutline[] newArray(int size) {
                return new CourseOutline[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.packageCode);
        dest.writeString(this.abbreviationName);
        // writeTypedList stores the size and then each element. A null list is written as a
        // marker, so the reader gets null back rather than an empty list.
        dest.writeTypedList(this.courseOutlineList);
    }

    public PackageOutlineBean() {
    }

    protected PackageOutlineBean(Parcel in) {
        this.packageCode = in.readString();
        this.abbreviationName = in.readString();
        // Rebuilds the list with CourseOutline.CREATOR; this call must mirror the writeTypedList
        // call in writeToParcel.
        this.courseOutlineList = in.createTypedArrayList(CourseOutline.CREATOR);
    }

    public static final Creator<PackageOutlineBean> CREATOR = new Creator<PackageOutlineBean>() {
        @Override
        public PackageOutlineBean createFromParcel(Parcel source) {
            return new PackageOutlineBean(source);
        }

        @Override
        public PackageOutlineBean[] newArray(int size) {
            return new PackageOutlineBean[size];
        }
    };
}
