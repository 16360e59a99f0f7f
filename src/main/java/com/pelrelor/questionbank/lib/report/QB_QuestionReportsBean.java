/*
 * Parcelable holder for a report's module list, which the presenter numbers and passes to the
 * analysis screen. Only the list is parcelled: writeTypedList writes it and createTypedArrayList
 * reads it back through QB_ModuleBean's creator, so the two sides must keep the same form.
 */
package com.pelrelor.questionbank.lib.report;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelrelor.questionbank.lib.questions.QB_ModuleBean;

import java.util.ArrayList;

public class QB_QuestionReportsBean implements Parcelable {

    private ArrayList<QB_ModuleBean> moduleList;

    /**
     * This is the only declared constructor, so in this file an instance comes only from a Parcel.
     */
    protected QB_QuestionReportsBean(Parcel in) {
        moduleList = in.createTypedArrayList(QB_ModuleBean.CREATOR);
    }

    public static final Creator<QB_QuestionReportsBean> CREATOR = new Creator<QB_QuestionReportsBean>() {
        @Override
        public QB_QuestionReportsBean createFromParcel(Parcel in) {
            return new QB_QuestionReportsBean(in);
        }

        @Override
        public QB_QuestionReportsBean[] newArray(int size) {
            return new QB_QuestionReportsBean[size];
        }
    };

    public ArrayList<QB_ModuleBean> getModuleList() {
        return moduleList;
    }

    public void setModuleList(ArrayList<QB_ModuleBean> moduleList) {
        this.moduleList = moduleList;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(moduleList);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
