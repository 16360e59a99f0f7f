/*
 * Presenter for the verify-mobile screen. Each public method builds a sorted parameter map and
 * calls the matching biz request on the io scheduler, then delivers the outcome to the view on the
 * main thread. A response code of 1 counts as success; other codes show the server's message.
 * Transport failures show either fixed text or the error message. isReg can go on to call
 * bindAccount, so calling it may end in a binding request without the caller invoking bindAccount.
 */
package com.pelrelor.mine.wxlogin;

import android.view.View;

import com.pelrelor.common.ui.lib.base.BasePresenter;
import com.pelrelor.common.ui.lib.bean.UserBean;
import com.pelrelor.common.ui.lib.http.CustomObserver;
import com.pelrelor.common.ui.lib.http.http.BaseAck;
import com.pelrelor.common.ui.lib.util.StringUtils;
import com.pelrelor.common.ui.lib.util.XtStatisticsUtils;
import com.pelrelor.mine.MineBiz;
import com.pelrelor.mine.login.IsRegBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.TreeMap;

public class VerifyMobilePresenter extends BasePresenter<MineBiz, VerifyMobileView> {
    public VerifyMobilePresenter(VerifyMobileView view) {
        super(view);
    }

    /**
     * 发送注册验证码接口
     */
    public void sendRegisterVerifyCode(String mobile, String nvcData) {
        // The TreeMap sorts keys alphabetically. The fixed bizType and verifySceneCode values are
        // sent as they stand.
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("mobile", mobile);
        map.put("bizType", "1008");
        map.put("nvcData", nvcData);
        map.put("verifySceneCode", "LoginRegister");
        biz.sendRegisterVerifyCode(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck>(this) {
                    @Override
                    public void onFailure(int code, String message) {
                        view.showMessage( "验证码发送失败");
                    }

                    @Override
                    public void onSuccess(BaseAck defaultResult) {
                        // Code 21 opens the extra-check dialog instead of showing a message; any
                        // other code except 1 shows the server's text.
                        if (defaultResult.getCode() == 1) {
                            view.onSendCodeSuccess();
                        } else if (defaultResult.getCode() == 21) {
                            view.showNvcDialog();
                        } else {
                            view.showMessage( defaultResult.getMessage());
                        }
                    }
                });
    }

    /**
     * 验证码校验接口
     */
    public void verifyCode(final String mobile, final String verifyCode) {
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("mobile", mobile);
        map.put("verifyCode", verifyCode);
        map.put("smsType", "SMS_1840032");
        map.put("bizType", "1008");
        map.put("verifySceneCode", "LoginRegister");
        biz.verify(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck>(this) {
                    @Override
                    public void onFailure(int code, String message) {
                        view.showMessage(message);
                    }

                    @Override
                    public void onSuccess(BaseAck defaultResult) {
                        // A code of 1 triggers no view callback here, so success is visible only
                        // as the absence of a message.
                        if (defaultResult.getCode() != 1) {
                            view.showMessage( defaultResult.getMessage());
                        }
                    }
                });
    }

    /**
     * 绑定账号接口
     */
    public void bindAccount(String mobile, String verifyCode, int userAuthsId, String invitedCode) {
        // Starts from the base presenter's parameter map and merges in the activity params. The
        // fixed keys put afterwards replace any entries of the same name from either source.
        TreeMap<String, Object> map = getParamsTreeMap();
        map.putAll(XtStatisticsUtils.getActivityParams());
        map.put("appCode", "RhEduApp");
        map.put("appType", "1001");
        map.put("bizType", "1008");
        map.put("mobile", mobile);
        map.put("verifyCode", verifyCode);
        map.put("userType", 1);
        map.put("userAuthsId", userAuthsId);
        // When isNullOrEmpty reports the invite code missing, the key is left out entirely rather
        // than sent empty.
        if (!StringUtils.isNullOrEmpty(invitedCode)) {
            map.put("invitedCode", invitedCode);
        }
        map.put("verifySceneCode", "LoginRegister");
        biz.bindAccount(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<UserBean>>(this) {
                    @Override
                    public void onFailure(int code, String message) {
                        view.showMessage( "绑定手机号失败");
                    }

                    @Override
                    public void onSuccess(BaseAck<UserBean> defaultResult) {
                        if (defaultResult.getCode() == 1) {
                            view.onBindMobileSuccess(defaultResult.getData());
                        } else {
                            view.showMessage( defaultResult.getMessage());
                        }
                    }
                });
    }

    /**
     * 判断是否注册接口
     */
    public void isReg(final String mobile, final String verificationCode, final int userAuthsId) {
        TreeMap<String, Object> map = getParamsTreeMap();
        map.put("mobile", mobile);
        // Both callbacks below dismiss this dialog before doing anything else.
        view.showLoadingDialog();
        biz.isReg(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<IsRegBean>>(this) {
                    @Override
                    public void onFailure(int code, String message) {
                        view.dismissLoadingDialog();
                        // A failed lookup falls back to binding directly, with no invite code.
                        bindAccount(mobile, verificationCode, userAuthsId, null);
                    }

                    @Override
                    public void onSuccess(BaseAck<IsRegBean> defaultResult) {
                        view.dismissLoadingDialog();
                        // Code 1 with data returns without binding and shows the invite row only
                        // when isReg is 0; with isReg 1 nothing visible happens. Code 1 with null
                        // data falls through to bindAccount with a null invite code. Any other
                        // code shows its message, then does the same.
                        if (defaultResult.getCode() == 1) {
                            IsRegBean isRegBean = defaultResult.getData();
                            if (isRegBean != null) {
                                int isReg = isRegBean.getIsReg();
                                //0: 显示邀请码输入框
                                if (isReg == 0) {
                                    view.getLlInvitedCode().setVisibility(View.VISIBLE);
                                }
                                return;
                            }
                        } else {
                            view.showMessage( defaultResult.getMessage());
                        }
                        bindAccount(mobile, verificationCode, userAuthsId, null);
                    }
                });
    }

}
