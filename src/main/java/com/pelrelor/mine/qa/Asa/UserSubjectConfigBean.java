/*
 * Holds a user's question settings for one subject, with getters, setters and Parcel support. The
 * settings are the level and its description, the ask-limit type and its description, remaining
 * asks, response time, the teachers' work start and end, and the online teacher count. The
 * presenter passes an instance taken from the subject config response to the view's
 * showSubjectConfig.
 */
package com.pelrelor.mine.qa.Asa;

import android.os.Parcel;
import android.os.Parcelable;

public class UserSubjectConfigBean implements Parcelable {
    private String subjectCode;
    private int answerQuestionsLevel; //答疑级别
    private String answerQuestionsLevelDesc; //答疑级别描述
    private int askLimitationType;//提问次数限制类型
    private String askLimitationTypeDesc;//限制类型描述
    private int remainAskCount;//剩余可提问次数
    private int responseTime;//响应时间
    /**
     * startWork and endWork are longs and go through readLong and writeLong, while every other
     * number is an int.
     */
    private long startWork;//答疑老师上班开始时间
    private long endWork;//答疑老师上班结束时间
    private int onlineTeacherCount;//当前在线的老师数

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Changing either side alone
     * shifts every later field, for example putting responseTime's int into startWork's long slot.
     */
    protected UserSubjectConfigBean(Parcel in) {
        subjectCode = in.readString();
        answerQuestionsLevel = in.readInt();
        answerQuestionsLevelDesc = in.readString();
        askLimitationType = in.readInt();
        askLimitationTypeDesc = in.readString();
        remainAskCount = in.readInt();
        responseTime = in.readInt();
        startWork = in.readLong();
        endWork = in.readLong();
        onlineTeacherCount = in.readInt();
    }

    /**
     * Android looks up this CREATOR field to rebuild the object from a Parcel or to allocate
     * arrays, and createFromParcel delegates to the protected constructor.
     */
    public static final Creator<UserSubjectConfigBean> CREATOR = new Creator<UserSubjectConfigBean>() {
        @Override
        public UserSubjectConfigBean createFromParcel(Parcel in) {
            return new UserSubjectConfigBean(in);
        }

        @Override
        public UserSubjectConfigBean[] newArray(int size) {
            return new UserSubjectConfigBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the constructor field for field, including
        // the two writeLong calls in the middle.
        dest.writeString(subjectCode);
        dest.writeInt(answerQuestionsLevel);
        dest.writeString(answerQuestionsLevelDesc);
        dest.writeInt(askLimitationType);
        dest.writeString(askLimitationTypeDesc);
        dest.writeInt(remainAskCount);
        dest.writeInt(responseTime);
        dest.writeLong(startWork);
        dest.writeLong(endWork);
        dest.writeInt(onlineTeacherCount);
    }

    /**
     * The accessors do no checks, so any string, int or long passes through unchanged.
     */
    public String getSubjectCode() {
        return subjectCode;
    }

    public void setSubjectCode(String subjectCode) {
        this.subjectCode = subjectCode;
    }

    public int getRemainAskCount() {
        return remainAskCount;
    }

    public void setRemainAskCount(int remainAskCount) {
        this.remainAskCount = remainAskCount;
    }

    public int getResponseTime() {
        return responseTime;
    }

    public void setResponseTime(int responseTime) {
        this.responseTime = responseTime;
    }

    public long getStartWork() {
        return startWork;
    }

    public void setStartWork(long startWork) {
        this.startWork = startWork;
    }

    public long getEndWork() {
        return endWork;
    }

    public void setEndWork(long endWork) {
        this.endWork = endWork;
    }

    public int getOnlineTeacherCount() {
        return onlineTeacherCount;
    }

    public void setOnlineTeacherCount(int onlineTeacherCount) {
        this.onlineTeacherCount = onlineTeacherCount;
    }

    public int getAnswerQuestionsLevel() {
        return answerQuestionsLevel;
    }

    public void setAnswerQuestionsLevel(int answerQuestionsLevel) {
        this.answerQuestionsLevel = answerQuestionsLevel;
    }

    public String getAnswerQuestionsLevelDesc() {
        return answerQuestionsLevelDesc;
    }

    public void setAnswerQuestionsLevelDesc(String answerQuestionsLevelDesc) {
        this.answerQuestionsLevelDesc = answerQuestionsLevelDesc;
    }

    public int getAskLimitationType() {
        return askLimitationType;
    }

    public void setAskLimitationType(int askLimitationType) {
        this.askLimitationType = askLimitationType;
    }

    public String getAskLimitationTypeDesc() {
        return askLimitationTypeDesc;
    }

    public void setAskLimitationTypeDesc(String askLimitationTypeDesc) {
        this.askLimitationTypeDesc = askLimitationTypeDesc;
    }
}
