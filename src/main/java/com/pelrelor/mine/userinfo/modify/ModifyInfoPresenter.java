/*
 * Sends profile and password changes for the logged-in user to the backend through biz, using the
 * userBean and view inherited from BasePresenter. Each public method puts its request fields into
 * a TreeMap, so they are ordered by key name. It runs the call on an IO thread and handles the
 * reply on the main thread. A reply code of 1 counts as success. For profile and password changes,
 * success closes the screen by casting the view to Activity, so the view passed in must be an
 * Activity. Other codes show the server message as a warning toast.
 */
package com.pelrelor.mine.userinfo.modify;

import android.app.Activity;
import android.text.TextUtils;

import com.pelrelor.common.ui.lib.base.BasePresenter;
import com.pelrelor.common.ui.lib.bean.UserBean;
import com.pelrelor.common.ui.lib.http.CustomObserver;
import com.pelrelor.common.ui.lib.http.http.BaseAck;
import com.pelrelor.common.ui.lib.http.util.SPUtils;
import com.pelrelor.common.ui.lib.util.ApplicationUtils;
import com.pelrelor.common.ui.lib.widget.toast.Toasty;
import com.pelrelor.mine.MineBiz;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.TreeMap;

public class ModifyInfoPresenter extends BasePresenter<MineBiz, IModifyInfoView> {

    public ModifyInfoPresenter(IModifyInfoView view) {
        super(view);
    }

    /**
     * Reuses the stored nickname so that only the head image changes in the request.
     */
    public void modifyHeaderImg(String headerImg) {
        modifyUserInfo(headerImg, userBean.getNickName());
    }

    /**
     * An empty nickname is rejected before userBean is read. Both checks show a toast and return
     * without sending any request.
     */
    public void modifyNickName(String nickName) {
        if (TextUtils.isEmpty(nickName)) {
            Toasty.warning(ApplicationUtils.getApp(), "昵称不能为空").show();
            return;
        }
        if (userBean == null) {
            Toasty.warning(ApplicationUtils.getApp(), "用户信息空，请重新登录").show();
            return;
        }
        modifyUserInfo(userBean.getHeadImage(), nickName);
    }

    /**
     * The server receives the image and nickname together, so each caller passes the unchanged
     * value from userBean alongside the new one.
     */
    private void modifyUserInfo(String headerImg, String nickName) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("userToken", userBean.getUserToken());
        params.put("userIdentification", userBean.getUserIdentification());
        params.put("headImage", headerImg);
        params.put("nickName", nickName);
        biz.modifyUserInfo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<UserBean>>(this) {
                    @Override
                    public void onSuccess(BaseAck<UserBean> userBeanBaseAck) {
                        // On code 1 the server's returned data is stored. If the reply carries no
                        // data, the requested values are stored instead, so the local copy still
                        // reflects the change.
                        if (userBeanBaseAck.getCode() == 1) {
                            if (userBeanBaseAck.getData() != null) {
                                userBean.setHeadImage(userBeanBaseAck.getData().getHeadImage());
                                userBean.setNickName(userBeanBaseAck.getData().getNickName());
                            } else {
                                userBean.setHeadImage(headerImg);
                                userBean.setNickName(nickName);
                            }
                            // Persists the whole updated bean as JSON under the userBean key,
                            // which ModifyNickNameActivity.initData reads back to prefill its
                            // field.
                            SPUtils.getInstance().putJsonString("userBean", userBean);
                            ((Activity) view).finish();
                        } else {
                            Toasty.warning(ApplicationUtils.getApp(), userBeanBaseAck.getMessage()).show();
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {

                    }
                });
    }

    /**
     * Sends the old and new password with the user's token and identification. Emptiness, match
     * and length checks are done by ModifyPwByOldPwActivity before this runs.
     */
    public void modifyPwdByOldPwd(String oldPwd, String newPwd) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("userToken", userBean.getUserToken());
        params.put("userIdentification", userBean.getUserIdentification());
        params.put("password", oldPwd);
        params.put("newPassword", newPwd);
        biz.modifyPassword(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck>(this) {
                    @Override
                    public void onSuccess(BaseAck baseAck) {
                        if (baseAck.getCode() == 1) {
                            ((Activity) view).finish();
                        } else {
                            Toasty.warning(ApplicationUtils.getApp(), baseAck.getMessage()).show();
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {

                    }
                });
    }

    /**
     * Requests an SMS code to the stored mobile number for the FindPassword scene; nvcData is
     * passed through unchanged.
     */
    public void sendPasswordFindVerifyCode(String nvcData) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("mobile", userBean.getMobile());
        params.put("bizType", "1008");
        params.put("nvcData", nvcData);
        params.put("verifySceneCode", "FindPassword");
        biz.sendPasswordFindVerifyCode(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck>(this) {
                    @Override
                    public void onFailure(int code, String msg) {
                        // On a transport failure this request, unlike the others, still tells the
                        // user that the send failed.
                        Toasty.warning(ApplicationUtils.getApp(), "验证码发送失败").show();
                    }

                    @Override
                    public void onSuccess(BaseAck baseAck) {
                        // There are three outcomes. Code 1 starts the view's countdown and toasts
                        // success, code 21 calls showNvcDialog, and any other code toasts the
                        // server message.
                        if (baseAck.getCode() == 1) {
                            view.getSMSCountdownUtil().startCountDown();
                            Toasty.warning(ApplicationUtils.getApp(), "验证码发送成功").show();
                        } else if (baseAck.getCode() == 21) {
                            view.showNvcDialog();
                        } else {
                            Toasty.warning(ApplicationUtils.getApp(), baseAck.getMessage()).show();
                        }
                    }
                });
    }

    /**
     * Uses the same bizType and verifySceneCode values as sendPasswordFindVerifyCode, so the reset
     * refers to the code sent by that request.
     */
    public void modifyPwdByVeriCode(String newPwd, String verifyCode) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("mobile", userBean.getMobile());
        params.put("newPassword", newPwd);
        params.put("verifyCode", verifyCode);
        params.put("bizType", "1008");
        params.put("verifySceneCode", "FindPassword");
        biz.resetPwdOnforget(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck>(this) {
                    @Override
                    public void onSuccess(BaseAck baseAck) {
                        if (baseAck.getCode() == 1) {
                            ((Activity) view).finish();
                        } else {
                            Toasty.warning(ApplicationUtils.getApp(), baseAck.getMessage()).show();
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {

                    }
                });
    }
}
