/*
 * Holds one purchased course product for the study screen as plain fields with getters and
 * setters, and carries it between Android components as a Parcelable. The Parcel constructor reads
 * fields in the exact sequence writeToParcel writes them, so the two lists must always change
 * together. typeOfEquity is the one derived value: it is never parcelled, and getTypeOfEquity
 * rebuilds it from classLevelType and saleProductType on every call. CREATOR is the entry point
 * Android uses to turn a Parcel back into an instance through the protected constructor.
 */
package com.pelrelor.course.lib.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelrelor.course.lib.enu.ClassLevelTypeEnum;
import com.pelrelor.course.lib.enu.TypeOfEquityEnum;

//课程学习
public class CourseStudyBean implements Parcelable {

    /**
     * Holds a numeric code as text; getTypeOfEquity parses it with Integer.valueOf and compares it
     * with ClassLevelTypeEnum.VIP's code, treating null as "no class level". Text that is not a
     * decimal integer makes that getter throw NumberFormatException.
     */
    private String classLevelType;
    private String classLevelTypeDesc;
    private int whetherNew;//0:老推荐商品继续学，1：新推荐商品去学习
    private String proceedReadingProductName;//继续学习商品名称

    private int cityId;//所属城市ID
    private String contractCode;//合同编码
    private int contractIssDisabled;//合同编码是否显示
    private int coursePackageNums;//线面配置的是什么课程
    private long effectiveEndTime;//有效结束时间
    private long effectiveStartTime;//有效开始时间
    private int examMonth;//考试月份，自选商品有值
    private int examYear; //考试年份，自选商品有值
    private int examinationPeriodId;//考运周期ID
    private int examinationPeriodIsOver;//是否已过期
    private int examinationPeriodType; // 考运周期类型
    private String imageUrl;   //图片地址
    private int onlineSignatureStatus;// 电子版合同状态(0=未签署，1=已签署)
    private int optionalSelectedCount;// 已选自选产品个数
    private int optionalTotalCount; //总可选自选产品个数
    private String orderCode; //  订单编号
    private int orderProductStatus; // 订单商品状态
    private String productCode; //商品编号
    private String productName; //商品名称
    private int productVersion; // 商品版本编号
    private String projectCode; // 项目编号
    private String projectName; // 项目名称
    private int provinceId; //所属省份
    /**
     * getTypeOfEquity tests this against 2 in both of its branches, so it settles the equity type
     * whenever the class level is absent or not VIP.
     */
    private int saleProductType; //商品类型，2为自选商品
    private int userProductRightId; // 用户和商品绑定的ID
    private int whetherArrears; //   是否 欠费
    private int whetherExpired; // 是否 欠费过期
    private int whetherNeedOnlineSignature; //   是否 需要签署电子版合同
    private int whetherStayArrears; //   是否 挂账欠费
    private int whetherAudition;//能否试听（是否是4G产品）
    private int year;//考试年份
    private int isTop;//是否置顶(0-不置顶 1-置顶)
    private int whetherNeedChoiceExamArea;//是否需要选择考区考期
    /**
     * Acts as a cache rather than independent state: getTypeOfEquity overwrites it on each call,
     * and writeToParcel and the Parcel constructor skip it, so a rebuilt instance holds null until
     * the getter runs.
     */
    private TypeOfEquityEnum typeOfEquity;

    public int getWhetherNew() {
        return whetherNew;
    }

    public void setWhetherNew(int whetherNew) {
        this.whetherNew = whetherNew;
    }

    public String getProceedReadingProductName() {
        return proceedReadingProductName;
    }

    public void setProceedReadingProductName(String proceedReadingProductName) {
        this.proceedReadingProductName = proceedReadingProductName;
    }

    public long getEffectiveEndTime() {
        return effectiveEndTime;
    }

    public void setEffectiveEndTime(long effectiveEndTime) {
        this.effectiveEndTime = effectiveEndTime;
    }

    public long getEffectiveStartTime() {
        return effectiveStartTime;
    }

    public void setEffectiveStartTime(long effectiveStartTime) {
        this.effectiveStartTime = effectiveStartTime;
    }

    public int getExamMonth() {
        return examMonth;
    }

    public void setExamMonth(int examMonth) {
        this.examMonth = examMonth;
    }

    public int getExamYear() {
        return examYear;
    }

    public void setExamYear(int examYear) {
        this.examYear = examYear;
    }

    public int getExaminationPeriodId() {
        return examinationPeriodId;
    }

    public void setExaminationPeriodId(int examinationPeriodId) {
        this.examinationPeriodId = examinationPeriodId;
    }

    public int getExaminationPeriodIsOver() {
        return examinationPeriodIsOver;
    }

    public void setExaminationPeriodIsOver(int examinationPeriodIsOver) {
        this.examinationPeriodIsOver = examinationPeriodIsOver;
    }

    public int getExaminationPeriodType() {
        return examinationPeriodType;
    }

    public void setExaminationPeriodType(int examinationPeriodType) {
        this.examinationPeriodType = examinationPeriodType;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getOnlineSignatureStatus() {
        return onlineSignatureStatus;
    }

    public void setOnlineSignatureStatus(int onlineSignatureStatus) {
        this.onlineSignatureStatus = onlineSignatureStatus;
    }

    public int getOptionalSelectedCount() {
        return optionalSelectedCount;
    }

    public void setOptionalSelectedCount(int optionalSelectedCount) {
        this.optionalSelectedCount = optionalSelectedCount;
    }

    public int getOptionalTotalCount() {
        return optionalTotalCount;
    }

    public void setOptionalTotalCount(int optionalTotalCount) {
        this.optionalTotalCount = optionalTotalCount;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public int getOrderProductStatus() {
        return orderProductStatus;
    }

    public void setOrderProductStatus(int orderProductStatus) {
        this.orderProductStatus = orderProductStatus;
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

    public int getProductVersion() {
        return productVersion;
    }

    public void setProductVersion(int productVersion) {
        this.productVersion = productVersion;
    }

    public String getProjectCode() {
        return projectCode;
    }

    public void setProjectCode(String projectCode) {
        this.projectCode = projectCode;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public int getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    public int getSaleProductType() {
        return saleProductType;
    }

    public void setSaleProductType(int saleProductType) {
        this.saleProductType = saleProductType;
    }

    public int getUserProductRightId() {
        return userProductRightId;
    }

    public void setUserProductRightId(int userProductRightId) {
        this.userProductRightId = userProductRightId;
    }

    public int getWhetherArrears() {
        return whetherArrears;
    }

    public void setWhetherArrears(int whetherArrears) {
        this.whetherArrears = whetherArrears;
    }

    public int getWhetherExpired() {
        return whetherExpired;
    }

    public void setWhetherExpired(int whetherExpired) {
        this.whetherExpired = whetherExpired;
    }

    public int getWhetherNeedOnlineSignature() {
        return whetherNeedOnlineSignature;
    }

    public void setWhetherNeedOnlineSignature(int whetherNeedOnlineSignature) {
        this.whetherNeedOnlineSignature = whetherNeedOnlineSignature;
    }

    public int getWhetherStayArrears() {
        return whetherStayArrears;
    }

    public void setWhetherStayArrears(int whetherStayArrears) {
        this.whetherStayArrears = whetherStayArrears;
    }

    public int getWhetherAudition() {
        return whetherAudition;
    }

    public void setWhetherAudition(int whetherAudition) {
        this.whetherAudition = whetherAudition;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getIsTop() {
        return isTop;
    }

    public void setIsTop(int isTop) {
        this.isTop = isTop;
    }

    public int getWhetherNeedChoiceExamArea() {
        return whetherNeedChoiceExamArea;
    }

    public void setWhetherNeedChoiceExamArea(int whetherNeedChoiceExamArea) {
        this.whetherNeedChoiceExamArea = whetherNeedChoiceExamArea;
    }

    /**
     * Derives the equity type, with VIP taking priority over the product type. Examples:
     * classLevelType equal to VIP's code and saleProductType 2 gives A计划; classLevelType null and
     * saleProductType 2 gives 自选商品VIP; saleProductType 1 with a non-VIP or null class level gives
     * 普通商品. The result is also stored in typeOfEquity.
     */
    public TypeOfEquityEnum getTypeOfEquity() {
        // Starting from a default means every path returns a non-null value even before the
        // branches below reassign it.
        typeOfEquity = TypeOfEquityEnum.普通商品;
        if (classLevelType != null) {//存在分班类型
            // Integer.valueOf returns an Integer, and == against the int from getCode() unboxes
            // it, so this compares numeric values, not object references.
            if (Integer.valueOf(classLevelType) == ClassLevelTypeEnum.VIP.getCode()) {//VIPA计划
                typeOfEquity = TypeOfEquityEnum.A计划;
            } else if (saleProductType == 2) {//自选
                typeOfEquity = TypeOfEquityEnum.自选商品VIP;
            } else {//普通
                typeOfEquity = TypeOfEquityEnum.普通商品;
            }
        } else {//不存在分班类型
            if (saleProductType == 2) {//自选
                typeOfEquity = TypeOfEquityEnum.自选商品VIP;
            } else {//普通
                typeOfEquity = TypeOfEquityEnum.普通商品;
            }
        }

        return typeOfEquity;
    }

    /**
     * A value set here lasts only until the next getTypeOfEquity call, which replaces it with the
     * value derived from classLevelType and saleProductType.
     */
    public void setTypeOfEquity(TypeOfEquityEnum typeOfEquity) {
        this.typeOfEquity = typeOfEquity;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public String getContractCode() {
        return contractCode;
    }

    public void setContractCode(String contractCode) {
        this.contractCode = contractCode;
    }

    public int getContractIssDisabled() {
        return contractIssDisabled;
    }

    public void setContractIssDisabled(int contractIssDisabled) {
        this.contractIssDisabled = contractIssDisabled;
    }

    public int getCoursePackageNums() {
        return coursePackageNums;
    }

    public void setCoursePackageNums(int coursePackageNums) {
        this.coursePackageNums = coursePackageNums;
    }

    public String getClassLevelType() {
        return classLevelType;
    }

    public void setClassLevelType(String classLevelType) {
        this.classLevelType = classLevelType;
    }

    public String getClassLevelTypeDesc() {
        return classLevelTypeDesc;
    }

    public void setClassLevelTypeDesc(String classLevelTypeDesc) {
        this.classLevelTypeDesc = classLevelTypeDesc;
    }

    /**
     * Parcel data carries no field names, so reading must follow writeToParcel step by step; an
     * insert, removal or reorder on one side and not the other shifts every later read onto the
     * wrong bytes.
     */
    protected CourseStudyBean(Parcel in) {
        cityId = in.readInt();
        contractCode = in.readString();
        contractIssDisabled = in.readInt();
        coursePackageNums = in.readInt();
        effectiveEndTime = in.readLong();
        effectiveStartTime = in.readLong();
        examMonth = in.readInt();
        examYear = in.readInt();
        examinationPeriodId = in.readInt();
        examinationPeriodIsOver = in.readInt();
        examinationPeriodType = in.readInt();
        imageUrl = in.readString();
        onlineSignatureStatus = in.readInt();
        optionalSelectedCount = in.readInt();
        optionalTotalCount = in.readInt();
        orderCode = in.readString();
        orderProductStatus = in.readInt();
        productCode = in.readString();
        productName = in.readString();
        productVersion = in.readInt();
        projectCode = in.readString();
        projectName = in.readString();
        provinceId = in.readInt();
        saleProductType = in.readInt();
        userProductRightId = in.readInt();
        whetherArrears = in.readInt();
        whetherExpired = in.readInt();
        whetherNeedOnlineSignature = in.readInt();
        whetherStayArrears = in.readInt();
        whetherAudition = in.readInt();
        year = in.readInt();
        isTop = in.readInt();
        whetherNeedChoiceExamArea = in.readInt();
        classLevelType = in.readString();
        classLevelTypeDesc = in.readString();
        // These two fields come last on both sides; appending further fields after them in both
        // methods leaves the earlier layout untouched.
        whetherNew=in.readInt();
        proceedReadingProductName=in.readString();
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(cityId);
        dest.writeString(contractCode);
        dest.writeInt(contractIssDisabled);
        dest.writeInt(coursePackageNums);
        dest.writeLong(effectiveEndTime);
        dest.writeLong(effectiveStartTime);
        dest.writeInt(examMonth);
        dest.writeInt(examYear);
        dest.writeInt(examinationPeriodId);
        dest.writeInt(examinationPeriodIsOver);
        dest.writeInt(examinationPeriodType);
        dest.writeString(imageUrl);
        dest.writeInt(onlineSignatureStatus);
        dest.writeInt(optionalSelectedCount);
        dest.writeInt(optionalTotalCount);
        dest.writeString(orderCode);
        dest.writeInt(orderProductStatus);
        dest.writeString(productCode);
        dest.writeString(productName);
        dest.writeInt(productVersion);
        dest.writeString(projectCode);
        dest.writeString(projectName);
        dest.writeInt(provinceId);
        dest.writeInt(saleProductType);
        dest.writeInt(userProductRightId);
        dest.writeInt(whetherArrears);
        dest.writeInt(whetherExpired);
        dest.writeInt(whetherNeedOnlineSignature);
        dest.writeInt(whetherStayArrears);
        dest.writeInt(whetherAudition);
        dest.writeInt(year);
        dest.writeInt(isTop);
        dest.writeInt(whetherNeedChoiceExamArea);
        dest.writeString(classLevelType);
        dest.writeString(classLevelTypeDesc);
        dest.writeInt(whetherNew);
        dest.writeString(proceedReadingProductName);
    }

    /**
     * Android finds this static field by name when unparcelling; createFromParcel delegates to the
     * protected constructor, and newArray allocates correctly typed arrays for parcelled arrays of
     * this class.
     */
    public static final Creator<CourseStudyBean> CREATOR = new Creator<CourseStudyBean>() {
        @Override
        public CourseStudyBean createFromParcel(Parcel in) {
            return new CourseStudyBean(in);
        }

        @Override
        public CourseStudyBean[] newArray(int size) {
            return new CourseStudyBean[size];
        }
    };
}
