/*
 * String codes for each kind of client application, including Android, iOS, H5 and PC web.
 */
package com.pelrelor.common.ui.lib.constant;

/**
 * 说明：appTypeCode
 */
public class AppTypeCodeConst {
    public static final String 学天课堂 = "XtClassRoom";
    public static final String 学天教室 = "XtClassRoomTeacher";
    public static final String 学天AdnroidApp = "RhEduApp";
    public static final String 学天IosApp = "XtIosApp";
    public static final String 学天H5 = "XtH5";
    public static final String 学天PcWeb = "XtPcWeb";
}
