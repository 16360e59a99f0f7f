/*
 * Requests the ranking for one subject and passes the result to QB_RankingView. The call runs on
 * the IO scheduler and reports back on the main thread, where the loading dialog is closed on
 * every outcome.
 */
package com.pelrelor.questionbank.lib.daily_practice.ranking;

import com.pelrelor.common.ui.lib.base.BasePresenter;
import com.pelrelor.common.ui.lib.http.CustomObserver;
import com.pelrelor.common.ui.lib.http.http.BaseAck;
import com.pelrelor.questionbank.lib.QuestionBiz;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.TreeMap;

public class QB_RankingPresenter extends BasePresenter<QuestionBiz, QB_RankingView> {
    public QB_RankingPresenter(QB_RankingView view) {
        super(view);
    }

    public void getRankingList(String subjectCode) {
        TreeMap<String, Object> params = getParamsTreeMap();
        params.put("subjectCode", subjectCode);
        // The user token and identification are added only when a user is signed in.
        if (userBean != null) {
            params.put("userToken", userBean.getUserToken());
            params.put("userIdentification", userBean.getUserIdentification());
        }
        view.showLoadingDialog();
        biz.getRankingList(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<QB_RankBean>>(this) {
                    @Override
                    public void onFailure(int code, String msg) {
                        // A failure shows the message from onFailure, then closes the dialog.
                        view.showMessage(msg);
                        view.dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(BaseAck<QB_RankBean> ack) {
                        view.dismissLoadingDialog();
                        // Only code 1 counts as success. Any other code shows the
                        // acknowledgement's message instead of the ranking.
                        if (ack.getCode() == 1) {
                            view.showRanking(ack.getData());
                        } else {
                            view.showMessage(ack.getMessage());
                        }
                    }
                });
    }

}
