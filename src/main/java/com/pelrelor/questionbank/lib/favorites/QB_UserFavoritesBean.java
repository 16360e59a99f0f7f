/*
 * Holds one favorites record and lets Android pass it between components as a Parcelable. The
 * record carries ids, a category code, business and source types, a creation time and the nested
 * question detail. writeToParcel flattens the fields in a fixed order, and the protected Parcel
 * constructor, reached through CREATOR, reads them back in that same order, so the two must always
 * be changed together.
 */
package com.pelrelor.questionbank.lib.favorites;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelrelor.questionbank.lib.questions.QB_QuestionBean;

public class QB_UserFavoritesBean implements Parcelable {

    private int id;
    private long userId;
    private String categoryCode;
    private int bizType;
    private int sourceType;
    private String sourceTypeDesc;
    private long createTime;
    private QB_QuestionBean questionDetail;
    //解析，答案等具体内容是 QB_QuestionBean 就不写了



    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getCategoryCode() {
        return categoryCode;
    }

    public void setCategoryCode(String categoryCode) {
        this.categoryCode = categoryCode;
    }

    public int getBizType() {
        return bizType;
    }

    public void setBizType(int bizType) {
        this.bizType = bizType;
    }

    public int getSourceType() {
        return sourceType;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public String getSourceTypeDesc() {
        return sourceTypeDesc;
    }

    public void setSourceTypeDesc(String sourceTypeDesc) {
        this.sourceTypeDesc = sourceTypeDesc;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public QB_QuestionBean getQuestionDetail() {
        return questionDetail;
    }

    public void setQuestionDetail(QB_QuestionBean questionDetail) {
        this.questionDetail = questionDetail;
    }

    /**
     * Returns the same static CREATOR instance, so callers get exactly what the framework uses.
     */
    public static Creator<QB_UserFavoritesBean> getCREATOR() {
        return CREATOR;
    }

    /**
     * Leaves every field at its Java default (0 or null) until the setters fill it.
     */
    public QB_UserFavoritesBean() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This sequence is the wire format: int, long, String, int, int, String, long, then the
        // nested Parcelable. The constructor below must read the same sequence, or every later
        // value shifts.
        dest.writeInt(this.id);
        dest.writeLong(this.userId);
        dest.writeString(this.categoryCode);
        dest.writeInt(this.bizType);
        dest.writeInt(this.sourceType);
        dest.writeString(this.sourceTypeDesc);
        dest.writeLong(this.createTime);
        // writeParcelable also handles a null questionDetail, and readParcelable then returns
        // null.
        dest.writeParcelable(this.questionDetail, flags);
    }

    protected QB_UserFavoritesBean(Parcel in) {
        this.id = in.readInt();
        this.userId = in.readLong();
        this.categoryCode = in.readString();
        this.bizType = in.readInt();
        this.sourceType = in.readInt();
        this.sourceTypeDesc = in.readString();
        this.createTime = in.readLong();
        // QB_QuestionBean's class loader is passed so the nested object's CREATOR can be found
        // when the parcel is unmarshalled.
        this.questionDetail = in.readParcelable(QB_QuestionBean.class.getClassLoader());
    }

    /**
     * Android looks this public static field up by name to rebuild instances; newArray only
     * allocates an empty array of the requested size.
     */
    public static final Creator<QB_UserFavoritesBean> CREATOR = new Creator<QB_UserFavoritesBean>() {
        @Override
        public QB_UserFavoritesBean createFromParcel(Parcel source) {
            return new QB_UserFavoritesBean(source);
        }

        @Override
        public QB_UserFavoritesBean[] newArray(int size) {
            return new QB_UserFavoritesBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero declares that no file descriptors are among the flattened contents.
        return 0;
    }
}
