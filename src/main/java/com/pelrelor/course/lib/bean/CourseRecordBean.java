/*
 * Describes one recorded course entry in public fields: project, subject and course codes, a
 * teacher, year, image, description, free and finish codes with their text, a visit count, a
 * lesson count and a boolean flag. It parcels that entry for passing between Android components.
 * writeToParcel and the Parcel constructor share one field sequence that differs from the
 * declaration order, so both must change together.
 */
package com.pelrelor.course.lib.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelrelor.common.ui.lib.bean.TeacherModelBean;

public class CourseRecordBean implements Parcelable{
   /*
    *projectCode : SSKEY1014
    teacherModel : {"name":"...","imageUrl":"...","teacherDesc":"高级讲师"}
    subjectCode : 1YQ_7615
    year : 2017
    imageUrl : ...
    finish : 1
    description : ...
    free : 0
    visitNum : 0
    courseCode : KC201710191101101LKKC100001REPVU18908
    courseName : 2018初级会计实务
    finishDesc :
    lessonCount : 4
    freeDesc:

    */

    public TeacherModelBean teacherModel;
    public String projectCode;
    public String subjectCode;
    public String year;
    public String imageUrl;
    public int finish;
    public String description;
    public int free;
    /**
     * Held as a String here, unlike the int in CourseLiveBean, and parceled with writeString; the
     * shape above shows it as 0.
     */
    public String visitNum;
    public String courseCode;
    public String courseName;
    public String finishDesc;
    public String freeDesc;
    public int lessonCount;
    public boolean isExPanding;

    public CourseRecordBean() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // teacherModel goes first and is written with its class name, so reading it needs
        // TeacherModelBean's class loader.
        dest.writeParcelable(this.teacherModel, flags);
        dest.writeString(this.projectCode);
        dest.writeString(this.subjectCode);
        dest.writeString(this.year);
        dest.writeString(this.imageUrl);
        dest.writeInt(this.finish);
        dest.writeString(this.description);
        dest.writeInt(this.free);
        dest.writeString(this.visitNum);
        dest.writeString(this.courseCode);
        dest.writeString(this.courseName);
        // lessonCount is written between courseName and finishDesc, even though it is declared
        // after freeDesc; the constructor reads it at that same position.
        dest.writeInt(this.lessonCount);
        dest.writeString(this.finishDesc);
        dest.writeString(this.freeDesc);
        // The flag travels as one byte, 1 or 0, and any nonzero byte reads back as true.
        dest.writeByte(this.isExPanding ? (byte) 1 : (byte) 0);
    }

    /**
     * Restores fields in the write sequence, with lessonCount read before the two Desc strings.
     */
    protected CourseRecordBean(Parcel in) {
        this.teacherModel = in.readParcelable(TeacherModelBean.class.getClassLoader());
        this.projectCode = in.readString();
        this.subjectCode = in.readString();
        this.year = in.readString();
        this.imageUrl = in.readString();
        this.finish = in.readInt();
        this.description = in.readString();
        this.free = in.readInt();
        this.visitNum = in.readString();
        this.courseCode = in.readString();
        this.courseName = in.readString();
        this.lessonCount = in.readInt();
        this.finishDesc = in.readString();
        this.freeDesc = in.readString();
        this.isExPanding = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * createFromParcel delegates to the protected constructor; newArray returns an array of null
     * slots.
     */
    public static final Creator<CourseRecordBean> CREATOR = new Creator<CourseRecordBean>() {
        @Override
        public CourseRecordBean createFromParcel(Parcel source) {
            return new CourseRecordBean(source);
        }

        @Override
        public CourseRecordBean[] newArray(int size) {
            return new CourseRecordBean[size];
        }
    };
}
