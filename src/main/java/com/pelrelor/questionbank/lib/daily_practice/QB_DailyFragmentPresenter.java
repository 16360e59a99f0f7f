/*
 * Sends the daily clock-in request and reports the result to the fragment view. clockIn builds a
 * sorted parameter map with the daily id and, when a user is present, their token and
 * identification. It shows a loading dialog, runs the call on an IO thread and handles the reply
 * on the main thread. Both the success path and the failure path dismiss the dialog.
 */
package com.pelrelor.questionbank.lib.daily_practice;

import com.pelrelor.common.ui.lib.base.BasePresenter;
import com.pelrelor.common.ui.lib.http.CustomObserver;
import com.pelrelor.common.ui.lib.http.http.BaseAck;
import com.pelrelor.questionbank.lib.QuestionBiz;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.TreeMap;

public class QB_DailyFragmentPresenter extends BasePresenter<QuestionBiz, QB_DailyFragmentView> {

    public QB_DailyFragmentPresenter(QB_DailyFragmentView view) {
        super(view);
    }

    /**
     * 每日打卡
     */
    public void clockIn(int dailyId) {
        // TreeMap keeps the parameter keys in sorted order, whatever order they are put in.
        TreeMap<String, Object> treeMap = getParamsTreeMap();
        treeMap.put("dailyId", dailyId);
        // With no logged-in user the request is still sent, just without the token and
        // identification entries.
        if (userBean != null) {
            treeMap.put("userToken", userBean.getUserToken());
            treeMap.put("userIdentification", userBean.getUserIdentification());
        }
        // Shown before the request starts; each callback below dismisses it, so it does not stay
        // on screen after a reply or an error.
        view.showLoadingDialog();
        // Network work runs on the IO scheduler, and the callbacks are moved to the main thread so
        // the view can be touched safely from them.
        biz.clockIn(treeMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck>(this) {
                    @Override
                    public void onFailure(int status, String msg) {
                        // The failure message is shown before the dialog is dismissed.
                        view.showMessage(msg);
                        view.dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(BaseAck ack) {
                        view.dismissLoadingDialog();
                        // Only code 1 counts as a successful clock-in; any other code shows the
                        // server's message instead.
                        if (ack.getCode() == 1) {
                            view.showClockInSuc();
                        } else {
                            view.showMessage(ack.getMessage());
                        }
                    }
                })
        ;
    }
}
