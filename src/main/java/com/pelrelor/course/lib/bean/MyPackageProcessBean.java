/*
 * Holds eleven values for a package and passes them between Android components as a Parcelable: a
 * finish percent string, finish and total counts, course, directory and resource codes, course and
 * resource types, a directory name and a course image URL. The public no-argument constructor
 * gives an empty record for setters to fill. The protected Parcel constructor, reached through
 * CREATOR, rebuilds one from a Parcel, and writeToParcel and that constructor handle all eleven
 * fields in the same order.
 */
package com.pelrelor.course.lib.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class MyPackageProcessBean implements Parcelable {

    private String packageCode;
    /**
     * A string kept as given; it is not derived here from finishCount and totalCount.
     */
    private String finishPercent;
    private int finishCount;
    private int totalCount;
    private String courseCode;
    private String directoryCode;
    private String resourceCode;
    private int courseType;
    private int resourceType;
    private String directoryName;

    /**
     * Declared apart from the other fields but parceled last, after directoryName, in both
     * directions.
     */
    private String courseImageUrl;

    public String getCourseImageUrl() {
        return courseImageUrl;
    }

    public void setCourseImageUrl(String courseImageUrl) {
        this.courseImageUrl = courseImageUrl;
    }

    public String getPackageCode() {
        return packageCode;
    }

    public void setPackageCode(String packageCode) {
        this.packageCode = packageCode;
    }

    public String getFinishPercent() {
        return finishPercent;
    }

    public void setFinishPercent(String finishPercent) {
        this.finishPercent = finishPercent;
    }

    public int getFinishCount() {
        return finishCount;
    }

    public void setFinishCount(int finishCount) {
        this.finishCount = finishCount;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public String getCourseCode() {
        return courseCode;
    }

    public void setCourseCode(String courseCode) {
        this.courseCode = courseCode;
    }

    public String getDirectoryCode() {
        return directoryCode;
    }

    public void setDirectoryCode(String directoryCode) {
        this.directoryCode = directoryCode;
    }

    public String getResourceCode() {
        return resourceCode;
    }

    public void setResourceCode(String resourceCode) {
        this.resourceCode = resourceCode;
    }

    public int getCourseType() {
        return courseType;
    }

    public void setCourseType(int courseType) {
        this.courseType = courseType;
    }

    public int getResourceType() {
        return resourceType;
    }

    public void setResourceType(int resourceType) {
        this.resourceType = resourceType;
    }

    public String getDirectoryName() {
        return directoryName;
    }

    public void setDirectoryName(String directoryName) {
        this.directoryName = directoryName;
    }

    /**
     * createFromParcel delegates to the protected Parcel constructor; newArray returns an array of
     * nulls of the requested size.
     */
    public static final Creator<MyPackageProcessBean> CREATOR = new Creator<MyPackageProcessBean>() {
        @Override
        public MyPackageProcessBean createFromParcel(Parcel source) {
            return new MyPackageProcessBean(source);
        }

        @Override
        public MyPackageProcessBean[] newArray(int size) {
            return new MyPackageProcessBean[size];
        }
    };


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A new field must be added at the same position here and in the Parcel constructor, since the
     * Parcel carries no field names and is read back by position only.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(packageCode);
        dest.writeString(finishPercent);
        dest.writeInt(finishCount);
        dest.writeInt(totalCount);
        dest.writeString(courseCode);
        dest.writeString(directoryCode);
        dest.writeString(resourceCode);
        dest.writeInt(courseType);
        dest.writeInt(resourceType);
        dest.writeString(directoryName);
        dest.writeString(courseImageUrl);
    }

    /**
     * Leaves every string null and every int 0 until setters fill them.
     */
    public MyPackageProcessBean() {

    }

    /**
     * Reads strings with readString and the counts and types with readInt, matching writeToParcel
     * one for one.
     */
    protected MyPackageProcessBean(Parcel in) {
        packageCode = in.readString();
        finishPercent = in.readString();
        finishCount = in.readInt();
        totalCount = in.readInt();
        courseCode = in.readString();
        directoryCode = in.readString();
        resourceCode = in.readString();
        courseType = in.readInt();
        resourceType = in.readInt();
        directoryName = in.readString();
        courseImageUrl = in.readString();
    }
}
