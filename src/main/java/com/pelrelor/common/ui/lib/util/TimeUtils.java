/*
 * Formats and parses dates with SimpleDateFormat patterns, and renders durations given in
 * milliseconds, seconds or hours as clock-style text or as text with Chinese units. dateToString
 * and stringToDate are the core pair, and timeToString, pointTimeToString and stringToTime wrap
 * them, with an empty pattern falling back to FMT_DEFAULT. Duration helpers either split a total
 * with integer division and pad each field to two digits, or round with String.format and then
 * trim trailing zeros through removeZeroAndDot. No state is shared, and every call builds its own
 * formatter.
 */
package com.pelrelor.common.ui.lib.util;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 时间相关工具类
 */

public class TimeUtils {
    /**
     * Throwing here makes even reflective construction fail, so the class is only used through its
     * static members.
     */
    private TimeUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static final String FMT_DEFAULT = "yyyy-MM-dd HH:mm";
    public static final String FMT_OBLIQUE_LINE = "yyyy/MM/dd";
    public static final String FMT_Y_M = "yyyy-MM";
    public static final String FMT_Y_M_D = "yyyy-MM-dd";
    public static final String FMT_Y_M_D_2 = "yyyy.MM.dd";
    public static final String FMT_Y_M_D_H_M_S = "yyyy-MM-dd HH:mm:ss";
    public static final String FMT_M_D_H_M = "MM.dd HH:mm";
    public static final String FMT_M_D = "MM.dd";
    public static final String FMT_M_D_CN = "MM月dd日";
    public static final String FMT_YM = "yyyyMM";
    public static final String FMT_YMD = "yyyyMMdd";
    public static final String FMT_HMS = "HHmmss";
    public static final String FMT_H_M_S = "HH:mm:ss";
    public static final String FMT_YMD_HMS = "yyyyMMddHHmmss";
    public static final String FMT_CHINESE_Y_M_D = "yyyy年MM月dd日";
    public static final String FMT_CHINESE_M_D_H_M_S = "MM月dd日 HH:mm:ss";
    public static final String FMT_CHINESE_D_H_M_S = "d天 HH:mm:ss";
    public static final String FMT_CHINESE_Y_M_D_H_M_S = "yyyy年MM月dd日 HH:mm:ss";
    public static final String FMT_CHINESE_Y_M_D_H_M_S_S = "yyyy年MM月dd日 HH:mm:ss.SSS";

    /**
     * A null date formats the current moment, and an empty or null pattern uses FMT_DEFAULT. A
     * fresh SimpleDateFormat per call means no formatter instance is shared between threads.
     */
    public static String dateToString(Date date, String fmt) {
        Date newDate = date == null ? new Date() : date;
        String newFmt = TextUtils.isEmpty(fmt) ? FMT_DEFAULT : fmt;
        SimpleDateFormat sdf = new SimpleDateFormat(newFmt);
        sdf.setLenient(false);
        return sdf.format(newDate);
    }

    /**
     * time is epoch milliseconds, turned into a Date and formatted the same way as dateToString.
     */
    public static String timeToString(long time, String fmt) {
        Date date = new Date(time);
        return dateToString(date, fmt);
    }

    /**
     * 将时间戳转为时间段
     *
     * @param time 毫秒时间戳
     * @return ***天** **:**:**
     */
    public static String timeToTimePeriodString(long time) {
        // Each field subtracts the larger units already taken, e.g. 90061000 ms gives day 1, hour
        // 1, min 1, s 1 and returns "1天 01:01:01".
        long day = time / (24 * 60 * 60 * 1000);
        long hour = (time / (60 * 60 * 1000) - day * 24);
        String hourStr = hour >= 10 ? String.valueOf(hour) : "0" + hour;
        long min = ((time / (60 * 1000)) - day * 24 * 60 - hour * 60);
        String minStr = min >= 10 ? String.valueOf(min) : "0" + min;
        long s = ((time / 1000) - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60);
        String sStr = s >= 10 ? String.valueOf(s) : "0" + s;
        // The day part appears only when positive, and the hour part is dropped whenever it pads
        // to "00", e.g. 65000 ms returns "01:05".
        return (day > 0 ? day + "天" + " " : "")
                + ("00".equals(hourStr) ? "" : hourStr + ":") + minStr + ":"
                + sStr;
    }

    /**
     * 格式化时间
     *
     * @param totalSecond 秒
     * @param sign        :或"";
     */
    public static String secondFormatToHMS(long totalSecond, String sign) {
        // Hours are not reduced modulo 24 and may exceed two digits. For example, 3725 with ":"
        // gives "01:02:05", and with "" gives "010205".
        StringBuilder builder = new StringBuilder();
        long hour = totalSecond / 3600;
        builder.append(hour > 0 ? (hour > 9 ? String.valueOf(hour) : ("0" + hour)) : "00").append(sign);
        long minuet = (totalSecond % 3600) / 60;
        builder.append(minuet > 0 ? (minuet > 9 ? String.valueOf(minuet) : ("0" + minuet)) : "00").append(sign);
        long second = totalSecond % 60;
        builder.append(second > 0 ? (second > 9 ? String.valueOf(second) : ("0" + second)) : "00");
        return builder.toString();
    }

    /**
     * 获取分秒
     */
    public static String secondFormatToMS(long totalSecond, String sign) {
        StringBuilder builder = new StringBuilder();
        // Minutes are not capped at 59, so 3725 seconds gives "62:05" with ":" as sign.
        long minuet = totalSecond / 60;
        builder.append(minuet > 0 ? (minuet > 9 ? String.valueOf(minuet) : ("0" + minuet)) : "00").append(sign);
        long second = totalSecond % 60;
        builder.append(second > 0 ? (second > 9 ? String.valueOf(second) : ("0" + second)) : "00");
        return builder.toString();
    }


    /**
     * 按格式解析时间字符串
     */
    public static Date stringToDate(String dateStr, String fmt) throws ParseException {
        // Empty input returns null instead of throwing, and stringToTime turns that null into 0.
        if (TextUtils.isEmpty(dateStr))
            return null;
        String realFmt = TextUtils.isEmpty(fmt) ? FMT_DEFAULT : fmt;
        SimpleDateFormat sdf = new SimpleDateFormat(realFmt);
        // Strict parsing rejects out-of-range fields such as month 13 with a ParseException
        // instead of rolling them over.
        sdf.setLenient(false);
        return sdf.parse(dateStr);
    }

    /**
     * 毫秒
     *
     * @throws ParseException
     */
    public static long stringToTime(String timeStr, String fmt) throws ParseException {
        // An empty string yields 0, while a ParseException from a malformed string propagates to
        // the caller.
        Date date = stringToDate(timeStr, fmt);
        if (date == null)
            return 0;
        else return date.getTime();
    }


    /**
     * 格式化时间为时分秒，不足一小时时省略小时
     *
     * @param totalSecond 秒为单位
     */
    public static String secondFormatToHMS(long totalSecond) {
        StringBuilder builder = new StringBuilder();
        long hour = totalSecond / 3600;
        // The hour field and its colon are omitted under one hour, so 125 gives "02:05" but 3725
        // gives "01:02:05".
        builder.append(hour > 0 ? ((hour > 9 ? String.valueOf(hour) : ("0" + hour)) + ":") : "");
        long minuet = (totalSecond % 3600) / 60;
        builder.append(minuet > 0 ? (minuet > 9 ? String.valueOf(minuet) : ("0" + minuet)) : "00").append(":");
        long second = totalSecond % 60;
        builder.append(second > 0 ? (second > 9 ? String.valueOf(second) : ("0" + second)) : "00");
        return builder.toString();
    }

    public static String secondFormatHMS(long totalSecond) {
        StringBuilder builder = new StringBuilder();
        long hour = totalSecond / 3600;
        // Unlike the one-argument secondFormatToHMS, hours are always shown, so 125 gives
        // "00:02:05".
        builder.append(hour > 0 ? (hour > 9 ? String.valueOf(hour) : ("0" + hour)) : "00").append(":");
        long minuet = (totalSecond % 3600) / 60;
        builder.append(minuet > 0 ? (minuet > 9 ? String.valueOf(minuet) : ("0" + minuet)) : "00").append(":");
        long second = totalSecond % 60;
        builder.append(second > 0 ? (second > 9 ? String.valueOf(second) : ("0" + second)) : "00");
        return builder.toString();
    }

    /**
     * 格式化时间戳为yyyy-MM-dd.
     */
    public static String pointTimeToString(long time) {
        Date date = new Date(time);
        return dateToString(date, FMT_Y_M_D);
    }


    /**
     * @return 几天几小时
     */
    public static String hourToDay(int hour) {
        // Whole days are split off first and the remainder kept as hours, so 50 gives "2天2小时", 48
        // gives "2天", and 0 gives an empty string.
        int day = hour / 24;
        String rt = "";
        if (day > 0) {
            rt = day + "天";
            hour %= 24;
        }
        if (hour > 0) {
            rt = rt + hour + "小时";
        }
        return rt;
    }

    public static String secondToHour(long second) {
        // Three ranges are used: under 60 returns whole seconds, under 3600 returns minutes, and
        // otherwise hours, each with one decimal trimmed, e.g. 90 gives "1.5分钟" and 120 gives
        // "2分钟".
        if (second < 60) {
            return second + "秒";
        }
        if (second < 3600) {
            String s = String.format("%.1f", (float) second / 60);
            return removeZeroAndDot(s) + "分钟";
        }
        String s = String.format("%.1f", (float) second / 3600);
        return removeZeroAndDot(s) + "小时";
    }

    /**
     * 默认四舍五入
     */
    public static String secondToMinuteF(long second) {
        // "%.0f" rounds half up, so 90 seconds (1.5 minutes) gives "2". The result has no dot, so
        // removeZeroAndDot leaves values like "10" intact.
        String s = String.format("%.0f", (float) second / 60);
        return removeZeroAndDot(s);
    }

    public static String secondToHourF(int second) {
        // One decimal of hours, trimmed, so 5400 gives "1.5" and 7200 gives "2".
        String s = String.format("%.1f", (float) second / 3600);
        return removeZeroAndDot(s);
    }

    public static String secondToTime(int second) {
        String s;
        if (second < 60) {
            s = second + "秒";
            return s;
        }
        if (second < 3600) {
            s = String.format("%.1f", (float) second / 60);
            return removeZeroAndDot(s) + "分钟";
        }
        s = String.format("%.1f", (float) second / 3600);
        return removeZeroAndDot(s) + "小时";
    }

    public static String secondToHourWithout(long second) {
        // Returns the raw float text without trimming, so 3600 gives "1.0".
        return String.valueOf((float) second / 3600);
    }

    /**
     * 向下取
     */
    public static String secondToHourDown(long second, int sale) {
        BigDecimal decimal = new BigDecimal(second);
        // ROUND_DOWN truncates to sale decimal places, e.g. 5399 seconds with sale 2 is 1.4997
        // hours, which becomes 1.49 before the float text goes to PriceUtils.removeZeroAndDot.
        BigDecimal scale = decimal.divide(new BigDecimal(3600), sale, BigDecimal.ROUND_DOWN);
        return PriceUtils.removeZeroAndDot(String.valueOf(scale.floatValue()));
    }

    public static String secondToHourDown(String second, int sale) {
        // Null or empty input counts as 0 seconds, and non-numeric text makes Integer.valueOf
        // throw NumberFormatException.
        int seconds = Integer.valueOf(TextUtils.isEmpty(second) ? "0" : second);
        BigDecimal decimal = new BigDecimal(seconds);
        BigDecimal scale = decimal.divide(new BigDecimal(3600), sale, BigDecimal.ROUND_DOWN);
        return PriceUtils.removeZeroAndDot(String.valueOf(scale.floatValue()));
    }

    /**
     * 去掉0
     */
    public static String removeZeroAndDot(String s) {
        // Only strings with a dot after the first character are trimmed, so "100" stays "100"
        // while "1.50" becomes "1.5" and "2.00" becomes "2". Although the quantifier is reluctant,
        // the end anchor makes it remove every trailing zero.
        if (s.indexOf(".") > 0) {
            s = s.replaceAll("0+?$", ""); // 去掉多余的0
            s = s.replaceAll("[.]$", ""); // 如最后一位是.则去掉
        }
        return s;
    }
}
