/*
 * Carries a list of module beans between Android components by flattening it into a Parcel. The
 * list is the only state: writeToParcel writes it, and the Parcel constructor, reached through
 * CREATOR, reads it back.
 */
package com.pelrelor.questionbank.lib.report;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelrelor.questionbank.lib.questions.QB_ModuleBean;

import java.util.ArrayList;

public class QB_ErrorAnalysisBean implements Parcelable{

    private ArrayList<QB_ModuleBean> moduleList;

    /**
     * Objects are built here only from a Parcel. createTypedArrayList reads the list in the same
     * form that writeTypedList wrote it, and gives null if a null list was written.
     */
    protected QB_ErrorAnalysisBean(Parcel in) {
        moduleList = in.createTypedArrayList(QB_ModuleBean.CREATOR);
    }

    public static final Creator<QB_ErrorAnalysisBean> CREATOR = new Creator<QB_ErrorAnalysisBean>() {
        @Override
        public QB_ErrorAnalysisBean createFromParcel(Parcel in) {
            return new QB_ErrorAnalysisBean(in);
        }

        @Override
        public QB_ErrorAnalysisBean[] newArray(int size) {
            return new QB_ErrorAnalysisBean[size];
        }
    };

    public ArrayList<QB_ModuleBean> getModuleList() {
        return moduleList;
    }

    public void setModuleList(ArrayList<QB_ModuleBean> moduleList) {
        this.moduleList = moduleList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(moduleList);
    }
}
