/*
 * Fetches one exam paper's details for the view. It adds the exam code and, when a user is logged
 * in, the user token and identification to the base parameter map, shows a loading dialog and runs
 * the request on the IO scheduler. The result is delivered on the main thread, where the dialog is
 * dismissed and either the data or the server message is handed back to the view.
 */
package com.pelrelor.questionbank.lib.exams.detail;

import com.pelrelor.common.ui.lib.base.BasePresenter;
import com.pelrelor.common.ui.lib.http.CustomObserver;
import com.pelrelor.common.ui.lib.http.http.BaseAck;
import com.pelrelor.questionbank.lib.QuestionBiz;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.TreeMap;

public class QB_ExamsDetailPresenter extends BasePresenter<QuestionBiz, QB_ExamsDetailView> {

    public QB_ExamsDetailPresenter(QB_ExamsDetailView iBaseView) {
        super(iBaseView);
    }

    public void queryExamsDetail(String examinationCode) {
        TreeMap<String, Object> paramsTreeMap = getParamsTreeMap();
        paramsTreeMap.put("examinationCode", examinationCode);
        // Without a logged-in user the request carries only the exam code and the base parameters.
        if (userBean != null) {
            paramsTreeMap.put("userToken", userBean.getUserToken());
            paramsTreeMap.put("userIdentification", userBean.getUserIdentification());
        }
        view.showLoadingDialog();
        // Work runs on the IO scheduler and callbacks on the Android main thread, so the view
        // methods below can touch widgets directly.
        biz.queryExamsDetail(paramsTreeMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<QB_ExamsDetialBean>>(this) {
                    @Override
                    public void onFailure(int code, String message) {
                        // The message is shown before the dialog is dismissed; on success the
                        // order is reversed.
                        QB_ExamsDetailPresenter.this.view.showMessage(message);
                        QB_ExamsDetailPresenter.this.view.dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(BaseAck<QB_ExamsDetialBean> baseAck) {
                        QB_ExamsDetailPresenter.this.view.dismissLoadingDialog();
                        // A transport-level success still carries a business code; only 1 reaches
                        // showExamsDetailSuc, and every other code just shows the returned
                        // message.
                        if (baseAck.getCode() == 1) {
                            QB_ExamsDetailPresenter.this.view.showExamsDetailSuc(baseAck.getData());
                        } else {
                            QB_ExamsDetailPresenter.this.view.showMessage(baseAck.getMessage());
                        }
                    }
                });
    }
}
