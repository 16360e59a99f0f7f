/*
 * Fetches the user's examination paper list for a package and reports back to SimulationsView.
 * queryExamsList starts from the base parameter map and adds the package code, a fixed product
 * type, and the user's token and identification when a user is present. The call runs on an IO
 * thread and delivers its result on the main thread. A response code of 1 hides the no-network
 * page and hands the data to the view; any other code, or a failure, shows the no-network page.
 */
package com.pelrelor.questionbank.lib.myqb.simulations;

import com.pelrelor.common.ui.lib.base.BasePresenter;
import com.pelrelor.common.ui.lib.http.CustomObserver;
import com.pelrelor.common.ui.lib.http.http.BaseAck;
import com.pelrelor.questionbank.lib.QuestionBiz;
import com.pelrelor.questionbank.lib.exams.QB_ExamsHomeBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.TreeMap;

public class SimulationsPresenter extends BasePresenter<QuestionBiz, SimulationsView> {

    public SimulationsPresenter(SimulationsView view) {
        super(view);
    }

    /**
     * 获取试卷列表
     *
     */
    public void queryExamsList(String packageCode) {

        TreeMap<String, Object> paramsTreeMap = getParamsTreeMap();
        paramsTreeMap.put("packageCode", packageCode);
        paramsTreeMap.put("productType",5);  //固定为5

        // userBean comes from the base presenter; when it is null the request is sent without user
        // fields.
        if(userBean!=null){
            paramsTreeMap.put("userToken",userBean.getUserToken());
            paramsTreeMap.put("userIdentification",userBean.getUserIdentification());
        }

        biz.queryMyExaminationPaperList(paramsTreeMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<QB_ExamsHomeBean>>(this) {
                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        view.showNoNetwork();
                    }

                    @Override
                    public void onSuccess(BaseAck<QB_ExamsHomeBean> value) {
                        // Only code 1 counts as success. For example, a code of 0 shows the
                        // no-network page and the returned data is not passed on.
                        if (value.getCode() == 1) {
                            view.hiddenNoNetwork();
                            // The data may be null; onGetExamsSuccess in the fragment checks for
                            // that.
                            view.onGetExamsSuccess(value.getData());
                        } else {
                            view.showNoNetwork();
                        }
                    }
                });

    }
}
