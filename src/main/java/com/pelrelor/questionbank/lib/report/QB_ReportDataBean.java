/*
 * Holds the data of one report and lets Android pass it between components as a Parcelable. The
 * Parcel constructor and writeToParcel form a pair, and CREATOR is how the platform calls that
 * constructor to rebuild an instance. Every other method only gets or sets a single field. A
 * Parcel stores values by position, not by name, so both methods must read and write the same
 * fields in the same order with the same types.
 */
package com.pelrelor.questionbank.lib.report;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class QB_ReportDataBean implements Parcelable {

    private String name;
    private String code;
    private int batchId;
    private long submitTime;
    private int sumNum;
    private int rightNum;
    private int errorNum;
    private int notAnsweredNum;
    private int rightRate;
    private int sumStarNum;
    private int userStarNum;
    private int useTime;
    private String score;
    private QB_QuestionReportsBean questionReports;
    private ArrayList<QB_KnowledgeBean> knowledgeAnalyseResult;
    private QB_ErrorAnalysisBean errorAnalysisList;

    /**
     * Reads fields in exactly the order writeToParcel writes them. If one side moves or adds a
     * field, every later value shifts. For example, swapping the sumNum and rightNum writes would
     * silently return each count in the other's place.
     */
    protected QB_ReportDataBean(Parcel in) {
        name = in.readString();
        code = in.readString();
        batchId = in.readInt();
        // submitTime is a long, so it must be read with readLong to match writeLong. Reading it as
        // an int would leave four bytes behind and misalign every field after it.
        submitTime = in.readLong();
        sumNum = in.readInt();
        rightNum = in.readInt();
        errorNum = in.readInt();
        notAnsweredNum = in.readInt();
        rightRate = in.readInt();
        sumStarNum = in.readInt();
        userStarNum = in.readInt();
        useTime = in.readInt();
        score = in.readString();
        // Nested objects are read with their own class's loader so their CREATOR can be found. A
        // null written by writeParcelable reads back as null.
        questionReports = in.readParcelable(QB_QuestionReportsBean.class.getClassLoader());
        // createTypedArrayList pairs with writeTypedList below. A null list written there comes
        // back as null, not as an empty list.
        knowledgeAnalyseResult = in.createTypedArrayList(QB_KnowledgeBean.CREATOR);
        errorAnalysisList = in.readParcelable(QB_ErrorAnalysisBean.class.getClassLoader());
    }

    /**
     * The platform uses CREATOR to unparcel instances and newArray to build typed arrays of them.
     * A null-filled array of the requested size is returned.
     */
    public static final Creator<QB_ReportDataBean> CREATOR = new Creator<QB_ReportDataBean>() {
        @Override
        public QB_ReportDataBean createFromParcel(Parcel in) {
            return new QB_ReportDataBean(in);
        }

        @Override
        public QB_ReportDataBean[] newArray(int size) {
            return new QB_ReportDataBean[size];
        }
    };

    public QB_ErrorAnalysisBean getErrorAnalysisList() {
        return errorAnalysisList;
    }

    public void setErrorAnalysisList(QB_ErrorAnalysisBean errorAnalysisList) {
        this.errorAnalysisList = errorAnalysisList;
    }

    public int getUseTime() {
        return useTime;
    }

    public void setUseTime(int useTime) {
        this.useTime = useTime;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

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

    public int getSumNum() {
        return sumNum;
    }

    public void setSumNum(int sumNum) {
        this.sumNum = sumNum;
    }

    public int getRightNum() {
        return rightNum;
    }

    public void setRightNum(int rightNum) {
        this.rightNum = rightNum;
    }

    public int getErrorNum() {
        return errorNum;
    }

    public void setErrorNum(int errorNum) {
        this.errorNum = errorNum;
    }

    public int getNotAnsweredNum() {
        return notAnsweredNum;
    }

    public void setNotAnsweredNum(int notAnsweredNum) {
        this.notAnsweredNum = notAnsweredNum;
    }

    public int getRightRate() {
        return rightRate;
    }

    public void setRightRate(int rightRate) {
        this.rightRate = rightRate;
    }

    public int getSumStarNum() {
        return sumStarNum;
    }

    public void setSumStarNum(int sumStarNum) {
        this.sumStarNum = sumStarNum;
    }

    public int getUserStarNum() {
        return userStarNum;
    }

    public void setUserStarNum(int userStarNum) {
        this.userStarNum = userStarNum;
    }

    public QB_QuestionReportsBean getQuestionReports() {
        return questionReports;
    }

    public void setQuestionReports(QB_QuestionReportsBean questionReports) {
        this.questionReports = questionReports;
    }

    public ArrayList<QB_KnowledgeBean> getKnowledgeAnalyseResult() {
        return knowledgeAnalyseResult;
    }

    public void setKnowledgeAnalyseResult(ArrayList<QB_KnowledgeBean> knowledgeAnalyseResult) {
        this.knowledgeAnalyseResult = knowledgeAnalyseResult;
    }

    @Override
    public int describeContents() {
        // Zero means the contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here defines the layout the Parcel constructor expects, so change both
        // together.
        dest.writeString(name);
        dest.writeString(code);
        dest.writeInt(batchId);
        dest.writeLong(submitTime);
        dest.writeInt(sumNum);
        dest.writeInt(rightNum);
        dest.writeInt(errorNum);
        dest.writeInt(notAnsweredNum);
        dest.writeInt(rightRate);
        dest.writeInt(sumStarNum);
        dest.writeInt(userStarNum);
        dest.writeInt(useTime);
        dest.writeString(score);
        // The caller's flags are passed down so nested objects are written under the same
        // conditions as this one.
        dest.writeParcelable(questionReports, flags);
        dest.writeTypedList(knowledgeAnalyseResult);
        dest.writeParcelable(errorAnalysisList, flags);
    }


}
