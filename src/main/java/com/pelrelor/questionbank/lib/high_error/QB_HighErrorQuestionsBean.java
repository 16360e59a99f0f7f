/*
 * Holds one page of high-error results as read-only data; unlike the answer getters of
 * QB_QuestionBean, getList does not create a list, so it can return null.
 */
package com.pelrelor.questionbank.lib.high_error;

import com.pelrelor.questionbank.lib.questions.QB_QuestionBean;

import java.util.List;

/**
 * @description:高频错题分页数据：total 为题目总数，pageSize 为服务端每页条数。
 */
public class QB_HighErrorQuestionsBean {

    private int pageSize;
    private int total;
    private List<QB_QuestionBean> list;

    public int getPageSize() {
        return pageSize;
    }

    public int getTotal() {
        return total;
    }

    public List<QB_QuestionBean> getList() {
        return list;
    }
}
