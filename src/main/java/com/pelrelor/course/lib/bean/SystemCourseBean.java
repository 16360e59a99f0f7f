/*
 * Describes a course collection for display and passes it between Android components as a Parcel:
 * codes, names, description, year, image URL, original price, a home flag, feature labels, stage
 * and package kind codes with descriptions, a discount model, teacher models, an effective window,
 * an id, a purchase count and a time value. writeToParcel writes all twenty fields. The protected
 * Parcel constructor, reached through CREATOR, reads them back in the same sequence, which follows
 * the write calls rather than the declaration order. The public no-argument constructor lets
 * callers build an instance and fill it through setters.
 */
package com.pelrelor.course.lib.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelrelor.common.ui.lib.bean.CourseDiscountBean;
import com.pelrelor.common.ui.lib.bean.TeacherModelBean;

import java.util.List;

/**
 * Marked deprecated, so code that uses the type draws compiler warnings; the class still parcels
 * all of its fields.
 */
@Deprecated()
public class SystemCourseBean implements Parcelable {

    private String collectionCode;
    private String collectionName;
    private String description;
    private String year;
    private String imageUrl;
    private float originalPrice;
    /**
     * isHome is an int code with a separate isHomeDesc string, and nothing in this class ties the
     * two together.
     */
    private int isHome;
    private String isHomeDesc;
    private List<String> featureLabels;

    /**
     * The stage and package kind codes and their descriptions are parceled last, after nowTime and
     * featureLabels.
     */
    private int stageType;
    private String stageTypeDesc;
    private int packageKind;
    private String packageKindDesc;
    /**
     * discountModel is a nested Parcelable written with writeParcelable, which records its class
     * name so that readParcelable can rebuild it; a null model is read back as null.
     */
    private CourseDiscountBean discountModel;
    private List<TeacherModelBean> teacherModel;
    /**
     * effectiveStart, effectiveEnd and nowTime are longs; this class never compares them or fixes
     * their unit.
     */
    private long effectiveStart;
    private long effectiveEnd;
    private long id;
    private int purchaseNum;
    private long nowTime;

    public int getStageType() {
        return stageType;
    }

    public void setStageType(int stageType) {
        this.stageType = stageType;
    }

    public String getStageTypeDesc() {
        return stageTypeDesc;
    }

    public void setStageTypeDesc(String stageTypeDesc) {
        this.stageTypeDesc = stageTypeDesc;
    }

    public List<String> getFeatureLabels() {
        return featureLabels;
    }

    public void setFeatureLabels(List<String> featureLabels) {
        this.featureLabels = featureLabels;
    }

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

    public CourseDiscountBean getDiscountModel() {
        return discountModel;
    }

    public void setDiscountModel(CourseDiscountBean discountModel) {
        this.discountModel = discountModel;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getIsHome() {
        return isHome;
    }

    public void setIsHome(int isHome) {
        this.isHome = isHome;
    }

    public int getPurchaseNum() {
        return purchaseNum;
    }

    public void setPurchaseNum(int purchaseNum) {
        this.purchaseNum = purchaseNum;
    }

    public long getEffectiveEnd() {
        return effectiveEnd;
    }

    public void setEffectiveEnd(long effectiveEnd) {
        this.effectiveEnd = effectiveEnd;
    }

    public long getEffectiveStart() {
        return effectiveStart;
    }

    public void setEffectiveStart(long effectiveStart) {
        this.effectiveStart = effectiveStart;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getCollectionCode() {
        return collectionCode;
    }

    public void setCollectionCode(String collectionCode) {
        this.collectionCode = collectionCode;
    }

    public String getCollectionName() {
        return collectionName;
    }

    public void setCollectionName(String collectionName) {
        this.collectionName = collectionName;
    }

    public String getIsHomeDesc() {
        return isHomeDesc;
    }

    public void setIsHomeDesc(String isHomeDesc) {
        this.isHomeDesc = isHomeDesc;
    }

    public void setNowTime(long nowTime) {
        this.nowTime = nowTime;
    }

    public long getNowTime() {
        return nowTime;
    }

    /**
     * The int overload of setNowTime widens the value to long. A call with an int argument selects
     * this method rather than the long one, with the same stored result for any int.
     */
    public void setNowTime(int nowTime) {
        this.nowTime = nowTime;
    }

    public int getPackageKind() {
        return packageKind;
    }

    public void setPackageKind(int packageKind) {
        this.packageKind = packageKind;
    }

    public String getPackageKindDesc() {
        return packageKindDesc;
    }

    public void setPackageKindDesc(String packageKindDesc) {
        this.packageKindDesc = packageKindDesc;
    }

    /**
     * Builds a one-line debug string of name=value pairs, with String fields in single quotes. The
     * discount model and the teacher list appear through their own toString output.
     */
    @Override
    public String toString() {
        return "SystemCourseBean{" +
                "collectionCode='" + collectionCode + '\'' +
                ", collectionName='" + collectionName + '\'' +
                ", description='" + description + '\'' +
                ", year='" + year + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", originalPrice=" + originalPrice +
                ", isHome=" + isHome +
                ", isHomeDesc='" + isHomeDesc + '\'' +
                ", discountModel=" + discountModel +
                ", teacherModel=" + teacherModel +
                ", effectiveStart=" + effectiveStart +
                ", effectiveEnd=" + effectiveEnd +
                ", id=" + id +
                ", purchaseNum=" + purchaseNum +
                ", nowTime=" + nowTime +
                '}';
    }

    public SystemCourseBean() {
    }

    /**
     * The parcel order differs from the declaration order: featureLabels is declared ninth but
     * written sixteenth, after nowTime, and the stage and package kind fields follow it. The
     * Parcel constructor must keep this exact sequence.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.collectionCode);
        dest.writeString(this.collectionName);
        dest.writeString(this.description);
        dest.writeString(this.year);
        dest.writeString(this.imageUrl);
        dest.writeFloat(this.originalPrice);
        dest.writeInt(this.isHome);
        dest.writeString(this.isHomeDesc);
        // The incoming flags are passed on, so the nested discount model is written with the same
        // flags as this bean.
        dest.writeParcelable(this.discountModel, flags);
        dest.writeTypedList(this.teacherModel);
        dest.writeLong(this.effectiveStart);
        dest.writeLong(this.effectiveEnd);
        dest.writeLong(this.id);
        dest.writeInt(this.purchaseNum);
        dest.writeLong(this.nowTime);
        dest.writeStringList(this.featureLabels);
        dest.writeInt(this.stageType);
        dest.writeString(this.stageTypeDesc);
        dest.writeInt(this.packageKind);
        dest.writeString(this.packageKindDesc);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads the twenty values in the sequence writeToParcel wrote them. readParcelable is given
     * CourseDiscountBean's class loader to resolve the class name stored for discountModel.
     */
    protected SystemCourseBean(Parcel in) {
        this.collectionCode = in.readString();
        this.collectionName = in.readString();
        this.description = in.readString();
        this.year = in.readString();
        this.imageUrl = in.readString();
        this.originalPrice = in.readFloat();
        this.isHome = in.readInt();
        this.isHomeDesc = in.readString();
        this.discountModel = in.readParcelable(CourseDiscountBean.class.getClassLoader());
        this.teacherModel = in.createTypedArrayList(TeacherModelBean.CREATOR);
        this.effectiveStart = in.readLong();
        this.effectiveEnd = in.readLong();
        this.id = in.readLong();
        this.purchaseNum = in.readInt();
        this.nowTime = in.readLong();
        // A feature label list that was written as null comes back null from
        // createStringArrayList.
        this.featureLabels = in.createStringArrayList();
        this.stageType = in.readInt();
        this.stageTypeDesc = in.readString();
        this.packageKind = in.readInt();
        this.packageKindDesc = in.readString();
    }

    public static final Creator<SystemCourseBean> CREATOR = new Creator<SystemCourseBean>() {
        @Override
        public SystemCourseBean createFromParcel(Parcel source) {
            return new SystemCourseBean(source);
        }

        @Override
        public SystemCourseBean[] newArray(int size) {
            return new SystemCourseBean[size];
        }
    };
}
