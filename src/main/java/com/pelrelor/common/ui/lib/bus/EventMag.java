/*
 * String keys for bus messages about login success, logout success and course favourite changes.
 */
package com.pelrelor.common.ui.lib.bus;

/**
 *
 * 功能模块：事件信息
 */
public class EventMag {

    /**
     * 登陆成功
     */
    public static final String LOGIN_SUC_EVENT_MSG = "LOGIN_IN_SUC_EVENT_MSG";

    /**
     * 退出登陆成功
     */
    public static final String LOGOUT_SUC_EVENT_MSG = "LOGOUT_SUC_EVENT_MSG";

    public static final String XT_COURSE_FAVOURITE_EXAM = "xt_course_favorite_exam";

}
