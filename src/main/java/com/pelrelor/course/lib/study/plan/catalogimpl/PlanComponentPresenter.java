/*
 * Loads a course package's weekly study plan into the view's plan adapter and decides which
 * resource plays and from what position. queryAllStudyTask fills the adapter. It then starts two
 * requests: queryAllTaskLearnProgress merges progress into the adapter items, and
 * queryShouldPlayTaskMaterialList loads materials for the view's current task. That second request
 * marks the task selected, fetches play records and calls filterPlayResource, which starts
 * playback through the view. The four index fields are written by these lookups and by the
 * switching methods, and smoothScroll reads them. Every response is observed on the Android main
 * thread, so adapter data is only changed there.
 */
package com.pelrelor.course.lib.study.plan.catalogimpl;

import android.text.TextUtils;

import com.pelrelor.common.ui.lib.base.BasePresenter;
import com.pelrelor.common.ui.lib.http.CustomObserver;
import com.pelrelor.common.ui.lib.http.http.BaseAck;
import com.pelrelor.common.ui.lib.util.LogUtils;
import com.pelrelor.common.ui.lib.util.ScreenUtils;
import com.pelrelor.course.lib.CourseBiz;
import com.pelrelor.course.lib.bean.LearnProgress;
import com.pelrelor.course.lib.bean.RecentLearnRecordDataBean;
import com.pelrelor.course.lib.bean.ResourceListBean;
import com.pelrelor.course.lib.study.detail.calendar.TaskLiveBean;
import com.pelrelor.course.lib.study.plan.TaskBean;
import com.pelrelor.course.lib.study.plan.WeekPlanBean;
import com.pelrelor.course.lib.study.plan.WeekPlanDataBean;
import com.pelrelor.course.lib.study.plan.detail.TaskAdapter;
import com.pelrelor.course.lib.study.plan.detail.TaskMaterialDataBean;
import com.pelrelor.course.lib.study.plan.detail.TaskResourceBean;
import com.pelrelor.player.player.trajectory.TrajectoryBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Presenter over a CourseBiz and an IPlanComponentView; biz, view, userBean and getParamsTreeMap
 * are inherited from BasePresenter.
 */
public class PlanComponentPresenter extends BasePresenter<CourseBiz, IPlanComponentView> {

    private String TAG = "PlanComponentPresenter";
    /**
     * Position of the selected week in the plan adapter's data, set when the view's current task
     * is found.
     */
    private int weekIndex;
    /**
     * Position of the selected task inside its week's child list.
     */
    private int taskIndex;
    /**
     * Position of the chosen material in the task's material list, set from filterPlayResource or
     * switchPlayResource.
     */
    private int taskResourceIndex;
    /**
     * Position of the playing resource inside a live video's resource list; it stays 0 until a
     * lookup sets it.
     */
    private int resourceIndex;

    public PlanComponentPresenter(IPlanComponentView mvpView) {
        super(mvpView);
    }

    //获取所有任务列表
    public void queryAllStudyTask(String packageCode) {
        LogUtils.e(TAG, "==获取任务列表=packageCode=" + packageCode);
        // Base parameters from getParamsTreeMap plus the user token and package code.
        TreeMap<String, Object> params = getParamsTreeMap();
        params.put("userToken", userBean.getUserToken());
        params.put("packageCode", packageCode);
        // Network work runs on the io scheduler and callbacks run on the main thread; a failure is
        // only logged, so the adapter keeps whatever data it had.
        biz.queryAllStudyTask(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new CustomObserver<BaseAck<WeekPlanDataBean>>(this) {
            @Override
            public void onFailure(int statusCode, String msg) {
                LogUtils.e(TAG, "==获取任务列表=onFailure=" + msg);
            }

            @Override
            public void onSuccess(BaseAck<WeekPlanDataBean> baseAck) {
                // A code of 1 is the only response treated as success; a null or empty task list
                // leaves the adapter untouched and skips both follow-up requests.
                if (baseAck != null && baseAck.getCode() == 1) {
                    WeekPlanDataBean dataBean = baseAck.getData();
                    if (dataBean != null) {
                        List<WeekPlanBean> list = dataBean.getTaskList();
                        if (list != null && list.size() > 0) {
                            LogUtils.e(TAG, "==获取任务列表=onSuccess=" + list.size());
                            // The data is replaced first because both follow-up requests read
                            // getData() and match items by task code.
                            view.getPlanTaskAdapter().replaceData(list);
                            // The two requests run concurrently and may answer in either order;
                            // they set different fields on the adapter items.
                            queryAllTaskLearnProgress(packageCode);
                            queryShouldPlayTaskMaterialList();
                        }
                    }
                }
            }
        });
    }

    //获取所有任务学习进度
    public void queryAllTaskLearnProgress(String packageCode) {
        TreeMap<String, Object> params = getParamsTreeMap();
        params.put("userToken", userBean.getUserToken());
        params.put("packageCode", packageCode);
        biz.queryAllTaskLearnProgress(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new CustomObserver<BaseAck<WeekPlanDataBean>>(this) {
            @Override
            public void onFailure(int statusCode, String msg) {

            }

            @Override
            public void onSuccess(BaseAck<WeekPlanDataBean> baseAck) {
                if (baseAck != null && baseAck.getCode() == 1) {
                    WeekPlanDataBean dataBean = baseAck.getData();
                    if (dataBean != null) {
                        List<WeekPlanBean> list = dataBean.getTaskList();
                        if (list != null && list.size() > 0) {
                            // Each adapter week is matched to server weeks by task code; unmatched
                            // adapter weeks keep their old values and server weeks absent from the
                            // adapter are ignored.
                            List<WeekPlanBean> adapterDataList = view.getPlanTaskAdapter().getData();
                            for (WeekPlanBean weekPlanBean : adapterDataList) {
                                for (WeekPlanBean serverWeekBean : list) {
                                    if (serverWeekBean.getTaskCode().equals(weekPlanBean.getTaskCode())) {
                                        weekPlanBean.setFinishPercent(serverWeekBean.getFinishPercent());
                                        weekPlanBean.setRequiredFinishPercent(serverWeekBean.getRequiredFinishPercent());
                                        weekPlanBean.setChildTaskCount(serverWeekBean.getChildTaskCount());
                                        weekPlanBean.setFinishChildTaskCount(serverWeekBean.getFinishChildTaskCount());
                                        List<TaskBean> adapterTaskBean = weekPlanBean.getChildList();
                                        List<TaskBean> serverTaskBean = serverWeekBean.getChildList();
                                        // Child progress is merged only when both sides have a
                                        // child list, again matching on task code and copying the
                                        // two percentages.
                                        if (adapterTaskBean != null && serverTaskBean != null) {
                                            for (TaskBean taskBean : adapterTaskBean) {
                                                for (TaskBean serverTaskList : serverTaskBean) {
                                                    if (taskBean.getTaskCode().equals(serverTaskList.getTaskCode())) {
                                                        taskBean.setFinishPercent(serverTaskList.getFinishPercent());
                                                        taskBean.setRequiredFinishPercent(serverTaskList.getRequiredFinishPercent());
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            // One refresh after all merges, rather than one per matched item.
                            view.getPlanTaskAdapter().notifyDataSetChanged();
                        }
                    }
                }
            }
        });
    }

    /**
     * 查询任务课程学习列表
     */
    public void queryTaskMaterialList(TaskBean taskBean, TaskAdapter taskAdapter) {
        // Loads materials for any given task; on success the task's material list is replaced,
        // even with a null list, and only the passed TaskAdapter is told about that task. A
        // failure changes nothing.
        TreeMap<String, Object> params = getParamsTreeMap();
        params.put("userToken", userBean.getUserToken());
        params.put("taskCode", taskBean.getTaskCode());
        biz.queryTaskMaterialList(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new CustomObserver<BaseAck<TaskMaterialDataBean>>(this) {
            @Override
            public void onFailure(int statusCode, String msg) {

            }

            @Override
            public void onSuccess(BaseAck<TaskMaterialDataBean> baseAck) {
                if (baseAck != null && baseAck.getCode() == 1) {
                    TaskMaterialDataBean taskMaterialDataBean = baseAck.getData();
                    if (taskMaterialDataBean != null) {
                        List<TaskResourceBean> list = taskMaterialDataBean.getMaterialList();
                        taskBean.setTaskResourceBeans(list);
                        taskAdapter.notifyChangedData(taskBean);
                    }
                }
            }
        });
    }

    /**
     * Same request as queryTaskMaterialList, but for the task code the view reports, and the
     * result is written into the matching task of the plan adapter.
     */
    private void queryShouldPlayTaskMaterialList() {
        LogUtils.e(TAG, "==获取要播放的任务素材列表==" + view.getTaskCode());
        TreeMap<String, Object> params = getParamsTreeMap();
        params.put("userToken", userBean.getUserToken());
        params.put("taskCode", view.getTaskCode());
        biz.queryTaskMaterialList(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new CustomObserver<BaseAck<TaskMaterialDataBean>>(this) {
            @Override
            public void onFailure(int statusCode, String msg) {
                LogUtils.e(TAG, "==获取要播放的任务素材列表=onFailure=" + msg);
            }

            @Override
            public void onSuccess(BaseAck<TaskMaterialDataBean> baseAck) {
                if (baseAck != null && baseAck.getCode() == 1) {
                    TaskMaterialDataBean taskMaterialDataBean = baseAck.getData();
                    if (taskMaterialDataBean != null) {
                        List<TaskResourceBean> list = taskMaterialDataBean.getMaterialList();
                        List<WeekPlanBean> weekPlanBeanList = view.getPlanTaskAdapter().getData();
                        // Weeks and their tasks are scanned in order, and the first task whose
                        // code equals the view's task code wins.
                        for (WeekPlanBean weekPlanBean : weekPlanBeanList) {
                            List<TaskBean> childList = weekPlanBean.getChildList();
                            if (childList != null && childList.size() > 0) {
                                for (TaskBean taskBean : childList) {
                                    String taskCode = taskBean.getTaskCode();
                                    if (taskCode.equals(view.getTaskCode())) {
                                        taskBean.setTaskResourceBeans(list);
                                        weekPlanBean.setSelect(true);
                                        taskBean.setSelect(true);
                                        // The adapter is refreshed before the record lookup and
                                        // the play choice, so the selected week and task are drawn
                                        // even if later steps find nothing.
                                        view.getPlanTaskAdapter().notifyDataSetChanged();
                                        //去批量查询播放记录
                                        batchQueryStudyRecord(list);
                                        LogUtils.e(TAG, "==获取要播放的任务素材列表=onSuccess=" + (list != null ? list.size() : list));
                                        // filterPlayResource both starts playback and returns the
                                        // material position; it returns 0 when no material
                                        // matches, the same value as the first material.
                                        taskResourceIndex = filterPlayResource(list);
                                        weekIndex = weekPlanBeanList.indexOf(weekPlanBean);
                                        taskIndex = childList.indexOf(taskBean);
                                        // Returning stops at the first match; if no task matches,
                                        // nothing is selected and the index fields keep their
                                        // previous values.
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Fetches play records for the resources of every material whose type is 1 and whose live
     * video status is 5, and attaches each record to its resource bean. A null or empty list sends
     * no request.
     */
    public void batchQueryStudyRecord(List<TaskResourceBean> list) {
        if (list != null && list.size() != 0) {
            // The map links a resource code to its bean; if a code repeats, the map keeps the last
            // bean while the code list holds every occurrence.
            Map<String, ResourceListBean> map = new HashMap<>();
            List<String> resourceCodeList = new ArrayList<>();
            for (TaskResourceBean taskResourceBean : list) {
                TaskLiveBean liveVideo = taskResourceBean.getLiveVideo();
                if (liveVideo != null && taskResourceBean.getMaterialType() == 1 && liveVideo.getLiveStatus() == 5) {
                    List<ResourceListBean> resourceList = liveVideo.getResourceList();
                    if (resourceList == null) {
                        continue;
                    }
                    for (ResourceListBean resourceListBean : resourceList) {
                        map.put(resourceListBean.resourceCode, resourceListBean);
                        resourceCodeList.add(resourceListBean.resourceCode);
                    }
                }
            }
            // The request is sent even when no resource qualified, in which case the code list is
            // empty.
            TreeMap<String, Object> params = getParamsTreeMap();
            params.put("userToken", userBean.getUserToken());
            params.put("resourceCodes", resourceCodeList);
            biz.batchQueryStudyRecord(params).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new CustomObserver<BaseAck<List<TrajectoryBean>>>(this) {
                @Override
                public void onSuccess(BaseAck<List<TrajectoryBean>> baseAck) {
                    if (baseAck != null && baseAck.getCode() == 1) {
                        List<TrajectoryBean> data = baseAck.getData();
                        if (data != null && data.size() > 0) {
                            for (TrajectoryBean trajectoryBean : data) {
                                // Records whose resource code was not collected are skipped.
                                ResourceListBean resourceListBean = map.get(trajectoryBean.getResourceCode());
                                if (resourceListBean != null) {
                                    resourceListBean.trajectoryBean = trajectoryBean;
                                }
                            }
                            // The plan adapter is refreshed only when at least one record came
                            // back.
                            view.getPlanTaskAdapter().notifyDataSetChanged();
                        }
                    }
                }

                @Override
                public void onFailure(int statusCode, String msg) {

                }
            });
        }
    }

    /**
     * Scrolls the plan list to the selected week, then scrolls further by a dp offset, converted
     * to pixels, built from the stored indices. The offset uses 36 dp per week step, 66 per task
     * step and 60 per material step.
     */
    public void smoothScroll() {
        LogUtils.e(TAG, "==weekIndex==" + weekIndex);
        LogUtils.e(TAG, "==taskIndex==" + taskIndex);
        LogUtils.e(TAG, "==taskResourceIndex==" + taskResourceIndex);
        LogUtils.e(TAG, "==resourceIndex==" + resourceIndex);
        view.getRvPlan().scrollToPosition(weekIndex);
        // With resourceIndex above 1 the full offset is used: weekIndex 1, taskIndex 0,
        // taskResourceIndex 2 gives 2*36 + 1*66 + 2*60 = 258 dp.
        if (resourceIndex > 1) {
            int height = (weekIndex + 1) * 36 + (taskIndex + 1) * 66 + taskResourceIndex * 60;
            view.getRvPlan().scrollBy(0, ScreenUtils.dp2px(height));
        } else {
            // Here the material term is reduced by 2: weekIndex 0, taskIndex 1, taskResourceIndex
            // 3 gives 36 + 2*66 + 1*60 = 228 dp.
            if (taskResourceIndex > 2) {
                int height = (weekIndex + 1) * 36 + (taskIndex + 1) * 66 + (taskResourceIndex - 2) * 60;
                view.getRvPlan().scrollBy(0, ScreenUtils.dp2px(height));
            } else if (taskResourceIndex > 1) {
                int height = (weekIndex + 1) * 36 + (taskIndex + 1) * 66 + (taskResourceIndex - 1) * 60;
                view.getRvPlan().scrollBy(0, ScreenUtils.dp2px(height));
            } else if (taskResourceIndex > 0) {
                int height = (weekIndex + 1) * 36 + (taskIndex + 1) * 66 + taskResourceIndex * 60;
                view.getRvPlan().scrollBy(0, ScreenUtils.dp2px(height));
            } else if (taskIndex > 1) {
                int height = (weekIndex + 1) * 36 + taskIndex * 66 + taskResourceIndex * 60;
                view.getRvPlan().scrollBy(0, ScreenUtils.dp2px(height));
            } else if (weekIndex > 1) {
                int height = weekIndex * 36 + taskIndex * 66 + taskResourceIndex * 60;
                view.getRvPlan().scrollBy(0, ScreenUtils.dp2px(height));
            }
        }
    }

    /**
     * 读取回放最近播放课程
     * 1、如果为空，取列表第一个开始播放
     * 2、如果最近播放不为空，找到，直接播放
     */
    public void queryRecentCourseLearnRecord(String directoryCode, List<ResourceListBean> list) {
        LogUtils.e(TAG, "==获取录播最近播放资源=directoryCode=" + directoryCode);
        // A fresh map is used here instead of getParamsTreeMap, and the user fields are added only
        // when a user is present.
        TreeMap<String, Object> params = new TreeMap<>();
        if (userBean != null) {
            params.put("userToken", userBean.getUserToken());
            params.put("userIdentification", userBean.getUserIdentification());
        }
        params.put("directoryCode", directoryCode);
        biz.queryRecentCourseLearnRecord(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new CustomObserver<BaseAck<RecentLearnRecordDataBean>>(this) {
            @Override
            public void onFailure(int statusCode, String msg) {
                LogUtils.e(TAG, "==获取回放最近播放资源=onFailure=");
                // Any failure plays the first resource from position 0; the list must be
                // non-empty, which filterPlayResource checks before calling.
                ResourceListBean resourceListBean = list.get(0);
                view.startPlanPlay(resourceListBean, directoryCode, 0);
            }

            @Override
            public void onSuccess(BaseAck<RecentLearnRecordDataBean> baseAck) {
                LogUtils.e(TAG, "==获取回放最近播放资源=onSuccess=");
                if (baseAck != null && baseAck.getCode() == 1) {
                    RecentLearnRecordDataBean recordDataBean = baseAck.getData();
                    if (recordDataBean != null) {
                        // The recorded resource code is looked up in the given list, and its index
                        // is stored for smoothScroll. If the code matches no item, the loop ends
                        // without starting playback.
                        for (ResourceListBean resourceListBean : list) {
                            if (resourceListBean.resourceCode.equals(recordDataBean.getResourceCode())) {
                                int index = list.indexOf(resourceListBean);
                                resourceIndex = index;
                                // The saved process string must be a decimal integer for
                                // Integer.valueOf; an empty string starts from 0.
                                view.startPlanPlay(resourceListBean, directoryCode,
                                        !TextUtils.isEmpty(recordDataBean.getProcess()) ? Integer.valueOf(recordDataBean.getProcess()) : 0);
                                return;
                            }
                        }
                    } else {
                        // A success with no data, or a code other than 1, falls back to the first
                        // resource at position 0.
                        ResourceListBean resourceListBean = list.get(0);
                        view.startPlanPlay(resourceListBean, directoryCode, 0);
                    }
                } else {
                    ResourceListBean resourceListBean = list.get(0);
                    view.startPlanPlay(resourceListBean, directoryCode, 0);
                }
            }
        });
    }

    /**
     * 获取单个资源学习进度
     */
    public void getResourceLearnProgress(String directoryCode, ResourceListBean resourceListBean) {
        // Fetches the saved position of one resource and switches playback to it through
        // switchPlanPlay, as opposed to startPlanPlay.
        LogUtils.e(TAG, "==获取单个资源学习进度==");
        // Same parameter building as queryRecentCourseLearnRecord, plus the resource code.
        TreeMap<String, Object> params = new TreeMap<>();
        if (userBean != null) {
            params.put("userToken", userBean.getUserToken());
            params.put("userIdentification", userBean.getUserIdentification());
        }
        params.put("directoryCode", directoryCode);
        params.put("resourceCode", resourceListBean.resourceCode);
        biz.getResourceLearnProgress(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new CustomObserver<BaseAck<LearnProgress>>(this) {
            @Override
            public void onFailure(int statusCode, String msg) {
                LogUtils.e(TAG, "==获取单个资源学习进度=onFailure=");
                view.switchPlanPlay(resourceListBean, directoryCode, 0);
            }

            @Override
            public void onSuccess(BaseAck<LearnProgress> baseAck) {
                LogUtils.e(TAG, "==获取单个资源学习进度=onSuccess=");
                // Unlike the other handlers, the response code is not checked; any non-null data
                // supplies the position, otherwise playback switches from 0.
                if (baseAck != null) {
                    LearnProgress learnProgress = baseAck.getData();
                    if (learnProgress != null) {
                        view.switchPlanPlay(resourceListBean, directoryCode, learnProgress.process);
                    } else {
                        view.switchPlanPlay(resourceListBean, directoryCode, 0);
                    }
                } else {
                    view.switchPlanPlay(resourceListBean, directoryCode, 0);
                }
            }
        });
    }

    /**
     * 去过滤播放资源
     */
    public int filterPlayResource(List<TaskResourceBean> list) {
        // Picks the first material whose live video has the view's directory code and starts its
        // playback. Without a resource code from the view, the most recent record decides the
        // resource; otherwise the resource with that code is played.
        if (list != null && list.size() > 0) {
            for (TaskResourceBean taskResourceBean : list) {
                TaskLiveBean liveVideo = taskResourceBean.getLiveVideo();
                if (liveVideo != null) {
                    String directoryCode = liveVideo.getDirectoryCode();
                    if (!TextUtils.isEmpty(directoryCode) && directoryCode.equals(view.getDirectoryCode())) {
                        List<ResourceListBean> resourceListBeanList = liveVideo.getResourceList();
                        if (resourceListBeanList != null && resourceListBeanList.size() > 0) {
                            //未指定资源Code时播放最近学习的资源，否则播放指定资源
                            if (TextUtils.isEmpty(view.getResourceCode())) {
                                queryRecentCourseLearnRecord(directoryCode, resourceListBeanList);
                            } else {
                                // The loop does not stop at a match, so a code present more than
                                // once sends one progress request per match, and resourceIndex
                                // ends at the last one.
                                for (ResourceListBean resourceListBean : resourceListBeanList) {
                                    if (view.getResourceCode().equals(resourceListBean.resourceCode)) {
                                        int index = resourceListBeanList.indexOf(resourceListBean);
                                        resourceIndex = index;
                                        getResourceLearnProgress(directoryCode, resourceListBean);
                                    }
                                }
                            }
                        }
                        // The material is marked selected even when its resource list is empty or
                        // no resource code matched.
                        taskResourceBean.setSelect(true);
                        // The adapter is refreshed here only when the live video has more than one
                        // resource.
                        if (resourceListBeanList != null && resourceListBeanList.size() > 1) {
                            view.getPlanTaskAdapter().notifyDataSetChanged();
                        }
                        // Returns the material's position, which queryShouldPlayTaskMaterialList
                        // stores as taskResourceIndex.
                        return list.indexOf(taskResourceBean);
                    }
                }
            }
        }
        return 0;
    }

    /**
     * 去切换播放
     */
    public int switchPlayResource(String taskCode, String resourceCode) {
        // Looks up a resource by task code and resource code among the materials already loaded
        // into the plan adapter, then switches playback to it. It returns the material's position,
        // or 0 when the task, its materials or the resource is not found.
        List<WeekPlanBean> weekPlanBeanList = view.getPlanTaskAdapter().getData();
        for (WeekPlanBean weekPlanBean : weekPlanBeanList) {
            List<TaskBean> taskBeans = weekPlanBean.getChildList();
            if (taskBeans != null && taskBeans.size() > 0) {
                for (TaskBean taskBean : taskBeans) {
                    if (taskCode.equals(taskBean.getTaskCode())) {
                        List<TaskResourceBean> resourceBeanList = taskBean.getTaskResourceBeans();
                        if (resourceBeanList != null && resourceBeanList.size() > 0) {
                            for (TaskResourceBean taskResourceBean : resourceBeanList) {
                                TaskLiveBean liveVideo = taskResourceBean.getLiveVideo();
                                if (liveVideo != null) {
                                    List<ResourceListBean> resourceBeans = liveVideo.getResourceList();
                                    if (resourceBeans != null && resourceBeans.size() > 0) {
                                        for (ResourceListBean resourceListBean : resourceBeans) {
                                            if (resourceCode.equals(resourceListBean.resourceCode)) {
                                                // The first match is marked selected, its progress
                                                // request switches playback, and both indices are
                                                // stored for smoothScroll.
                                                taskResourceBean.setSelect(true);
                                                getResourceLearnProgress(liveVideo.getDirectoryCode(), resourceListBean);
                                                taskResourceIndex = resourceBeanList.indexOf(taskResourceBean);
                                                resourceIndex = resourceBeans.indexOf(resourceListBean);
                                                return taskResourceIndex;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return 0;
    }

    /**
     * Plays the resource after the given one within the same task. If the current resource is last
     * in its live video list, the first resource of the next material with a non-empty list is
     * played and that material is selected; if it is the task's last resource, nothing happens.
     * For example, with materials A holding r1 and r2 and B holding r3, a current r2 leads to r3.
     */
    public void nextVideoPlay(String taskCode, String resourceCode) {
        List<WeekPlanBean> weekPlanBeanList = view.getPlanTaskAdapter().getData();
        for (WeekPlanBean weekPlanBean : weekPlanBeanList) {
            List<TaskBean> taskList = weekPlanBean.getChildList();
            if (taskList != null && taskList.size() > 0) {
                for (TaskBean taskBean : taskList) {
                    if (taskCode.equals(taskBean.getTaskCode())) {
                        List<TaskResourceBean> list = taskBean.getTaskResourceBeans();
                        if (list != null && list.size() > 0) {
                            boolean isTure = false;
                            for (TaskResourceBean taskResourceBean : list) {
                                TaskLiveBean liveVideo = taskResourceBean.getLiveVideo();
                                if (liveVideo != null) {
                                    List<ResourceListBean> resourceBeans = liveVideo.getResourceList();
                                    if (resourceBeans != null && resourceBeans.size() > 0) {
                                        for (ResourceListBean resourceListBean : resourceBeans) {
                                            // The flag is checked before the code comparison, so
                                            // the first resource seen after the flag is set is the
                                            // one played.
                                            if (isTure) {
                                                taskResourceBean.setSelect(true);
                                                getResourceLearnProgress(liveVideo.getDirectoryCode(), resourceListBean);
                                                return;
                                            }
                                            if (resourceCode.equals(resourceListBean.resourceCode)) {
                                                int index = resourceBeans.indexOf(resourceListBean);
                                                // A next resource in the same list is played
                                                // directly; neither the selection nor the index
                                                // fields change on this path.
                                                if (index < resourceBeans.size() - 1) {
                                                    ResourceListBean nextResourceList = resourceBeans.get(index + 1);
                                                    getResourceLearnProgress(liveVideo.getDirectoryCode(), nextResourceList);
                                                    return;
                                                } else {
                                                    isTure = true;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

}
