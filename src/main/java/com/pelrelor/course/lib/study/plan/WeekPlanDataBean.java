/*
 * Top-level plan data: an update status and description, an update time, three overall completion
 * percents held as strings, and the list of weeks. The week-plan screen's header reads the update
 * time and the three percents from it. It is Parcelable, nesting WeekPlanBean, which in turn nests
 * TaskBean, so the whole tree is written and read in one pass.
 */
package com.pelrelor.course.lib.study.plan;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class WeekPlanDataBean implements Parcelable {
    private int updateStatus;
    private String updateStatusDesc;
    /**
     * The screen formats this with TimeUtils.timeToString using "yyyy-MM-dd".
     */
    private long updateTime;
    /**
     * These percents may be null or empty; the screen's header replaces an empty value with "0"
     * before parsing it.
     */
    private String totalFinishPercent;
    private String requiredFinishPercent;
    private String questionFinishPercent;

    private List<WeekPlanBean> taskList;

    public int getUpdateStatus() {
        return updateStatus;
    }

    public void setUpdateStatus(int updateStatus) {
        this.updateStatus = updateStatus;
    }

    public String getUpdateStatusDesc() {
        return updateStatusDesc;
    }

    public void setUpdateStatusDesc(String updateStatusDesc) {
        this.updateStatusDesc = updateStatusDesc;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public String getTotalFinishPercent() {
        return totalFinishPercent;
    }

    public void setTotalFinishPercent(String totalFinishPercent) {
        this.totalFinishPercent = totalFinishPercent;
    }

    public String getRequiredFinishPercent() {
        return requiredFinishPercent;
    }

    public void setRequiredFinishPercent(String requiredFinishPercent) {
        this.requiredFinishPercent = requiredFinishPercent;
    }

    public String getQuestionFinishPercent() {
        return questionFinishPercent;
    }

    public void setQuestionFinishPercent(String questionFinishPercent) {
        this.questionFinishPercent = questionFinishPercent;
    }

    public List<WeekPlanBean> getTaskList() {
        return taskList;
    }

    public void setTaskList(List<WeekPlanBean> taskList) {
        this.taskList = taskList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match WeekPlanDataBean(Parcel) exactly. The nested list goes last,
        // and its entries are read back with WeekPlanBean.CREATOR.
        dest.writeInt(this.updateStatus);
        dest.writeString(this.updateStatusDesc);
        dest.writeLong(this.updateTime);
        dest.writeString(this.totalFinishPercent);
        dest.writeString(this.requiredFinishPercent);
        dest.writeString(this.questionFinishPercent);
        // A null taskList comes back as null, and an empty list comes back as an empty ArrayList.
        dest.writeTypedList(this.taskList);
    }

    protected WeekPlanDataBean(Parcel in) {
        this.updateStatus = in.readInt();
        this.updateStatusDesc = in.readString();
        this.updateTime = in.readLong();
        this.totalFinishPercent = in.readString();
        this.requiredFinishPercent = in.readString();
        this.questionFinishPercent = in.readString();
        // Always produces an ArrayList, whatever List type was written.
        this.taskList = in.createTypedArrayList(WeekPlanBean.CREATOR);
    }

    public static final Creator<WeekPlanDataBean> CREATOR = new Creator<WeekPlanDataBean>() {
        @Override
        public WeekPlanDataBean createFromParcel(Parcel source) {
            return new WeekPlanDataBean(source);
        }

        @Override
        public WeekPlanDataBean[] newArray(int size) {
            return new WeekPlanDataBean[size];
        }
    };
}
