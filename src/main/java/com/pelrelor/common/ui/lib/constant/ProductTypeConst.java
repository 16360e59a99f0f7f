/*
 * Integer product type codes: 1 to 9 for sellable items, and 1201 to 1205 for question bank
 * entries defined only on the client. The two ranges don't overlap, so a custom entry never equals
 * a product code.
 */
package com.pelrelor.common.ui.lib.constant;

/**
 * 说明：商品分类
 */
public class ProductTypeConst {

    // 商品类型
    public static final int 直播课程 = 1;
    public static final int 录播课程 = 2;
    public static final int 音频课程 = 3;
    public static final int 历年真题 = 4;
    public static final int 模拟试题 = 5;
    public static final int 章节练习 = 6;
    public static final int 套餐 = 7;
    public static final int 资料 = 8;
    public static final int 图书 = 9;


    //仅自定义 题库类型
    public static final int 视频课 = 1201;
    public static final int 我的题库 = 1202;
    public static final int 错题本 = 1203;
    public static final int 收藏夹 = 1204;
    public static final int 做题记录 = 1205;
}
