/*
 * Runs the three-request mobile rebind flow for IModifyMobileView. Sending a code posts the typed
 * mobile with the user token; on code 1 it starts the view's countdown and stores the returned
 * flowId. Submitting needs that flowId and the typed code, confirms them, and on code 1 chains
 * into the final change-mobile request. That request also carries the verifyCode and
 * scanFaceAuthId the screen received. It then either logs out and routes to main and login, or
 * shows a closing dialog. flowId is the only state shared between calls, so send-code must succeed
 * before submit can proceed.
 */
package com.pelrelor.mine.userinfo.modify.mobile.face;

import android.app.Activity;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelrelor.common.ui.lib.base.BaseApplication;
import com.pelrelor.common.ui.lib.base.BasePresenter;
import com.pelrelor.common.ui.lib.http.CustomObserver;
import com.pelrelor.common.ui.lib.http.http.BaseAck;
import com.pelrelor.common.ui.lib.widget.toast.Toasty;
import com.pelrelor.mine.MineBiz;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;
import java.util.TreeMap;

public class ModifyMobilePresenter extends BasePresenter<MineBiz, IModifyMobileView> {
    /**
     * Set from a successful send-code response. It stays null until then and is overwritten by
     * each later success.
     */
    String flowId;
    public ModifyMobilePresenter(IModifyMobileView view) {
        super(view);
    }

    public void createTelecom3ChangeBind() {
        // Starts from the base parameter map and then adds this request's own keys. The same
        // bizType value is sent in all three requests.
        TreeMap<String, Object> paramsTreeMap = getParamsTreeMap();
        paramsTreeMap.put("userToken", userBean.getUserToken());
        paramsTreeMap.put("mobileNo", view.getMobile());
        paramsTreeMap.put("bizType", "1008");
        paramsTreeMap.put("appCode", "RhEduApp");
        // An empty mobile shows a warning and returns before any request is made.
        if (TextUtils.isEmpty(view.getMobile())) {
            Toasty.warning(BaseApplication.getInstance(), "请输入手机号").show();
            return;
        }
        // The request runs on the io scheduler, and its result is handled on the main thread,
        // where the view and the toasts are touched.
        biz.createTelecom3ChangeBind(paramsTreeMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<Map<String, String>>>(this) {
                    @Override
                    public void onSuccess(BaseAck<Map<String, String>> baseAck) {
                        if (baseAck != null) {
                            // Only code 1 counts as success. For example, code 1 with data
                            // flowId=abc starts the countdown and sets flowId to abc, while any
                            // other code only toasts the server message.
                            if (baseAck.getCode() == 1) {
                                view.getSMSCountdownUtil().startCountDown();
                                Map<String, String> data = baseAck.getData();
                                if (data != null) {
                                    // If the key is absent this stores null, and submit will then
                                    // warn that a code must be requested first.
                                    flowId = data.get("flowId");
                                } else {
                                    Toasty.warning(BaseApplication.getInstance(), "获取flowId返回空").show();
                                }
                            } else {
                                Toasty.warning(BaseApplication.getInstance(), baseAck.getMessage()).show();
                            }
                        } else {
                            Toasty.warning(BaseApplication.getInstance(), "获取flowId返回空").show();
                        }
                    }

                    @Override
                    public void onFailure(int err, String msg) {

                    }
                });
    }

    public void createTelecom3ConfirmChangeBind() {
        // Both checks run before the request is built: an empty code or a missing flowId (null
        // counts as empty) shows a warning and stops.
        if (TextUtils.isEmpty(view.getAuthCode())) {
            Toasty.warning(BaseApplication.getInstance(), "请输入验证码").show();
            return;
        }
        if (TextUtils.isEmpty(flowId)) {
            Toasty.warning(BaseApplication.getInstance(), "请先获取验证码").show();
            return;
        }
        TreeMap<String, Object> paramsTreeMap = getParamsTreeMap();
        paramsTreeMap.put("authCode", view.getAuthCode());
        paramsTreeMap.put("flowId", flowId);
        paramsTreeMap.put("bizType", "1008");
        paramsTreeMap.put("appCode", "RhEduApp");
        biz.createTelecom3ConfirmChangeBind(paramsTreeMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck>(this) {
                    @Override
                    public void onSuccess(BaseAck baseAck) {
                        if (baseAck != null) {
                            if (baseAck.getCode() == 1) {
                                // The flowId stored at send-code time is passed on as
                                // threeElemAuthId.
                                userChangeMobileCode(flowId);
                            } else {
                                Toasty.warning(BaseApplication.getInstance(),baseAck.getMessage()).show();
                            }
                        }
                    }

                    @Override
                    public void onFailure(int err, String msg) {

                    }
                });
    }

    public void userChangeMobileCode(String threeElemAuthId) {
        TreeMap<String, Object> paramsTreeMap = getParamsTreeMap();
        paramsTreeMap.put("userToken", userBean.getUserToken());
        paramsTreeMap.put("bizType", "1008");
        // The mobile is read from the input field again here, not taken from the send-code step.
        paramsTreeMap.put("mobile", view.getMobile());
        paramsTreeMap.put("threeElemAuthId", threeElemAuthId);
        // verifyCode and scanFaceAuthId come from the intent extras the screen was opened with.
        paramsTreeMap.put("verifyCode", view.getVerifyCode());
        paramsTreeMap.put("scanFaceAuthId", view.getScanFaceAuthId());
        paramsTreeMap.put("verifySceneCode", "ReplaceMobile");
        biz.userChangeMobile(paramsTreeMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck>(this) {
                    @Override
                    public void onSuccess(BaseAck baseAck) {
                        if (baseAck != null) {
                            if (baseAck.getCode() == 1) {
                                // Logs out first, then opens /app/main with the view, cast to
                                // Activity, as the navigation context.
                                BaseApplication.getInstance().logOut();
                                ARouter.getInstance().build("/app/main")
                                        .navigation(((Activity) view), new NavigationCallback() {
                                            @Override
                                            public void onFound(Postcard postcard) {

                                            }

                                            @Override
                                            public void onLost(Postcard postcard) {

                                            }

                                            @Override
                                            public void onArrival(Postcard postcard) {
                                                // Login is opened only once the main route has
                                                // arrived, so it launches after main.
                                                ARouter.getInstance().build("/mine/login").navigation();
                                            }

                                            @Override
                                            public void onInterrupt(Postcard postcard) {

                                            }
                                        });
                                Toasty.warning(BaseApplication.getInstance(), "手机号换绑成功").show();
                            } else {
                                Toasty.warning(BaseApplication.getInstance(), baseAck.getMessage()).show();
                                // Besides the toast, the dialog's button finishes the screen, so a
                                // rejected change ends this flow.
                                view.showDialog(baseAck.getMessage());
                            }
                        } else {
                            Toasty.warning(BaseApplication.getInstance(), "返回空").show();
                        }
                    }

                    @Override
                    public void onFailure(int err, String msg) {

                    }
                });
    }
}
