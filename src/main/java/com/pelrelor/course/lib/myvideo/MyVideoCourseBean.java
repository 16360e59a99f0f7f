/*
 * Read-only data for one course within a package stage: thirteen private fields, each with a
 * getter and none with a setter. The integer flags use the codes noted beside them, so checks
 * should compare against those values, such as finish == 1 for a finished course or
 * whetherElective == 0 for a required one.
 */
package com.pelrelor.course.lib.myvideo;

import com.pelrelor.common.ui.lib.bean.TeacherModelBean;

/**
 * 套餐某一阶段下的一门课程(直播、录播或音频)。
 */
public class MyVideoCourseBean {

    private String courseCode;           //课程编码
    private String courseName;           //课程名称
    private int courseType;              //课程类型 1：直播 2：录播 3：音频
    private int resourceType;            //播放器类型
    private int playSource;              //播放源 2：阿里云点播
    /**
     * The getter hands back this same instance, so changes made through it show up in this bean.
     */
    private TeacherModelBean teacherModel;   //主讲老师
    private String year;                 //年份
    /**
     * A field that is never set stays 0, which the listed codes place in the ended bucket.
     */
    private int liveStatus;              //直播状态 1、2：即将直播 3：直播中 其他：已结束
    private long liveStartTime;          //直播开始时间
    private long liveEndTime;            //直播结束时间
    private int finish;                  //是否完结 1：已完结
    private int lessonCount;             //课时数
    private int whetherElective;         //是否选修 0：必修

    public String getCourseCode() {
        return courseCode;
    }

    public String getCourseName() {
        return courseName;
    }

    public int getCourseType() {
        return courseType;
    }

    public int getResourceType() {
        return resourceType;
    }

    public int getPlaySource() {
        return playSource;
    }

    public TeacherModelBean getTeacherModel() {
        return teacherModel;
    }

    public String getYear() {
        return year;
    }

    public int getLiveStatus() {
        return liveStatus;
    }

    public long getLiveStartTime() {
        return liveStartTime;
    }

    public long getLiveEndTime() {
        return liveEndTime;
    }

    public int getFinish() {
        return finish;
    }

    public int getLessonCount() {
        return lessonCount;
    }

    public int getWhetherElective() {
        return whetherElective;
    }
}
