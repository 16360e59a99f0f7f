/*
 * Fetches the material list for one task and attaches it to that task for display.
 * queryTaskMaterialList sends the user token and task code through CourseBiz on an IO thread. The
 * response is observed on the main thread, where the list is stored on the TaskBean and the
 * adapter is told to refresh that task.
 */
package com.pelrelor.course.lib.study.plan.detail;

import com.pelrelor.common.ui.lib.base.BasePresenter;
import com.pelrelor.common.ui.lib.http.CustomObserver;
import com.pelrelor.common.ui.lib.http.http.BaseAck;
import com.pelrelor.course.lib.CourseBiz;
import com.pelrelor.course.lib.study.plan.TaskBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.TreeMap;

public class WeekPlanDetailPresenter extends BasePresenter<CourseBiz, IWeekPlanDetailView> {
    public WeekPlanDetailPresenter(IWeekPlanDetailView view) {
        super(view);
    }

    public void queryTaskMaterialList(TaskBean taskBean, TaskAdapter taskAdapter) {
        TreeMap<String, Object> paramsTreeMap = getParamsTreeMap();
        paramsTreeMap.put("userToken", userBean.getUserToken());
        paramsTreeMap.put("taskCode", taskBean.getTaskCode());
        biz.queryTaskMaterialList(
                paramsTreeMap
        )
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                new CustomObserver<BaseAck<TaskMaterialDataBean>>(this) {
                    @Override
                    public void onSuccess(BaseAck<TaskMaterialDataBean> baseDataBeanBaseAck) {
                        // A result is applied only when the response is non-null, its code is 1
                        // and its data is non-null. Any other code, null data or a failure leaves
                        // the task unchanged, so a later open of the task queries again.
                        if (baseDataBeanBaseAck != null && baseDataBeanBaseAck.getCode() == 1) {
                            TaskMaterialDataBean data = baseDataBeanBaseAck.getData();
                            if (data != null) {
                                List<TaskResourceBean> materialList = data.getMaterialList();
                                // This runs on the main thread because of observeOn, which is
                                // where the adapter may be notified; the same TaskBean instance
                                // held by the adapter is updated.
                                taskBean.setTaskResourceBeans(materialList);
                                taskAdapter.notifyChangedData(taskBean);
                            }
                        }
                    }

                    @Override
                    public void onFailure(int code, String errorMsg) {

                    }
                }
        );
    }
}
