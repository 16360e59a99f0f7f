/*
 * Receives the subject list for the plan setup flow. On code 1 it turns each subject's name into a
 * SelectBean and opens the select dialog. The attached SubjectSelectConfirmListener keeps both
 * lists and this observer, so the confirm step can map choices back to subject codes.
 */
package com.pelrelor.course.lib.study.detail.calendar;

import com.pelrelor.common.ui.lib.base.BasePresenter;
import com.pelrelor.common.ui.lib.bean.SelectBean;
import com.pelrelor.common.ui.lib.http.CustomObserver;
import com.pelrelor.common.ui.lib.http.http.BaseAck;
import com.pelrelor.course.lib.project.SubjectBean;

import java.util.ArrayList;
import java.util.List;

class SubjectListObserver extends CustomObserver<BaseAck<List<SubjectBean>>> {
    final String projectCode; final CalendarTaskPresenter presenter;
    SubjectListObserver(CalendarTaskPresenter calendarTaskPresenter, BasePresenter basePresenter, String projectCode) {
        super(basePresenter); this.presenter = calendarTaskPresenter; this.projectCode = projectCode; }
    public void onSuccess(BaseAck<List<SubjectBean>> baseAck) {
        if (baseAck != null && baseAck.getCode() == 1) {
            List<SubjectBean> data = baseAck.getData();
            List<SelectBean> selectBeans = new ArrayList<>();
            // A null or empty list still opens the dialog, just with no options.
            if (data != null && data.size() > 0) {
                for (SubjectBean subjectBean : data) {
                    SelectBean selectBean = new SelectBean(); selectBean.setDesc(subjectBean.getSubjectName()); selectBeans.add(selectBean);
                }
            }
            this.presenter.view.getPlanDialogUtils().showSelectDialog(selectBeans, new SubjectSelectConfirmListener(this, selectBeans, data));
        }
    }
    /**
     * Other codes and transport failures are dropped without feedback.
     */
    public void onFailure(int code, String msg) {}
}
