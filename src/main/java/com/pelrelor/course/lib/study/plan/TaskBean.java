/*
 * Holds one study task's progress data and moves it between screens as a Parcelable. Seven fields
 * are written and read back in a fixed order. The taskResourceBeans list and anything inherited
 * from BaseSelectBean are not written by this class, so a copy rebuilt from a Parcel has the list
 * null.
 */
package com.pelrelor.course.lib.study.plan;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelrelor.common.ui.lib.bean.BaseSelectBean;
import com.pelrelor.course.lib.study.plan.detail.TaskResourceBean;

import java.util.List;

public class TaskBean extends BaseSelectBean implements Parcelable {

    private String taskCode;
    private String taskName;
    /**
     * Defaults to an empty string, so a bean built with the no-arg constructor shows ring progress
     * 0 in SkipTaskAdapter. The Parcel constructor replaces it with whatever was written, which
     * may be null.
     */
    private String finishPercent = "";
    private String requiredFinishPercent;
    private int isSkip;                 // 是否可跳
    private int requiredCount;
    /**
     * SkipTaskAdapter passes this to TimeUtils.secondToMinuteF to build the "minutes still needed"
     * text.
     */
    private long remainDuration;        // 当前任务剩余进度的预计学习时长

    /**
     * Package-private and left out of writeToParcel, so it is null on any TaskBean read from a
     * Parcel, including the children inside a parcelled WeekPlanBean.
     */
    List<TaskResourceBean> taskResourceBeans;

    public String getTaskCode() {
        return taskCode;
    }

    public void setTaskCode(String taskCode) {
        this.taskCode = taskCode;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public String getFinishPercent() {
        return finishPercent;
    }

    public void setFinishPercent(String finishPercent) {
        this.finishPercent = finishPercent;
    }

    public String getRequiredFinishPercent() {
        return requiredFinishPercent;
    }

    public void setRequiredFinishPercent(String requiredFinishPercent) {
        this.requiredFinishPercent = requiredFinishPercent;
    }

    public int getIsSkip() {
        return isSkip;
    }

    public void setIsSkip(int isSkip) {
        this.isSkip = isSkip;
    }

    public int getRequiredCount() {
        return requiredCount;
    }

    public void setRequiredCount(int requiredCount) {
        this.requiredCount = requiredCount;
    }

    public long getRemainDuration() {
        return remainDuration;
    }

    public void setRemainDuration(long remainDuration) {
        this.remainDuration = remainDuration;
    }

    public List<TaskResourceBean> getTaskResourceBeans() {
        return taskResourceBeans;
    }

    public void setTaskResourceBeans(List<TaskResourceBean> taskResourceBeans) {
        this.taskResourceBeans = taskResourceBeans;
    }

    public TaskBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in TaskBean(Parcel) exactly. A new field has
        // to be added at the same position in both, or every later field is read from the wrong
        // bytes.
        dest.writeString(this.taskCode);
        dest.writeString(this.taskName);
        dest.writeString(this.finishPercent);
        dest.writeString(this.requiredFinishPercent);
        dest.writeInt(this.isSkip);
        dest.writeInt(this.requiredCount);
        dest.writeLong(this.remainDuration);
    }

    /**
     * Reads the fields in the same order writeToParcel wrote them.
     */
    protected TaskBean(Parcel in) {
        this.taskCode = in.readString();
        this.taskName = in.readString();
        this.finishPercent = in.readString();
        this.requiredFinishPercent = in.readString();
        this.isSkip = in.readInt();
        this.requiredCount = in.readInt();
        this.remainDuration = in.readLong();
    }

    /**
     * Required by Parcelable. WeekPlanBean passes it to createTypedArrayList to rebuild its child
     * task list.
     */
    public static final Creator<TaskBean> CREATOR = new Creator<TaskBean>() {
        @Override
        public TaskBean createFromParcel(Parcel source) {
            return new TaskBean(source);
        }

        @Override
        public TaskBean[] newArray(int size) {
            return new TaskBean[size];
        }
    };
}
