/*
 * Holds the int codes for each question bank section; the chapter screen passes 章节练习 as the
 * questionBankConst extra when it opens the question page.
 */
package com.pelrelor.questionbank.lib.annotation;

public class QuestionBankConst {

    /**
     * 基础组卷
     */
    public static final int 基础组卷 = 1;

    /**
     * 自主组卷
     */
    public static final int 自主组卷 = 2;

    /**
     * 历年真题
     */
    public static final int 历年真题 = 3;

    /**
     * 模拟试题
     */
    public static final int 模拟试题 = 4;

    /**
     * 每日一练
     */
    public static final int 每日一练 = 5;

    /**
     * 高频错题
     */
    public static final int 高频错题 = 6;

    /**
     * 错题本
     */
    public static final int 错题本 = 7;

    /**
     * 做题报告
     */
    public static final int 做题报告 = 8;
    /**
     * 错题记录
     */
    public static final int 错题记录 = 9;

    /**
     * 章节练习
     */
    public static final int 章节练习 = 11;


    /**
     * Codes are not contiguous: 10 is unassigned and 收藏夹 jumps to 60.
     */
    public static final int 收藏夹 = 60;
}
