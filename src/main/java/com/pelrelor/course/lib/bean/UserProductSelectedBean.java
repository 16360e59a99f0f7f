/*
 * Wraps the list of selected elective products; the getter returns null when no list was set.
 */
package com.pelrelor.course.lib.bean;

import java.util.List;

/**
 * 已选的自选课程。
 */
public class UserProductSelectedBean {

    private List<SelectProductBean> list;

    public List<SelectProductBean> getList() {
        return list;
    }
}
