/*
 * Integer codes for single-subject (1), all-subject (2) and free-choice (3) packages.
 */
package com.pelrelor.common.ui.lib.constant;

/**
 * 说明：套餐类型
 */
public class PackageTypeConst {
    public static final int 单科套餐 = 1;
    public static final int 全科套餐 = 2;
    public static final int 自由套餐 = 3;
}
