/*
 * Read-only holder of a paged activity list; with no setters, only reflection (such as Gson
 * parsing) can fill its fields.
 */
package com.pelrelor.common.ui.lib.bean;

import java.util.List;

/**
 * 推广活动分页列表，调用方只取第一条活动的 activityId。
 */
public class PromoterActivityBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private int activityId;

        public int getActivityId() {
            return activityId;
        }
    }
}
