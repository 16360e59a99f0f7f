/*
 * One page of FreeDataBean items, together with a total count that is kept apart from the page's
 * own list size.
 */
package com.pelrelor.course.lib.bean;

import java.util.List;

/**
 * 免费资料分页数据。
 */
public class FreeDataDataBean {

    private List<FreeDataBean> list;
    private int total; // 数据总条数

    public List<FreeDataBean> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }
}
