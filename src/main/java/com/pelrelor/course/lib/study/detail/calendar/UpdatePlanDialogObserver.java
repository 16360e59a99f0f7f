/*
 * Turns the saved duration config into the edit plan dialog. The daily total becomes an hour
 * string. Each per-subject duration becomes a TimeAddBean whose time is in hours and whose label
 * is the matching subject name from the view. An UpdatePlanSaveListener receives both lists, so
 * Save can map rows back to subject codes.
 */
package com.pelrelor.course.lib.study.detail.calendar;

import com.pelrelor.common.ui.lib.base.BaseApplication;
import com.pelrelor.common.ui.lib.base.BasePresenter;
import com.pelrelor.common.ui.lib.http.CustomObserver;
import com.pelrelor.common.ui.lib.http.http.BaseAck;
import com.pelrelor.common.ui.lib.util.TimeUtils;
import com.pelrelor.common.ui.lib.widget.toast.Toasty;
import com.pelrelor.course.lib.bean.MyPackageCategoryDetailBean;
import com.pelrelor.course.lib.study.plan.PlanDialogUtils;
import com.pelrelor.course.lib.study.plan.TimeAddBean;

import java.util.ArrayList;
import java.util.List;

class UpdatePlanDialogObserver extends CustomObserver<BaseAck<StudyDurationConfigBean>> {
    final CalendarTaskPresenter presenter; final String projectCode;
    UpdatePlanDialogObserver(CalendarTaskPresenter calendarTaskPresenter, BasePresenter basePresenter, String projectCode) {
        super(basePresenter); this.presenter = calendarTaskPresenter; this.projectCode = projectCode; }
    public void onSuccess(BaseAck<StudyDurationConfigBean> baseAck) {
        // A null ack shows a fixed warning, a code other than 1 shows the server message, and
        // transport failures show nothing. A null data field opens no dialog.
        if (baseAck != null) {
            if (baseAck.getCode() == 1) {
                StudyDurationConfigBean data = baseAck.getData();
                if (data != null) {
                    String secondToHourF = TimeUtils.secondToHourF(data.getDailyDuration());
                    List<TodayDurationBean> todayDurations = data.getTodayDurations();
                    List<TimeAddBean> timeAddBeans = new ArrayList<>();
                    // When todayDurations is null or empty, the dialog opens with no rows and the
                    // listener receives that same, possibly null, list.
                    if (todayDurations != null && todayDurations.size() > 0) {
                        for (TodayDurationBean todayDurationBean : todayDurations) {
                            TimeAddBean timeAddBean = new TimeAddBean();
                            timeAddBean.setTime(Float.valueOf(TimeUtils.secondToHourF(todayDurationBean.getDuration())));
                            for (MyPackageCategoryDetailBean.SubjectPackage subjectPackage : this.presenter.view.getSubjectPackages()) {
                                // A subject code not found in getSubjectPackages leaves the row
                                // without a label.
                                if (todayDurationBean.getSubjectCode().equals(subjectPackage.getSubjectCode())) { timeAddBean.setDesc(subjectPackage.getSubjectName()); break; }
                            }
                            timeAddBeans.add(timeAddBean);
                        }
                    }
                    // This PlanDialogUtils instance goes to the listener, which later reads the
                    // update time adapter from it.
                    PlanDialogUtils planDialogUtils = this.presenter.view.getPlanDialogUtils();
                    this.presenter.view.getPlanDialogUtils().showUpdatePlanDialog(secondToHourF, timeAddBeans, new UpdatePlanSaveListener(this, planDialogUtils, timeAddBeans, todayDurations));
                }
            } else { Toasty.warning(BaseApplication.getInstance(), baseAck.getMessage()).show(); }
        } else { Toasty.warning(BaseApplication.getInstance(), "获取学习时长配置返回空").show(); }
    }
    public void onFailure(int code, String msg) {}
}
