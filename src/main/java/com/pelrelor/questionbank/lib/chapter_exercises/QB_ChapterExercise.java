/*
 * Carries one chapter-practice package as a bean: its code and name, star and completion totals,
 * original and member price, purchase flags and its chapter list. Counts and stars are held as
 * strings, so any arithmetic on them needs parsing first. It implements Serializable so a whole
 * instance, chapter list included, can pass through Java serialization such as an Intent extra,
 * which also needs each QB_ChapterInfo in the list to be serializable.
 */
package com.pelrelor.questionbank.lib.chapter_exercises;

import java.io.Serializable;
import java.util.List;

public class QB_ChapterExercise implements Serializable {

    //章节练习编码
    private String chapterPracticeCode;
    //章节名称
    private String chapterPracticeName;

    //总星级
    private String sumStar;

    //用户累计获得总星级
    private String userStar;

    //章节总数
    private String sumSectionNum;

    //用户累计完成章节数
    private String userFinishChapterNum;

    //原价
    private float originalPrice;

    //学员价
    private float price;

    //是否已购买
    private int isBought;

    //是否已购买描述
    private String isBoughtDesc;

    /**
     * Purchase state as a boolean, held apart from isBought; setting one never updates the other,
     * and toString prints only isBought.
     */
    private boolean hasPurchased;

    //章节列表(包括一级以及其子章节列表)
    private List<QB_ChapterInfo> chapterList;

    public boolean isHasPurchased() {
        return hasPurchased;
    }

    public void setHasPurchased(boolean hasPurchased) {
        this.hasPurchased = hasPurchased;
    }

    public String getChapterPracticeCode() {
        return chapterPracticeCode;
    }

    public void setChapterPracticeCode(String chapterPracticeCode) {
        this.chapterPracticeCode = chapterPracticeCode;
    }

    public String getChapterPracticeName() {
        return chapterPracticeName;
    }

    public void setChapterPracticeName(String chapterPracticeName) {
        this.chapterPracticeName = chapterPracticeName;
    }

    public String getSumStar() {
        return sumStar;
    }

    public void setSumStar(String sumStar) {
        this.sumStar = sumStar;
    }

    public String getUserStar() {
        return userStar;
    }

    public void setUserStar(String userStar) {
        this.userStar = userStar;
    }

    public String getSumSectionNum() {
        return sumSectionNum;
    }

    public void setSumSectionNum(String sumSectionNum) {
        this.sumSectionNum = sumSectionNum;
    }

    public String getUserFinishChapterNum() {
        return userFinishChapterNum;
    }

    public void setUserFinishChapterNum(String userFinishChapterNum) {
        this.userFinishChapterNum = userFinishChapterNum;
    }

    /**
     * A float holds a price only approximately, so a value such as 19.9 is stored as the nearest
     * binary float and needs formatting before display.
     */
    public float getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(float originalPrice) {
        this.originalPrice = originalPrice;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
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

    /**
     * Returns the stored list itself, not a copy, so a caller changing it changes this bean's
     * chapters; it is null unless a list was set.
     */
    public List<QB_ChapterInfo> getChapterList() {
        return chapterList;
    }

    /**
     * Keeps the given reference, so later changes to the caller's list show up here.
     */
    public void setChapterList(List<QB_ChapterInfo> chapterList) {
        this.chapterList = chapterList;
    }

    /**
     * Debug text built by concatenation; chapterList prints through List.toString, which calls
     * each chapter's own toString, and hasPurchased is left out.
     */
    @Override
    public String toString() {
        return "QB_ChapterExercise{" +
                "chapterPracticeCode='" + chapterPracticeCode + '\'' +
                ", chapterPracticeName='" + chapterPracticeName + '\'' +
                ", sumStar='" + sumStar + '\'' +
                ", userStar='" + userStar + '\'' +
                ", sumSectionNum='" + sumSectionNum + '\'' +
                ", userFinishChapterNum='" + userFinishChapterNum + '\'' +
                ", originalPrice=" + originalPrice +
                ", price=" + price +
                ", isBought=" + isBought +
                ", isBoughtDesc='" + isBoughtDesc + '\'' +
                ", chapterList=" + chapterList +
                '}';
    }
}
