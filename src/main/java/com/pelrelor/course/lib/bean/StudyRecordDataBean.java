/*
 * One page of study records with the overall total count; the list getter returns the stored
 * reference.
 */
package com.pelrelor.course.lib.bean;

import java.util.List;

/**
 * 听课记录分页数据。
 */
public class StudyRecordDataBean {

    private List<StudyRecordBean> list;
    private int total; // 数据总条数

    public List<StudyRecordBean> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }
}
