/*
 * Formats decimal numbers for display by rounding them with BigDecimal at a given scale and
 * trimming trailing zeros with removeZeroAndDot. It also applies a CourseDiscountBean to a price
 * when the current time falls inside the discount's time window.
 */
package com.pelrelor.common.ui.lib.util;

import android.text.TextUtils;

import com.pelrelor.common.ui.lib.bean.CourseDiscountBean;

import java.math.BigDecimal;

/**
 * 价格与数值显示工具类。价格在接口里以分为单位，调用方换算成元后再交给这里格式化。
 */
public class PriceUtils {

    private PriceUtils() {
    }

    /**
     * 去掉小数末尾的 0 和多余的小数点，例如 "12.50" 为 "12.5"，"12.00" 为 "12"，"100" 不变。
     */
    public static String removeZeroAndDot(String s) {
        // indexOf > 0 limits trimming to strings with a dot after the first character, so whole
        // numbers like "100" keep their zeros.
        if (s != null && s.indexOf('.') > 0) {
            s = s.replaceAll("0+$", "").replaceAll("\\.$", "");
        }
        return s;
    }

    /**
     * 保留两位小数（四舍五入）后去掉末尾的 0，例如 79.2 为 "79.2"，100.0 为 "100"。
     */
    public static String removeFormatZeroAndDot(float value) {
        return removeFormatZeroAndDot(2, value);
    }

    /**
     * 保留 scale 位小数（四舍五入）后去掉末尾的 0。
     */
    public static String removeFormatZeroAndDot(int scale, float value) {
        // Going through String.valueOf uses the float's shortest decimal form, so 2.51f is read as
        // "2.51" and not as its exact binary value 2.5099999..., and rounding acts on the digits
        // the user sees.
        BigDecimal decimal = new BigDecimal(String.valueOf(value)).setScale(scale, BigDecimal.ROUND_HALF_UP);
        return removeZeroAndDot(decimal.toPlainString());
    }

    public static String removeFormatZeroAndDot(String value) {
        return removeFormatZeroAndDot(2, value);
    }

    /**
     * 文本形式的数值，空值为 "0"。
     */
    public static String removeFormatZeroAndDot(int scale, String value) {
        if (TextUtils.isEmpty(value)) {
            return "0";
        }
        // Text that is not a number makes new BigDecimal throw NumberFormatException, which is not
        // caught here.
        return removeZeroAndDot(new BigDecimal(value.trim()).setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString());
    }

    /**
     * 向下保留一位小数，例如 "87.96" 为 "87.9"；空值为 "0"。
     */
    public static String roundDown(String value) {
        if (TextUtils.isEmpty(value)) {
            return "0";
        }
        return removeZeroAndDot(new BigDecimal(value).setScale(1, BigDecimal.ROUND_DOWN).toPlainString());
    }

    /**
     * 向上保留一位小数，例如 2.51 为 "2.6"。
     */
    public static String roundUpF(float value) {
        return removeZeroAndDot(new BigDecimal(String.valueOf(value)).setScale(1, BigDecimal.ROUND_UP).toPlainString());
    }

    /**
     * 活动期内（起止时间都含）按优惠计算售价，单位与原价相同（分）：类型 1 按折扣（8 为八折），
     * 类型 2 直接减价；没有优惠或不在活动期内返回原价。
     */
    public static float getDiscountPrice(float originalPrice, CourseDiscountBean discount, long nowTime) {
        if (discount == null || nowTime < discount.getBeginTime() || nowTime > discount.getEndTime()) {
            return originalPrice;
        }
        if (discount.getType() == 1) {
            // Example: a price of 10000 at discount 8 gives 10000 * 8 / 10 = 8000; under type 2, a
            // discountPrice of 2000 also gives 8000.
            return originalPrice * discount.getDiscount() / 10;
        } else if (discount.getType() == 2) {
            return originalPrice - discount.getDiscountPrice();
        }
        return originalPrice;
    }
}
