/*
 * Integer ratings for answers: the satisfied levels use 1 and 2, and the complaint reasons use 10
 * to 12.
 */
package com.pelrelor.common.ui.lib.constant;

/**
 * 说明：答疑评价
 */
public class QaEvaluateConst {

    public static final int 非常满意 = 1;
    public static final int 基本满意= 2;
    public static final int 答非所问= 10;
    public static final int 解答有误= 11;
    public static final int 态度不好= 12;
}
