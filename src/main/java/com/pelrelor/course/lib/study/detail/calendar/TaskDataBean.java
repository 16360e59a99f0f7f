/*
 * Holds the task data for one selected day: a subject duration, an assigned-task flag, an update
 * status with its description, and the task list. Fields stay at 0 or null until set, so taskList
 * is null rather than empty when nothing was provided.
 */
package com.pelrelor.course.lib.study.detail.calendar;

import com.pelrelor.course.lib.study.plan.TaskBean;

import java.util.List;

public class TaskDataBean {
  private int subjectDuration;
  /**
   * An int flag rather than a boolean, so callers compare it against specific values.
   */
  private int isAssignedTask;
  private int updateStatus;
  private String updateStatusDesc;
  /**
   * Callers should check it for null before iterating.
   */
  private List<TaskBean> taskList;

  public int getSubjectDuration() {
    return subjectDuration;
  }

  public void setSubjectDuration(int subjectDuration) {
    this.subjectDuration = subjectDuration;
  }

  public int getIsAssignedTask() {
    return isAssignedTask;
  }

  public void setIsAssignedTask(int isAssignedTask) {
    this.isAssignedTask = isAssignedTask;
  }

  public int getUpdateStatus() {
    return updateStatus;
  }

  public void setUpdateStatus(int updateStatus) {
    this.updateStatus = updateStatus;
  }

  public String getUpdateStatusDesc() {
    return updateStatusDesc;
  }

  public void setUpdateStatusDesc(String updateStatusDesc) {
    this.updateStatusDesc = updateStatusDesc;
  }

  public List<TaskBean> getTaskList() {
    return taskList;
  }

  /**
   * Stores the list reference as given, so later changes made through that list show up here.
   */
  public void setTaskList(List<TaskBean> taskList) {
    this.taskList = taskList;
  }
}
