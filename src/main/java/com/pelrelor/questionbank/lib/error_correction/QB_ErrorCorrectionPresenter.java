/*
 * Builds a question error report request, sends it through the biz layer and reports the outcome
 * to the view. The parameter map starts from the base presenter's map. It then gains the question
 * code, the type list, the content when present and a fixed app type. When a user is present it
 * also gets that user's token and identification.
 */
package com.pelrelor.questionbank.lib.error_correction;

import android.text.TextUtils;

import com.pelrelor.common.ui.lib.base.BasePresenter;
import com.pelrelor.common.ui.lib.http.CustomObserver;
import com.pelrelor.common.ui.lib.http.http.BaseAck;
import com.pelrelor.questionbank.lib.QuestionBiz;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.TreeMap;

public class QB_ErrorCorrectionPresenter extends BasePresenter<QuestionBiz,QB_ErrorCorrectionView> {
    public QB_ErrorCorrectionPresenter(QB_ErrorCorrectionView view) {
        super(view);
    }

    public void errorCorrect(String questionCode, List<String> wrongTypes, String content) {
        TreeMap<String, Object> paramsTreeMap = getParamsTreeMap();
        paramsTreeMap.put("questionCode", questionCode);
        // The list is stored as it is, not joined into a single string.
        paramsTreeMap.put("wrongTypes", wrongTypes);
        if (!TextUtils.isEmpty(content)) {
            paramsTreeMap.put("content", content);
        }
        paramsTreeMap.put("appType", "1001");
        if (userBean !=null) {
            paramsTreeMap.put("userToken", userBean.getUserToken());
            paramsTreeMap.put("userIdentification", userBean.getUserIdentification());
        }
        // The request runs on an IO thread and results arrive on the main thread, so the view
        // calls below can touch the UI.
        biz.errorCorrect(paramsTreeMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck>(this) {
                    @Override
                    public void onSuccess(BaseAck ack) {
                        // Only code 1 counts as success; any other code shows the server's message
                        // instead.
                        if (ack.getCode() == 1) {
                            view.showSuccessMessage();
                        } else {
                            view.showMessage(ack.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(int code, String message) {
                    }
                });
    }
}
