package com.pelrelor.course.lib.study.plan;

/**
 * 题目操作常量
 */
public class QuestionOperationConst {
    /**
     * 做题
     */
    public static final int 做题 = 1;

    /**
     * 查看解析
     */
    public static final int 查看解析 = 2;
}
