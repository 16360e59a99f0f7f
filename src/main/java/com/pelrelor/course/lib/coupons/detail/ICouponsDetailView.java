/*
 * Callbacks the coupon detail presenter uses to hand results and the empty-products panel back to
 * its screen.
 */
package com.pelrelor.course.lib.coupons.detail;

import android.widget.LinearLayout;

import com.pelrelor.course.lib.bean.ProductGroupListBean;
import com.pelrelor.course.lib.coupons.CouponsBean;

public interface ICouponsDetailView {

    void showCoupons(CouponsBean bean);

    void showProductGroupList(ProductGroupListBean bean);

    LinearLayout getLlProductNoData();

}
