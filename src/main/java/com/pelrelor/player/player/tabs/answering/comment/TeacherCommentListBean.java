/*
 * Holds one page of evaluations as plain fields. Nothing ties total or pageSize to the size of
 * list, which stays null until setList is called.
 */
package com.pelrelor.player.player.tabs.answering.comment;

import java.util.List;

/**
 * 老师评价列表的一页：每页条数、总条数和本页的评价。
 */
public class TeacherCommentListBean {
    private int pageSize;
    private int total;
    private List<TeacherCommentBean> list;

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

    public List<TeacherCommentBean> getList() {
        return list;
    }

    public void setList(List<TeacherCommentBean> list) {
        this.list = list;
    }
}
