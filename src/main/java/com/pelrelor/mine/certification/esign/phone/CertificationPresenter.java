/*
 * Drives the certification screen's identity checks: each method reads inputs from the view,
 * builds a sorted parameter map, sends it through the biz layer on an io thread and handles the
 * reply on the main thread. Phone verification needs two calls in order: createTelecom3 sends
 * name, ID number and phone and hands the returned flow id to the view, then createTelecom3Confirm
 * sends that flow id with the entered SMS code. faceIdentity sends the same three inputs plus a
 * callback URL and opens the returned authorization page in a web screen. Every request shows a
 * loading dialog that each outcome dismisses.
 */
package com.pelrelor.mine.certification.esign.phone;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelrelor.common.ui.lib.base.BaseApplication;
import com.pelrelor.common.ui.lib.base.BasePresenter;
import com.pelrelor.common.ui.lib.http.CustomObserver;
import com.pelrelor.common.ui.lib.http.http.BaseAck;
import com.pelrelor.common.ui.lib.http.util.JsonUtil;
import com.pelrelor.common.ui.lib.util.StringUtils;
import com.pelrelor.common.ui.lib.widget.toast.Toasty;
import com.pelrelor.mine.MineBiz;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public class CertificationPresenter extends BasePresenter<MineBiz, CertificationContract.View> implements CertificationContract.Presenter {
    private String flowId;

    public CertificationPresenter(CertificationContract.View view) {
        super(view);
    }

    @Override
    public void createTelecom3() {
        // TreeMap keeps keys in natural order; user token and identification are added only when a
        // user is present, so without one the request goes out without them.
        TreeMap<String, Object> params = new TreeMap<>();
        if (userBean != null) {
            params.put("userToken", userBean.getUserToken());
            params.put("userIdentification", userBean.getUserIdentification());
        }

        String cardNo = view.getCardNo();
        String phone = view.getPhone();
        String name = view.getName();

        // Checks run in the order card number, phone, name, and only the first empty one is
        // reported; for example, an empty card number and phone shows only the card warning.
        // Returning before showLoadingDialog means no dialog is left open.
        if (StringUtils.isNullOrEmpty(cardNo)) {
            Toasty.warning(BaseApplication.getInstance(), "请输入身份证号").show();
            return;
        } else if (StringUtils.isNullOrEmpty(phone)) {
            Toasty.warning(BaseApplication.getInstance(), "请输入手机号").show();
            return;
        } else if (StringUtils.isNullOrEmpty(name)) {
            Toasty.warning(BaseApplication.getInstance(), "请输入姓名").show();
            return;
        }

        view.showLoadingDialog();

        params.put("idNo", cardNo);
        params.put("mobileNo", phone);
        params.put("name", name);
        // The same fixed business type and app code are sent with each of the three requests.
        params.put("bizType", "1008");
        params.put("appCode", "RhEduApp");
        biz.createTelecom3(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<CreateTelecomBean>>(this) {
                    @Override
                    public void onFailure(int code, String msg) {
                        view.dismissLoadingDialog();
                        view.showMessage(msg);
                    }

                    @Override
                    public void onSuccess(BaseAck<CreateTelecomBean> object) {
                        view.dismissLoadingDialog();
                        // A code of 1 means success; the returned flow id goes to the view, which
                        // is expected to pass it back into createTelecom3Confirm.
                        if (object.getCode() == 1) {
                            view.showVerifyCode(object.getData().getFlowId());
                        } else {
                            view.showMessage(object.getMessage());
                        }
                    }
                });
    }

    @Override
    public void createTelecom3Confirm(String flowId) {
        TreeMap<String, Object> params = new TreeMap<>();
        if (userBean != null) {
            params.put("userToken", userBean.getUserToken());
            params.put("userIdentification", userBean.getUserIdentification());
        }

        // The SMS code is sent as entered, with no emptiness check here.
        params.put("authCode", view.getCode());
        params.put("flowId", flowId);
        params.put("bizType", "1008");
        params.put("appCode", "RhEduApp");

        view.showLoadingDialog();

        biz.createTelecom3Confirm(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck>(this) {
                    @Override
                    public void onFailure(int code, String msg) {
                        view.dismissLoadingDialog();
                        view.showMessage(msg);
                    }

                    @Override
                    public void onSuccess(BaseAck object) {
                        view.dismissLoadingDialog();
                        // The whole reply is passed on without checking its code, so the view
                        // decides between success and failure.
                        view.showThreeElementVerify(object);
                    }
                });
    }

    @Override
    public void faceIdentity() {
        TreeMap<String, Object> params = new TreeMap<>();
        if (userBean != null) {
            params.put("userToken", userBean.getUserToken());
            params.put("userIdentification", userBean.getUserIdentification());
        }

        // Same validation as createTelecom3; note the phone is sent below under the key mobile,
        // not mobileNo.
        String cardNo = view.getCardNo();
        String phone = view.getPhone();
        String name = view.getName();

        if (StringUtils.isNullOrEmpty(cardNo)) {
            Toasty.warning(BaseApplication.getInstance(), "请输入身份证号").show();
            return;
        } else if (StringUtils.isNullOrEmpty(phone)) {
            Toasty.warning(BaseApplication.getInstance(), "请输入手机号").show();
            return;
        } else if (StringUtils.isNullOrEmpty(name)) {
            Toasty.warning(BaseApplication.getInstance(), "请输入姓名").show();
            return;
        }

        String callbackUrl = "https://app.example" + view.getCallbackUrl();
        String baseParam = callbackUrl + "?params=";

        Map<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("state", 1);
        params.put("callbackUrl", baseParam + JsonUtil.objToJson(jsonParams));

        params.put("idNo", cardNo);
        params.put("mobile", phone);
        params.put("name", name);
        params.put("bizType", "1008");
        params.put("appCode", "RhEduApp");

        view.showLoadingDialog();

        biz.faceIdentity(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<FaceIdentityBean>>(this) {
                    @Override
                    public void onFailure(int code, String msg) {
                        view.dismissLoadingDialog();
                        view.showMessage(msg);
                    }

                    @Override
                    public void onSuccess(BaseAck<FaceIdentityBean> object) {
                        view.dismissLoadingDialog();
                        // Only a code of 1 with non-null data opens the web route, passing the
                        // authorization URL and a face-identity flag; with null data nothing
                        // happens beyond the dialog being dismissed.
                        if (object.getCode() == 1) {
                            FaceIdentityBean faceIdentityBean = object.getData();
                            if (faceIdentityBean != null) {
                                ARouter.getInstance()
                                        .build("/base/web")
                                        .withBoolean("isFaceIdentity", true)
                                        .withString("url", faceIdentityBean.getAuthUrl())
                                        .navigation();
                            }
                        } else {
                            view.showMessage(object.getMessage());
                        }
                    }
                });
    }
}
