/*
 * Contract for the calendar task screen. A caller pushes data into it: the calendar's daily study
 * data, task lists, recent live info, and the no-data and finished states. It also hands back the
 * task adapter, the plan dialog helper, the subject packages and the package and subject codes.
 */
package com.pelrelor.course.lib.study.detail.calendar;

import com.pelrelor.course.lib.bean.MyPackageCategoryDetailBean;
import com.pelrelor.course.lib.study.plan.PlanDialogUtils;
import com.pelrelor.course.lib.study.plan.detail.TaskAdapter;

import java.util.ArrayList;
import java.util.List;

public interface ICalendarTaskView {
  // 显示日历日期
  void showCalendar(List<DailyStudyDataBean> dailyStudyDatas);

  // 显示今日
  void showTodayView();

  // 显示最近直播课程信息
  void showLatelyLive(TaskLiveBean taskLive);

  // 隐藏所有无数据时显示的View
  void hideAllNoData();

  // 显示当前选择日期任务列表
  void showTaskList(TaskDataBean taskData);

  // 显示今日任务列表
  void showTodayTaskList(TaskDataBean taskData);

  // 显示无任务状态
  void showTaskNoData();

  // 显示任务完成
  void showTaskFinish();

  // 显示今日任务完成
  void showTaskFinishToday(int taskHandleType);

  // 显示选择弹窗
  void showSelectDialog();

  // 显示计划弹窗
  void showPlanDialog();

  /**
   * 计划弹窗操作工具类
   */
  PlanDialogUtils getPlanDialogUtils();

  // 获取TaskAdapter实例
  TaskAdapter getTaskAdapter();

  /**
   * Returns an ArrayList rather than a List, so implementations must keep that concrete type.
   */
  ArrayList<MyPackageCategoryDetailBean.SubjectPackage> getSubjectPackages();

  /**
   * This and getSubjectCode expose the codes held by the implementing view, so callers can read
   * them without keeping a copy.
   */
  String getPackageCode();

  String getSubjectCode();
}
