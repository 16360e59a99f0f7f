package com.pelrelor.common.ui.lib.constant;

/**
 * 说明：channel type 渠道类型
 */
public class ChannelTypeConst {
    /**
     * 资讯类型
     */
    public static final int 资讯 = 3;
    /**
     * 公开课
     */
    public static final int 公开课 = 1;
    /**
     * 普通注册
     */
    public static final int 普通注册 = 99;
    /**
     * 题库
     */
    public static final int 题库 = 2;
    /**
     * 资料
     */
    public static final int 资料 = 4;
    /**
     * 活动
     */
    public static final int 活动 = 7;
    /**
     * 导航
     */
    public static final int 导航 = 8;
    /**
     * 专题
     */
    public static final int 专题 = 9;
    /**
     * 视频直播课程
     */
    public static final int 视频直播课程 = 5;
    /**
     * 运营售卖课程
     */
    public static final int 运营售卖课程 = 5;

    /**
     * 网校拼团
     */
    public static final int 网校拼团活动 = 10;
}
