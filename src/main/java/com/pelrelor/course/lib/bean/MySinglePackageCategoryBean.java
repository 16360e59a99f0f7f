/*
 * Holds one single-subject product as a plain data object: cover, name, code, year and
 * description, an original price with a discount model, lists of product types and teachers,
 * per-type content counts, project and subject codes and names, a validity window and exam timing.
 * It is not Parcelable and declares no constructor. The compiler's default constructor therefore
 * leaves every object field null and every number 0 until the setters are called.
 */
package com.pelrelor.course.lib.bean;

import com.pelrelor.common.ui.lib.bean.CourseDiscountBean;
import com.pelrelor.common.ui.lib.bean.ProductTypeBean;
import com.pelrelor.common.ui.lib.bean.TeacherModelBean;

import java.util.List;

/**
 * @Description:单科产品信息
 */
public class MySinglePackageCategoryBean {

    /**
     * imageUrl : 包封面
     * packageName : 产品名称
     * packageCode : 产品编码
     * year : 产品年度
     * description : 产品描述
     * originalPrice : 原价
     * discountModel : 重大活动会额外增加优惠
     * productTypes : 课程包含类型
     * liveCount : 直播数量
     * previousCount : 往期课程数量
     * radioCount : 音频课程数量
     * practiceCount : 真题演练数量
     * chapterPracticeCount : 章节练习数量
     * soundCount : 声音数据数量
     * dataCount : 数据包数量
     * bookCount : 电子书数量
     * useRange : 使用范围
     * projectCode : 项目编码
     * subjectCode : 科目编码
     * effectiveStart : 有效期开始时间
     * effectiveEnd : 有效期结束时间
     * subjectName : 科目名称
     * examinationTime : 考试时间
     * remainingTime : 距离考试还剩天数
     * projectName : 项目名称
     */

    private String imageUrl;
    private String packageName;
    private String packageCode;
    private String year;
    private String description;

    /**
     * Held as a float, so only about seven significant digits are kept; nothing here rounds or
     * checks the price.
     */
    private float originalPrice;
    //重大活动会额外增加优惠
    private CourseDiscountBean discountModel;
    //课程包含类型
    private List<ProductTypeBean> productTypes;
    //直播数量
    private int liveCount;
    //往期课程数量
    private int previousCount;
    //音频课程数量
    private int radioCount;
    //真题演练数量
    private int practiceCount;
    //章节练习数量
    private int chapterPracticeCount;
    //声音数据数量
    private int soundCount;
    //数据包数量
    private int dataCount;
    //电子书数量
    private int bookCount;
    //使用范围
    private int useRange;
    //项目编码
    private String projectCode;
    //科目编码
    private String subjectCode;
    //有效期开始时间
    private long effectiveStart;
    //有效期结束时间
    private long effectiveEnd;
    //科目名称
    private String subjectName;
    //考试时间
    private long examinationTime;
    //距离考试还剩天数
    private int remainingTime;
    /**
     * A list of TeacherModelBean; getTeacherModel returns this very list, so changes a caller
     * makes show in this object, and it is null until set.
     */
    private List<TeacherModelBean> teacherModel;

    //项目名称
    private String projectName;

    public List<TeacherModelBean> getTeacherModel() {
        return teacherModel;
    }

    public void setTeacherModel(List<TeacherModelBean> teacherModel) {
        this.teacherModel = teacherModel;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getPackageCode() {
        return packageCode;
    }

    public void setPackageCode(String packageCode) {
        this.packageCode = packageCode;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public float getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(float originalPrice) {
        this.originalPrice = originalPrice;
    }

    /**
     * Returns null until setDiscountModel is given a value; no default discount is built here.
     */
    public CourseDiscountBean getDiscountModel() {
        return discountModel;
    }

    public void setDiscountModel(CourseDiscountBean discountModel) {
        this.discountModel = discountModel;
    }

    /**
     * Returns the stored list itself, which is null until set; nothing here copies or filters it.
     */
    public List<ProductTypeBean> getProductTypes() {
        return productTypes;
    }

    public void setProductTypes(List<ProductTypeBean> productTypes) {
        this.productTypes = productTypes;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * The eight count fields are independent ints: none is summed or derived from another here,
     * and each is 0 until set.
     */
    public int getLiveCount() {
        return liveCount;
    }

    public void setLiveCount(int liveCount) {
        this.liveCount = liveCount;
    }

    public int getPreviousCount() {
        return previousCount;
    }

    public void setPreviousCount(int previousCount) {
        this.previousCount = previousCount;
    }

    public int getRadioCount() {
        return radioCount;
    }

    public void setRadioCount(int radioCount) {
        this.radioCount = radioCount;
    }

    public int getPracticeCount() {
        return practiceCount;
    }

    public void setPracticeCount(int practiceCount) {
        this.practiceCount = practiceCount;
    }

    public int getChapterPracticeCount() {
        return chapterPracticeCount;
    }

    public void setChapterPracticeCount(int chapterPracticeCount) {
        this.chapterPracticeCount = chapterPracticeCount;
    }

    public int getSoundCount() {
        return soundCount;
    }

    public void setSoundCount(int soundCount) {
        this.soundCount = soundCount;
    }

    public int getDataCount() {
        return dataCount;
    }

    public void setDataCount(int dataCount) {
        this.dataCount = dataCount;
    }

    public int getBookCount() {
        return bookCount;
    }

    public void setBookCount(int bookCount) {
        this.bookCount = bookCount;
    }

    public int getUseRange() {
        return useRange;
    }

    public void setUseRange(int useRange) {
        this.useRange = useRange;
    }

    public String getProjectCode() {
        return projectCode;
    }

    public void setProjectCode(String projectCode) {
        this.projectCode = projectCode;
    }

    public String getSubjectCode() {
        return subjectCode;
    }

    public void setSubjectCode(String subjectCode) {
        this.subjectCode = subjectCode;
    }

    /**
     * Stored and returned unchanged; no method here relates it to effectiveEnd or examinationTime.
     */
    public long getEffectiveStart() {
        return effectiveStart;
    }

    public void setEffectiveStart(long effectiveStart) {
        this.effectiveStart = effectiveStart;
    }

    public long getEffectiveEnd() {
        return effectiveEnd;
    }

    public void setEffectiveEnd(long effectiveEnd) {
        this.effectiveEnd = effectiveEnd;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    /**
     * examinationTime is a long and remainingTime is an int; they are set separately, and neither
     * is computed from the other here.
     */
    public long getExaminationTime() {
        return examinationTime;
    }

    public void setExaminationTime(long examinationTime) {
        this.examinationTime = examinationTime;
    }

    /**
     * Returns an int, whereas MyPackageCategoryDetailBean keeps remainingTime as a long, so
     * copying that value into this bean needs an explicit narrowing cast.
     */
    public int getRemainingTime() {
        return remainingTime;
    }

    public void setRemainingTime(int remainingTime) {
        this.remainingTime = remainingTime;
    }

    /**
     * Null until set; no default text is substituted, unlike Stage.getStageCode in the detail
     * bean.
     */
    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

}
