/*
 * Plain holder for one page of the delivery-address list, filled from the reply. It has no logic.
 * The ints default to 0 and list stays null until set, so readers check it before iterating.
 */
package com.pelrelor.mine.address;

import com.pelrelor.common.ui.lib.bean.AddressDetailBean;

import java.util.List;

/**
 * 收货地址列表的一页：total、pageNum、pageSize 描述分页，list 为本页地址。
 */
public class AddressListBean {

    private int total;
    private int pageNum;
    private int pageSize;
    /**
     * The addresses of this page only; their count can be below pageSize on the last page.
     */
    private List<AddressDetailBean> list;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public List<AddressDetailBean> getList() {
        return list;
    }

    public void setList(List<AddressDetailBean> list) {
        this.list = list;
    }
}
