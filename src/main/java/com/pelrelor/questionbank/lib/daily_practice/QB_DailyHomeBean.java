/*
 * Holds one day's entry on the daily practice home: date labels, clock-in and challenge counts and
 * statuses, batch id, completion rate and the user's exam status. It is a mutable bean filled by
 * setters and passed between Android components as a Parcel. writeToParcel and the protected
 * Parcel constructor share one field order, which differs from the declaration order. CREATOR
 * rebuilds instances from that stream.
 */
package com.pelrelor.questionbank.lib.daily_practice;

import android.os.Parcel;
import android.os.Parcelable;

public class QB_DailyHomeBean implements Parcelable {

    /**
     * Daily entry id, parceled first.
     */
    private  int id;
    private String date;//日期，"2017-01-01"/1506585600
    /**
     * Kept separately from the date string; nothing here derives one from the other.
     */
    private long dateTime;//时间戳
    private String dateStr;//日期名称：例如：今日
    private String weekStr;//星期名称：例如：星期三
    private String name;//每日名称"2018年08月21日 银保监会考试"
    private int clockInCount;//打卡人数
    private int challengeSuccessCount;//每日挑战成功人数
    private int clockInStatus;//打卡状态：0：未打卡，1：已打卡
    private int challengeStatus ;//挑战状态：0-未开始，1-进行中，2-结束
    private int batchId;//批次id
    /**
     * Stored as given; the setter does not clamp it to the 0 to 100 range.
     */
    private int rate ;//完成率 0-100
    private int userDoExaminationStatus;//用户每日挑战考试状态：0：未通过 1：已通过
    private String userDoExaminationStatusDesc;//0：去参与 1：再来一次

    public String getWeekStr() {
        return weekStr;
    }

    public void setWeekStr(String weekStr) {
        this.weekStr = weekStr;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDate() {
        return date;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDateStr() {
        return dateStr;
    }

    public long getDateTime() {
        return dateTime;
    }

    public void setDateTime(long dateTime) {
        this.dateTime = dateTime;
    }

    public void setDateStr(String dateStr) {
        this.dateStr = dateStr;
    }

    public int getRate() {
        return rate;
    }

    public void setRate(int rate) {
        this.rate = rate;
    }

    public int getUserDoExaminationStatus() {
        return userDoExaminationStatus;
    }

    public void setUserDoExaminationStatus(int userDoExaminationStatus) {
        this.userDoExaminationStatus = userDoExaminationStatus;
    }

    public String getUserDoExaminationStatusDesc() {
        return userDoExaminationStatusDesc;
    }

    public void setUserDoExaminationStatusDesc(String userDoExaminationStatusDesc) {
        this.userDoExaminationStatusDesc = userDoExaminationStatusDesc;
    }

    public int getBatchId() {
        return batchId;
    }

    public void setBatchId(int batchId) {
        this.batchId = batchId;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getClockInCount() {
        return clockInCount;
    }

    public void setClockInCount(int clockInCount) {
        this.clockInCount = clockInCount;
    }

    public int getChallengeSuccessCount() {
        return challengeSuccessCount;
    }

    public void setChallengeSuccessCount(int challengeSuccessCount) {
        this.challengeSuccessCount = challengeSuccessCount;
    }

    public int getClockInStatus() {
        return clockInStatus;
    }

    public void setClockInStatus(int clockInStatus) {
        this.clockInStatus = clockInStatus;
    }

    public int getChallengeStatus() {
        return challengeStatus;
    }

    public void setChallengeStatus(int challengeStatus) {
        this.challengeStatus = challengeStatus;
    }

    /**
     * Needed explicitly because declaring the Parcel constructor removes Java's implicit
     * no-argument constructor.
     */
    public QB_DailyHomeBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order, with name before date and dateStr and weekStr last, is the parcel format and
        // does not follow the field declarations; the constructor must read in exactly this order.
        // If, for example, dateStr were read before userDoExaminationStatusDesc, the two strings
        // would arrive swapped.
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeString(this.date);
        // Written with writeLong so the full 64-bit timestamp survives; the reader must use
        // readLong at the same point.
        dest.writeLong(this.dateTime);
        dest.writeInt(this.clockInCount);
        dest.writeInt(this.challengeSuccessCount);
        dest.writeInt(this.clockInStatus);
        dest.writeInt(this.challengeStatus);
        dest.writeInt(this.batchId);
        dest.writeInt(this.rate);
        dest.writeInt(this.userDoExaminationStatus);
        dest.writeString(this.userDoExaminationStatusDesc);
        dest.writeString(this.dateStr);
        dest.writeString(this.weekStr);
    }

    /**
     * Called only through CREATOR; each read mirrors the write in writeToParcel at the same
     * position.
     */
    protected QB_DailyHomeBean(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.date = in.readString();
        this.dateTime = in.readLong();
        this.clockInCount = in.readInt();
        this.challengeSuccessCount = in.readInt();
        this.clockInStatus = in.readInt();
        this.challengeStatus = in.readInt();
        this.batchId = in.readInt();
        this.rate = in.readInt();
        this.userDoExaminationStatus = in.readInt();
        this.userDoExaminationStatusDesc = in.readString();
        this.dateStr = in.readString();
        this.weekStr = in.readString();
    }

    /**
     * The unqualified Creator resolves to Parcelable.Creator, because the class inherits that
     * nested type by implementing Parcelable.
     */
    public static final Creator<QB_DailyHomeBean> CREATOR = new Creator<QB_DailyHomeBean>() {
        @Override
        public QB_DailyHomeBean createFromParcel(Parcel source) {
            return new QB_DailyHomeBean(source);
        }

        @Override
        public QB_DailyHomeBean[] newArray(int size) {
            // Returns an array of the requested size whose slots are all null.
            return new QB_DailyHomeBean[size];
        }
    };
}
