/*
 * Carries one teacher's profile through a Parcel. teacherType is the only int among the string
 * fields.
 */
package com.pelrelor.common.ui.lib.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class TeacherModelBean implements Parcelable {

    /**
     * teacherCode : 老师唯一编码
     * teacherName : 老师名称
     * teacherType : 老师类型  1-编外老师 2-校内老师
     * teacherImageUrl : 老师图片Url
     * teacherDescription : 老师描述
     * teacherTypeDesc : 老师类型描述
     */

    public String teacherCode;
    public String teacherName;
    /**
     * Per the block above, 1 and 2 are the meaningful values, but nothing here checks the range,
     * so any int that is set or read back from a Parcel is kept as it is.
     */
    public int teacherType;
    public String teacherImageUrl;
    public String teacherDescription;
    public String teacherTypeDesc;

    public TeacherModelBean() {
    }

    /**
     * Writes the six fields in declared order, with teacherType third. The Parcel constructor
     * reads the same sequence, so a reorder in one must be copied to the other.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.teacherCode);
        dest.writeString(this.teacherName);
        dest.writeInt(this.teacherType);
        dest.writeString(this.teacherImageUrl);
        dest.writeString(this.teacherDescription);
        dest.writeString(this.teacherTypeDesc);
    }

    protected TeacherModelBean(Parcel in) {
        this.teacherCode = in.readString();
        this.teacherName = in.readString();
        this.teacherType = in.readInt();
        this.teacherImageUrl = in.readString();
        this.teacherDescription = in.readString();
        this.teacherTypeDesc = in.readString();
    }

    public static final Creator<TeacherModelBean> CREATOR = new Creator<TeacherModelBean>() {
        @Override
        public TeacherModelBean createFromParcel(Parcel source) {
            return new TeacherModelBean(source);
        }

        @Override
        public TeacherModelBean[] newArray(int size) {
            return new TeacherModelBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
