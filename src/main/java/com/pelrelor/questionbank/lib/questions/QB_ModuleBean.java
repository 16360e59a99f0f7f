/*
 * Groups a module's type, its description and its question list, and passes them between
 * components as a Parcelable. writeToParcel writes the type, the description and then the list.
 * The Parcel constructor reads them back in that order, using QB_QuestionBean's class loader so
 * the list elements can be rebuilt. getQuestionList never returns null, because it creates an
 * empty list on demand.
 */
package com.pelrelor.questionbank.lib.questions;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * @description:题目模块 bean
 */
public class QB_ModuleBean implements Parcelable {

    private int moduleType;//模块类型
    private String moduleTypeDesc;//模块类型描述
    private ArrayList<QB_QuestionBean> questionList;//题目列表

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(moduleType);
        dest.writeString(moduleTypeDesc);
        // Each element is written according to its runtime type, so the reading side needs a class
        // loader that can resolve QB_QuestionBean.
        dest.writeList(questionList);
    }

    public QB_ModuleBean() {
    }


    protected QB_ModuleBean(Parcel in) {
        moduleType = in.readInt();
        moduleTypeDesc = in.readString();
        // A fresh list is created before readList fills it, so a bean read from a parcel always
        // holds a non-null list.
        questionList = new ArrayList<>();
        in.readList(questionList, QB_QuestionBean.class.getClassLoader());
    }

    public int getModuleType() {
        return moduleType;
    }

    public void setModuleType(int moduleType) {
        this.moduleType = moduleType;
    }

    public String getModuleTypeDesc() {
        return moduleTypeDesc;
    }

    public void setModuleTypeDesc(String moduleTypeDesc) {
        this.moduleTypeDesc = moduleTypeDesc;
    }

    /**
     * Replaces a null list with an empty one on read, so callers never get null, and a
     * setQuestionList(null) call is undone by the next read.
     */
    public ArrayList<QB_QuestionBean> getQuestionList() {
        if (questionList == null) {
            questionList = new ArrayList<>();
        }
        return questionList;
    }

    public void setQuestionList(ArrayList<QB_QuestionBean> questionList) {
        this.questionList = questionList;
    }

    /**
     * Static accessor that returns the same CREATOR instance declared below.
     */
    public static Parcelable.Creator<QB_ModuleBean> getCREATOR() {
        return CREATOR;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<QB_ModuleBean> CREATOR = new Parcelable.Creator<QB_ModuleBean>() {
        @Override
        public QB_ModuleBean createFromParcel(Parcel in) {
            return new QB_ModuleBean(in);
        }

        @Override
        public QB_ModuleBean[] newArray(int size) {
            return new QB_ModuleBean[size];
        }
    };
}
