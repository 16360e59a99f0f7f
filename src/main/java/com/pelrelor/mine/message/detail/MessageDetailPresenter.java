/*
 * Fetches one message by msgId for the detail screen. It shows the loading dialog, sends the
 * request with the user token and identification when a user is present, and receives the answer
 * on the main thread. Code 1 hands the data, possibly null, to showUserMessage; any other code and
 * any request failure call onGetMessageDetailFailure instead.
 */
package com.pelrelor.mine.message.detail;

import com.pelrelor.common.ui.lib.base.BasePresenter;
import com.pelrelor.common.ui.lib.http.CustomObserver;
import com.pelrelor.common.ui.lib.http.http.BaseAck;
import com.pelrelor.mine.MineBiz;
import com.pelrelor.mine.message.UserMessageBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.TreeMap;

public class MessageDetailPresenter extends BasePresenter<MineBiz, MessageDetailView> {


    public MessageDetailPresenter(MessageDetailView view) {
        super(view);
    }

    public void getMessageDetail(int msgId) {
        TreeMap<String, Object> paramsTreeMap = getParamsTreeMap();
        paramsTreeMap.put("msgId", msgId);
        if (userBean != null) {
            paramsTreeMap.put("userToken", userBean.getUserToken());
            paramsTreeMap.put("userIdentification", userBean.getUserIdentification());
        }
        view.showLoadingDialog();
        biz.queryMsgDetail(paramsTreeMap).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<UserMessageBean>>(this) {

                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        // The view finishes itself on failure, and the dialog is dismissed only
                        // after that call.
                        view.onGetMessageDetailFailure();
                        view.dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(BaseAck<UserMessageBean> baseAck) {
                        // Dismissed first so that no response code leaves the dialog showing.
                        view.dismissLoadingDialog();
                        if (baseAck.getCode() == 1) {
                            UserMessageBean userMessageBean = baseAck.getData();
                            view.showUserMessage(userMessageBean);
                        } else {
                            view.onGetMessageDetailFailure();
                        }
                    }

                });
    }
}
