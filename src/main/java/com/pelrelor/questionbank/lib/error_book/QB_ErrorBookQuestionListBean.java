/*
 * Holds one page of error-book results as read-only data; with no setters, the fields keep
 * whatever filled them, and getList returns null if no list arrived.
 */
package com.pelrelor.questionbank.lib.error_book;

import com.pelrelor.questionbank.lib.questions.QB_QuestionBean;

import java.util.List;

/**
 * @description:错题本分页数据：total 为错题总数，pageSize 为服务端每页条数。
 */
public class QB_ErrorBookQuestionListBean {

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
