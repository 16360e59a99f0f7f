/*
 * Converts an int into Chinese numerals by splitting it into four-digit sections from the low end.
 * Each section is spelt by sectionToChinese and given its 万 or 亿 suffix, then 零 is inserted
 * between sections where needed and the ends are tidied.
 */
package com.pelrelor.common.ui.lib.util;

/**
 * 阿拉伯数字转中文数字，例如 1 为“一”，10 为“十”，21 为“二十一”，105 为“一百零五”。
 */
public class ChineseNumUtils {

    private static final String[] DIGITS = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
    private static final String[] UNITS = {"", "十", "百", "千"};
    private static final String[] SECTIONS = {"", "万", "亿"};

    private ChineseNumUtils() {
    }

    public static String toChineseNum(int num) {
        if (num == 0) {
            return DIGITS[0];
        }
        if (num < 0) {
            return "负" + toChineseNum(-num);
        }
        StringBuilder sb = new StringBuilder();
        int section = 0;
        boolean needZero = false;
        while (num > 0) {
            int part = num % 10000;
            if (part != 0) {
                // SECTIONS adds 万 to the second section and 亿 to the third; an int never needs a
                // fourth, since the largest is about 21 亿.
                String text = sectionToChinese(part) + SECTIONS[section];
                if (needZero) {
                    text = text + DIGITS[0];
                }
                sb.insert(0, text);
            }
            // 低一节不足千位（且非零）时，两节之间要补“零”，例如 10005 为“一万零五”
            needZero = part > 0 && part < 1000 || part == 0 && sb.length() > 0;
            num /= 10000;
            section++;
        }
        String result = sb.toString();
        while (result.endsWith(DIGITS[0])) {
            result = result.substring(0, result.length() - 1);
        }
        // 十到十九读作“十”“十一”，不读“一十”
        if (result.startsWith("一十")) {
            result = result.substring(1);
        }
        return result;
    }

    /**
     * Reads the digits from the lowest up. Zeros before the first non-zero digit are dropped, and
     * a run of inner zeros gives a single 零. Example: 105 gives 五, then 零, then 一百, so the result
     * is 一百零五.
     */
    private static String sectionToChinese(int part) {
        StringBuilder sb = new StringBuilder();
        boolean zero = false;
        for (int i = 0; part > 0; i++, part /= 10) {
            int d = part % 10;
            if (d == 0) {
                if (sb.length() > 0 && !zero) {
                    sb.insert(0, DIGITS[0]);
                    zero = true;
                }
            } else {
                sb.insert(0, DIGITS[d] + UNITS[i]);
                zero = false;
            }
        }
        return sb.toString();
    }
}
