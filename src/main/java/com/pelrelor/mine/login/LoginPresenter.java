/*
 * Drives the phone login screen. Each public method builds a sorted TreeMap of request parameters,
 * shows the loading dialog and calls the matching MineBiz request on an IO thread, then handles
 * the BaseAck on the Android main thread. Result code 1 counts as success and goes to a LoginView
 * success callback; other codes show the server message, and transport failures show a fixed text.
 * The usual flow sends a code, may call isReg to reveal the invited-code row, then logs in through
 * loginRegister, which three wrappers call to pick password or code login. The methods share the
 * view, biz and userBean members inherited from BasePresenter.
 */
package com.pelrelor.mine.login;

import android.view.View;

import com.pelrelor.common.ui.lib.base.BasePresenter;
import com.pelrelor.common.ui.lib.bean.UserBean;
import com.pelrelor.common.ui.lib.http.CustomObserver;
import com.pelrelor.common.ui.lib.http.http.BaseAck;
import com.pelrelor.common.ui.lib.http.util.SPUtils;
import com.pelrelor.common.ui.lib.util.StringUtils;
import com.pelrelor.common.ui.lib.util.SystemUtils;
import com.pelrelor.common.ui.lib.util.XtStatisticsUtils;
import com.pelrelor.mine.MineBiz;
import com.pelrelor.mine.feedback.FeedbackUrlBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.TreeMap;

public class LoginPresenter extends BasePresenter<MineBiz, LoginView> {

    public LoginPresenter(LoginView loginView) {
        super(loginView);
    }

    /**
     * 发送验证码
     */
    public void sendLoginVerifyCode(String account, String nvcData) {
        // Uses the same verifySceneCode value that loginRegister sends for code logins; nvcData is
        // passed through as the caller gives it.
        TreeMap<String, Object> treeMap = new TreeMap<>();
        treeMap.put("mobile", account);
        treeMap.put("bizType", "1008");
        treeMap.put("nvcData", nvcData);
        treeMap.put("verifySceneCode", "XtAppLoginRegister");
        // The dialog is shown before subscribing, and each branch of both callbacks dismisses it.
        view.showLoadingDialog();
        // The request runs on an IO thread and results arrive on the main thread, so the callbacks
        // can touch the view directly.
        biz.sendLoginVerifyCode(treeMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CustomObserver<BaseAck>(this) {
            @Override
            public void onSuccess(BaseAck bean) {
                view.dismissLoadingDialog();
                // Code 1 means the code was sent; code 21 calls showNvcDialog and neither
                // showMessage nor onSendCodeFail, so no error is reported for it.
                if (bean.getCode() == 1) {
                    view.onSendCodeSuccess();
                } else if (bean.getCode() == 21) {
                    view.showNvcDialog();
                } else {
                    // Any other code both shows the server message and passes it to
                    // onSendCodeFail.
                    view.showMessage(bean.getMessage());
                    view.onSendCodeFail(bean.getMessage());
                }
            }

            @Override
            public void onFailure(int errno, String msg) {
                // The toast uses a fixed text while onSendCodeFail receives the msg supplied by
                // the observer.
                view.showMessage("验证码发送失败");
                view.onSendCodeFail(msg);
                view.dismissLoadingDialog();
            }
        });
    }

    /**
     * 校验验证码
     */
    public void verifyCode(String account, String verifyCode) {
        // Unlike the send request, this uses the scene value LoginRegister and adds an smsType.
        TreeMap<String, Object> treeMap = new TreeMap<>();
        treeMap.put("mobile", account);
        treeMap.put("verifyCode", verifyCode);
        treeMap.put("smsType", "SMS_1840034");
        treeMap.put("bizType", "1008");
        treeMap.put("verifySceneCode", "LoginRegister");
        view.showLoadingDialog();
        biz.verify(treeMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CustomObserver<BaseAck>(this) {
            @Override
            public void onSuccess(BaseAck bean) {
                view.dismissLoadingDialog();
                // Only code 1 reaches onVerifyCodeSuccess; failures show a message and call no
                // failure callback on the view.
                if (bean.getCode() == 1) {
                    view.onVerifyCodeSuccess();
                } else {
                    view.showMessage(bean.getMessage());
                }
            }

            @Override
            public void onFailure(int errno, String msg) {
                view.showMessage("验证码错误");
                view.dismissLoadingDialog();
            }
        });
    }

    /**
     * Sends the password itself with loginType and device details, starting from an empty map
     * rather than getParamsTreeMap.
     */
    public void login(String account, String password, int type) {
        TreeMap<String, Object> treeMap = new TreeMap<>();
        treeMap.put("account", account);
        treeMap.put("password", password);
        treeMap.put("loginType", type);
        treeMap.put("bizType", "1008");
        treeMap.put("appType", "1001");
        // Device model, app version and OS version are read at call time for each request.
        treeMap.put("deviceModel", SystemUtils.getSystemModel());
        treeMap.put("appVersion", SystemUtils.getAppVersion());
        treeMap.put("appSystem", SystemUtils.getSystemVersion());
        view.showLoadingDialog();
        biz.login(treeMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CustomObserver<BaseAck<UserBean>>(this) {
            @Override
            public void onSuccess(BaseAck<UserBean> baseAck) {
                view.dismissLoadingDialog();
                if (baseAck.getCode() == 1) {
                    // The UserBean from the ack data is passed on without a null check; failures
                    // only show a message and never call onLoginFail.
                    view.onLoginSuccess(baseAck.getData());
                } else {
                    view.showMessage(baseAck.getMessage());
                }
            }

            @Override
            public void onFailure(int errno, String msg) {
                view.dismissLoadingDialog();
                view.showMessage("登录失败");
            }
        });
    }

    /**
     * 注册 或者 登录
     *
     * @param account 账号
     * @param pwd     验证码
     * @param type    登录方式
     */
    public void registerOrLogin(String account, String pwd, int type) {
        // Starts from the base parameter map plus activity statistics parameters; any key put
        // afterwards replaces an equal key from those sources, because TreeMap.put overwrites.
        TreeMap<String, Object> treeMap = getParamsTreeMap();
        treeMap.putAll(XtStatisticsUtils.getActivityParams());
        treeMap.put("appCode", "RhEduApp");
        treeMap.put("mobile", account);
        // The second argument is sent as verificationCode, matching the Javadoc that it holds the
        // SMS code.
        treeMap.put("verificationCode", pwd);
        treeMap.put("loginType", type);
        treeMap.put("userType", 1);
        treeMap.put("bizType", "1008");
        treeMap.put("appType", "1001");
        treeMap.put("deviceModel", SystemUtils.getSystemModel());
        treeMap.put("appVersion", SystemUtils.getAppVersion());
        treeMap.put("appSystem", SystemUtils.getSystemVersion());
        view.showLoadingDialog();
        biz.registerOrLogin(treeMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CustomObserver<BaseAck<UserBean>>(this) {
            @Override
            public void onSuccess(BaseAck<UserBean> ack) {
                view.dismissLoadingDialog();
                if (ack.getCode() == 1) {
                    view.onLoginSuccess(ack.getData());
                    // clearUUID runs only after onLoginSuccess has been called, and only for code
                    // 1.
                    SystemUtils.clearUUID();
                } else {
                    view.showMessage(ack.getMessage());
                    // Unlike login, the failure path here also notifies onLoginFail with the
                    // server message.
                    view.onLoginFail(ack.getMessage());
                }
            }

            @Override
            public void onFailure(int errno, String msg) {
                view.dismissLoadingDialog();
                view.onLoginFail(msg);
                view.showMessage("登录失败");
            }
        });

    }

    /**
     * 更新推送通道设备信息
     */
    public void updateUserPushDevice() {
        //如果getui的cid为空 不请求保存用户设备接口
        if (StringUtils.isNullOrEmpty(SPUtils.getInstance().getString("getui_clientid")))
            return;
        // The userBean field is read after getUserBean(); when it is null the request goes out
        // without userToken and userIdentification.
        getUserBean();
        TreeMap<String, Object> treeMap = new TreeMap<>();
        treeMap.put("bizType", "1008");
        if (null != userBean) {
            treeMap.put("userToken", userBean.getUserToken());
            treeMap.put("userIdentification", userBean.getUserIdentification());
        }
        // The push id is read from preferences again; an empty stored id has already returned
        // early above.
        treeMap.put("pushId", SPUtils.getInstance().getString("getui_clientid"));
        treeMap.put("appSystemType", 1);
        treeMap.put("anonymousId", SystemUtils.getAnonymousId());
        // Both callbacks are empty: no dialog is shown and the result is not reported to the view.
        biz.updateUserPushDevice(treeMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CustomObserver<BaseAck<FeedbackUrlBean>>(this) {

            @Override
            public void onSuccess(BaseAck<FeedbackUrlBean> bean) {
            }

            @Override
            public void onFailure(int errno, String msg) {
            }
        });
    }

    /**
     * 密码登录
     */
    public void loginByPassword(String account, String password) {
        // With no code, loginRegister sends loginOperationType 1 and password, with
        // loginVerificationType 3.
        loginRegister(account, password, null, 3, null);
    }

    /**
     * 验证码登录
     */
    public void loginByVerificationCode(String account, String verifyCode) {
        // With no password or invited code, loginRegister sends verifyCode, loginOperationType 3
        // and loginVerificationType 2.
        loginRegister(account, null, verifyCode, 2, null);
    }

    /**
     * 验证码登陆   不是邀请码登录   invitedCode传null
     */
    public void loginByVerificationCodeInvited(String account, String verifyCode, String invitedCode) {
        // Same as code login but forwards invitedCode, which loginRegister adds only when it is
        // non-empty.
        loginRegister(account, null, verifyCode, 2,invitedCode);
    }

    /**
     * A non-empty verify code selects loginOperationType 3 with the scene code, otherwise 1. For
     * example (mobile, "pw", null, 3, null) sends password and type 1, while (mobile, null,
     * "123456", 2, "") sends verifyCode and type 3 and omits the empty invitedCode.
     */
    public void loginRegister(String account, String password, String verifyCode, int loginVerificationType,String invitedCode) {
        TreeMap<String, Object> treeMap = getParamsTreeMap();
        treeMap.putAll(XtStatisticsUtils.getActivityParams());
        treeMap.put("mobile", account);
        if (!StringUtils.isNullOrEmpty(verifyCode)) {
            treeMap.put("verifyCode", verifyCode);
            treeMap.put("loginOperationType", 3);
            // invitedCode is only looked at inside the code branch, so an invited code given with
            // an empty verify code is never sent.
            if (!StringUtils.isNullOrEmpty(invitedCode)) {//如果邀请码不为空  添加邀请码的值
                treeMap.put("invitedCode", invitedCode);
            }
            treeMap.put("verifySceneCode", "XtAppLoginRegister");
        } else {
            treeMap.put("loginOperationType", 1);
        }
        // The password is added separately from the code branch, so a call with both values sends
        // both.
        if (!StringUtils.isNullOrEmpty(password))
            treeMap.put("password", password);
        treeMap.put("appVersionId", SPUtils.getInstance().getInt("key_current_version_id"));
        treeMap.put("appCode", "RhEduApp");
        treeMap.put("loginVerificationType", loginVerificationType);
        treeMap.put("userType", 1);
        treeMap.put("bizType", "1008");
        treeMap.put("appType", "1001");
        treeMap.put("deviceModel", SystemUtils.getSystemModel());
        treeMap.put("appVersion", SystemUtils.getAppVersion());
        treeMap.put("appSystem", SystemUtils.getSystemVersion());
        view.showLoadingDialog();
        biz.loginRegister(treeMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CustomObserver<BaseAck<UserBean>>(this) {
            @Override
            public void onSuccess(BaseAck<UserBean> ack) {
                view.dismissLoadingDialog();
                if (ack.getCode() == 1) {
                    view.onLoginSuccess(ack.getData());
                    // Success and failure handling match registerOrLogin, including clearUUID
                    // after a successful login.
                    SystemUtils.clearUUID();
                } else {
                    view.showMessage(ack.getMessage());
                    view.onLoginFail(ack.getMessage());
                }
            }

            @Override
            public void onFailure(int errno, String msg) {
                view.dismissLoadingDialog();
                view.onLoginFail(msg);
                view.showMessage("登录失败");
            }
        });

    }

    /**
     * 查询手机号是否注册
     */

    public void isReg(String account, String code) {
        // Sends the base parameters plus mobile.
        TreeMap<String, Object> treeMap = getParamsTreeMap();
        treeMap.put("mobile", account);
        view.showLoadingDialog();
        biz.isReg(treeMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CustomObserver<BaseAck<IsRegBean>>(this) {
            @Override
            public void onSuccess(BaseAck<IsRegBean> ack) {
                view.dismissLoadingDialog();
                if (ack.getCode() == 1) {
                    IsRegBean data = ack.getData();
                    // A code 1 ack with null data does nothing; isReg 0 reveals the invited-code
                    // row, and any other value leaves its visibility unchanged, so this never
                    // hides the row.
                    if (data != null) {
                        int isReg = data.getIsReg();
                        // 未注册时显示邀请码输入
                        if (isReg == 0) {
                            view.getLlInvitedCode().setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    view.showMessage(ack.getMessage());
                    view.onLoginFail(ack.getMessage());
                }
            }

            @Override
            public void onFailure(int errno, String msg) {
                // A transport failure calls onLoginFail without showing a message, unlike the
                // login methods.
                view.dismissLoadingDialog();
                view.onLoginFail(msg);
            }
        });
    }

}
