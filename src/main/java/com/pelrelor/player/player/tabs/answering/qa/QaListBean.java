/*
 * Holds one page of questions as plain fields with no paging arithmetic. pageNum, pageSize and
 * total are stored exactly as set, and list stays null until setList is called.
 */
package com.pelrelor.player.player.tabs.answering.qa;

import java.util.List;

/**
 * 云端问答列表的一页：页码、每页条数、总条数和本页的提问。
 */
public class QaListBean {
    private int pageNum;
    private int pageSize;
    private int total;
    /**
     * setList keeps the caller's list by reference and does not copy it.
     */
    private List<QaBean> list;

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

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<QaBean> getList() {
        return list;
    }

    public void setList(List<QaBean> list) {
        this.list = list;
    }
}
