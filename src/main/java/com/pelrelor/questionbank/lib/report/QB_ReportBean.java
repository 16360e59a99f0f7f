/*
 * Parcelable report summary holding a batch id, a submit time, several counts, a rightRate string
 * and two QB_PagerBean fields, questionReports and errorAnalysisList. Apart from getters and
 * setters, the only logic is the parcel round trip, where writeToParcel and the Parcel constructor
 * must use the same order and types. The nested SubmitTimeBean declares no members.
 */
package com.pelrelor.questionbank.lib.report;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelrelor.questionbank.lib.questions.QB_PagerBean;

public class QB_ReportBean implements Parcelable {
    private int batchId;
    private long submitTime;
    private int star;
    private int rightNum;
    private int sumNum;
    private int notAnsweredNum;
    private int wrongCount;
    /**
     * rightRate is kept as a String, not a number, and is parcelled with writeString, so it may be
     * null.
     */
    private String rightRate;
    private QB_PagerBean questionReports;
    private QB_PagerBean errorAnalysisList;

    public int getBatchId() {
        return batchId;
    }

    public void setBatchId(int batchId) {
        this.batchId = batchId;
    }

    public long getSubmitTime() {
        return submitTime;
    }

    public void setSubmitTime(long submitTime) {
        this.submitTime = submitTime;
    }

    public int getStar() {
        return star;
    }

    public void setStar(int star) {
        this.star = star;
    }

    public int getRightNum() {
        return rightNum;
    }

    public void setRightNum(int rightNum) {
        this.rightNum = rightNum;
    }

    public int getSumNum() {
        return sumNum;
    }

    public void setSumNum(int sumNum) {
        this.sumNum = sumNum;
    }

    public int getNotAnsweredNum() {
        return notAnsweredNum;
    }

    public void setNotAnsweredNum(int notAnsweredNum) {
        this.notAnsweredNum = notAnsweredNum;
    }

    public int getWrongCount() {
        return wrongCount;
    }

    public void setWrongCount(int wrongCount) {
        this.wrongCount = wrongCount;
    }

    public String getRightRate() {
        return rightRate;
    }

    public void setRightRate(String rightRate) {
        this.rightRate = rightRate;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The constructor below must read fields in exactly this order, so any new field has to
        // be added in both places.
        dest.writeInt(this.batchId);
        dest.writeLong(this.submitTime);
        dest.writeInt(this.star);
        dest.writeInt(this.rightNum);
        dest.writeInt(this.sumNum);
        dest.writeInt(this.notAnsweredNum);
        dest.writeInt(this.wrongCount);
        dest.writeString(this.rightRate);
        dest.writeParcelable(this.questionReports, flags);
        // writeParcelable also records the class of each QB_PagerBean, and a null field is written
        // so that it reads back as null.
        dest.writeParcelable(this.errorAnalysisList, flags);
    }

    /**
     * No-arg constructor for building a bean and then filling it through the setters.
     */
    public QB_ReportBean() {
    }

    /**
     * Reads each field back in the order writeToParcel wrote it; mixing a long and an int or
     * swapping two reads would shift every later field. The two nested beans are loaded with
     * QB_PagerBean's class loader so their recorded class can be found.
     */
    protected QB_ReportBean(Parcel in) {
        this.batchId = in.readInt();
        this.submitTime = in.readLong();
        this.star = in.readInt();
        this.rightNum = in.readInt();
        this.sumNum = in.readInt();
        this.notAnsweredNum = in.readInt();
        this.wrongCount = in.readInt();
        this.rightRate = in.readString();
        this.questionReports = in.readParcelable(QB_PagerBean.class.getClassLoader());
        this.errorAnalysisList = in.readParcelable(QB_PagerBean.class.getClassLoader());
    }

    /**
     * Parcelable needs a static CREATOR field with this name to rebuild instances; newArray only
     * allocates the typed array.
     */
    public static final Creator<QB_ReportBean> CREATOR = new Creator<QB_ReportBean>() {
        @Override
        public QB_ReportBean createFromParcel(Parcel source) {
            return new QB_ReportBean(source);
        }

        @Override
        public QB_ReportBean[] newArray(int size) {
            return new QB_ReportBean[size];
        }
    };

    public QB_PagerBean getQuestionReports() {
        return questionReports;
    }

    public void setQuestionReports(QB_PagerBean questionReports) {
        this.questionReports = questionReports;
    }

    public QB_PagerBean getErrorAnalysisList() {
        return errorAnalysisList;
    }

    public void setErrorAnalysisList(QB_PagerBean errorAnalysisList) {
        this.errorAnalysisList = errorAnalysisList;
    }

    public static class SubmitTimeBean {
    }
}
