/*
 * Holds the detail of a recorded course (codes, texts, status flags, teacher, live data, directory
 * and materials) and moves it across Android Parcels. The Parcel constructor and writeToParcel
 * walk the same fields in the same order. Strings and ints come first, then the two nested
 * Parcelable objects, then the directory list, with lessonCount last. courseDataList is outside
 * that sequence, so it is null after a parcel round trip and must be refilled by whatever needs
 * the materials.
 */
package com.pelrelor.course.lib.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelrelor.common.ui.lib.bean.TeacherModelBean;
import com.pelrelor.player.player.tabs.materials.MaterialBean;

import java.util.List;

/**
 * 录播课详情
 */
public class OpenCourseRecordDetailBean implements Parcelable {

    /**
     * 课程资料(不参与序列化)
     */
    public List<MaterialBean> courseDataList;
    /**
     * 套餐编码
     */
    public String packageCode;
    /**
     * 课程编码
     */
    public String courseCode;
    /**
     * 课程名字
     */
    public String courseName;
    /**
     * 项目编码
     */
    public String projectCode;
    /**
     * 科目编码
     */
    public String subjectCode;
    /**
     * 年份
     */
    public String year;
    /**
     * 课程图片
     */
    public String imageUrl;
    /**
     * 是否完课 1是0不是
     */
    public int finish;
    /**
     * 是否完课 描述
     */
    public String finishDesc;
    /**
     * 课程描述
     */
    public String description;
    /**
     * 是否免费: 1; 是
     */
    public int free;
    /**
     * 是否免费: 描述
     */
    public String freeDesc;
    /**
     * 浏览量
     */
    public int visitNum;
    /**
     * 直播状态,1直播中，0未直播
     */
    public int liveStatus;
    /**
     * 直播状态描述
     */
    public String liveStatusDesc;
    /**
     * 状态finish：已结束0, playing：直播中1, live：正在上课2, prepare：准备上课3
     */
    public int courseLiveStatus;
    /**
     * 状态描述
     */
    public String courseLiveStatusDesc;
    /**
     * 教师基本信息
     */
    public TeacherModelBean teacherModel;
    /**
     * 直播信息
     */
    public CcLiveBean courseExtend;
    /**
     * 课程目录
     */
    public List<DirectoryListBean> directoryList;
    /**
     * 课时数
     */
    public int lessonCount;

    /**
     * Leaves every list, string and nested object null; fields not filled before parceling carry
     * nulls in their slots.
     */
    public OpenCourseRecordDetailBean() {
    }

    /**
     * Each read takes the next slot written by writeToParcel, so adding a read here without the
     * matching write there shifts every following field.
     */
    protected OpenCourseRecordDetailBean(Parcel in) {
        packageCode = in.readString();
        courseCode = in.readString();
        courseName = in.readString();
        projectCode = in.readString();
        subjectCode = in.readString();
        year = in.readString();
        imageUrl = in.readString();
        finish = in.readInt();
        finishDesc = in.readString();
        description = in.readString();
        free = in.readInt();
        freeDesc = in.readString();
        visitNum = in.readInt();
        liveStatus = in.readInt();
        liveStatusDesc = in.readString();
        courseLiveStatus = in.readInt();
        courseLiveStatusDesc = in.readString();
        // The class loaders let the nested teacher and live objects be found and rebuilt when
        // read.
        teacherModel = in.readParcelable(TeacherModelBean.class.getClassLoader());
        courseExtend = in.readParcelable(CcLiveBean.class.getClassLoader());
        // A directory list written as null is read back as null rather than empty, so users of
        // directoryList still need a null check.
        directoryList = in.createTypedArrayList(DirectoryListBean.CREATOR);
        lessonCount = in.readInt();
    }

    /**
     * Framework entry point for unparceling; newArray just allocates an array whose slots are all
     * null.
     */
    public static final Creator<OpenCourseRecordDetailBean> CREATOR = new Creator<OpenCourseRecordDetailBean>() {
        @Override
        public OpenCourseRecordDetailBean createFromParcel(Parcel in) {
            return new OpenCourseRecordDetailBean(in);
        }

        @Override
        public OpenCourseRecordDetailBean[] newArray(int size) {
            return new OpenCourseRecordDetailBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(packageCode);
        dest.writeString(courseCode);
        dest.writeString(courseName);
        dest.writeString(projectCode);
        dest.writeString(subjectCode);
        dest.writeString(year);
        dest.writeString(imageUrl);
        dest.writeInt(finish);
        dest.writeString(finishDesc);
        dest.writeString(description);
        dest.writeInt(free);
        dest.writeString(freeDesc);
        dest.writeInt(visitNum);
        dest.writeInt(liveStatus);
        dest.writeString(liveStatusDesc);
        dest.writeInt(courseLiveStatus);
        dest.writeString(courseLiveStatusDesc);
        dest.writeParcelable(teacherModel, flags);
        dest.writeParcelable(courseExtend, flags);
        // Directory entries go through writeTypedList, which needs DirectoryListBean to be
        // Parcelable and pairs with createTypedArrayList in the constructor.
        dest.writeTypedList(directoryList);
        dest.writeInt(lessonCount);
    }
}
