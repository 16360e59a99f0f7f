/*
 * Requests the user's examination paper list for a package on an IO thread and hands the result to
 * ExamsView on the main thread. Credentials are added when a user bean is present, and a fixed
 * productType of 4 is always sent.
 */
package com.pelrelor.questionbank.lib.myqb.exams;

import com.pelrelor.common.ui.lib.base.BasePresenter;
import com.pelrelor.common.ui.lib.http.CustomObserver;
import com.pelrelor.common.ui.lib.http.http.BaseAck;
import com.pelrelor.questionbank.lib.QuestionBiz;
import com.pelrelor.questionbank.lib.exams.QB_ExamsHomeBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.TreeMap;

public class ExamsPresenter extends BasePresenter<QuestionBiz, ExamsView> {

    public ExamsPresenter(ExamsView v) {
        super(v);
    }

    //获取试卷列表
    public void queryExamsList(String packageCode) {
        TreeMap<String, Object> paramsTreeMap = getParamsTreeMap();
        paramsTreeMap.put("packageCode", packageCode);
        paramsTreeMap.put("productType", 4);
        if (userBean != null) {
            paramsTreeMap.put("userToken", userBean.getUserToken());
            paramsTreeMap.put("userIdentification", userBean.getUserIdentification());
        }
        biz.queryMyExaminationPaperList(paramsTreeMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<QB_ExamsHomeBean>>(this) {
                    @Override
                    public void onFailure(int code, String msg) {
                        // A transport failure and a non-1 code end the same way, with the
                        // no-network state shown.
                        view.showNoNetwork();
                    }

                    @Override
                    public void onSuccess(BaseAck<QB_ExamsHomeBean> ack) {
                        // On code 1 the no-network state is hidden before the data is delivered,
                        // so a later success clears an earlier error. The data may be null, and
                        // the fragment ignores a null bean.
                        if (ack.getCode() == 1) {
                            view.hiddenNoNetwork();
                            view.onGetExamsSuccess(ack.getData());
                        } else {
                            view.showNoNetwork();
                        }
                    }
                });
    }
}
