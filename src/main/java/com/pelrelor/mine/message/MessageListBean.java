/*
 * Stores one page of in-app messages as it was set, with no paging arithmetic or checks of its
 * own. The three ints describe paging and the list holds that page's UserMessageBean items.
 */
package com.pelrelor.mine.message;

import java.util.List;

/**
 * 站内消息列表的一页：total、pageNum、pageSize 描述分页，list 为本页消息。
 */
public class MessageListBean {

    private int total;
    private int pageNum;
    private int pageSize;
    /**
     * Null until setList is called, which is a different state from an empty page.
     */
    private List<UserMessageBean> list;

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

    public List<UserMessageBean> getList() {
        return list;
    }

    public void setList(List<UserMessageBean> list) {
        this.list = list;
    }
}
