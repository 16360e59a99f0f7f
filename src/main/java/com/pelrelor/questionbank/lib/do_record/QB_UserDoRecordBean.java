/*
 * Holds one record of a user's evaluation attempt: its batch id, code and name, submit time,
 * status, right and total counts, stars, type and subtype, time used and display texts. It is a
 * Parcelable so Android can carry it between components. writeToParcel and the Parcel constructor
 * must handle the same fields in the same order and with the same types, and CREATOR rebuilds an
 * instance through that constructor.
 */
package com.pelrelor.questionbank.lib.do_record;

import android.os.Parcel;
import android.os.Parcelable;

public class QB_UserDoRecordBean implements Parcelable {

    private int batchId;
    private String evaluationCode;
    private String evaluationName;
    /**
     * The only long field, written with writeLong and read with readLong, so changing its type
     * means changing both calls.
     */
    private long submitTime;
    private int status;
    private int rightNum;
    private int sumNum;
    private int star;
    private int userStar;
    private int evaluationType;
    private int evaluationSubType;
    private int useTime;
    private String statusDesc;
    private String evaluationTypeDesc;
    private String evaluationSubTypeDesc;


    public String getEvaluationCode() {
        return evaluationCode;
    }

    public void setEvaluationCode(String evaluationCode) {
        this.evaluationCode = evaluationCode;
    }

    public int getBatchId() {
        return batchId;
    }

    public void setBatchId(int batchId) {
        this.batchId = batchId;
    }

    public String getEvaluationName() {
        return evaluationName;
    }

    public void setEvaluationName(String evaluationName) {
        this.evaluationName = evaluationName;
    }

    public long getSubmitTime() {
        return submitTime;
    }

    public void setSubmitTime(long submitTime) {
        this.submitTime = submitTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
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

    public int getStar() {
        return star;
    }

    public void setStar(int star) {
        this.star = star;
    }

    public int getUserStar() {
        return userStar;
    }

    public void setUserStar(int userStar) {
        this.userStar = userStar;
    }

    public int getEvaluationType() {
        return evaluationType;
    }

    public void setEvaluationType(int evaluationType) {
        this.evaluationType = evaluationType;
    }

    public int getUseTime() {
        return useTime;
    }

    public void setUseTime(int useTime) {
        this.useTime = useTime;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }

    public String getEvaluationTypeDesc() {
        return evaluationTypeDesc;
    }

    public void setEvaluationTypeDesc(String evaluationTypeDesc) {
        this.evaluationTypeDesc = evaluationTypeDesc;
    }

    public int getEvaluationSubType() {
        return evaluationSubType;
    }

    public void setEvaluationSubType(int evaluationSubType) {
        this.evaluationSubType = evaluationSubType;
    }

    public String getEvaluationSubTypeDesc() {
        return evaluationSubTypeDesc;
    }

    public void setEvaluationSubTypeDesc(String evaluationSubTypeDesc) {
        this.evaluationSubTypeDesc = evaluationSubTypeDesc;
    }

    @Override
    public int describeContents() {
        // Zero because the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.batchId);
        dest.writeString(this.evaluationCode);
        dest.writeString(this.evaluationName);
        dest.writeLong(this.submitTime);
        dest.writeInt(this.status);
        dest.writeInt(this.rightNum);
        dest.writeInt(this.sumNum);
        dest.writeInt(this.star);
        dest.writeInt(this.userStar);
        dest.writeInt(this.evaluationType);
        dest.writeInt(this.useTime);
        dest.writeString(this.statusDesc);
        dest.writeString(this.evaluationTypeDesc);
        dest.writeInt(this.evaluationSubType);
        dest.writeString(this.evaluationSubTypeDesc);
    }

    /**
     * Leaves every number at zero and every string null until the setters run.
     */
    public QB_UserDoRecordBean() {
    }

    /**
     * Reads in exactly the sequence writeToParcel writes. One mismatch shifts every later value.
     * For example, reading evaluationSubType before useTime would give it the value of useTime and
     * push every later field one step out of place.
     */
    protected QB_UserDoRecordBean(Parcel in) {
        this.batchId = in.readInt();
        this.evaluationCode = in.readString();
        this.evaluationName = in.readString();
        this.submitTime = in.readLong();
        this.status = in.readInt();
        this.rightNum = in.readInt();
        this.sumNum = in.readInt();
        this.star = in.readInt();
        this.userStar = in.readInt();
        this.evaluationType = in.readInt();
        this.useTime = in.readInt();
        this.statusDesc = in.readString();
        this.evaluationTypeDesc = in.readString();
        this.evaluationSubType=in.readInt();
        this.evaluationSubTypeDesc=in.readString();
    }

    /**
     * Android finds this static field by name to rebuild instances from a Parcel, for example when
     * a record is passed in an Intent.
     */
    public static final Parcelable.Creator<QB_UserDoRecordBean> CREATOR = new Parcelable.Creator<QB_UserDoRecordBean>() {
        @Override
        public QB_UserDoRecordBean createFromParcel(Parcel source) {
            return new QB_UserDoRecordBean(source);
        }

        @Override
        public QB_UserDoRecordBean[] newArray(int size) {
            // Returns an array of nulls, which the Parcel code fills in when reading typed arrays.
            return new QB_UserDoRecordBean[size];
        }
    };

    public static class SubmitTimeBean {

    }
}
