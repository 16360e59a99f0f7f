/*
 * Holds a practice-mode paper, made up of a name, a batch id and a list of QB_ModuleBean, and
 * moves it through an Android Parcel. writeToParcel writes the name, then batchId, then the list,
 * and the Parcel constructor reached through CREATOR reads them back in that order.
 */
package com.pelrelor.questionbank.lib.exams.detail;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelrelor.questionbank.lib.questions.QB_ModuleBean;

import java.util.List;

public class QB_ExamsPracticeModeBean implements Parcelable {

    private String name;
    private int batchId;
    /**
     * May be null: writeTypedList writes a length of -1 for a null list, and createTypedArrayList
     * then returns null, so a null list stays null instead of turning into an empty one.
     */
    private List<QB_ModuleBean> moduleList;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    /**
     * Returns the same static CREATOR field as a method.
     */
    public static Parcelable.Creator<QB_ExamsPracticeModeBean> getCREATOR() {
        return CREATOR;
    }

    public QB_ExamsPracticeModeBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeInt(this.batchId);
        dest.writeTypedList(this.moduleList);
    }

    protected QB_ExamsPracticeModeBean(Parcel in) {
        this.name = in.readString();
        this.batchId = in.readInt();
        // Each element is rebuilt by QB_ModuleBean.CREATOR into a new ArrayList; this read must
        // stay last, matching the writeTypedList call.
        this.moduleList = in.createTypedArrayList(QB_ModuleBean.CREATOR);
    }

    public static final Creator<QB_ExamsPracticeModeBean> CREATOR = new Creator<QB_ExamsPracticeModeBean>() {
        @Override
        public QB_ExamsPracticeModeBean createFromParcel(Parcel source) {
            return new QB_ExamsPracticeModeBean(source);
        }

        @Override
        public QB_ExamsPracticeModeBean[] newArray(int size) {
            return new QB_ExamsPracticeModeBean[size];
        }
    };
}
