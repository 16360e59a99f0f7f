/*
 * Holds one product group with codes, text, labels, a sale window, prices, flags and nested lists
 * of teachers, products, package types and outlines, each field behind a plain getter and setter.
 * Instances cross Android component boundaries as Parcelables. writeToParcel flattens every field
 * into the Parcel in a fixed sequence, and the Parcel constructor, reached through CREATOR, reads
 * them back in exactly that sequence. The nested lists depend on the CREATOR fields of
 * TeacherModelBean, ProductBean, PackageDataBean and PackageOutlineBean, so those classes must
 * also keep their own write and read orders matched.
 */
package com.pelrelor.course.lib.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelrelor.common.ui.lib.bean.TeacherModelBean;

import java.util.List;

/**
 * ---------------------------------------------------------------------------------------------
 * ----------------------                   多个产品类                  ---------------------------
 */
public class ProductGroupBean implements Parcelable {
    private String id;//商品组编码
    private String productGroupCode;//商品组编号
    private String name;//商品组名称
    private String description;//商品组描述
    private String imageUrl;//商品组图片
    private List<String> markingLabels;//	角标标签
    private List<String> serviceLabels;//	服务标签信息
    private int saleProductType;//商品类型
    private String saleProductTypeDesc;//	销售产品类型描述
    /**
     * saleStartTime and saleEndTime are raw long values carried through unchanged; nothing in this
     * class compares them or checks that the start comes before the end.
     */
    private long saleStartTime;//销售开始时间
    private long saleEndTime;//销售结束时间
    /**
     * Teacher entries for the group; they are parceled as a typed list through
     * TeacherModelBean.CREATOR, and a null list stays null across the Parcel.
     */
    private List<TeacherModelBean> teacherModel;
    private List<ProductBean> productList;//对应商品列表
    private List<PackageDataBean> packageList;//包班班型列表
    private List<PackageOutlineBean> packageOutlineList;//	班型大纲列表
    /**
     * salePrice and discountSalePrice are independent floats; no code in this class derives one
     * from the other.
     */
    private float salePrice;//商品售卖价格
    private int visitNum;//点击次数
    private int hasAudition;//	是否有试听
    private float discountSalePrice;//打折之后的价格
    private int canUseConpons;//是否可用红包抵扣

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProductGroupCode() {
        return productGroupCode;
    }

    public void setProductGroupCode(String productGroupCode) {
        this.productGroupCode = productGroupCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public List<String> getMarkingLabels() {
        return markingLabels;
    }

    public void setMarkingLabels(List<String> markingLabels) {
        this.markingLabels = markingLabels;
    }

    public List<String> getServiceLabels() {
        return serviceLabels;
    }

    public void setServiceLabels(List<String> serviceLabels) {
        this.serviceLabels = serviceLabels;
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

    public List<TeacherModelBean> getTeacherModel() {
        return teacherModel;
    }

    public void setTeacherModel(List<TeacherModelBean> teacherModel) {
        this.teacherModel = teacherModel;
    }

    public List<ProductBean> getProductList() {
        return productList;
    }

    public void setProductList(List<ProductBean> productList) {
        this.productList = productList;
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

    public float getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(float salePrice) {
        this.salePrice = salePrice;
    }

    public int getVisitNum() {
        return visitNum;
    }

    public void setVisitNum(int visitNum) {
        this.visitNum = visitNum;
    }

    public int getHasAudition() {
        return hasAudition;
    }

    public void setHasAudition(int hasAudition) {
        this.hasAudition = hasAudition;
    }

    public float getDiscountSalePrice() {
        return discountSalePrice;
    }

    public void setDiscountSalePrice(float discountSalePrice) {
        this.discountSalePrice = discountSalePrice;
    }

    public int getCanUseConpons() {
        return canUseConpons;
    }

    public void setCanUseConpons(int canUseConpons) {
        this.canUseConpons = canUseConpons;
    }

    /**
     * The no-arg constructor leaves every list null and every number zero; it is protected, so
     * code outside this package can reach it only from a subclass.
     */
    protected ProductGroupBean() {

    }

    /**
     * Rebuilds an instance from a Parcel. A Parcel stores no field names, so each read must match
     * the type and position of its write in writeToParcel.
     */
    protected ProductGroupBean(Parcel in) {
        id = in.readString();
        productGroupCode = in.readString();
        name = in.readString();
        description = in.readString();
        imageUrl = in.readString();
        // createStringArrayList returns null when writeStringList was given null, so a null label
        // list comes back as null rather than empty.
        markingLabels = in.createStringArrayList();
        serviceLabels = in.createStringArrayList();
        saleProductType = in.readInt();
        saleProductTypeDesc = in.readString();
        saleStartTime = in.readLong();
        saleEndTime = in.readLong();
        teacherModel = in.createTypedArrayList(TeacherModelBean.CREATOR);
        productList = in.createTypedArrayList(ProductBean.CREATOR);
        packageList = in.createTypedArrayList(PackageDataBean.CREATOR);
        packageOutlineList = in.createTypedArrayList(PackageOutlineBean.CREATOR);
        salePrice = in.readFloat();
        visitNum = in.readInt();
        hasAudition = in.readInt();
        // canUseConpons is read before discountSalePrice, unlike the field declaration order,
        // because writeToParcel writes them in that sequence. Swapping these two reads would
        // reinterpret the bits: a written discountSalePrice of 99.0f would come back as
        // canUseConpons 1120272384, and a canUseConpons of 1 would become a price of about
        // 1.4E-45.
        canUseConpons = in.readInt();
        discountSalePrice = in.readFloat();
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the flattened form contains no file descriptors.
        return 0;
    }

    /**
     * Writes the fields in the order the Parcel constructor reads them, so a field added here must
     * be added at the same position there. The flags argument is not used, since the nested lists
     * go through writeTypedList.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(productGroupCode);
        dest.writeString(name);
        dest.writeString(description);
        dest.writeString(imageUrl);
        dest.writeStringList(markingLabels);
        dest.writeStringList(serviceLabels);
        dest.writeInt(saleProductType);
        dest.writeString(saleProductTypeDesc);
        dest.writeLong(saleStartTime);
        dest.writeLong(saleEndTime);
        // writeTypedList writes the element count, or -1 for a null list, and then each element
        // through that element's own writeToParcel.
        dest.writeTypedList(teacherModel);
        dest.writeTypedList(productList);
        dest.writeTypedList(packageList);
        dest.writeTypedList(packageOutlineList);
        dest.writeFloat(salePrice);
        dest.writeInt(visitNum);
        dest.writeInt(hasAudition);
        dest.writeInt(canUseConpons);
        dest.writeFloat(discountSalePrice);
    }

    /**
     * Android and other beans' createTypedArrayList calls use CREATOR to rebuild this type;
     * newArray only allocates an array of nulls of the requested size.
     */
    public static final Creator<ProductGroupBean> CREATOR = new Creator<ProductGroupBean>() {
        @Override
        public ProductGroupBean createFromParcel(Parcel in) {
            return new ProductGroupBean(in);
        }

        @Override
        public ProductGroupBean[] newArray(int size) {
            return new ProductGroupBean[size];
        }
    };
}
