/*
 * Drives the study calendar screen. Most methods build a request map with the user token, call one
 * CourseBiz endpoint on the io scheduler, and handle the reply on the Android main thread by
 * updating ICalendarTaskView or showing a toast. A reply counts as success only when its code is
 * 1, and most handlers leave onFailure empty. Several flows chain together:
 * showStudyDurationConfig, skipTask, getNewTask and updateStudyDurationConfig end in
 * queryTodayStudyTask, and loading today's or a past day's tasks triggers queryTaskLearnProgress
 * to merge progress into the adapter. queryRecentLiveList caches the first live entry in
 * taskLiveBean, which orderCourse and startLive read later.
 */
package com.pelrelor.course.lib.study.detail.calendar;

import com.haibin.calendarview.CalendarUtil;
import com.pelrelor.common.ui.lib.base.BaseApplication;
import com.pelrelor.common.ui.lib.base.BaseNoRefreshFragment;
import com.pelrelor.common.ui.lib.base.BasePresenter;
import com.pelrelor.common.ui.lib.http.CustomObserver;
import com.pelrelor.common.ui.lib.http.http.BaseAck;
import com.pelrelor.common.ui.lib.util.TimeUtils;
import com.pelrelor.common.ui.lib.widget.toast.Toasty;
import com.pelrelor.course.lib.CourseBiz;
import com.pelrelor.course.lib.PlayerUtil;
import com.pelrelor.course.lib.study.plan.TaskBean;
import com.pelrelor.course.lib.study.plan.detail.TaskAdapter;
import com.pelrelor.course.lib.study.plan.detail.TaskMaterialDataBean;
import com.pelrelor.course.lib.study.plan.detail.TaskResourceBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Typed on CourseBiz for network calls and ICalendarTaskView for the screen. The observers and
 * click listeners in this package reach view and the request methods through a reference to this
 * presenter.
 */
public class CalendarTaskPresenter extends BasePresenter<CourseBiz, ICalendarTaskView> {

    /**
     * showStudyDurationConfig sets this to true when it opens a setup dialog instead of loading
     * tasks.
     */
    boolean isNeedCheckConfig = false;
    /**
     * First entry of the last non-empty queryRecentLiveList reply. orderCourse and startLive read
     * it directly, so a successful queryRecentLiveList must come before either of them.
     */
    TaskLiveBean taskLiveBean;

    public CalendarTaskPresenter(ICalendarTaskView view) {
        super(view);
    }

    /**
     * Lets the screen learn whether showStudyDurationConfig had to open a plan or subject dialog,
     * rather than going straight to today's tasks.
     */
    public boolean isNeedCheckConfig(){
        return isNeedCheckConfig;
    }

    /**
     * Decides the first step of the plan flow from the saved config. A null ack or null data does
     * nothing, and a code other than 1 shows the server message.
     */
    public void showStudyDurationConfig(String projectCode) {
        TreeMap<String, Object> params = getParamsTreeMap();
        params.put("userToken", userBean.getUserToken());
        params.put("projectCode", projectCode);
        biz.queryStudyDurationConfig(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CustomObserver<BaseAck<StudyDurationConfigBean>>(this) {
            @Override
            public void onSuccess(BaseAck<StudyDurationConfigBean> result) {
                if (result != null) {
                    if (result.getCode() == 1) {
                        StudyDurationConfigBean resultData = result.getData();
                        if (resultData != null) {
                            int dailyDuration = resultData.getDailyDuration();
                            List<TodayDurationBean> todayDurations = resultData.getTodayDurations();
                            // A daily duration of zero or less means no plan yet, so the plan
                            // dialog opens. With a plan but no per-subject durations for today,
                            // the subject dialog opens. Only when both exist are today's tasks
                            // loaded. For example, dailyDuration 3600 with an empty todayDurations
                            // list opens the select dialog.
                            if (dailyDuration <= 0) {
                                view.showPlanDialog();
                                isNeedCheckConfig = true;
                            } else {
                                if (todayDurations == null || todayDurations.size() == 0) {
                                    view.showSelectDialog();
                                    isNeedCheckConfig = true;
                                } else {
                                    //查询当日学习任务列表
                                    queryTodayStudyTask(view.getPackageCode());
                                }
                            }
                        }
                    } else {
                        // The flag stays unchanged on this path.
                        Toasty.warning(BaseApplication.getInstance(), result.getMessage()).show();
                    }
                }
            }

            // Transport failures open no dialog and load no tasks.
            @Override
            public void onFailure(int code, String msg) {
            }
        });
    }

    /**
     * 获取用户当日学习计划的子科目列表
     */
    public void queryUserSubjectList(String projectCode) {
        TreeMap<String, Object> params = getParamsTreeMap();
        params.put("userToken", userBean.getUserToken());
        params.put("projectCode", projectCode);
        // The presenter is passed twice: as CalendarTaskPresenter, so the observer can reach view,
        // and as the BasePresenter that CustomObserver needs. projectCode travels along for the
        // later save.
        biz.queryUserSubjectList(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SubjectListObserver(this, this, projectCode));
    }

    /**
     * dailyDuration is boxed and can arrive null from the subject dialog when no time adapter
     * exists; the map stores it as given. The reply is handled by SaveDurationConfigObserver, not
     * inline.
     */
    public void setStudyDurationConfig(String projectCode, Integer dailyDuration, List<TodayDurationBean> todayDurations) {
        TreeMap<String, Object> params = getParamsTreeMap();
        params.put("userToken", userBean.getUserToken());
        params.put("projectCode", projectCode);
        params.put("dailyDuration", dailyDuration);
        params.put("todayDurations", todayDurations);
        biz.setStudyDurationConfig(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SaveDurationConfigObserver(this, this));
    }

    /**
     * Posts to the same endpoint as setStudyDurationConfig. On code 1 it reloads today's tasks,
     * closes the update plan dialog and toasts. On any other code, or on a transport failure, the
     * dialog stays open.
     */
    public void updateStudyDurationConfig(String projectCode, int dailyDuration, List<TodayDurationBean> todayDurations) {
        TreeMap<String, Object> params = getParamsTreeMap();
        params.put("userToken", userBean.getUserToken());
        params.put("projectCode", projectCode);
        params.put("dailyDuration", dailyDuration);
        params.put("todayDurations", todayDurations);
        biz.setStudyDurationConfig(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CustomObserver<BaseAck>(this) {
            @Override
            public void onSuccess(BaseAck baseAck) {
                if (baseAck != null) {
                    if (baseAck.getCode() == 1) {
                        queryTodayStudyTask(view.getPackageCode());
                        view.getPlanDialogUtils().getCommonUpdatePlanDialog().dismiss();
                        Toasty.success(BaseApplication.getInstance(), "修改成功").show();
                    } else {
                        Toasty.warning(BaseApplication.getInstance(), baseAck.getMessage()).show();
                    }
                }
            }

            @Override
            public void onFailure(int code, String msg) {

            }
        });
    }

    /**
     * Reads the same config as showStudyDurationConfig but hands it to UpdatePlanDialogObserver,
     * which opens the edit dialog prefilled with the current values.
     */
    public void queryStudyDurationConfig(String projectCode) {
        TreeMap<String, Object> params = getParamsTreeMap();
        params.put("userToken", userBean.getUserToken());
        params.put("projectCode", projectCode);
        biz.queryStudyDurationConfig(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new UpdatePlanDialogObserver(this, this, projectCode));
    }

    /**
     * Loads today's tasks, then asks for their progress in a second request.
     */
    public void queryTodayStudyTask(String packageCode) {
        TreeMap<String, Object> params = getParamsTreeMap();
        params.put("userToken", userBean.getUserToken());
        params.put("packageCode", packageCode);
        biz.queryTodayStudyTask(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CustomObserver<BaseAck<TaskDataBean>>(this) {
            @Override
            public void onSuccess(BaseAck<TaskDataBean> baseAck) {
                TaskDataBean data = null;
                if (baseAck != null) {
                    if (baseAck.getCode() == 1) {
                        data = baseAck.getData();
                    } else {
                        Toasty.warning(BaseApplication.getInstance(), baseAck.getMessage()).show();
                    }
                }
                // This always runs on a reply. It receives null when the ack is null or its code
                // is not 1, so the view must accept a null bean.
                view.showTodayTaskList(data);
                // getTaskCodes returns null for a missing or empty list, which skips the progress
                // request.
                List<String> taskCodes = getTaskCodes(data);
                if (taskCodes != null) {
                    queryTaskLearnProgress(taskCodes);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // A transport failure also clears the list by passing null.
                view.showTodayTaskList(null);
            }
        });
    }

    /**
     * date is passed through as given. The reply carries a bare task list rather than a
     * TaskDataBean.
     */
    public void queryHistoryStudyTask(String packageCode, String date) {
        TreeMap<String, Object> params = getParamsTreeMap();
        params.put("userToken", userBean.getUserToken());
        params.put("packageCode", packageCode);
        params.put("date", date);
        biz.queryHistoryStudyTask(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CustomObserver<BaseAck<List<TaskBean>>>(this) {
            @Override
            public void onSuccess(BaseAck<List<TaskBean>> baseAck) {
                // A fresh bean is passed on every reply, so an error code gives the view a bean
                // with no task list. A transport failure, by contrast, passes null.
                TaskDataBean taskData = new TaskDataBean();
                if (baseAck != null) {
                    if (baseAck.getCode() == 1) {
                        taskData.setTaskList(baseAck.getData());
                    } else {
                        Toasty.warning(BaseApplication.getInstance(), baseAck.getMessage()).show();
                    }
                }
                view.showTaskList(taskData);
                List<String> taskCodes = getTaskCodes(taskData);
                if (taskCodes != null) {
                    queryTaskLearnProgress(taskCodes);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                view.showTaskList(null);
            }
        });
    }

    /**
     * Fills finishPercent, remaining duration and required-count fields into the tasks the adapter
     * already holds. Error codes and failures are dropped without feedback.
     */
    public void queryTaskLearnProgress(List<String> taskCodes) {
        TreeMap<String, Object> params = getParamsTreeMap();
        params.put("userToken", userBean.getUserToken());
        params.put("taskCodes", taskCodes);
        biz.queryTaskLearnProgress(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CustomObserver<BaseAck<List<TaskBean>>>(this) {
            @Override
            public void onSuccess(BaseAck<List<TaskBean>> baseAck) {
                if (baseAck != null) {
                    if (baseAck.getCode() == 1) {
                        List<TaskBean> taskList = baseAck.getData();
                        if (taskList != null && taskList.size() > 0) {
                            // Entries are matched by taskCode against the adapter's current items,
                            // not against the list that was requested. An item with no matching
                            // code keeps its old values, and the inner break stops at the first
                            // match.
                            List<TaskBean> data = view.getTaskAdapter().getData();
                            if (data != null && data.size() > 0) {
                                for (TaskBean data1 : data) {
                                    for (TaskBean taskBean : taskList) {
                                        if (data1.getTaskCode().equals(taskBean.getTaskCode())) {
                                            data1.setFinishPercent(taskBean.getFinishPercent());
                                            data1.setRemainDuration(taskBean.getRemainDuration());
                                            data1.setRequiredCount(taskBean.getRequiredCount());
                                            data1.setRequiredFinishPercent(taskBean.getRequiredFinishPercent());
                                            break;
                                        }
                                    }
                                }
                            }
                            // The adapter redraws only when the reply held at least one entry.
                            view.getTaskAdapter().notifyDataSetChanged();
                        }
                    }
                }
            }

            @Override
            public void onFailure(int code, String msg) {

            }
        });
    }

    /**
     * view must be a BaseNoRefreshFragment, because the loading dialog is shown and dismissed
     * through that cast. The dialog opens before the request and is dismissed on both success and
     * failure. Materials are stored on the given taskBean, and only that bean is refreshed in the
     * adapter.
     */
    public void queryTaskMaterialList(TaskBean taskBean, TaskAdapter taskAdapter) {
        ((BaseNoRefreshFragment) view).showLoadingDialog();
        TreeMap<String, Object> params = getParamsTreeMap();
        params.put("userToken", userBean.getUserToken());
        params.put("taskCode", taskBean.getTaskCode());
        biz.queryTaskMaterialList(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CustomObserver<BaseAck<TaskMaterialDataBean>>(this) {
            @Override
            public void onSuccess(BaseAck<TaskMaterialDataBean> baseAck) {
                ((BaseNoRefreshFragment) view).dismissLoadingDialog();
                if (baseAck != null) {
                    if (baseAck.getCode() == 1) {
                        TaskMaterialDataBean result = baseAck.getData();
                        if (result != null) {
                            List<TaskResourceBean> materialList = result.getMaterialList();
                            taskBean.setTaskResourceBeans(materialList);
                            taskAdapter.notifyChangedData(taskBean);
                        }
                    }
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                ((BaseNoRefreshFragment) view).dismissLoadingDialog();
            }
        });
    }

    //每日学习情况统计数据
    public void queryDailyStudyData(String subjectCode, Integer year, Integer month) {
        TreeMap<String, Object> params = getParamsTreeMap();
        params.put("userToken", userBean.getUserToken());
        params.put("subjectCode", subjectCode);
        // The request covers every day of the month. Null year or month means the current month.
        List<String> dates = getDates(year, month);
        params.put("dates", dates);
        biz.queryDailyStudyData(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CustomObserver<BaseAck<List<DailyStudyDataBean>>>(this) {
            @Override
            public void onSuccess(BaseAck<List<DailyStudyDataBean>> baseAck) {
                if (baseAck != null) {
                    if (baseAck.getCode() == 1) {
                        List<DailyStudyDataBean> data = baseAck.getData();
                        // An empty or null list leaves the calendar as it was.
                        if (data != null && data.size() > 0) {
                            view.showCalendar(data);
                        }
                    } else {
                        Toasty.warning(BaseApplication.getInstance(), baseAck.getMessage()).show();
                    }
                }
            }

            @Override
            public void onFailure(int code, String msg) {

            }
        });
    }

    /**
     * Unlike the other handlers, this one does not check the ack code; any non-empty data list is
     * used.
     */
    public void queryRecentLiveList(String packageCode) {
        TreeMap<String, Object> params = getParamsTreeMap();
        params.put("userToken", userBean.getUserToken());
        params.put("packageCode", packageCode);
        biz.queryRecentLiveList(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CustomObserver<BaseAck<List<TaskLiveBean>>>(this) {
            @Override
            public void onSuccess(BaseAck<List<TaskLiveBean>> baseAck) {
                if (baseAck != null) {
                    List<TaskLiveBean> data = baseAck.getData();
                    if (data != null && data.size() > 0) {
                        // Only the first entry is kept. An empty reply leaves the previous cached
                        // entry and the view untouched.
                        taskLiveBean = data.get(0);
                        view.showLatelyLive(taskLiveBean);
                    }
                }
            }

            @Override
            public void onFailure(int code, String msg) {

            }
        });
    }

    /**
     * Starts from an empty TreeMap rather than getParamsTreeMap(), and adds the user fields only
     * when userBean is set. On code 1 it reloads the recent live list so the shown entry reflects
     * the booking.
     */
    public void orderCourse() {
        TreeMap<String, Object> params = new TreeMap<>();
        if (userBean != null) {
            params.put("userToken", userBean.getUserToken());
            params.put("userIdentification", userBean.getUserIdentification());
        }
        params.put("appType", "1001");
        // taskLiveBean must already be cached here.
        params.put("directoryCode", taskLiveBean.getDirectoryCode());
        biz.orderCourse(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CustomObserver<BaseAck>(CalendarTaskPresenter.this) {
            @Override
            public void onSuccess(BaseAck baseAck) {
                if (baseAck != null) {
                    if (baseAck.getCode() == 1) {
                        //刷新我的课程状态显示
                        queryRecentLiveList(view.getPackageCode());
                        Toasty.success(BaseApplication.getInstance(), "预约成功").show();
                    } else {
                        Toasty.warning(BaseApplication.getInstance(), baseAck.getMessage()).show();
                    }
                }
            }

            @Override
            public void onFailure(int code, String msg) {

            }
        });
    }

    /**
     * On code 1 it reloads today's tasks, closes the skip dialog and toasts. Otherwise the dialog
     * stays open.
     */
    public void skipTask(List<String> taskCodes) {
        TreeMap<String, Object> params = getParamsTreeMap();
        params.put("userToken", userBean.getUserToken());
        params.put("taskCodes", taskCodes);
        biz.skipTask(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CustomObserver<BaseAck>(CalendarTaskPresenter.this) {
            @Override
            public void onSuccess(BaseAck baseAck) {
                if (baseAck != null) {
                    if (baseAck.getCode() == 1) {
                        queryTodayStudyTask(view.getPackageCode());
                        view.getPlanDialogUtils().getCommonSkipTaskDialog().dismiss();
                        Toasty.success(BaseApplication.getInstance(), "任务成功跳过").show();
                    } else {
                        Toasty.warning(BaseApplication.getInstance(), baseAck.getMessage()).show();
                    }
                }
            }

            @Override
            public void onFailure(int code, String msg) {

            }
        });
    }

    /**
     * On code 1 it reloads today's tasks and toasts; otherwise it shows the server message.
     */
    public void getNewTask(String packageCode){
        TreeMap<String, Object> params = getParamsTreeMap();
        params.put("userToken", userBean.getUserToken());
        params.put("packageCode", packageCode);
        biz.getNewTask(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CustomObserver<BaseAck>(this) {
            @Override
            public void onSuccess(BaseAck baseAck) {
                if (baseAck != null) {
                    if (baseAck.getCode() == 1) {
                        queryTodayStudyTask(view.getPackageCode());
                        Toasty.success(BaseApplication.getInstance(), "新任务获取成功").show();
                    } else {
                        Toasty.warning(BaseApplication.getInstance(), baseAck.getMessage()).show();
                    }
                }
            }

            @Override
            public void onFailure(int code, String msg) {

            }
        });
    }

    /**
     * Returns one yyyy-MM-dd string per day of the given month, where month runs from 1 to 12.
     */
    private List<String> getDates(Integer year, Integer month) {
        List<String> dates = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        // If either value is null, both are replaced with the current year and month. Calendar
        // months start at 0, so one is added.
        if (year == null || month == null) {
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH) + 1;
        }
        int monthDaysCount = CalendarUtil.getMonthDaysCount(year, month);
        for (int day = 1; day <= monthDaysCount; day++) {
            // set() takes a zero-based month, so month 4 becomes index 3. The loop then adds a
            // string per day, 30 in all for a 30-day month; day never passes the month's length,
            // so dates do not roll over.
            calendar.set(year, month - 1, day);
            dates.add(TimeUtils.timeToString(calendar.getTimeInMillis(), "yyyy-MM-dd"));
        }
        return dates;
    }

    /**
     * Launches the live player for the cached taskLiveBean, combining its course, directory and
     * time fields with the given package and subject codes.
     */
    public void startLive(String packageCode, String subjectCode) {
        Map<String, String> params = new HashMap<>();
        params.put("whetherAudition", String.valueOf(0));
        // HashMap accepts the null value, so the key is present with no value.
        params.put("productCode", null);
        params.put("beginTime", String.valueOf(taskLiveBean.getBeginTime()));
        params.put("endTime", String.valueOf(taskLiveBean.getEndTime()));
        params.put("courseCode", taskLiveBean.getCourseCode());
        params.put("directoryCode", taskLiveBean.getDirectoryCode());
        params.put("subjectCode", subjectCode);
        params.put("packageCode", packageCode);
        PlayerUtil.startLivePlayer(taskLiveBean.getCourseExtend(), taskLiveBean.getCourseCode(), params);
    }

    /**
     * Collects each task's code in list order, or returns null for null data or an empty list,
     * which callers treat as "no progress request".
     */
    private List<String> getTaskCodes(TaskDataBean data) {
        if (data != null) {
            List<TaskBean> taskList = data.getTaskList();
            if (taskList != null && taskList.size() > 0) {
                List<String> taskCodes = new ArrayList<>();
                for (TaskBean taskBean : taskList) {
                    taskCodes.add(taskBean.getTaskCode());
                }
                return taskCodes;
            }
        }
        return null;
    }
}
