/*
 * Carries one report header row: as a MultiItemEntity its getItemType lets a multi-type list
 * adapter pick the layout, and as a Parcelable the bean crosses screens. The Parcel constructor
 * and writeToParcel handle the same fourteen fields in the same order, and CREATOR connects them
 * for Android's unparcelling. The only constructor takes a Parcel, so code outside this package
 * and its subclasses gets instances through CREATOR and then fills them with setters.
 */
package com.pelrelor.questionbank.lib.report;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 报告列表的头部项：试卷名、交卷时间、对错数、正确率、星级、用时与得分。itemType 2–6 选择头部布局
 * （每日一练、章节、组卷、模考练习、模考考试）。
 */
public class QB_QuestionReportHeaderBean implements MultiItemEntity, Parcelable {

    private String name;
    /**
     * code and batchId have setters but no getters; they are still written to and read from the
     * Parcel.
     */
    private String code;
    private int batchId;
    /**
     * The only long field: it is written with writeLong and read with readLong, so swapping either
     * for an int call shifts every later field.
     */
    private long submitTime;
    /**
     * The counts are independent ints; nothing here makes rightNum, errorNum and notAnsweredNum
     * add up to sumNum.
     */
    private int sumNum;
    private int rightNum;
    private int errorNum;
    private int notAnsweredNum;
    private int rightRate;
    private int sumStarNum;
    private int userStarNum;
    private int useTime;
    /**
     * Kept as text, so it is shown as received; null is allowed and comes back from the Parcel as
     * null.
     */
    private String score;
    private int itemType;

    /**
     * Reads the fields in writeToParcel's order; an empty Parcel gives a bean of defaults.
     */
    protected QB_QuestionReportHeaderBean(Parcel in) {
        name = in.readString();
        code = in.readString();
        batchId = in.readInt();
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
        itemType = in.readInt();
    }

    /**
     * Write order must stay identical to the Parcel constructor's read order: a Parcel has no
     * field names, so adding a field means adding it at the same position in both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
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
        dest.writeInt(itemType);
    }

    @Override
    public int describeContents() {
        // 0 because no field is a file descriptor.
        return 0;
    }

    /**
     * Android looks up this public static field by its exact name to rebuild the bean; newArray
     * sizes arrays for parcelled lists.
     */
    public static final Creator<QB_QuestionReportHeaderBean> CREATOR = new Creator<QB_QuestionReportHeaderBean>() {
        @Override
        public QB_QuestionReportHeaderBean createFromParcel(Parcel in) {
            return new QB_QuestionReportHeaderBean(in);
        }

        @Override
        public QB_QuestionReportHeaderBean[] newArray(int size) {
            return new QB_QuestionReportHeaderBean[size];
        }
    };

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCode(String code) {
        this.code = code;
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
}
