/*
 * Callbacks that the plan presenter and adapter use to start or switch playback of a resource, and
 * to read the current codes, the adapter and the list.
 */
package com.pelrelor.course.lib.study.plan.catalogimpl;

import androidx.recyclerview.widget.RecyclerView;

import com.pelrelor.course.lib.bean.ResourceListBean;

public interface IPlanComponentView {
  void startPlanPlay(ResourceListBean resourceListBean, String directoryCode, int position);

  void switchPlanPlay(ResourceListBean resourceListBean, String directoryCode, int position);

  String getResourceCode();

  String getTaskCode();

  String getDirectoryCode();

  PlanTaskAdapter getPlanTaskAdapter();

  RecyclerView getRvPlan();
}
