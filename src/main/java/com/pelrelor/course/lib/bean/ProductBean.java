/*
 * Describes one purchasable product: its codes and names, exam-period type, availability, five
 * float prices, linked package and material ids, three optional configuration objects, subject and
 * contract codes, an effective time window and a chosen flag. It is Parcelable: the protected
 * constructor reads a Parcel in the same field order that writeToParcel writes it, and CREATOR
 * wraps that constructor for Android. Getters and setters read and write the fields directly, with
 * no checks or conversion.
 */
package com.pelrelor.course.lib.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The only constructor declared takes a Parcel and is protected, so code outside this package and
 * its subclasses gets instances through CREATOR rather than through new.
 */
public class ProductBean implements Parcelable {
    /**
     * 商品code
     */
    private String productCode;
    /**
     * 商品名称
     */
    private String productName;
    /**
     * 简称
     */
    private String abbreviationName;
    /**
     * 商品图片url
     */
    private String imageUrl;
    /**
     * 适用期类型
     */
    private int examinationPeriodType;
    /**
     * 适用期类型描述
     */
    private String examinationPeriodTypeDesc;
    /**
     * 商品可用状态
     */
    private boolean availableStatus;
    /**
     * 售价 (元)
     */
    private float salePrice;
    /**
     * 实际购买价格 (元)
     */
    private float realPrice;
    /**
     * 原价(元)
     */
    private float originalPrice;
    /**
     * 活动价格(元)
     */
    private float activityPrice;
    /**
     * 使用优惠券抵用的金额，默认是0
     */
    private float couponDeductionAmount;
    /**
     * 对应的课包code集合
     */
    private List<String> packageCodes;
    /**
     * 对应的电子资料ID列表
     */
    private List<String> electronicLabels;
    /**
     * 对应的纸质资料ID列表
     */
    private List<String> paperLabels;
    /**
     * 续读配置
     */
    private ContinuedReadConfigBean continuedReadConfig;
    /**
     * 奖学金配置
     */
    private ScholarshipConfigBean scholarshipConfig;
    /**
     * 退款配置
     */
    private RefundConfigBean refundConfig;


    /**
     * 科目code
     */
    private String subjectCode;

    /**
     * 合同code
     */
    private String contractCode;
    /**
     * 该商品生效时间 开始
     */
    private long effectiveStartTime;
    /**
     * 该商品生效时间 结束
     */
    private long effectiveEndTime;

    /**
     * 是否选中
     */
    private boolean isChoose;

    /**
     * Reads every field in the order writeToParcel wrote it. Because a Parcel stores values
     * without names, a read that is added, removed or moved here without the same change in
     * writeToParcel shifts each later value onto the wrong field; for example, the five prices
     * would come back in rotated positions.
     */
    protected ProductBean(Parcel in) {
        productCode = in.readString();
        productName = in.readString();
        abbreviationName = in.readString();
        imageUrl = in.readString();
        examinationPeriodType = in.readInt();
        examinationPeriodTypeDesc = in.readString();
        // Booleans travel as one byte each: any nonzero byte becomes true and 0 becomes false.
        availableStatus = in.readByte() != 0;
        // These reads must stay readFloat to match the float writes; reading one as a double would
        // consume eight bytes instead of four and misalign every later field.
        salePrice = in.readFloat();
        realPrice = in.readFloat();
        originalPrice = in.readFloat();
        activityPrice = in.readFloat();
        couponDeductionAmount = in.readFloat();
        // createStringArrayList mirrors writeStringList: a null list is written with a length of
        // -1 and read back as null, while an empty list comes back empty.
        packageCodes = in.createStringArrayList();
        electronicLabels = in.createStringArrayList();
        paperLabels = in.createStringArrayList();
        // Each configuration bean is read with its own class's loader so readParcelable can
        // resolve the class name that writeParcelable stored; a configuration written as null is
        // read back as null.
        continuedReadConfig = in.readParcelable(ContinuedReadConfigBean.class.getClassLoader());
        scholarshipConfig = in.readParcelable(ScholarshipConfigBean.class.getClassLoader());
        refundConfig = in.readParcelable(RefundConfigBean.class.getClassLoader());
        subjectCode = in.readString();
        contractCode = in.readString();
        // Start and end are independent 64-bit values; nothing in this class relates one to the
        // other.
        effectiveStartTime = in.readLong();
        effectiveEndTime = in.readLong();
        isChoose = in.readByte() != 0;
    }

    /**
     * createFromParcel delegates to the Parcel constructor, and newArray returns an array of nulls
     * of the given size for Parcel's array helpers.
     */
    public static final Creator<ProductBean> CREATOR = new Creator<ProductBean>() {
        @Override
        public ProductBean createFromParcel(Parcel in) {
            return new ProductBean(in);
        }

        @Override
        public ProductBean[] newArray(int size) {
            return new ProductBean[size];
        }
    };

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getAbbreviationName() {
        return abbreviationName;
    }

    public void setAbbreviationName(String abbreviationName) {
        this.abbreviationName = abbreviationName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getExaminationPeriodType() {
        return examinationPeriodType;
    }

    public void setExaminationPeriodType(int examinationPeriodType) {
        this.examinationPeriodType = examinationPeriodType;
    }

    public String getExaminationPeriodTypeDesc() {
        return examinationPeriodTypeDesc;
    }

    public void setExaminationPeriodTypeDesc(String examinationPeriodTypeDesc) {
        this.examinationPeriodTypeDesc = examinationPeriodTypeDesc;
    }

    public boolean isAvailableStatus() {
        return availableStatus;
    }

    public void setAvailableStatus(boolean availableStatus) {
        this.availableStatus = availableStatus;
    }

    public float getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(float salePrice) {
        this.salePrice = salePrice;
    }

    public float getRealPrice() {
        return realPrice;
    }

    public void setRealPrice(float realPrice) {
        this.realPrice = realPrice;
    }

    public float getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(float originalPrice) {
        this.originalPrice = originalPrice;
    }

    public float getActivityPrice() {
        return activityPrice;
    }

    public void setActivityPrice(float activityPrice) {
        this.activityPrice = activityPrice;
    }

    public float getCouponDeductionAmount() {
        return couponDeductionAmount;
    }

    public void setCouponDeductionAmount(float couponDeductionAmount) {
        this.couponDeductionAmount = couponDeductionAmount;
    }

    /**
     * Returns the stored list itself, so a caller that edits it changes this bean; it is null
     * until set, or when it was parceled as null.
     */
    public List<String> getPackageCodes() {
        return packageCodes;
    }

    public void setPackageCodes(List<String> packageCodes) {
        this.packageCodes = packageCodes;
    }

    public List<String> getElectronicLabels() {
        return electronicLabels;
    }

    public void setElectronicLabels(List<String> electronicLabels) {
        this.electronicLabels = electronicLabels;
    }

    public List<String> getPaperLabels() {
        return paperLabels;
    }

    public void setPaperLabels(List<String> paperLabels) {
        this.paperLabels = paperLabels;
    }

    public ContinuedReadConfigBean getContinuedReadConfig() {
        return continuedReadConfig;
    }

    public void setContinuedReadConfig(ContinuedReadConfigBean continuedReadConfig) {
        this.continuedReadConfig = continuedReadConfig;
    }

    public ScholarshipConfigBean getScholarshipConfig() {
        return scholarshipConfig;
    }

    public void setScholarshipConfig(ScholarshipConfigBean scholarshipConfig) {
        this.scholarshipConfig = scholarshipConfig;
    }

    public RefundConfigBean getRefundConfig() {
        return refundConfig;
    }

    public void setRefundConfig(RefundConfigBean refundConfig) {
        this.refundConfig = refundConfig;
    }

    public String getSubjectCode() {
        return subjectCode;
    }

    public void setSubjectCode(String subjectCode) {
        this.subjectCode = subjectCode;
    }

    public String getContractCode() {
        return contractCode;
    }

    public void setContractCode(String contractCode) {
        this.contractCode = contractCode;
    }

    public long getEffectiveStartTime() {
        return effectiveStartTime;
    }

    public void setEffectiveStartTime(long effectiveStartTime) {
        this.effectiveStartTime = effectiveStartTime;
    }

    public long getEffectiveEndTime() {
        return effectiveEndTime;
    }

    public void setEffectiveEndTime(long effectiveEndTime) {
        this.effectiveEndTime = effectiveEndTime;
    }

    public boolean isChoose() {
        return isChoose;
    }

    public void setChoose(boolean choose) {
        isChoose = choose;
    }

    /**
     * Writes fields in the exact order the Parcel constructor reads them, and forwards flags to
     * each of the three nested writeParcelable calls so the configuration beans get the same write
     * context.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(productCode);
        dest.writeString(productName);
        dest.writeString(abbreviationName);
        dest.writeString(imageUrl);
        dest.writeInt(examinationPeriodType);
        dest.writeString(examinationPeriodTypeDesc);
        dest.writeByte((byte) (availableStatus ? 1 : 0));
        dest.writeFloat(salePrice);
        dest.writeFloat(realPrice);
        dest.writeFloat(originalPrice);
        dest.writeFloat(activityPrice);
        dest.writeFloat(couponDeductionAmount);
        dest.writeStringList(packageCodes);
        dest.writeStringList(electronicLabels);
        dest.writeStringList(paperLabels);
        dest.writeParcelable(continuedReadConfig, flags);
        dest.writeParcelable(scholarshipConfig, flags);
        dest.writeParcelable(refundConfig, flags);
        dest.writeString(subjectCode);
        dest.writeString(contractCode);
        dest.writeLong(effectiveStartTime);
        dest.writeLong(effectiveEndTime);
        dest.writeByte((byte) (isChoose ? 1 : 0));
    }

    /**
     * Zero tells Android that the parceled contents include no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
