package com.pelrelor.common.ui.lib.util;

import java.util.List;
import java.util.regex.Pattern;

/**
 * 字符串工具类
 */
public class StringUtils {

    private static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

    private StringUtils() {
    }

    public static boolean isNullOrEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    /**
     * null becomes "".
     */
    public static String getNotNullString(String str) {
        return str == null ? "" : str;
    }

    /**
     * Items in list order with separator between them, e.g. [a, b] and "/" give "a/b".
     */
    public static String joinToString(List<?> list, String separator) {
        StringBuilder sb = new StringBuilder();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                sb.append(i == 0 ? "" : separator).append(list.get(i));
            }
        }
        return sb.toString();
    }

    /**
     * A question's answer options run together in list order, e.g. [A, C] gives "AC"; a true/false
     * question's marks 0 and 1 read A and B, as its option boxes show them.
     */
    public static String questionAnswerListToString(List<?> answers) {
        StringBuilder sb = new StringBuilder();
        if (answers != null) {
            for (Object answer : answers) {
                sb.append("0".equals(answer) ? "A" : "1".equals(answer) ? "B" : answer);
            }
        }
        return sb.toString();
    }

    /**
     * Spaces in a url become %20; null stays null.
     */
    public static String replaceSpaceCharacter(String url) {
        return url == null ? null : url.trim().replace(" ", "%20");
    }

    /**
     * A mainland mobile number: 11 digits starting with 1.
     */
    public static boolean is11Num(String str) {
        return str != null && MOBILE.matcher(str).matches();
    }

    public static boolean isEmail(String str) {
        return str != null && EMAIL.matcher(str).matches();
    }
}
