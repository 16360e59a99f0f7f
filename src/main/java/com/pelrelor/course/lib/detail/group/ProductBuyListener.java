/*
 * Receives the chosen packages, which ChooseProductConfirmListener only passes when the list is
 * non-empty.
 */
package com.pelrelor.course.lib.detail.group;

import com.pelrelor.course.lib.bean.ProductBean;

import java.util.List;

public interface ProductBuyListener {
    /**
     * 购买课程
     */
    void goBuy(List<ProductBean> list);
}
