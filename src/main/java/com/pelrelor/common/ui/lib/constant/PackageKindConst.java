/*
 * Integer codes for the package kind: ordinary (1) or plan (2).
 */
package com.pelrelor.common.ui.lib.constant;

/**
 * 说明：套餐种类
 */
public class PackageKindConst {

    public static final int 普通套餐 = 1;
    public static final int 计划套餐 = 2;
}
