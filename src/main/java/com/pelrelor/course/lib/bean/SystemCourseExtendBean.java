/*
 * One page of system courses with its page size and overall total, exposed only through getters.
 */
package com.pelrelor.course.lib.bean;

import java.util.List;

/**
 * 体系课分页数据。
 */
public class SystemCourseExtendBean {

    private List<SystemCourseBean> list;
    private int pageSize;
    private int total; // 数据总条数

    public List<SystemCourseBean> getList() {
        return list;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getTotal() {
        return total;
    }
}
