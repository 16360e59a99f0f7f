/*
 * One week's plan entry: its name, progress percents, child task counts and the list of TaskBean
 * children. It is Parcelable so the whole week, children included, can be passed as a navigation
 * extra to the detail screen. Fields are written and read in a fixed order, and the children are
 * nested using TaskBean.CREATOR.
 */
package com.pelrelor.course.lib.study.plan;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelrelor.common.ui.lib.bean.BaseSelectBean;

import java.util.ArrayList;

public class WeekPlanBean extends BaseSelectBean implements Parcelable {

    private String taskCode;
    private String taskName;
    private String finishPercent;
    private String requiredFinishPercent;
    private int childTaskCount;
    private int finishChildTaskCount;

    /**
     * Each child is written by TaskBean.writeToParcel, so a child read back from a Parcel has no
     * taskResourceBeans.
     */
    private ArrayList<TaskBean> childList;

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

    public int getChildTaskCount() {
        return childTaskCount;
    }

    public void setChildTaskCount(int childTaskCount) {
        this.childTaskCount = childTaskCount;
    }

    public int getFinishChildTaskCount() {
        return finishChildTaskCount;
    }

    public void setFinishChildTaskCount(int finishChildTaskCount) {
        this.finishChildTaskCount = finishChildTaskCount;
    }

    public ArrayList<TaskBean> getChildList() {
        return childList;
    }

    public void setChildList(ArrayList<TaskBean> childList) {
        this.childList = childList;
    }

    public WeekPlanBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match WeekPlanBean(Parcel) field for field. Any field added to one method
        // has to go at the same position in the other.
        dest.writeString(this.taskCode);
        dest.writeString(this.taskName);
        dest.writeString(this.finishPercent);
        dest.writeString(this.requiredFinishPercent);
        dest.writeInt(this.childTaskCount);
        dest.writeInt(this.finishChildTaskCount);
        // writeTypedList writes a null list as a -1 count, and createTypedArrayList then returns
        // null, so a null childList stays null on the other side.
        dest.writeTypedList(this.childList);
    }

    protected WeekPlanBean(Parcel in) {
        this.taskCode = in.readString();
        this.taskName = in.readString();
        this.finishPercent = in.readString();
        this.requiredFinishPercent = in.readString();
        this.childTaskCount = in.readInt();
        this.finishChildTaskCount = in.readInt();
        // Must be paired with the writeTypedList call above and must use TaskBean's CREATOR, or
        // the child records are misread.
        this.childList = in.createTypedArrayList(TaskBean.CREATOR);
    }

    /**
     * Used by WeekPlanDataBean to rebuild its taskList, and by the receiving screen when it reads
     * the weekPlanBean extra.
     */
    public static final Creator<WeekPlanBean> CREATOR = new Creator<WeekPlanBean>() {
        @Override
        public WeekPlanBean createFromParcel(Parcel source) {
            return new WeekPlanBean(source);
        }

        @Override
        public WeekPlanBean[] newArray(int size) {
            return new WeekPlanBean[size];
        }
    };
}
