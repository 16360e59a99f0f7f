/*
 * Describes one live course entry in public fields: a courseExtend CcLiveBean, a teacher, status
 * codes with their text, live start and end times, course and subject codes, and a boolean flag.
 * It parcels that entry for passing between Android components. The two nested objects are written
 * with writeParcelable, which records their class name, so reading them needs class loaders that
 * can find CcLiveBean and TeacherModelBean. The Parcel constructor mirrors writeToParcel field for
 * field, so both must change together.
 */
package com.pelrelor.course.lib.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelrelor.common.ui.lib.bean.TeacherModelBean;

public class CourseLiveBean implements Parcelable {
    /**
     * courseName : 2018初级会计实务（新教材）
     * courseExtend : {"ccCourseId":"...","ccRoomId":"..."}
     * teacherModel : {"name":"...","imageUrl":"...","teacherDesc":"金牌主讲"}
     * year : 2018
     * imageUrl : ...
     * finish : 0
     * description :
     * free : 1
     * visitNum : 0
     * liveStatus : 1
     * lessonCount : 16
     * finishDesc :
     * liveStatusDesc : 已结束
     * freeDesc:
     */

    public String courseName;
    /**
     * Maps to the courseExtend object in the shape above; a null value survives parceling, since
     * writeParcelable and readParcelable both carry null through.
     */
    public CcLiveBean courseExtend;
    public TeacherModelBean teacherModel;
    public String year;
    public String imageUrl;
    public int finish;
    public String description;
    /**
     * free, finish and liveStatus are numeric codes, each paired with a Desc string; the shape
     * above shows liveStatus 1 alongside 已结束.
     */
    public int free;
    public int visitNum;
    public int liveStatus;
    public int lessonCount;
    public String finishDesc;
    public String liveStatusDesc;
    public String freeDesc;
    /**
     * These times, the two codes and the flag below are absent from the shape above but are still
     * parceled, after freeDesc.
     */
    public long liveStartTime;
    public long liveEndTime;
    public String courseCode;
    public String subjectCode;
    /**
     * Parceled as a single byte, 1 for true and 0 for false; on reading, any nonzero byte counts
     * as true.
     */
    public boolean isExPanding;

    public CourseLiveBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.courseName);
        dest.writeParcelable(this.courseExtend, flags);
        dest.writeParcelable(this.teacherModel, flags);
        dest.writeString(this.year);
        dest.writeString(this.imageUrl);
        dest.writeInt(this.finish);
        dest.writeString(this.description);
        dest.writeInt(this.free);
        dest.writeInt(this.visitNum);
        dest.writeInt(this.liveStatus);
        dest.writeInt(this.lessonCount);
        dest.writeString(this.finishDesc);
        dest.writeString(this.liveStatusDesc);
        dest.writeString(this.freeDesc);
        dest.writeLong(this.liveStartTime);
        dest.writeLong(this.liveEndTime);
        dest.writeString(this.courseCode);
        dest.writeString(this.subjectCode);
        dest.writeByte(this.isExPanding ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads fields in the same sequence writeToParcel writes them, nested parcelables included.
     */
    protected CourseLiveBean(Parcel in) {
        this.courseName = in.readString();
        this.courseExtend = in.readParcelable(CcLiveBean.class.getClassLoader());
        this.teacherModel = in.readParcelable(TeacherModelBean.class.getClassLoader());
        this.year = in.readString();
        this.imageUrl = in.readString();
        this.finish = in.readInt();
        this.description = in.readString();
        this.free = in.readInt();
        this.visitNum = in.readInt();
        this.liveStatus = in.readInt();
        this.lessonCount = in.readInt();
        this.finishDesc = in.readString();
        this.liveStatusDesc = in.readString();
        this.freeDesc = in.readString();
        this.liveStartTime = in.readLong();
        this.liveEndTime = in.readLong();
        this.courseCode = in.readString();
        this.subjectCode = in.readString();
        this.isExPanding = in.readByte() != 0;
    }

    /**
     * createFromParcel delegates to the protected constructor; newArray returns an array of null
     * slots.
     */
    public static final Creator<CourseLiveBean> CREATOR = new Creator<CourseLiveBean>() {
        @Override
        public CourseLiveBean createFromParcel(Parcel source) {
            return new CourseLiveBean(source);
        }

        @Override
        public CourseLiveBean[] newArray(int size) {
            return new CourseLiveBean[size];
        }
    };
}
