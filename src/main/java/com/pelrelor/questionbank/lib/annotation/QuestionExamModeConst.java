/*
 * Two int codes for exam mode: 练习模式 is 1 and 测试模式 is 2.
 */
package com.pelrelor.questionbank.lib.annotation;

public class QuestionExamModeConst {

    /**
     * 练习模式
     */
    public static final int 练习模式 = 1;

    /**
     * 测试模式
     */
    public static final int 测试模式 = 2;
}
