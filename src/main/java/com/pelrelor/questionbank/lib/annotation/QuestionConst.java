/*
 * Holds int codes for question kinds; values run 1 to 5, then skip to 11 and 12, and no two
 * constants share a value.
 */
package com.pelrelor.questionbank.lib.annotation;

public class QuestionConst {

    /**
     * 单选题
     */
    public static final int 单选题 = 1;

    /**
     * 多选题
     */
    public static final int 多选题 = 2;

    /**
     * 判断题
     */
    public static final int 判断题 = 3;

    /**
     * 子母题
     */
    public static final int 子母题 = 4;

    /**
     * 案例分析题
     */
    public static final int 案例分析题 = 5;

    /**
     * 配伍题
     */
    public static final int 配伍题 = 11;
    /**
     * 不定项选择
     */
    public static final int 不定项选择 = 12;


}
