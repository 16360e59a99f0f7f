/*
 * Copies code and name from any of three QB_CategoryBean levels into one row type for a multi-type
 * list. Only the middle level also fills type and pinyin; on rows from the other levels they stay
 * 0 and null.
 */
package com.pelrelor.common.ui.lib.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 列表用的类目条目，由类目、项目或科目转换而来：itemType 区分行类型（1 类目标题、2 项目、3 科目），
 * select 为选中状态；type 与 pinyin 只有项目才有。
 */
public class AdaptedCategoryBean implements MultiItemEntity {

    private String code;
    private String name;
    private int type;
    private String pinyin;
    private int itemType;
    private boolean select;

    public AdaptedCategoryBean(QB_CategoryBean category) {
        this.code = category.getCode();
        this.name = category.getName();
    }

    public AdaptedCategoryBean(QB_CategoryBean.ChildCategoryListBeanX project) {
        this.code = project.getCode();
        this.name = project.getName();
        this.type = project.getType();
        this.pinyin = project.getPinyin();
    }

    public AdaptedCategoryBean(QB_CategoryBean.ChildCategoryListBeanX.ChildCategoryListBean subject) {
        this.code = subject.getCode();
        this.name = subject.getName();
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public String getPinyin() {
        return pinyin;
    }

    @Override
    public int getItemType() {
        // No constructor sets itemType, so it is 0 until setItemType runs; the multi-type adapter
        // uses this value to choose the row layout.
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        // select starts false on every new row.
        this.select = select;
    }
}
