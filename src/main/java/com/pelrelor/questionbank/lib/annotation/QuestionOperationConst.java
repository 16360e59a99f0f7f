/*
 * Int codes for the operation on a question; the chapter screen sends 做题 as the
 * questionOperationConst extra.
 */
package com.pelrelor.questionbank.lib.annotation;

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
