/*
 * Callbacks a view implements to fill the week-plan header, title icon and list.
 */
package com.pelrelor.course.lib.study.plan;

public interface IWeekPlanListView {

    void initHeaderView(WeekPlanDataBean weekPlanDataBean);

    void showTitleDrawableLeft();

    WeekPlanAdapter getWeekPlanAdapter();
}
