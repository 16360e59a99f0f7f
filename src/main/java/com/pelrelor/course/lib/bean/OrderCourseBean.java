/*
 * Builds the request body for placing a course order from either a single-course model or a
 * package model. Both set quantity to 1 and product type to 7 and work out the sale price during
 * construction. The single-course constructor applies the discount inline in
 * getFinalPrice(SingleCourseBean). The package constructor passes the original price, discount
 * model and a caller-supplied time to PriceUtils. After construction the fields change only
 * through the setters, and nothing recalculates the sale price if the original price changes
 * later.
 */
package com.pelrelor.course.lib.bean;

import com.pelrelor.common.ui.lib.bean.CourseDiscountBean;
import com.pelrelor.common.ui.lib.util.PriceUtils;

import java.util.List;

/**
 * 发起订单请求数据
 */
public class OrderCourseBean {
    /**
     * 商品编码
     */
    private String productCode;
    /**
     * 商品数量
     */
    private int num;
    /**
     * 商品类型
     */
    private int productType;
    /**
     * 商品运营id
     */
    private long productOperationId;
    /**
     * 商品名称
     */
    private String productName;
    /**
     * 商品图片
     */
    private String image;
    /**
     * 商品原价
     */
    private float productOriginalPrice;
    /**
     * 商品售价
     */
    private float productSalePrice;
    /**
     * 课程开始时间
     */
    private long effectiveStart;
    /**
     * 课程结束时间
     */
    private long effectiveEnd;
    /**
     * 赠品列表
     */
    private List<OrderCourseBean> gifts;
    /**
     * 生效类型
     */
    private int validType;
    /**
     * 有效期天数
     */
    private int validDay;

    public OrderCourseBean() {
    }

    /**
     * 直播课落地页
     */
    public OrderCourseBean(
            long productOperationId,
            SingleCourseBean model) {
        // Product code and name come from the model's package code and package name. validType,
        // validDay and gifts are not set here, so they stay 0, 0 and null.
        this.productCode = model.getPackageCode();
        this.num = 1;
        this.productType = 7;
        this.productOperationId = productOperationId;
        this.image = model.getImageUrl();
        this.productName = model.getPackageName();
        this.productOriginalPrice = model.getOriginalPrice();
        //价格优惠计算
        this.productSalePrice = getFinalPrice(model);
        this.effectiveStart = model.getEffectiveStart();
        this.effectiveEnd = model.getEffectiveEnd();
    }

    /**
     * 计算商品优惠价：1 按折扣，2 按减价
     */
    private float getFinalPrice(SingleCourseBean model) {
        // The sale price defaults to the original price. A discount applies only when a discount
        // model exists and the model's now time lies within its begin and end times, both ends
        // included.
        CourseDiscountBean mDiscountModel = model.getDiscountModel();
        float finalPrivce = model.getOriginalPrice();
        if (mDiscountModel != null) {
            long endTime = mDiscountModel.getEndTime();
            long startTime = mDiscountModel.getBeginTime();
            long nowTime = model.getNowTime();
            if (nowTime >= startTime && nowTime <= endTime) {
                // Type 1 treats discount as tenths of the original price: 200 with discount 8
                // gives 200 * 8 / 10 = 160.
                if (mDiscountModel.getType() == 1) {
                    float discount = mDiscountModel.getDiscount();
                    finalPrivce = model.getOriginalPrice() * discount / 10;
                } else if (mDiscountModel.getType() == 2) {
                    // Type 2 subtracts a fixed amount: 200 with discount price 30 gives 170. Any
                    // other type inside the window keeps the original price.
                    float decreasePrice = mDiscountModel.getDiscountPrice();
                    finalPrivce = model.getOriginalPrice() - decreasePrice;
                }
            }
        }
        return finalPrivce;
    }

    /**
     * 其他类型详情
     */
    public OrderCourseBean(long productOperationId,
                           PackageDataBean model,
                           long effectiveStart,
                           long effectiveEnd,
                           long nowTime,
                           int validType, int validDay
    ) {
        this.productCode = model.getPackageCode();
        this.num = 1;
        this.productType = 7;
        this.productOperationId = productOperationId;
        this.image = model.getImageUrl();
        this.productName = model.getPackageName();
        this.productOriginalPrice = model.getOriginalPrice();
        //根据商品原价以及打折信息计算商品的销售价格
        this.productSalePrice = getFinalPrice(model, nowTime);
        // Here the validity dates come from the caller, whereas the single-course constructor
        // reads them from the model.
        this.effectiveStart = effectiveStart;
        this.effectiveEnd = effectiveEnd;
        this.validType = validType;
        this.validDay = validDay;
    }

    /**
     * 计算商品的最终价格
     **/
    private float getFinalPrice(PackageDataBean model, long nowTime) {
        float originalPrice = model.getOriginalPrice();
        CourseDiscountBean courseDiscountBean = model.getDiscountModel();
        // The discount rules live in PriceUtils; this method only gathers the original price and
        // discount model and passes on the time the constructor received.
        return PriceUtils.getDiscountPrice(originalPrice, courseDiscountBean, nowTime);
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getProductType() {
        return productType;
    }

    public void setProductType(int productType) {
        this.productType = productType;
    }

    public long getProductOperationId() {
        return productOperationId;
    }

    public void setProductOperationId(long productOperationId) {
        this.productOperationId = productOperationId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public float getProductOriginalPrice() {
        return productOriginalPrice;
    }

    /**
     * int overload of the float setter further down; the value widens to float, so either one sets
     * the original price.
     */
    public void setProductOriginalPrice(int productOriginalPrice) {
        this.productOriginalPrice = productOriginalPrice;
    }

    public float getProductSalePrice() {
        return productSalePrice;
    }

    /**
     * int overload matching setProductSalePrice(float). Setting either the sale price or the
     * original price does not update the other.
     */
    public void setProductSalePrice(int productSalePrice) {
        this.productSalePrice = productSalePrice;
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

    public void setProductOriginalPrice(float productOriginalPrice) {
        this.productOriginalPrice = productOriginalPrice;
    }

    public void setProductSalePrice(float productSalePrice) {
        this.productSalePrice = productSalePrice;
    }

    public int getValidType() {
        return validType;
    }

    public void setValidType(int validType) {
        this.validType = validType;
    }

    public int getValidDay() {
        return validDay;
    }

    public void setValidDay(int validDay) {
        this.validDay = validDay;
    }

    public List<OrderCourseBean> getGifts() {
        return gifts;
    }

    /**
     * Gifts are nested beans of this same type; no constructor fills this list, so it stays null
     * until set.
     */
    public void setGifts(List<OrderCourseBean> gifts) {
        this.gifts = gifts;
    }
}
