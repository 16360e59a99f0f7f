/*
 * Describes a sale product in detail: codes and names, an examination period type with its
 * description, a sale time window and price, label and package-code string lists, flags, teacher
 * models and package data. It crosses Android component boundaries as a Parcel: writeToParcel
 * serialises eighteen fields in a fixed order, and the protected Parcel constructor, reached
 * through CREATOR, reads them back in that order. There is no public constructor, so code outside
 * the package or subclasses gets instances through CREATOR. A copy rebuilt that way has
 * packageOutlineList null until it is set again.
 */
package com.pelrelor.course.lib.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelrelor.common.ui.lib.bean.TeacherModelBean;

import java.util.List;

public class SubProductDetailBean implements Parcelable {

    private String productCode;
    private String productName;
    private String abbreviationName;
    /**
     * examinationPeriodType and saleProductType are int codes, each paired with a separate
     * description string; nothing in this class keeps a code and its description consistent.
     */
    private int examinationPeriodType;
    private String examinationPeriodTypeDesc;
    private long saleStartTime;
    private long saleEndTime;
    /**
     * The price is a float, so a value such as 199.9 is stored as the nearest float, not exactly,
     * both here and through the Parcel.
     */
    private float salePrice;
    private List<String> packageCodes;
    private List<String> electronicLabels;
    private List<String> paperLabels;
    private String imageUrl;
    /**
     * hasAudition is an int, not a boolean, and is parceled as a full int, so any value, not just
     * 0 or 1, survives a round trip.
     */
    private int hasAudition;
    /**
     * This flag's accessors are isHaveMaterialGood and setHaveMaterialGood, and it is parceled as
     * a single byte.
     */
    private boolean isHaveMaterialGood;
    private int saleProductType;
    private String saleProductTypeDesc;
    private List<TeacherModelBean> teacherModel;
    private List<PackageDataBean> packageList;
    // not written to or read from the parcel
    private List<PackageOutlineBean> packageOutlineList;

    public String getAbbreviationName() {
        return abbreviationName;
    }

    public void setAbbreviationName(String abbreviationName) {
        this.abbreviationName = abbreviationName;
    }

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

    public long getSaleStartTime() {
        return saleStartTime;
    }

    public void setSaleStartTime(long saleStartTime) {
        this.saleStartTime = saleStartTime;
    }

    public long getSaleEndTime() {
        return saleEndTime;
    }

    public void setSaleEndTime(long saleEndTime) {
        this.saleEndTime = saleEndTime;
    }

    public float getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(float salePrice) {
        this.salePrice = salePrice;
    }

    /**
     * List getters return the stored list itself and setters keep the caller's list, so changes
     * made through either reference show up in this bean.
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

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getHasAudition() {
        return hasAudition;
    }

    public void setHasAudition(int hasAudition) {
        this.hasAudition = hasAudition;
    }

    public boolean isHaveMaterialGood() {
        return isHaveMaterialGood;
    }

    public void setHaveMaterialGood(boolean haveMaterialGood) {
        isHaveMaterialGood = haveMaterialGood;
    }

    public int getSaleProductType() {
        return saleProductType;
    }

    public void setSaleProductType(int saleProductType) {
        this.saleProductType = saleProductType;
    }

    public String getSaleProductTypeDesc() {
        return saleProductTypeDesc;
    }

    public void setSaleProductTypeDesc(String saleProductTypeDesc) {
        this.saleProductTypeDesc = saleProductTypeDesc;
    }

    public List<TeacherModelBean> getTeacherModel() {
        return teacherModel;
    }

    public void setTeacherModel(List<TeacherModelBean> teacherModel) {
        this.teacherModel = teacherModel;
    }

    public List<PackageDataBean> getPackageList() {
        return packageList;
    }

    public void setPackageList(List<PackageDataBean> packageList) {
        this.packageList = packageList;
    }

    public List<PackageOutlineBean> getPackageOutlineList() {
        return packageOutlineList;
    }

    public void setPackageOutlineList(List<PackageOutlineBean> packageOutlineList) {
        this.packageOutlineList = packageOutlineList;
    }

    /**
     * Values are read strictly in writeToParcel's order, because Parcel stores no field names.
     * Adding a field means adding its write and its read at the same position on both sides.
     * Otherwise every later value is taken from the wrong bytes; reading salePrice before
     * saleEndTime, for example, would take the float from the long's data.
     */
    protected SubProductDetailBean(Parcel in) {
        productCode = in.readString();
        productName = in.readString();
        abbreviationName = in.readString();
        examinationPeriodType = in.readInt();
        examinationPeriodTypeDesc = in.readString();
        saleStartTime = in.readLong();
        saleEndTime = in.readLong();
        salePrice = in.readFloat();
        // createStringArrayList returns null when a null list was written, so any of the three
        // string lists can be null after a rebuild.
        packageCodes = in.createStringArrayList();
        electronicLabels = in.createStringArrayList();
        paperLabels = in.createStringArrayList();
        imageUrl = in.readString();
        hasAudition = in.readInt();
        // The boolean comes back from one byte: 1 written for true reads as true, 0 reads as
        // false, and any other non-zero byte would also read as true.
        isHaveMaterialGood = in.readByte() != 0;
        saleProductType = in.readInt();
        saleProductTypeDesc = in.readString();
        // Element lists are rebuilt with each element type's CREATOR, matching the writeTypedList
        // calls on the write side.
        teacherModel = in.createTypedArrayList(TeacherModelBean.CREATOR);
        packageList = in.createTypedArrayList(PackageDataBean.CREATOR);
    }

    public static final Creator<SubProductDetailBean> CREATOR = new Creator<SubProductDetailBean>() {
        @Override
        public SubProductDetailBean createFromParcel(Parcel in) {
            return new SubProductDetailBean(in);
        }

        @Override
        public SubProductDetailBean[] newArray(int size) {
            return new SubProductDetailBean[size];
        }
    };

    /**
     * Returns 0, declaring that the parceled contents include no special objects such as file
     * descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(productCode);
        dest.writeString(productName);
        dest.writeString(abbreviationName);
        dest.writeInt(examinationPeriodType);
        dest.writeString(examinationPeriodTypeDesc);
        dest.writeLong(saleStartTime);
        dest.writeLong(saleEndTime);
        dest.writeFloat(salePrice);
        dest.writeStringList(packageCodes);
        dest.writeStringList(electronicLabels);
        dest.writeStringList(paperLabels);
        dest.writeString(imageUrl);
        dest.writeInt(hasAudition);
        // Encodes the boolean as 1 or 0 in a single byte, the form the Parcel constructor decodes
        // with its non-zero test.
        dest.writeByte((byte) (isHaveMaterialGood ? 1 : 0));
        dest.writeInt(saleProductType);
        dest.writeString(saleProductTypeDesc);
        dest.writeTypedList(teacherModel);
        dest.writeTypedList(packageList);
    }
}
