/*
 * Int codes for list item kinds, using each value from 0 to 10 exactly once, though the
 * declaration order differs from the numeric order.
 */
package com.pelrelor.questionbank.lib.annotation;

public class RecycleItemConst {
    public static final int QUESTION_CARD_INDEX = 0;

    public static final int QUESTION_CARD_TYPE = 1;

    /**
     * REPORT_CHAPTER_USER_SCORE takes 3, while the constant declared after it takes 2.
     */
    public static final int REPORT_CHAPTER_USER_SCORE  = 3;
    /**
     *每日一练做题记录
     */
    public static final int REPORT_DAILY_PRACTICR_USER_SCORE = 2;

    /**
     *自定义组卷,基础组卷
     */
    public static final int REPORT_GROUP_VOLUME_USER_SCORE =4;
    /**
     * 模拟练习
     */
    public static final int REPORT_SIMULATION_PRACTICE_USER_SCORE =5;
    /**
     * 模拟考试
     */
    public static final int REPORT_SIMULATION_TEST_USER_SCORE = 6;
    public static final int REPORT_KNOWLEDGE_TYPE = 7;
    public static final int REPORT_KNOWLEDGE_FIRST = 8;
    public static final int REPORT_KNOWLEDGE_SECOND = 9;
    public static final int REPORT_KNOWLEDGE_THIRD = 10;
}
