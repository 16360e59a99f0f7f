/*
 * Sends the account-deletion SMS code, then deletes the account of the logged-in user. Each call
 * stops with a message when there is no user, builds on the shared base parameters, runs on an IO
 * thread and reports back on the main thread. In the send step, code 21 hands control back to the
 * view for the slider check. The deletion step shows a loading dialog that both of its callbacks
 * dismiss.
 */
package com.pelrelor.mine.account_cancellation;

import com.pelrelor.common.ui.lib.base.BasePresenter;
import com.pelrelor.common.ui.lib.http.CustomObserver;
import com.pelrelor.common.ui.lib.http.http.BaseAck;
import com.pelrelor.mine.MineBiz;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.TreeMap;

/**
 * 注销账号：先给绑定手机号发验证码，再凭验证码注销。bizType 和 verifySceneCode 两次一致，
 * 因为校验的验证码就是在它们之下发出的。
 */
public class AccountCancellationPresenter extends BasePresenter<MineBiz, IAccountCancellationView> {

    private static final String SCENE_LOG_OFF = "LogOff";

    public AccountCancellationPresenter(IAccountCancellationView view) {
        super(view);
    }

    /**
     * nvcData is the slider page's check value, passed through as given.
     */
    public void sendLogOffVerifyCode(String nvcData) {
        // No request is made without a user; the screen gets only this message.
        if (userBean == null) {
            view.showMessage("用户信息空，请重新登录");
            return;
        }
        TreeMap<String, Object> params = getParamsTreeMap();
        params.put("mobile", userBean.getMobile());
        params.put("bizType", "1008");
        params.put("nvcData", nvcData);
        params.put("verifySceneCode", SCENE_LOG_OFF);
        biz.sendLogOffVerifyCode(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck>(this) {
                    @Override
                    public void onFailure(int code, String msg) {
                        // A transport failure shows a fixed text and leaves the countdown
                        // unstarted.
                        view.showMessage("验证码发送失败");
                    }

                    @Override
                    public void onSuccess(BaseAck baseAck) {
                        // Only code 1 starts the countdown. Code 21 asks for the slider, and a
                        // passed slider makes the activity call this method again with the new
                        // check value.
                        if (baseAck.getCode() == 1) {
                            view.getSMSCountdownUtil().startCountDown();
                            view.showMessage("验证码发送成功");
                        } else if (baseAck.getCode() == 21) {
                            view.showNvcDialog();
                        } else {
                            view.showMessage(baseAck.getMessage());
                        }
                    }
                });
    }

    public void userCancellation(String verifyCode) {
        if (userBean == null) {
            view.showMessage("用户信息空，请重新登录");
            return;
        }
        TreeMap<String, Object> params = getParamsTreeMap();
        // Unlike the send step, deletion also names the user by token and identification, beside
        // the same mobile, bizType and scene.
        params.put("userToken", userBean.getUserToken());
        params.put("userIdentification", userBean.getUserIdentification());
        params.put("mobile", userBean.getMobile());
        params.put("verifyCode", verifyCode);
        params.put("bizType", "1008");
        params.put("verifySceneCode", SCENE_LOG_OFF);
        // The dialog is shown before subscribing, and each callback dismisses it first, so neither
        // outcome leaves it up.
        view.showLoadingDialog();
        biz.userCancellation(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck>(this) {
                    @Override
                    public void onFailure(int code, String msg) {
                        view.dismissLoadingDialog();
                        // The raw failure text is shown here, unlike the fixed text used in the
                        // send step.
                        view.showMessage(msg);
                    }

                    @Override
                    public void onSuccess(BaseAck baseAck) {
                        view.dismissLoadingDialog();
                        if (baseAck.getCode() == 1) {
                            // Only code 1 reaches onCancellationSuccess, which logs the user out
                            // and leaves the screen.
                            view.onCancellationSuccess();
                        } else {
                            view.showMessage(baseAck.getMessage());
                        }
                    }
                });
    }
}
