/*
 * Holds one page of questions as plain fields. pageNum, pageSize and total are stored exactly as
 * set, and nothing checks them against the list.
 */
package com.pelrelor.player.player.tabs.answering.questions;

import java.util.List;

/**
 * 提问列表的一页：页码、每页条数、总条数和本页的提问。
 */
public class QuestionListBean {
    private int pageNum;
    private int pageSize;
    private int total;
    private List<QuestionBean> list;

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

    public List<QuestionBean> getList() {
        return list;
    }

    public void setList(List<QuestionBean> list) {
        // Keeps the caller's list by reference, so later changes to it show through getList.
        this.list = list;
    }
}
