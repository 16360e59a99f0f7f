/*
 * Describes a package offering. It holds counts of books, chapter practices, materials and lives,
 * plus a description, an image URL, a price, a code and a name, a type code with its display text,
 * and a year. The class is Parcelable and writes and reads every field in declaration order.
 * getAdaptedPackage copies a subset of these fields into a new PackageDataAdaptedBean.
 */
package com.pelrelor.course.lib.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ChildPackageDataBean implements Parcelable {

    private int bookCount;           // 书籍数量
    private int chapterPracticeCount;   //章节练习数量
    private int dataCount;  //资料数量
    private String description;  //描述
    private String imageUrl;
    private int liveCount;
    private int originalPrice;  //价格
    private String packageCode;
    private String packageName;
    /**
     * Only 0, 1 and 2 are documented, and nothing here rejects other values. packageTypeDesc is
     * stored separately and is never derived from this code.
     */
    private int packageType;    //0--课包：1--大包：2--超级全能包
    private String packageTypeDesc;
    private String year;        //年份

    public int getBookCount() {
        return bookCount;
    }

    public void setBookCount(int bookCount) {
        this.bookCount = bookCount;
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

    public int getLiveCount() {
        return liveCount;
    }

    public void setLiveCount(int liveCount) {
        this.liveCount = liveCount;
    }

    public int getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(int originalPrice) {
        this.originalPrice = originalPrice;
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

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    /**
     * A static accessor for the CREATOR field. CREATOR is a static final set when the class loads,
     * so this returns the same instance on every call.
     */
    public static Creator<ChildPackageDataBean> getCREATOR() {
        return CREATOR;
    }

    /**
     * 转换为 PackageDataAdaptedBean
     */
    public PackageDataAdaptedBean getAdaptedPackage() {
        // Builds a new bean on each call and copies only originalPrice, packageCode, packageType
        // and packageName. The counts, description, image URL, type text and year are not carried
        // over, so the adapted bean keeps its own values for anything else.
        PackageDataAdaptedBean bean = new PackageDataAdaptedBean();
        bean.setOriginalPrice(originalPrice);
        bean.setPackageCode(packageCode);
        bean.setPackageType(packageType);
        bean.setPackageName(packageName);
        return bean;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.bookCount);
        dest.writeInt(this.chapterPracticeCount);
        dest.writeInt(this.dataCount);
        dest.writeString(this.description);
        dest.writeString(this.imageUrl);
        dest.writeInt(this.liveCount);
        dest.writeInt(this.originalPrice);
        dest.writeString(this.packageCode);
        dest.writeString(this.packageName);
        dest.writeInt(this.packageType);
        dest.writeString(this.packageTypeDesc);
        dest.writeString(this.year);
    }

    /**
     * Leaves every int at 0 and every string null until the setters or parceling fill them.
     */
    public ChildPackageDataBean() {
    }

    protected ChildPackageDataBean(Parcel in) {
        this.bookCount = in.readInt();
        this.chapterPracticeCount = in.readInt();
        this.dataCount = in.readInt();
        this.description = in.readString();
        this.imageUrl = in.readString();
        this.liveCount = in.readInt();
        this.originalPrice = in.readInt();
        this.packageCode = in.readString();
        this.packageName = in.readString();
        this.packageType = in.readInt();
        this.packageTypeDesc = in.readString();
        this.year = in.readString();
    }

    public static final Parcelable.Creator<ChildPackageDataBean> CREATOR = new Parcelable.Creator<ChildPackageDataBean>() {
        @Override
        public ChildPackageDataBean createFromParcel(Parcel source) {
            return new ChildPackageDataBean(source);
        }

        @Override
        public ChildPackageDataBean[] newArray(int size) {
            return new ChildPackageDataBean[size];
        }
    };
}
