package com.pelrelor.course.lib.study.plan;

/**
 * 单科每日学习时长: one row of the update plan dialog, a subject name and its hours (0 to 10 in
 * steps of 0.5, see TimeAddAdapter).
 */
public class TimeAddBean {
    private String desc;
    private float time;

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public float getTime() {
        return time;
    }

    public void setTime(float time) {
        this.time = time;
    }
}
