/*
 * Tests a single char for the Han script with Character.UnicodeScript, using one static method.
 */
package com.pelrelor.mine.util;

/**
 * 汉字判断。
 */
public class ChineseUitls {

    /**
     * 是否为汉字（Unicode 汉字书写系统，含扩展区与兼容区）。标点、字母、数字和空格都不算；
     * 代理项单独出现时不算。
     */
    public static boolean isChinese(char c) {
        return Character.UnicodeScript.of(c) == Character.UnicodeScript.HAN;
    }
}
