/*
 * Holds one sub-chapter's practice progress, star rating, prices and purchase flags as a mutable
 * bean that Android can carry between components through a Parcel. Callers fill it through the
 * setters and read it through the getters; nothing here checks or links the values. writeToParcel
 * and the protected Parcel constructor must handle the same fields in the same order, and CREATOR
 * is what the platform calls to rebuild an instance from that stream.
 */
package com.pelrelor.questionbank.lib.chapter_exercises;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Plain mutable holder; every field is stored exactly as set, with no range checks on the star,
 * status or flag values.
 */
public class QB_SubChapterInfo implements Parcelable {
    private int batchId;
    private String chapterCode;
    private String chapterName;
    private int userStar;//星级 0:0星,1：1星,2：2星,3:3星,4：4星,5:5星,
    private int userAvailableStarNum;//可挑战星级 0:0星,1：1星,2：2星,3:3星,4：4星,5:5星,
    private int practiceUserNum;//练习用户人数
    private int userDoQuestionStatus;//用户做题的状态：0：开始练习、1：继续练习.2.重新练习
    private int userQuestionNum;//用户已做题量
    private int allQuestionNum;//总题量
    private String originalPrice;//原价
    private String price;//现价
    /**
     * Kept alongside hasPurchased below; no code here keeps the two purchase fields in step, so
     * each must be set on its own.
     */
    private int isBought;//是否已购买 0：否 1：是
    private String isBoughtDesc;//是否已购买描叙：“已购买”'免费' '购买'
    /**
     * Int flag with a matching text description in isFreeDesc; like isBought, it is stored and
     * parceled as given.
     */
    private int isFree;
    private String isFreeDesc;
    /**
     * Boolean purchase flag, parceled as a single byte at the end of the stream.
     */
    private boolean hasPurchased;//是否已购买 false:没有购买，true已购买

    public boolean isHasPurchased() {
        return hasPurchased;
    }

    public void setHasPurchased(boolean hasPurchased) {
        this.hasPurchased = hasPurchased;
    }

    public int getIsFree() {
        return isFree;
    }

    public void setIsFree(int isFree) {
        this.isFree = isFree;
    }

    public String getIsFreeDesc() {
        return isFreeDesc;
    }

    public void setIsFreeDesc(String isFreeDesc) {
        this.isFreeDesc = isFreeDesc;
    }

    public int getBatchId() {
        return batchId;
    }

    public void setBatchId(int batchId) {
        this.batchId = batchId;
    }

    public int getUserAvailableStarNum() {
        return userAvailableStarNum;
    }

    public void setUserAvailableStarNum(int userAvailableStarNum) {
        this.userAvailableStarNum = userAvailableStarNum;
    }

    public String getChapterCode() {
        return chapterCode;
    }

    public void setChapterCode(String chapterCode) {
        this.chapterCode = chapterCode;
    }

    public String getChapterName() {
        return chapterName;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public int getUserStar() {
        return userStar;
    }

    public void setUserStar(int userStar) {
        this.userStar = userStar;
    }

    public int getPracticeUserNum() {
        return practiceUserNum;
    }

    public void setPracticeUserNum(int practiceUserNum) {
        this.practiceUserNum = practiceUserNum;
    }

    public int getUserDoQuestionStatus() {
        return userDoQuestionStatus;
    }

    public void setUserDoQuestionStatus(int userDoQuestionStatus) {
        this.userDoQuestionStatus = userDoQuestionStatus;
    }

    public int getUserQuestionNum() {
        return userQuestionNum;
    }

    public void setUserQuestionNum(int userQuestionNum) {
        this.userQuestionNum = userQuestionNum;
    }

    public int getAllQuestionNum() {
        return allQuestionNum;
    }

    public void setAllQuestionNum(int allQuestionNum) {
        this.allQuestionNum = allQuestionNum;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getIsBought() {
        return isBought;
    }

    public void setIsBought(int isBought) {
        this.isBought = isBought;
    }

    public String getIsBoughtDesc() {
        return isBoughtDesc;
    }

    public void setIsBoughtDesc(String isBoughtDesc) {
        this.isBoughtDesc = isBoughtDesc;
    }

    @Override
    public String toString() {
        // Prints the fields only up to isBoughtDesc; isFree, isFreeDesc and hasPurchased do not
        // appear in this text.
        return "QB_SubChapterInfo{" +
                "batchId=" + batchId +
                ", chapterCode='" + chapterCode + '\'' +
                ", chapterName='" + chapterName + '\'' +
                ", userStar=" + userStar +
                ", userAvailableStarNum=" + userAvailableStarNum +
                ", practiceUserNum=" + practiceUserNum +
                ", userDoQuestionStatus=" + userDoQuestionStatus +
                ", userQuestionNum=" + userQuestionNum +
                ", allQuestionNum=" + allQuestionNum +
                ", originalPrice='" + originalPrice + '\'' +
                ", price='" + price + '\'' +
                ", isBought=" + isBought +
                ", isBoughtDesc='" + isBoughtDesc + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // Zero tells the platform the parceled data holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A Parcel carries values without names, so this write order is the format; the
        // constructor below must read in exactly this sequence or every later value shifts into
        // the wrong field. For example, swapping chapterCode and chapterName here alone would swap
        // the two strings on the receiving side.
        dest.writeInt(this.batchId);
        dest.writeString(this.chapterCode);
        dest.writeString(this.chapterName);
        dest.writeInt(this.userStar);
        dest.writeInt(this.userAvailableStarNum);
        dest.writeInt(this.practiceUserNum);
        dest.writeInt(this.userDoQuestionStatus);
        dest.writeInt(this.userQuestionNum);
        dest.writeInt(this.allQuestionNum);
        dest.writeString(this.originalPrice);
        dest.writeString(this.price);
        dest.writeInt(this.isBought);
        dest.writeString(this.isBoughtDesc);
        dest.writeInt(this.isFree);
        dest.writeString(this.isFreeDesc);
        // The boolean travels as one byte, 1 for true and 0 for false.
        dest.writeByte(this.hasPurchased ? (byte) 1 : (byte) 0);
    }

    /**
     * Used only through CREATOR when the platform unpacks a parcel; mirrors writeToParcel field
     * for field.
     */
    protected QB_SubChapterInfo(Parcel in) {
        this.batchId = in.readInt();
        this.chapterCode = in.readString();
        this.chapterName = in.readString();
        this.userStar = in.readInt();
        this.userAvailableStarNum = in.readInt();
        this.practiceUserNum = in.readInt();
        this.userDoQuestionStatus = in.readInt();
        this.userQuestionNum = in.readInt();
        this.allQuestionNum = in.readInt();
        this.originalPrice = in.readString();
        this.price = in.readString();
        this.isBought = in.readInt();
        this.isBoughtDesc = in.readString();
        this.isFree = in.readInt();
        this.isFreeDesc = in.readString();
        // Any nonzero byte reads back as true, so only a written 0 gives false.
        this.hasPurchased = in.readByte() != 0;
    }

    /**
     * The Parcelable contract requires a public static field with exactly this name; the platform
     * looks it up to create instances and arrays.
     */
    public static final Parcelable.Creator<QB_SubChapterInfo> CREATOR = new Parcelable.Creator<QB_SubChapterInfo>() {
        @Override
        public QB_SubChapterInfo createFromParcel(Parcel source) {
            return new QB_SubChapterInfo(source);
        }

        @Override
        public QB_SubChapterInfo[] newArray(int size) {
            // Returns an array of the requested size whose slots are all null.
            return new QB_SubChapterInfo[size];
        }
    };
}
