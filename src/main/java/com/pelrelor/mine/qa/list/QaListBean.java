/*
 * Stores one page of the user's questions exactly as set, with no paging arithmetic or checks of
 * its own. The three ints describe paging and the list holds that page's QaBean rows.
 */
package com.pelrelor.mine.qa.list;

import com.pelrelor.mine.qa.QaBean;

import java.util.List;

/**
 * 我的答疑列表的一页：total、pageNum、pageSize 描述分页，list 为本页提问。
 */
public class QaListBean {

    private int total;
    private int pageNum;
    private int pageSize;
    /**
     * Null until setList is called, which is a different state from an empty page.
     */
    private List<QaBean> list;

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

    public List<QaBean> getList() {
        return list;
    }

    public void setList(List<QaBean> list) {
        this.list = list;
    }
}
