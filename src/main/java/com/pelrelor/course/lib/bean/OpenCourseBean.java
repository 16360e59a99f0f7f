/*
 * Holds one open course entry as public fields for course, teacher, live-session and reservation
 * data, and moves it across Android Parcels. writeToParcel and the Parcel constructor handle the
 * same fields in the same order: first the two nested Parcelable objects, then strings, ints and
 * the two longs. The CREATOR hands each parcel to that constructor. A field that is added or moved
 * must change in both methods together, or every later value is read from the wrong slot.
 */
package com.pelrelor.course.lib.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelrelor.common.ui.lib.bean.TeacherModelBean;

public class OpenCourseBean implements Parcelable {

    /**
     * These constants are compared against courseType and are the only course types declared here,
     * so any other code in courseType matches neither.
     */
    public static final int COURSE_TYPE_LIVING = 1;//直播课

    public static final int COURSE_TYPE_RECORD = 2;//录播课
    /**
     * 保利威视直播信息
     */
    public CcLiveBean courseExtend;
    /**
     * 教师基本信息
     */
    public TeacherModelBean teacherModel;
    /**
     * 图片url
     */
    public String imageUrl;
    /**
     * 课程名
     */
    public String courseName;
    /**
     * 课程编码
     */
    public String courseCode;
    /**
     * 课程所属年份
     */
    public String year;
    /**
     * 课程类型:1直播,2录播
     */
    public int courseType;
    /**
     * 浏览量
     */
    public int visitNum;
    /**
     * 课时数
     */
    public int lessonCount;
    /**
     * 课程简介
     */
    public String description;
    /**
     * 课程类型描述
     */
    public String courseTypeDesc;
    /**
     * 预约数
     */
    public int reserveNum;
    /**
     * 是否首页推荐:1是	2否
     */
    public int isHome;
    /**
     * 是否首页推荐描述
     */
    public String isHomeDesc;
    /**
     * 状态finish：已结束0	playing：直播中1	live：正在上课2	prepare：准备上课3
     */
    public int liveStatus;
    /**
     * 状态finish：已结束0	playing：直播中1	live：正在上课2	prepare：准备上课3
     */
    public String liveStatusDesc;
    /**
     * 1-尚未预约, 2-已预约,  3-已经开始
     */
    public int reserveStatus;
    /**
     * 1-尚未预约, 2-已预约,  3-已经开始
     */
    public String reserveStatusDesc;
    /**
     * 课程开始时间
     */
    public long liveStartTime;
    /**
     * 课程结束时间
     */
    public long liveEndTime;
    /**
     * 保利威视媒体id
     */
    public String liveDirectoryCode;
    /**
     * 资源类型:1 视频 2音频
     */
    public String resourceTypeDesc;
    /**
     * Numeric code paired with resourceTypeDesc, whose note gives 1 as video and 2 as audio.
     */
    public int resourceType;
    /**
     * 标签
     */
    public String label;
    /**
     * 排序
     */
    public int sequence;
    /**
     * Carried through the parcel as a plain int like the other flags; this class does not
     * interpret its values.
     */
    public int isFinish;

    /**
     * Leaves objects null and numbers zero, so fields not filled after construction are parceled
     * as nulls and zeros.
     */
    public OpenCourseBean() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Nested beans are written first, and flags are passed on so they see the same write flags
        // as this object.
        dest.writeParcelable(this.courseExtend, flags);
        dest.writeParcelable(this.teacherModel, flags);
        dest.writeString(this.imageUrl);
        dest.writeString(this.courseName);
        dest.writeString(this.courseCode);
        dest.writeString(this.year);
        dest.writeInt(this.courseType);
        dest.writeInt(this.visitNum);
        dest.writeInt(this.lessonCount);
        dest.writeString(this.description);
        dest.writeString(this.courseTypeDesc);
        dest.writeInt(this.reserveNum);
        dest.writeInt(this.isHome);
        dest.writeString(this.isHomeDesc);
        dest.writeInt(this.liveStatus);
        dest.writeString(this.liveStatusDesc);
        dest.writeInt(this.reserveStatus);
        dest.writeString(this.reserveStatusDesc);
        // Start and end times are written as longs, so they must be read back with readLong at the
        // matching position.
        dest.writeLong(this.liveStartTime);
        dest.writeLong(this.liveEndTime);
        dest.writeString(this.liveDirectoryCode);
        dest.writeString(this.resourceTypeDesc);
        dest.writeInt(this.resourceType);
        dest.writeString(this.label);
        dest.writeInt(this.sequence);
        dest.writeInt(this.isFinish);
    }

    protected OpenCourseBean(Parcel in) {
        // Reads must mirror writeToParcel exactly. Each class loader lets the nested object be
        // found and rebuilt, and a null that was written comes back as null.
        this.courseExtend = in.readParcelable(CcLiveBean.class.getClassLoader());
        this.teacherModel = in.readParcelable(TeacherModelBean.class.getClassLoader());
        this.imageUrl = in.readString();
        this.courseName = in.readString();
        this.courseCode = in.readString();
        this.year = in.readString();
        this.courseType = in.readInt();
        this.visitNum = in.readInt();
        this.lessonCount = in.readInt();
        this.description = in.readString();
        this.courseTypeDesc = in.readString();
        this.reserveNum = in.readInt();
        this.isHome = in.readInt();
        this.isHomeDesc = in.readString();
        this.liveStatus = in.readInt();
        this.liveStatusDesc = in.readString();
        this.reserveStatus = in.readInt();
        this.reserveStatusDesc = in.readString();
        this.liveStartTime = in.readLong();
        this.liveEndTime = in.readLong();
        this.liveDirectoryCode = in.readString();
        this.resourceTypeDesc = in.readString();
        this.resourceType = in.readInt();
        this.label = in.readString();
        this.sequence = in.readInt();
        this.isFinish = in.readInt();
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    /**
     * Static field the Android framework looks up to rebuild instances; newArray only allocates an
     * array whose slots are all null.
     */
    public static final Creator<OpenCourseBean> CREATOR = new Creator<OpenCourseBean>() {
        @Override
        public OpenCourseBean createFromParcel(Parcel source) {
            return new OpenCourseBean(source);
        }

        @Override
        public OpenCourseBean[] newArray(int size) {
            return new OpenCourseBean[size];
        }
    };
}
