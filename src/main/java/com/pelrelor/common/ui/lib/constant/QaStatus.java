/*
 * Integer question states: ended (1), answered (2) and awaiting an answer (3).
 */
package com.pelrelor.common.ui.lib.constant;

/**
 * 说明：QaStatus
 */

public class QaStatus {
    public static final int 已结束 = 1;
    public static final int 已解答 = 2;
    public static final int 待解答 = 3;
}
