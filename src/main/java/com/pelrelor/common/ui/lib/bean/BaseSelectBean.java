/*
 * Holds one selectable row's text and checked state; desc starts null and select starts false
 * until their setters run.
 */
package com.pelrelor.common.ui.lib.bean;

/**
 * 可选择的条目：显示文字 desc 与选中状态 select，供 BaseSelectAdapter 和选择弹窗使用。
 */
public class BaseSelectBean {

    private String desc;
    private boolean select;

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
