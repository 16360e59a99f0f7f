/*
 * Holds one course product from a logistics record: its name plus the teaching-material entries it
 * contains, stored and read through plain accessors with no checks.
 */
package com.pelrelor.mine.logistics;

import java.util.List;

/**
 * 物流单中的一个课程商品及其包含的教材。
 */
public class ProductsBean {

    private String productName;    //课程名称
    /**
     * Null until setMaterialObjectNames is called; the getter returns the stored list object
     * itself, so changes made through it show up here.
     */
    private List<MaterialObjectNamesBean> materialObjectNames;    //包含的教材

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public List<MaterialObjectNamesBean> getMaterialObjectNames() {
        return materialObjectNames;
    }

    public void setMaterialObjectNames(List<MaterialObjectNamesBean> materialObjectNames) {
        this.materialObjectNames = materialObjectNames;
    }
}
