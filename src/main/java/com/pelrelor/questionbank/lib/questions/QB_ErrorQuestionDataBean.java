/*
 * Carries a result code and its description between components as a Parcelable. writeToParcel
 * writes result and then resultDesc, and the Parcel constructor reads them in that same order; any
 * new field must be written and read at the same position.
 */
package com.pelrelor.questionbank.lib.questions;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @description:错题结果数据 bean
 */
public class QB_ErrorQuestionDataBean implements  Parcelable {



    private int result;
    private String resultDesc;

    /**
     * This is the only constructor and it takes a Parcel, so instances come from CREATOR or from
     * code in this package or in subclasses.
     */
    protected QB_ErrorQuestionDataBean(Parcel in) {
        result = in.readInt();
        resultDesc = in.readString();
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public String getResultDesc() {
        return resultDesc;
    }

    public void setResultDesc(String resultDesc) {
        this.resultDesc = resultDesc;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(result);
        dest.writeString(resultDesc);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<QB_ErrorQuestionDataBean> CREATOR = new Creator<QB_ErrorQuestionDataBean>() {
        @Override
        public QB_ErrorQuestionDataBean createFromParcel(Parcel in) {
            return new QB_ErrorQuestionDataBean(in);
        }

        @Override
        public QB_ErrorQuestionDataBean[] newArray(int size) {
            return new QB_ErrorQuestionDataBean[size];
        }
    };
}
