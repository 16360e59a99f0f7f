/*
 * Builds request parameters for the password-recovery endpoints and maps each response onto the
 * screen's callbacks. Each method fills a sorted map, calls the matching MineBiz request on the IO
 * scheduler and delivers the result on the main thread. Code 1 counts as success; for the send
 * request, code 21 asks the screen to show the slide check instead.
 */
package com.pelrelor.mine.password;

import com.pelrelor.common.ui.lib.base.BasePresenter;
import com.pelrelor.common.ui.lib.http.CustomObserver;
import com.pelrelor.common.ui.lib.http.http.BaseAck;
import com.pelrelor.mine.MineBiz;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.TreeMap;

/**
 * 忘记密码的逻辑处理
 */
public class ForgetPasswordPresenter extends BasePresenter<MineBiz, ForgetPasswordView> {

    public ForgetPasswordPresenter(ForgetPasswordView view) {
        super(view);
    }

    public void sendPasswordFindVerifyCode(String mobile, String nvName) {
        // TreeMap keeps the parameters in key order; "bizType" and "verifySceneCode" are fixed for
        // the recovery scene.
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("mobile", mobile);
        map.put("bizType", "1008");
        // nvName is the token from the web page, either the initial value or the slide-check
        // result.
        map.put("nvcData", nvName);
        map.put("verifySceneCode", "FindPassword");

        // Network work runs on the IO scheduler; callbacks touch views, so they are observed on
        // the main thread.
        biz.sendPasswordFindVerifyCode(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck>(this) {
                    @Override
                    public void onFailure(int code, String errorMsg) {
                        // Transport failures show a fixed message; the error code and text are not
                        // shown.
                        view.showMessage("验证码发送失败");
                    }

                    @Override
                    public void onSuccess(BaseAck baseAck) {
                        // For example, code 1 starts the countdown, code 21 opens the slide check
                        // whose result calls this method again, and any other code shows the
                        // server's message.
                        if (baseAck.getCode() == 1) {
                            view.onSendCodeSuccess();
                        } else if (baseAck.getCode() == 21) {
                            view.showNvcDialog();
                        } else {
                            view.showMessage(baseAck.getMessage());
                        }
                    }
                });
    }

    /**
     * Checks the entered code against the send request's scene; "smsType" is a fixed template
     * identifier.
     */
    public void verifyCode(String mobile, String code) {
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("mobile", mobile);
        map.put("verifyCode", code);
        map.put("smsType", "SMS_1840030");
        map.put("bizType", "1008");
        map.put("verifySceneCode", "FindPassword");

        biz.verify(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck>(this) {
                    @Override
                    public void onFailure(int code, String errorMsg) {
                        //验证失败
                        view.showMessage("请输入正确的验证码");
                    }

                    @Override
                    public void onSuccess(BaseAck baseAck) {
                        // Only code 1 moves on to the reset screen; any other code shows the
                        // server's message.
                        if (baseAck.getCode() == 1) {
                            view.onSubmitSuccess();
                        } else {
                            view.showMessage(baseAck.getMessage());
                        }
                    }
                });
    }

    /**
     * Sends the new password with the previously verified code under the same scene; success
     * reuses onSubmitSuccess.
     */
    public void resetPassword(String mobile, String verifyCode, String pwd) {
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("mobile", mobile);
        map.put("verifyCode", verifyCode);
        map.put("newPassword", pwd);
        map.put("bizType", "1008");
        map.put("verifySceneCode", "FindPassword");

        biz.resetPwdOnforget(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck>(this) {
                    @Override
                    public void onFailure(int code, String errorMsg) {
                        //验证失败
                        view.showMessage("请输入正确的验证码");
                    }

                    @Override
                    public void onSuccess(BaseAck baseAck) {
                        if (baseAck.getCode() == 1) {
                            view.onSubmitSuccess();
                        } else {
                            view.showMessage(baseAck.getMessage());
                        }
                    }
                });
    }
}
