package com.pelrelor.common.ui.lib.bean;

/**
 * CommonSelectAdapter 的条目（如科目名），与 BaseSelectBean 相同的文字与选中状态。
 */
public class SelectBean extends BaseSelectBean {
}
