/*
 * Parcelable record for one entry in the live calendar: course and directory codes and names,
 * teacher and course-extend beans, image URL, weekday, live start and end times, and a status code
 * with its text. All fourteen fields are public and mutable. Parceling writes and reads them in
 * one fixed order.
 */
package com.pelrelor.course.lib.calendar;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelrelor.common.ui.lib.bean.TeacherModelBean;
import com.pelrelor.course.lib.bean.CcLiveBean;

public class CalendarDataBean implements Parcelable {
    /** 课程编号 */
    public String courseCode;
    /** 课程名 */
    public String courseName;
    /** 老师model */
    public TeacherModelBean teacherModel;
    /** 　课程描述 */
    public String description;
    /** 年份 */
    public String year;
    /** 　课程配置信息 */
    public CcLiveBean courseExtend;
    /** 课程图片地址 */
    public String imageUrl;
    /** 星期 */
    public long weekDay;
    /** 直播开始时间 */
    public long liveStartTime;
    /** 直播结束时间 */
    public long liveEndTime;
    /** 直播状态 */
    public int liveStatus;
    /** 直播状态文案 */
    public String liveStatusDesc;
    /** 目录编号 */
    public String directoryCode;
    /** 目录名 */
    public String directoryName;

    /**
     * Lets code create an empty bean and fill its public fields directly.
     */
    public CalendarDataBean() {
        //空构造方法
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the wire format. The Parcel constructor must read the same types in
        // the same sequence, so a field added here must be added at the same position there.
        dest.writeString(this.courseCode);
        dest.writeString(this.courseName);
        dest.writeParcelable(this.teacherModel, flags);
        dest.writeString(this.description);
        dest.writeString(this.year);
        dest.writeParcelable(this.courseExtend, flags);
        dest.writeString(this.imageUrl);
        dest.writeLong(this.weekDay);
        dest.writeLong(this.liveStartTime);
        dest.writeLong(this.liveEndTime);
        dest.writeInt(this.liveStatus);
        dest.writeString(this.liveStatusDesc);
        dest.writeString(this.directoryCode);
        dest.writeString(this.directoryName);
    }

    protected CalendarDataBean(Parcel in) {
        this.courseCode = in.readString();
        this.courseName = in.readString();
        // Nested parcelables need their own class loader to be rebuilt. teacherModel and
        // courseExtend come back null if null was written.
        this.teacherModel = in.readParcelable(TeacherModelBean.class.getClassLoader());
        this.description = in.readString();
        this.year = in.readString();
        this.courseExtend = in.readParcelable(CcLiveBean.class.getClassLoader());
        this.imageUrl = in.readString();
        // weekDay and the two live times are read as longs because they were written with
        // writeLong. Reading any other type here would shift every later field.
        this.weekDay = in.readLong();
        this.liveStartTime = in.readLong();
        this.liveEndTime = in.readLong();
        this.liveStatus = in.readInt();
        this.liveStatusDesc = in.readString();
        this.directoryCode = in.readString();
        this.directoryName = in.readString();
    }

    public static final Creator<CalendarDataBean> CREATOR = new Creator<CalendarDataBean>() {
        @Override
        public CalendarDataBean createFromParcel(Parcel source) {
            return new CalendarDataBean(source);
        }

        @Override
        public CalendarDataBean[] newArray(int size) {
            return new CalendarDataBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
