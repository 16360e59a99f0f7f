/*
 * Loads a package's weekly study plan into the view's adapter in two requests: first the task
 * list, then the learning progress, which is merged into the listed tasks by task code. Both
 * requests run on an IO thread and deliver on the main thread. The first request stores
 * updateTime, and the second copies it into the progress data before passing that data to
 * initHeaderView. Failures and responses whose code is not 1 are ignored, and the view keeps what
 * it had.
 */
package com.pelrelor.course.lib.study.plan;

import com.pelrelor.common.ui.lib.base.BasePresenter;
import com.pelrelor.common.ui.lib.http.CustomObserver;
import com.pelrelor.common.ui.lib.http.http.BaseAck;
import com.pelrelor.course.lib.CourseBiz;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.TreeMap;

public class WeekPlanListPresenter extends BasePresenter<CourseBiz, IWeekPlanListView> {

  /**
   * Set only when a task-list response carries data and read by the progress callback, so it stays
   * 0 until such a response arrives.
   */
  private long updateTime;

  public WeekPlanListPresenter(IWeekPlanListView view) {
    super(view);
  }

  public void queryAllStudyTask(String packageCode) {
    TreeMap<String, Object> paramsTreeMap = getParamsTreeMap();
    paramsTreeMap.put("userToken", userBean.getUserToken());
    paramsTreeMap.put("packageCode", packageCode);
    biz.queryAllStudyTask(paramsTreeMap)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new CustomObserver<BaseAck<WeekPlanDataBean>>(this) {
          @Override
          public void onSuccess(BaseAck<WeekPlanDataBean> listBaseAck) {
            if(listBaseAck != null && listBaseAck.getCode() == 1) {
              WeekPlanDataBean weekPlanDataBean = listBaseAck.getData();
              if(weekPlanDataBean != null) {
                updateTime = weekPlanDataBean.getUpdateTime();
                // A status of 1 makes the view show the title's left drawable, and other values
                // leave the title as it is.
                if(weekPlanDataBean.getUpdateStatus() == 1) {
                  view.showTitleDrawableLeft();
                }
                List<WeekPlanBean> list = weekPlanDataBean.getTaskList();
                // Progress is requested only for a non-empty list. Its reply is delivered later on
                // the main thread, so the adapter already holds this list by the time the merge
                // runs.
                if(list != null && list.size() > 0) {
                  queryAllTaskLearnProgress(packageCode);
                  view.getWeekPlanAdapter().replaceData(list);
                }
              }
            }
          }

          @Override
          public void onFailure(int failureCode, String message) {
          }
        });
  }

  /**
   * Fetches progress for every task of the package and copies it onto the tasks already in the
   * adapter, matching both tasks and their children by task code.
   */
  public void queryAllTaskLearnProgress(String packageCode) {
    TreeMap<String, Object> paramsTreeMap = getParamsTreeMap();
    paramsTreeMap.put("userToken", userBean.getUserToken());
    paramsTreeMap.put("packageCode", packageCode);
    biz.queryAllTaskLearnProgress(paramsTreeMap)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new CustomObserver<BaseAck<WeekPlanDataBean>>(this) {
          @Override
          public void onSuccess(BaseAck<WeekPlanDataBean> listBaseAck) {
            if(listBaseAck != null && listBaseAck.getCode() == 1) {
              WeekPlanDataBean weekPlanDataBean = listBaseAck.getData();
              if(weekPlanDataBean != null) {
                List<WeekPlanBean> list = weekPlanDataBean.getTaskList();
                // The header is built from this progress object, so it carries the update time
                // from the earlier task-list request.
                weekPlanDataBean.setUpdateTime(updateTime);
                if(list != null && list.size() > 0) {
                  List<WeekPlanBean> currentList = view.getWeekPlanAdapter().getData();
                  // Each current task is compared with every progress task. A task with no match
                  // keeps its old values, and if two progress entries share a code, the later one
                  // wins.
                  for(WeekPlanBean currentWeekPlanBean : currentList) {
                    for(WeekPlanBean wpb : list) {
                      if(wpb.getTaskCode().equals(currentWeekPlanBean.getTaskCode())) {
                        currentWeekPlanBean.setFinishPercent(wpb.getFinishPercent());
                        currentWeekPlanBean.setRequiredFinishPercent(wpb.getRequiredFinishPercent());
                        currentWeekPlanBean.setChildTaskCount(wpb.getChildTaskCount());
                        currentWeekPlanBean.setFinishChildTaskCount(wpb.getFinishChildTaskCount());
                        List<TaskBean> currentChildList = currentWeekPlanBean.getChildList();
                        List<TaskBean> childList = wpb.getChildList();
                        // Children are matched the same way, but only their two percentages are
                        // copied.
                        for(TaskBean currentTaskBean : currentChildList) {
                          for(TaskBean taskBean : childList) {
                            if(currentTaskBean.getTaskCode().equals(taskBean.getTaskCode())) {
                              currentTaskBean.setFinishPercent(taskBean.getFinishPercent());
                              currentTaskBean.setRequiredFinishPercent(taskBean.getRequiredFinishPercent());
                            }
                          }
                        }
                      }
                    }
                  }
                  // The updated list goes back into the adapter so the rows show the new progress,
                  // and the header is rebuilt only when the reply had tasks.
                  view.getWeekPlanAdapter().replaceData(currentList);
                  view.initHeaderView(weekPlanDataBean);
                }
              }
            }
          }

          @Override
          public void onFailure(int failureCode, String message) {
          }
        });
  }

}
