/*
 * Declaration order fixes each constant's ordinal, so reordering changes them.
 */
package com.pelrelor.common.ui.lib.enu;

/**
 * 分享内容的类型：商品详情、每日一练、智能组卷。
 */
public enum ShareDataTypeEnum {
    商品, 每日一练, 智能组卷
}
