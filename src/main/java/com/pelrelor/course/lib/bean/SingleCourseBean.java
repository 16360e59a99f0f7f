/*
 * Holds one course package as a flat record. Its fields are codes, names, text, a price, a year,
 * and status and type codes with their descriptions. It also has counts of several kinds of
 * content, an effective period, a purchase count, a discount model, a current-time value, and
 * lists of product types and teachers. Each field has a plain getter and setter. writeToParcel and
 * the Parcel constructor, called through CREATOR, handle all 31 fields in the same order and hand
 * nested values to CourseDiscountBean, ProductTypeBean and TeacherModelBean.
 */
package com.pelrelor.course.lib.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelrelor.common.ui.lib.bean.CourseDiscountBean;
import com.pelrelor.common.ui.lib.bean.ProductTypeBean;
import com.pelrelor.common.ui.lib.bean.TeacherModelBean;

import java.util.List;

public class SingleCourseBean implements Parcelable {

    /**
     * id is a long here, whereas ProductGroupBean uses a String id, so the two beans' ids cannot
     * be passed between them directly.
     */
    private long id;
    private String packageCode;
    private String packageName;
    private String description;
    private String imageUrl;
    /**
     * year is a string and is carried as given; nothing in this class parses it.
     */
    private String year;
    /**
     * originalPrice is the only price field; discountModel is kept separately, and nothing in this
     * class combines the two.
     */
    private float originalPrice;
    /**
     * isHome, packageType and lineStatus are int codes, each paired with a Desc string; this class
     * never checks that a code and its description agree.
     */
    private int isHome;
    private String isHomeDesc;
    private String subjectCode;
    private String projectCode;
    private int packageType;
    private String packageTypeDesc;
    private String activityDesc;
    private int lineStatus;
    private String lineStatusDesc;
    /**
     * The eight content counts, from liveCount through bookCount, are written and read in
     * declaration order. A new count inserted among them must take the same position in both
     * Parcel methods.
     */
    private int liveCount;
    private int previousCount;
    private int radioCount;
    private int soundCount;
    private int practiceCount;
    private int chapterPracticeCount;
    private int dataCount;
    private int bookCount;
    /**
     * effectiveStart, effectiveEnd and nowTime are longs carried through unchanged. No comparison
     * between them happens here, so any validity check belongs to the code that reads them.
     */
    private long effectiveStart;
    private long effectiveEnd;
    private int purchaseNum;
    /**
     * discountModel may be null; writeParcelable and readParcelable carry a null through as null.
     */
    private CourseDiscountBean discountModel;
    private long nowTime;
    /**
     * productTypes and teacherModel are parceled last, as typed lists through their types' CREATOR
     * fields; a null list stays null.
     */
    private List<ProductTypeBean> productTypes;
    private List<TeacherModelBean> teacherModel;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getPackageCode() {
        return packageCode;
    }

    public void setPackageCode(String packageCode) {
        this.packageCode = packageCode;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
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

    public int getIsHome() {
        return isHome;
    }

    public void setIsHome(int isHome) {
        this.isHome = isHome;
    }

    public String getIsHomeDesc() {
        return isHomeDesc;
    }

    public void setIsHomeDesc(String isHomeDesc) {
        this.isHomeDesc = isHomeDesc;
    }

    public String getSubjectCode() {
        return subjectCode;
    }

    public void setSubjectCode(String subjectCode) {
        this.subjectCode = subjectCode;
    }

    public String getProjectCode() {
        return projectCode;
    }

    public void setProjectCode(String projectCode) {
        this.projectCode = projectCode;
    }

    public int getPackageType() {
        return packageType;
    }

    public void setPackageType(int packageType) {
        this.packageType = packageType;
    }

    public String getPackageTypeDesc() {
        return packageTypeDesc;
    }

    public void setPackageTypeDesc(String packageTypeDesc) {
        this.packageTypeDesc = packageTypeDesc;
    }

    public String getActivityDesc() {
        return activityDesc;
    }

    public void setActivityDesc(String activityDesc) {
        this.activityDesc = activityDesc;
    }

    public int getLineStatus() {
        return lineStatus;
    }

    public void setLineStatus(int lineStatus) {
        this.lineStatus = lineStatus;
    }

    public String getLineStatusDesc() {
        return lineStatusDesc;
    }

    public void setLineStatusDesc(String lineStatusDesc) {
        this.lineStatusDesc = lineStatusDesc;
    }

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

    public int getSoundCount() {
        return soundCount;
    }

    public void setSoundCount(int soundCount) {
        this.soundCount = soundCount;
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

    public int getPurchaseNum() {
        return purchaseNum;
    }

    public void setPurchaseNum(int purchaseNum) {
        this.purchaseNum = purchaseNum;
    }

    public CourseDiscountBean getDiscountModel() {
        return discountModel;
    }

    public void setDiscountModel(CourseDiscountBean discountModel) {
        this.discountModel = discountModel;
    }

    public long getNowTime() {
        return nowTime;
    }

    public void setNowTime(long nowTime) {
        this.nowTime = nowTime;
    }

    public List<ProductTypeBean> getProductTypes() {
        return productTypes;
    }

    public void setProductTypes(List<ProductTypeBean> productTypes) {
        this.productTypes = productTypes;
    }

    public List<TeacherModelBean> getTeacherModel() {
        return teacherModel;
    }

    public void setTeacherModel(List<TeacherModelBean> teacherModel) {
        this.teacherModel = teacherModel;
    }

    /**
     * This public no-arg constructor leaves strings, lists and discountModel null and numbers
     * zero, so getters return null until the fields are set.
     */
    public SingleCourseBean() {
    }

    /**
     * Returning 0 declares that the flattened form contains no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes every field in declaration order. The Parcel stores no names, so the constructor
     * below must read the same types at the same positions. For example, reading originalPrice
     * with readInt instead of readFloat would turn a written 99.0f into 1120272384 and shift
     * nothing else, but an added or dropped read would misalign every later field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.packageCode);
        dest.writeString(this.packageName);
        dest.writeString(this.description);
        dest.writeString(this.imageUrl);
        dest.writeString(this.year);
        dest.writeFloat(this.originalPrice);
        dest.writeInt(this.isHome);
        dest.writeString(this.isHomeDesc);
        dest.writeString(this.subjectCode);
        dest.writeString(this.projectCode);
        dest.writeInt(this.packageType);
        dest.writeString(this.packageTypeDesc);
        dest.writeString(this.activityDesc);
        dest.writeInt(this.lineStatus);
        dest.writeString(this.lineStatusDesc);
        dest.writeInt(this.liveCount);
        dest.writeInt(this.previousCount);
        dest.writeInt(this.radioCount);
        dest.writeInt(this.soundCount);
        dest.writeInt(this.practiceCount);
        dest.writeInt(this.chapterPracticeCount);
        dest.writeInt(this.dataCount);
        dest.writeInt(this.bookCount);
        dest.writeLong(this.effectiveStart);
        dest.writeLong(this.effectiveEnd);
        dest.writeInt(this.purchaseNum);
        // writeParcelable stores the class name before the contents, which is why the read side
        // supplies CourseDiscountBean's class loader. The flags argument is passed on so the
        // nested bean gets the same write flags.
        dest.writeParcelable(this.discountModel, flags);
        dest.writeLong(this.nowTime);
        dest.writeTypedList(this.productTypes);
        dest.writeTypedList(this.teacherModel);
    }

    /**
     * Reads in the exact order that writeToParcel writes. With 31 fields, keep the two methods
     * side by side when adding, removing or moving one.
     */
    protected SingleCourseBean(Parcel in) {
        this.id = in.readLong();
        this.packageCode = in.readString();
        this.packageName = in.readString();
        this.description = in.readString();
        this.imageUrl = in.readString();
        this.year = in.readString();
        this.originalPrice = in.readFloat();
        this.isHome = in.readInt();
        this.isHomeDesc = in.readString();
        this.subjectCode = in.readString();
        this.projectCode = in.readString();
        this.packageType = in.readInt();
        this.packageTypeDesc = in.readString();
        this.activityDesc = in.readString();
        this.lineStatus = in.readInt();
        this.lineStatusDesc = in.readString();
        this.liveCount = in.readInt();
        this.previousCount = in.readInt();
        this.radioCount = in.readInt();
        this.soundCount = in.readInt();
        this.practiceCount = in.readInt();
        this.chapterPracticeCount = in.readInt();
        this.dataCount = in.readInt();
        this.bookCount = in.readInt();
        this.effectiveStart = in.readLong();
        this.effectiveEnd = in.readLong();
        this.purchaseNum = in.readInt();
        // The class loader must be able to load the class name stored by writeParcelable; a
        // written null reads back as null.
        this.discountModel = in.readParcelable(CourseDiscountBean.class.getClassLoader());
        this.nowTime = in.readLong();
        this.productTypes = in.createTypedArrayList(ProductTypeBean.CREATOR);
        this.teacherModel = in.createTypedArrayList(TeacherModelBean.CREATOR);
    }

    /**
     * Android and the typed-list helpers use CREATOR to rebuild this type from a Parcel; newArray
     * only allocates an array of nulls of the given size.
     */
    public static final Creator<SingleCourseBean> CREATOR = new Creator<SingleCourseBean>() {
        @Override
        public SingleCourseBean createFromParcel(Parcel source) {
            return new SingleCourseBean(source);
        }

        @Override
        public SingleCourseBean[] newArray(int size) {
            return new SingleCourseBean[size];
        }
    };
}
