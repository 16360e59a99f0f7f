/*
 * String identifiers for recommendation lists and for operation slots on the home page, the
 * question bank home page and the course detail page. Each value repeats its constant's name
 * exactly, so the constant name shows the string that is sent.
 */
package com.pelrelor.common.ui.lib.constant;

/**
 * 说明：IdentificationConst
 */
public class IdentificationConst {

    /**
     * The recommendation keys use upper snake case while the slot identifiers below use camel
     * case; compare them with exact case.
     */
    public static final String OPEN_COURSE_RECOMMEND = "OPEN_COURSE_RECOMMEND";
    public static final String QUESTION_BANK_RECOMMEND = "QUESTION_BANK_RECOMMEND";


    /**
     * 首页顶部运营位
     */
    public static final String HomeTopOperation = "HomeTopOperation";
    /**
     * 首页中部一运营位
     */
    public static final String HomeCenterFirstOperation = "HomeCenterFirstOperation";
    /**
     * 首页中部二运营位
     */
    public static final String HomeCenterSecondOperation = "HomeCenterSecondOperation";
    /**
     * 首页中部三运营位
     */
    public static final String HomeCenterThreeOperation = "HomeCenterThreeOperation";
    /**
     * 首页中部四运营位
     */
    public static final String HomeCenterFourOperation = "HomeCenterFourOperation";
    /**
     * 首页底部运营位
     */
    public static final String HomeBottomOperation = "HomeBottomOperation";
    /**
     * 首页悬浮运营位
     */
    public static final String HomeDialogOperation = "HomeDialogOperation";
    /**
     * 题库首页顶部运营位
     */
    public static final String TiKuHomeTopOperation = "TiKuHomeTopOperation";
    /**
     * 首页-系统课
     */
    public static final String HomeSystem = "HomeSystem";
    /**
     * 首页-公开课
     */
    public static final String HomeOpenLive = "HomeOpenLive";

    /**
     * 课程详情顶部运营位
     */
    public static final String CourseTopOperation = "CourseTopOperation";
}
