/*
 * Holds a test-mode paper and moves it through an Android Parcel. It carries a name, a total
 * score, three time values, a batch id and a list of QB_ModuleBean. writeToParcel writes the name,
 * five ints and then the list, and the Parcel constructor reached through CREATOR reads them back
 * in exactly that order.
 */
package com.pelrelor.questionbank.lib.exams.detail;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelrelor.questionbank.lib.questions.QB_ModuleBean;

import java.util.List;

public class QB_ExamsTestModeBean implements Parcelable {

    private String name;
    private int totalScore;
    /**
     * totalTime, remainderTime and usedTime are separate ints, and nothing here keeps them
     * consistent; for example, setUsedTime does not change remainderTime.
     */
    private int totalTime;
    private int remainderTime;
    private int usedTime;
    private int batchId;
    /**
     * May be null: writeTypedList writes -1 for a null list and createTypedArrayList returns null
     * for it, so null survives the round trip.
     */
    private List<QB_ModuleBean> moduleList;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(int totalScore) {
        this.totalScore = totalScore;
    }

    public int getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(int totalTime) {
        this.totalTime = totalTime;
    }

    public int getRemainderTime() {
        return remainderTime;
    }

    public void setRemainderTime(int remainderTime) {
        this.remainderTime = remainderTime;
    }

    public int getUsedTime() {
        return usedTime;
    }

    public void setUsedTime(int usedTime) {
        this.usedTime = usedTime;
    }

    public int getBatchId() {
        return batchId;
    }

    public void setBatchId(int batchId) {
        this.batchId = batchId;
    }

    public List<QB_ModuleBean> getModuleList() {
        return moduleList;
    }

    public void setModuleList(List<QB_ModuleBean> moduleList) {
        this.moduleList = moduleList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeInt(this.totalScore);
        dest.writeInt(this.totalTime);
        dest.writeInt(this.remainderTime);
        dest.writeInt(this.usedTime);
        dest.writeInt(this.batchId);
        dest.writeTypedList(this.moduleList);
    }

    /**
     * Leaves name and moduleList null and every number zero until the setters run.
     */
    public QB_ExamsTestModeBean() {
    }

    /**
     * Must mirror writeToParcel: a String, then totalScore, totalTime, remainderTime, usedTime and
     * batchId, then the typed list.
     */
    protected QB_ExamsTestModeBean(Parcel in) {
        this.name = in.readString();
        this.totalScore = in.readInt();
        this.totalTime = in.readInt();
        this.remainderTime = in.readInt();
        this.usedTime = in.readInt();
        this.batchId = in.readInt();
        // Each element is rebuilt by QB_ModuleBean.CREATOR; this read has to come last because the
        // list is written last.
        this.moduleList = in.createTypedArrayList(QB_ModuleBean.CREATOR);
    }

    /**
     * Android finds this field by its exact name when unparceling; newArray only allocates an
     * array of nulls.
     */
    public static final Creator<QB_ExamsTestModeBean> CREATOR = new Creator<QB_ExamsTestModeBean>() {
        @Override
        public QB_ExamsTestModeBean createFromParcel(Parcel source) {
            return new QB_ExamsTestModeBean(source);
        }

        @Override
        public QB_ExamsTestModeBean[] newArray(int size) {
            return new QB_ExamsTestModeBean[size];
        }
    };
}
