/*
 * Integer codes for finished (1) and not finished (2).
 */
package com.pelrelor.common.ui.lib.constant;

/**
 * 说明：finish status
 */
public class FinishStatusConst {
    public static final int 完结 = 1;
    public static final int 未完结 = 2;
}
