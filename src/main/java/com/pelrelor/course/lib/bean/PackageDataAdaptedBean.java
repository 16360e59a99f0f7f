/*
 * Display item for one package in the outline and selection lists. It holds the code, name, type,
 * price, discount and two flags; select can be toggled, but choose cannot.
 */
package com.pelrelor.course.lib.bean;

import com.pelrelor.common.ui.lib.bean.CourseDiscountBean;

/**
 * 班型（包）在大纲与选择列表中的显示项。select is the row picked in the strip.
 */
public class PackageDataAdaptedBean {

    private String packageCode;
    private String packageName;
    private int packageType;
    private float originalPrice;
    private CourseDiscountBean discountModel;
    /**
     * Has a getter but no setter, so no code in this class changes it from its default of false.
     */
    private boolean choose;
    private boolean select;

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

    /**
     * This setter and the two after it have no matching getters, so the values they store cannot
     * be read back through this class.
     */
    public void setPackageType(int packageType) {
        this.packageType = packageType;
    }

    public void setOriginalPrice(float originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setDiscountModel(CourseDiscountBean discountModel) {
        this.discountModel = discountModel;
    }

    public boolean isChoose() {
        return choose;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
