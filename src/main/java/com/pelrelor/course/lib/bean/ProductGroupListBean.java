/*
 * One page of product groups, with the page size and the total row count, all exposed read-only.
 */
package com.pelrelor.course.lib.bean;

import java.util.List;

/**
 * 商品组分页数据。
 */
public class ProductGroupListBean {

    private List<ProductGroupBean> list;
    private int pageSize;
    private int total; // 数据总条数

    public List<ProductGroupBean> getList() {
        return list;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getTotal() {
        return total;
    }
}
