/*
 * Requests the e-contract signing address for an order and hands it to the view. onesign builds
 * the shared request parameters, adds the user token, the order code and a callback address, shows
 * the loading dialog, and calls the biz onesign on an io thread. The reply is handled on the main
 * thread. Each outcome first dismisses the loading dialog, and only code 1 with a non-empty
 * signUrl reaches showSignPage; every other reply shows a warning.
 */
package com.pelrelor.course.lib.study.open.sign;

import com.pelrelor.common.ui.lib.base.BaseApplication;
import com.pelrelor.common.ui.lib.base.BaseNoRefreshFragment;
import com.pelrelor.common.ui.lib.base.BasePresenter;
import com.pelrelor.common.ui.lib.http.CustomObserver;
import com.pelrelor.common.ui.lib.http.http.BaseAck;
import com.pelrelor.common.ui.lib.http.util.JsonUtil;
import com.pelrelor.common.ui.lib.util.StringUtils;
import com.pelrelor.common.ui.lib.widget.toast.Toasty;
import com.pelrelor.course.lib.CourseBiz;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public class SignContractPresenter extends BasePresenter<CourseBiz, ISignContractView> {

    public SignContractPresenter(ISignContractView view) {
        super(view);
    }

    /**
     * 一键签署: asks for the signing page of the order's contract. When signing is done the page
     * returns to callBackUrl with state 2, which the host's onNewIntent turns into its success
     * step, in the same callback form as the real-name check ("?params={"state":…}").
     */
    public void onesign(String orderCode, String callBackUrl) {
        TreeMap<String, Object> params = getParamsTreeMap();
        params.put("userToken", userBean.getUserToken());
        params.put("orderCode", orderCode);
        Map<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("state", 2);
        // The callback is a fixed prefix, then the host route, then ?params= with the JSON of the
        // state map. A callBackUrl of "/a/b" ends as /a/b?params={"state":2}.
        params.put("callbackUrl", "https://app.example" + callBackUrl + "?params=" + JsonUtil.objToJson(jsonParams));
        ((BaseNoRefreshFragment) view).showLoadingDialog();
        biz.onesign(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<Map<String, String>>>(this) {
                    @Override
                    public void onSuccess(BaseAck<Map<String, String>> ack) {
                        ((BaseNoRefreshFragment) view).dismissLoadingDialog();
                        if (ack == null) {
                            Toasty.warning(BaseApplication.getInstance(), "返回数据空").show();
                        } else if (ack.getCode() != 1) {
                            Toasty.warning(BaseApplication.getInstance(), ack.getMessage()).show();
                        } else if (ack.getData() == null || StringUtils.isNullOrEmpty(ack.getData().get("signUrl"))) {
                            Toasty.warning(BaseApplication.getInstance(), "签署地址空").show();
                        } else {
                            view.showSignPage(ack.getData().get("signUrl"));
                        }
                    }

                    // A failed request only closes the loading dialog. This handler shows no
                    // message.
                    @Override
                    public void onFailure(int code, String msg) {
                        ((BaseNoRefreshFragment) view).dismissLoadingDialog();
                    }
                });
    }
}
