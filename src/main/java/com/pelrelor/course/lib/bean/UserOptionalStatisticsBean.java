/*
 * Carries one product's selection figures for a user: the product code and name, a selected count,
 * a surplus count, the surplus effective days and a list of ProjectBean entries. It is a mutable
 * holder with one getter and setter per field and no other logic.
 */
package com.pelrelor.course.lib.bean;

import com.pelrelor.common.ui.lib.bean.ProjectBean;

import java.util.List;

public class UserOptionalStatisticsBean {
    /**
     * The getter and setter pass this list by reference, so changes made through either one are
     * seen by everyone holding that list.
     */
    private List<ProjectBean> productCategoryResDTOS;
    private String productCode;
    private String productName;
    private int selectedCount;
    private int surplusCount;
    private int surplusEffectiveDay;

    public List<ProjectBean> getProductCategoryResDTOS() {
        return productCategoryResDTOS;
    }

    public void setProductCategoryResDTOS(List<ProjectBean> productCategoryResDTOS) {
        this.productCategoryResDTOS = productCategoryResDTOS;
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

    public int getSelectedCount() {
        return selectedCount;
    }

    public void setSelectedCount(int selectedCount) {
        this.selectedCount = selectedCount;
    }

    public int getSurplusCount() {
        return surplusCount;
    }

    public void setSurplusCount(int surplusCount) {
        this.surplusCount = surplusCount;
    }

    public int getSurplusEffectiveDay() {
        return surplusEffectiveDay;
    }

    public void setSurplusEffectiveDay(int surplusEffectiveDay) {
        this.surplusEffectiveDay = surplusEffectiveDay;
    }
}
