/*
 * Static pricing and coupon helpers. Product prices and coupon amounts are held as integer
 * hundredths; getSaleTotalPrice divides by 100 to give whole units. getProductsFinalPrice uses
 * that total to pick the coupon that takes off the most. reSetProductRealPrice then works back in
 * hundredths and writes each product's realPrice with that coupon applied. The remaining helpers
 * build coupon descriptions and copy coupon fields.
 */
package com.pelrelor.course.lib.detail;

import com.pelrelor.common.ui.lib.util.PriceUtils;
import com.pelrelor.common.ui.lib.util.StringUtils;
import com.pelrelor.course.lib.bean.ProductBean;
import com.pelrelor.course.lib.coupons.CouponsBean;
import com.pelrelor.course.lib.coupons.detail.CouponInfoBean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ProductUtil {
  /**
   * If either list is null or empty, the result has no coupon, no eligible products, a discount of
   * 0 and the plain sale total as the final price.
   */
  public static ProductsFinalPriceBean getProductsFinalPrice(List<ProductBean> productBean,List<CouponsBean> couponsBeans){
    float noCouponsPrice = getSaleTotalPrice(productBean);
    float finalPrice = noCouponsPrice;
    CouponsBean couponsBean = null;
    List<ProductBean> canUseProductBeans = null;
    float discountsAmount = 0;
    if(productBean != null && productBean.size() > 0 && couponsBeans != null && couponsBeans.size()>0){
      for(CouponsBean couponsBean1 : couponsBeans){
        // Every coupon examined is set unchecked, including ones skipped below. No coupon is
        // marked checked here.
        couponsBean1.setChecked(false);
        List<ProductBean> temp = new ArrayList<>();
        if(couponsBean1.getMeetTheConditions() == 1){//全场通用
          // temp refers to the caller's list itself, so a storewide coupon returns that same list
          // as its eligible products.
          temp = productBean;
        }else {//仅限指定商品
          List<String> canUserProductCodes = couponsBean1.getCanUserProductCodes();
          if(canUserProductCodes == null || canUserProductCodes.size() == 0){
            continue;
          }
          for(ProductBean productBean1 : productBean){
            if(canUserProductCodes.contains(productBean1.getProductCode())){
              temp.add(productBean1);
            }
          }
        }

        // Float.valueOf throws NumberFormatException if the face value is not numeric.
        float couponsFaceValue = Float.valueOf(couponsBean1.getCouponsFaceValue());
        float meetMoney = couponsBean1.getUseMoneyRestrict()/100;
        float totalPrice = getSaleTotalPrice(temp);
        // The spending threshold is tested against the total of the eligible products only, not
        // the whole cart.
        if(totalPrice >= meetMoney){
          float tempDiscountsAmount = 0;
          if(couponsBean1.getCouponsType() == 1){//折扣
              // For a discount coupon the face value is in tenths. For example, 8 gives 1 - 0.8 =
              // 0.2, and on 150.0 that is 30.0. A cap of "2000" hundredths limits it to 20.0.
              // Using BigDecimal built from Float.toString keeps the subtraction at exactly 0.2.
              tempDiscountsAmount = new BigDecimal(Float.toString(1)).subtract(new BigDecimal(Float.toString(couponsFaceValue/10))).floatValue()*totalPrice;
              if(!StringUtils.isNullOrEmpty( couponsBean1.getUseReduceHighest())
                  && tempDiscountsAmount > Float.valueOf(couponsBean1.getUseReduceHighest())/100){
                tempDiscountsAmount = Float.valueOf(couponsBean1.getUseReduceHighest())/100;
              }

          }else {//立减
              // A fixed reduction is in hundredths, so "1000" takes off 10.0.
              tempDiscountsAmount = couponsFaceValue/100;
          }
          // Only a strictly larger saving wins, so on a tie the earlier coupon is kept, and a
          // coupon worth 0 is never chosen. The saving is taken off the whole cart total.
          if(tempDiscountsAmount > discountsAmount){
            discountsAmount = tempDiscountsAmount;
            finalPrice = noCouponsPrice - discountsAmount;
            couponsBean = couponsBean1;
            canUseProductBeans = temp;
          }
        }
      }
    }
    ProductsFinalPriceBean detailBean = new ProductsFinalPriceBean();
    detailBean.setBestCoupons(couponsBean);
    detailBean.setFinalPrice(finalPrice);
    detailBean.setDiscountsAmount(discountsAmount);
    detailBean.setCanUseProductBeans(canUseProductBeans);
    return detailBean;
  }
  /**
   * Every product's realPrice is first reset to its sale price, so repeated calls start fresh.
   * Products covered by the coupon are then repriced in hundredths.
   */
  public static void reSetProductRealPrice(List<ProductBean> productBean,List<ProductBean> couponsProductBean,CouponsBean couponsBean){
      //设置成原价
    for(ProductBean productBean1:productBean){
      productBean1.setRealPrice(productBean1.getSalePrice());
    }
    if(couponsProductBean != null && couponsProductBean.size() > 0 && couponsBean != null){
      boolean isDiscount = false;
      float couponsFaceValue = Float.valueOf(couponsBean.getCouponsFaceValue());
      couponsBean.getUseMoneyRestrict();
      // The eligible total is multiplied back into hundredths, so here the face value and the cap
      // are used without dividing by 100.
      float totalPrice = getSaleTotalPrice(couponsProductBean)*100 ;
      float discount = 0;
      if(couponsBean.getCouponsType() == 1){//折扣
        isDiscount = true;
        discount =new BigDecimal(Float.toString(1)).subtract(new BigDecimal(Float.toString(couponsFaceValue/10))).floatValue()*totalPrice;
        if(!StringUtils.isNullOrEmpty( couponsBean.getUseReduceHighest())
            && discount > Float.valueOf(couponsBean.getUseReduceHighest())){
          // Once the cap applies, the capped amount is spread over the products like a fixed
          // reduction.
          isDiscount = false;
          discount = Float.valueOf(couponsBean.getUseReduceHighest());
        }
      }else {//立减
        isDiscount = false;
        discount = couponsFaceValue;
      }

      int usedDiscount = 0;
      for(ProductBean productBean1 : couponsProductBean){
        if(isDiscount){
          // An uncapped discount scales each price by the face value over 10 and truncates. For
          // example, 9999 at face value 8 gives 7999.2, which becomes 7999.
          productBean1.setRealPrice(Float.valueOf(productBean1.getSalePrice()*Float.valueOf(couponsBean.getCouponsFaceValue())/10).intValue());
        }else{
          // The last product takes whatever is left of the discount, so the truncated shares still
          // add up to it. For example, a 1000 discount over prices 3000 and 7000: the first share
          // is 1000 * 3000 / 10000 = 300, and the last product gets 1000 - 300 = 700.
          if(couponsProductBean.indexOf(productBean1) == couponsProductBean.size()-1){
            productBean1.setRealPrice(productBean1.getSalePrice() - Float.valueOf(discount - usedDiscount).intValue());
          }else{
            int share = Float.valueOf(discount*productBean1.getSalePrice()/totalPrice).intValue();
            usedDiscount += share;
            productBean1.setRealPrice(productBean1.getSalePrice() - share);
          }
        }
      }
    }
  }

  /**
   * Sums the sale prices and converts them to whole units. For example, 1999 and 500 give 24.99.
   * Returns 0 for a null or empty list.
   */
  public static float getSaleTotalPrice(List<ProductBean> productBeans){
    float totalPrice = 0;
    if(productBeans != null && productBeans.size() > 0){
      for(ProductBean productBean : productBeans){
        totalPrice+=((float)productBean.getSalePrice())/100;
      }
    }
    return totalPrice;
  }


  /**
   * Returns null for a null or empty list. A lowest price of 0 is treated as not yet set, so a
   * zero-priced product is replaced by the next one examined. On a tie the earlier product is
   * kept.
   */
  public static ProductBean getLowestSalePriceProduct(List<ProductBean> productBeans){
    ProductBean productBean = null;
    float lowestSalePrice = 0;
    if(productBeans != null && productBeans.size() > 0){
      productBean = productBeans.get(0);
      for(ProductBean productBean1 : productBeans){
        float tempLowestSalePrice = productBean1.getSalePrice();
        if(tempLowestSalePrice < lowestSalePrice || lowestSalePrice == 0){
          lowestSalePrice = tempLowestSalePrice;
          productBean = productBean1;
        }
      }
    }

    return productBean;
  }

  /**
   * Writes the threshold in whole units; for example, 10000 becomes 100. Type 1 adds the discount
   * in tenths, type 2 adds the reduction converted from hundredths, and any other type gives only
   * the threshold part.
   */
  public static String getCouponsDesc(CouponsBean couponsBean){
    String desc = "满"+ PriceUtils.removeZeroAndDot(String.valueOf(couponsBean.getUseMoneyRestrict()/100));
    if(couponsBean.getCouponsType() == 1){
      desc +="享"+PriceUtils.removeZeroAndDot(couponsBean.getCouponsFaceValue())+"折";
    }else if(couponsBean.getCouponsType() == 2){
      desc +="减"+PriceUtils.removeFormatZeroAndDot(Float.valueOf(couponsBean.getCouponsFaceValue())/100);
    }
    return desc;
  }

  /**
   * Same text rules as the CouponsBean overload. Keep the two in step.
   */
  public static String getCouponsDesc(CouponInfoBean couponsBean){
    String desc = "满"+ PriceUtils.removeZeroAndDot(String.valueOf(couponsBean.getUseMoneyRestrict()/100));
    if(couponsBean.getCouponsType() == 1){
      desc +="享"+PriceUtils.removeZeroAndDot(couponsBean.getCouponsFaceValue())+"折";
    }else if(couponsBean.getCouponsType() == 2){
      desc +="减"+PriceUtils.removeFormatZeroAndDot(Float.valueOf(couponsBean.getCouponsFaceValue())/100);
    }
    return desc;
  }

  /**
   * Copies only the product codes, type, spending threshold and face value; other fields keep
   * their defaults.
   */
  public static CouponInfoBean toCouponInfoBean(CouponsBean couponsBean){
    if(couponsBean == null){
      return null;
    }
    CouponInfoBean couponInfoBean = new CouponInfoBean();
    couponInfoBean.setProductCodes(couponsBean.getProductCodes());
    couponInfoBean.setCouponsType(couponsBean.getCouponsType());
    couponInfoBean.setUseMoneyRestrict(couponsBean.getUseMoneyRestrict());
    couponInfoBean.setCouponsFaceValue(couponsBean.getCouponsFaceValue());
    return couponInfoBean;
  }
}
