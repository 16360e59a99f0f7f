/*
 * Empty interface for the week plan detail view; declares no methods.
 */
package com.pelrelor.course.lib.study.plan.detail;

public interface IWeekPlanDetailView {

}
