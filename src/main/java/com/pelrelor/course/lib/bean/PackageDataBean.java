/*
 * Holds one course package's descriptive fields, price, content counts, teachers, discount and
 * nested child packages as a mutable bean with plain getters and setters, and lets it travel
 * between Android components as a Parcelable. The Parcel constructor and writeToParcel form a pair
 * that must read and write the same fields in the same order and with matching types. CREATOR
 * calls that constructor when a Parcel is unpacked. getAdaptedPackage copies five of the fields
 * into a separate PackageDataAdaptedBean and leaves this object unchanged.
 */
package com.pelrelor.course.lib.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelrelor.common.ui.lib.bean.CourseDiscountBean;
import com.pelrelor.common.ui.lib.bean.ProductTypeBean;
import com.pelrelor.common.ui.lib.bean.TeacherModelBean;

import java.util.List;

/**
 * Instances are either built empty and filled through setters, or rebuilt from a Parcel through
 * CREATOR, which delegates to the protected Parcel constructor.
 */
public class PackageDataBean implements Parcelable {
    private String abbreviationName;
    private String packageCode;
    private String packageName;
    private String description;
    private List<ProductTypeBean> productTypes;
    private String imageUrl;
    private String year;
    private float originalPrice;
    private String projectCode;
    private String subjectCode;
    private int packageType;
    private String packageTypeDesc;
    private String activityDesc;
    private int liveCount;
    private int previousCount;
    private int radioCount;
    private int practiceCount;
    private int chapterPracticeCount;
    private int soundCount;
    private int dataCount;
    private int bookCount;
    private String purchaseNum;
    private List<TeacherModelBean> teacherModel;
    private CourseDiscountBean discountModel;
    /**
     * Both flags start false and are written to the Parcel as one byte each, 1 for true and 0 for
     * false, so their current value survives being parceled.
     */
    private boolean isSwitch = false;
    private boolean isChoose = false;
    /**
     * Parceled last with writeTypedList, so a field added after it must be appended after this
     * list in both writeToParcel and the Parcel constructor.
     */
    private List<ChildPackageDataBean> childPackageList;

    /**
     * Leaves every field at its Java default (null, 0, 0.0f, false) until setters fill it in.
     */
    public PackageDataBean() {
    }

    public List<ChildPackageDataBean> getChildPackageList() {
        return childPackageList;
    }

    public void setChildPackageList(List<ChildPackageDataBean> childPackageList) {
        this.childPackageList = childPackageList;
    }

    public String getAbbreviationName() {
        return abbreviationName;
    }

    public void setAbbreviationName(String abbreviationName) {
        this.abbreviationName = abbreviationName;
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

    public List<ProductTypeBean> getProductTypes() {
        return productTypes;
    }

    public void setProductTypes(List<ProductTypeBean> productTypes) {
        this.productTypes = productTypes;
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

    public String getPurchaseNum() {
        return purchaseNum;
    }

    public void setPurchaseNum(String purchaseNum) {
        this.purchaseNum = purchaseNum;
    }

    public List<TeacherModelBean> getTeacherModel() {
        return teacherModel;
    }

    public void setTeacherModel(List<TeacherModelBean> teacherModel) {
        this.teacherModel = teacherModel;
    }

    public CourseDiscountBean getDiscountModel() {
        return discountModel;
    }

    public void setDiscountModel(CourseDiscountBean discountModel) {
        this.discountModel = discountModel;
    }

    public boolean isSwitch() {
        return isSwitch;
    }

    public void setSwitch(boolean aSwitch) {
        isSwitch = aSwitch;
    }

    public boolean isChoose() {
        return isChoose;
    }

    public void setChoose(boolean choose) {
        isChoose = choose;
    }

    /**
     * Returns the same static CREATOR instance held in the public field, for callers that read it
     * through a getter.
     */
    public static Creator<PackageDataBean> getCREATOR() {
        return CREATOR;
    }

    /**
     * Rebuilds the bean by reading fields in exactly the order writeToParcel wrote them. A Parcel
     * carries no field names, so swapping two reads, or adding one on only one side, shifts every
     * later value onto the wrong field or type. Being protected, it is reached from outside the
     * package and subclasses only through CREATOR.
     */
    protected PackageDataBean(Parcel in) {
        abbreviationName = in.readString();
        packageCode = in.readString();
        packageName = in.readString();
        description = in.readString();
        // createTypedArrayList pairs with writeTypedList and uses ProductTypeBean.CREATOR to build
        // each element; a list written as null comes back null rather than empty.
        productTypes = in.createTypedArrayList(ProductTypeBean.CREATOR);
        imageUrl = in.readString();
        year = in.readString();
        // The price is a float, so a value such as 0.1 is held only approximately;
        // getAdaptedPackage passes this same float on unchanged.
        originalPrice = in.readFloat();
        projectCode = in.readString();
        subjectCode = in.readString();
        packageType = in.readInt();
        packageTypeDesc = in.readString();
        activityDesc = in.readString();
        liveCount = in.readInt();
        previousCount = in.readInt();
        radioCount = in.readInt();
        practiceCount = in.readInt();
        chapterPracticeCount = in.readInt();
        soundCount = in.readInt();
        dataCount = in.readInt();
        bookCount = in.readInt();
        purchaseNum = in.readString();
        teacherModel = in.createTypedArrayList(TeacherModelBean.CREATOR);
        // Passing CourseDiscountBean's class loader lets readParcelable resolve the class name
        // that writeParcelable stored; a discount written as null is read back as null.
        discountModel = in.readParcelable(CourseDiscountBean.class.getClassLoader());
        // Each boolean was written as a byte of 1 or 0, and any nonzero byte is read back as true.
        isSwitch = in.readByte() != 0;
        isChoose = in.readByte() != 0;
        childPackageList = in.createTypedArrayList(ChildPackageDataBean.CREATOR);
    }
    /**
     * Builds a new PackageDataAdaptedBean that carries only the price, code, type, discount and
     * name of this package. The other fields, including the child list and both flags, are not
     * carried over. discountModel is handed to the setter as the same object reference; no copy is
     * made here.
     */
    public PackageDataAdaptedBean getAdaptedPackage(){
        PackageDataAdaptedBean adaptedPackage = new PackageDataAdaptedBean();
        adaptedPackage.setOriginalPrice(originalPrice);
        adaptedPackage.setPackageCode(packageCode);
        adaptedPackage.setPackageType(packageType);
        adaptedPackage.setDiscountModel(discountModel);
        adaptedPackage.setPackageName(packageName);
        return adaptedPackage;
    }

    /**
     * Writes fields in the order the Parcel constructor reads them. flags is forwarded only to
     * writeParcelable for discountModel. The lists go through writeTypedList, so each element
     * writes itself without a class name, and the reader must supply the matching CREATOR.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(abbreviationName);
        dest.writeString(packageCode);
        dest.writeString(packageName);
        dest.writeString(description);
        dest.writeTypedList(productTypes);
        dest.writeString(imageUrl);
        dest.writeString(year);
        dest.writeFloat(originalPrice);
        dest.writeString(projectCode);
        dest.writeString(subjectCode);
        dest.writeInt(packageType);
        dest.writeString(packageTypeDesc);
        dest.writeString(activityDesc);
        dest.writeInt(liveCount);
        dest.writeInt(previousCount);
        dest.writeInt(radioCount);
        dest.writeInt(practiceCount);
        dest.writeInt(chapterPracticeCount);
        dest.writeInt(soundCount);
        dest.writeInt(dataCount);
        dest.writeInt(bookCount);
        dest.writeString(purchaseNum);
        dest.writeTypedList(teacherModel);
        dest.writeParcelable(discountModel, flags);
        dest.writeByte((byte) (isSwitch ? 1 : 0));
        dest.writeByte((byte) (isChoose ? 1 : 0));
        dest.writeTypedList(childPackageList);

    }

    /**
     * Zero means the parceled data holds no file descriptors or other special objects.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android's Parcel API uses this whenever a PackageDataBean or an array of them is unpacked;
     * newArray only allocates an array of nulls of the requested size.
     */
    public static final Creator<PackageDataBean> CREATOR = new Creator<PackageDataBean>() {
        @Override
        public PackageDataBean createFromParcel(Parcel in) {
            return new PackageDataBean(in);
        }

        @Override
        public PackageDataBean[] newArray(int size) {
            return new PackageDataBean[size];
        }
    };

}
