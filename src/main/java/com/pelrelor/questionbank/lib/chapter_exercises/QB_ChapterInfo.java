/*
 * Holds one chapter's progress, star, price and purchase data, and can move between Android
 * components as a Parcelable. Parcel stores no field names, so writeToParcel and the Parcel
 * constructor must handle the same fields in the same order and types. A new field must be added
 * at the same position in both. hasPurchased is a flag the presenter sets, separate from the int
 * isBought.
 */
package com.pelrelor.questionbank.lib.chapter_exercises;

import android.os.Parcel;
import android.os.Parcelable;

public class QB_ChapterInfo implements Parcelable {

  private String chapterCode;
  private String chapterName;
  private int sumSectionNum;
  private int userFinishSectionNum;
  private int userStarNum;
  private int sumSectionStar;
  private String originalPrice;
  private String price;
  private int isBought;
  private String isBoughtDesc;

  /**
   * isExtend goes through parcelling as a byte but is not included in toString.
   */
  private boolean isExtend;

  private int isFree;
  private String isFreeDesc;

  public boolean isHasPurchased() {
    return hasPurchased;
  }

  public void setHasPurchased(boolean hasPurchased) {
    this.hasPurchased = hasPurchased;
  }

  /**
   * The presenter sets this value, and it is written as the last byte of the parcel.
   */
  private boolean hasPurchased;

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

  /**
   * Reads the fields in exactly the order writeToParcel writes them. Each boolean is rebuilt from
   * a byte, where any non-zero value means true.
   */
  protected QB_ChapterInfo(Parcel in) {
    chapterCode = in.readString();
    chapterName = in.readString();
    sumSectionNum = in.readInt();
    userFinishSectionNum = in.readInt();
    userStarNum = in.readInt();
    sumSectionStar = in.readInt();
    originalPrice = in.readString();
    price = in.readString();
    isBought = in.readInt();
    isBoughtDesc = in.readString();
    isExtend = in.readByte() != 0;
    isFree = in.readInt();
    isFreeDesc = in.readString();
    hasPurchased = in.readByte() != 0;
  }

  /**
   * Android looks up this static CREATOR field by name to rebuild instances from a Parcel.
   * newArray creates typed arrays of the given size.
   */
  public static final Creator<QB_ChapterInfo> CREATOR = new Creator<QB_ChapterInfo>() {
    @Override
    public QB_ChapterInfo createFromParcel(Parcel in) {
      return new QB_ChapterInfo(in);
    }

    @Override
    public QB_ChapterInfo[] newArray(int size) {
      return new QB_ChapterInfo[size];
    }
  };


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

  public int getSumSectionNum() {
    return sumSectionNum;
  }

  public void setSumSectionNum(int sumSectionNum) {
    this.sumSectionNum = sumSectionNum;
  }

  public int getUserFinishSectionNum() {
    return userFinishSectionNum;
  }

  public void setUserFinishSectionNum(int userFinishSectionNum) {
    this.userFinishSectionNum = userFinishSectionNum;
  }

  public int getUserStarNum() {
    return userStarNum;
  }

  public void setUserStarNum(int userStarNum) {
    this.userStarNum = userStarNum;
  }

  public int getSumSectionStar() {
    return sumSectionStar;
  }

  public void setSumSectionStar(int sumSectionStar) {
    this.sumSectionStar = sumSectionStar;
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

  public boolean isExtend() {
    return isExtend;
  }

  public void setExtend(boolean extend) {
    this.isExtend = extend;
  }

  /**
   * Covers only chapterCode through isBoughtDesc. isExtend, isFree, isFreeDesc and hasPurchased
   * are left out.
   */
  @Override
  public String toString() {
    return "QB_ChapterInfo{" +
        "chapterCode='" + chapterCode + '\'' +
        ", chapterName='" + chapterName + '\'' +
        ", sumSectionNum=" + sumSectionNum +
        ", userFinishSectionNum=" + userFinishSectionNum +
        ", userStarNum=" + userStarNum +
        ", sumSectionStar=" + sumSectionStar +
        ", originalPrice='" + originalPrice + '\'' +
        ", price='" + price + '\'' +
        ", isBought=" + isBought +
        ", isBoughtDesc='" + isBoughtDesc + '\'' +
        '}';
  }


  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(chapterCode);
    dest.writeString(chapterName);
    dest.writeInt(sumSectionNum);
    dest.writeInt(userFinishSectionNum);
    dest.writeInt(userStarNum);
    dest.writeInt(sumSectionStar);
    dest.writeString(originalPrice);
    dest.writeString(price);
    dest.writeInt(isBought);
    dest.writeString(isBoughtDesc);
    // Each boolean is written as one byte, 1 for true and 0 for false, which matches the
    // readByte() != 0 check on reading.
    dest.writeByte((byte) (isExtend ? 1 : 0));
    dest.writeInt(isFree);
    dest.writeString(isFreeDesc);
    dest.writeByte((byte) (hasPurchased ? 1 : 0));
  }

  @Override
  public int describeContents() {
    // Zero means the parcelled data contains no file descriptors.
    return 0;
  }
}
