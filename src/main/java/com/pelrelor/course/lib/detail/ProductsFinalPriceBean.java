/*
 * Result of ProductUtil.getProductsFinalPrice. It holds the final price and the discount amount in
 * whole units, the chosen coupon (null when none applies) and the products that coupon covers. For
 * a storewide coupon, that product list is the caller's own list, not a copy.
 */
package com.pelrelor.course.lib.detail;

import com.pelrelor.course.lib.bean.ProductBean;
import com.pelrelor.course.lib.coupons.CouponsBean;

import java.util.List;

public class ProductsFinalPriceBean {
  private float finalPrice;
  private CouponsBean bestCoupons;
  private float discountsAmount;
  private List<ProductBean> canUseProductBeans;
  public List<ProductBean> getCanUseProductBeans() {
    return canUseProductBeans;
  }

  public void setCanUseProductBeans(List<ProductBean> canUseProductBeans) {
    this.canUseProductBeans = canUseProductBeans;
  }
  public float getDiscountsAmount() {
    return discountsAmount;
  }

  public void setDiscountsAmount(float discountsAmount) {
    this.discountsAmount = discountsAmount;
  }

  public CouponsBean getBestCoupons() {
    return bestCoupons;
  }

  public void setBestCoupons(CouponsBean bestCoupons) {
    this.bestCoupons = bestCoupons;
  }

  public float getFinalPrice() {
    return finalPrice;
  }

  public void setFinalPrice(float finalPrice) {
    this.finalPrice = finalPrice;
  }

}
