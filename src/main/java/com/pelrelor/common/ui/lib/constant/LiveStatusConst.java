/*
 * Integer live states running from not started (1) through upcoming and live to ended (4) and
 * replay (5).
 */
package com.pelrelor.common.ui.lib.constant;

/**
 * 说明：live status
 */
public class LiveStatusConst {
    public static final int 未开始 = 1;
    public static final int 即将直播 = 2;
    public static final int 正在直播 = 3;
    public static final int 直播结束 = 4;
    public static final int 观看回放 = 5;
}
