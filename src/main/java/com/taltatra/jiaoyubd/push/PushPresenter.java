/*
 * Registers the device's push id with the server through the presenter's biz service. The request
 * parameters go into a TreeMap, so they are kept sorted by key. The call runs on the IO scheduler
 * and its result is observed on the main thread.
 */
package com.taltatra.jiaoyubd.push;

import com.taltatra.jiaoyubd.ApiServiceBiz;
import com.pelrelor.common.ui.lib.base.BasePresenter;
import com.pelrelor.common.ui.lib.http.CustomObserver;
import com.pelrelor.common.ui.lib.http.http.BaseAck;
import com.pelrelor.common.ui.lib.util.SystemUtils;
import com.pelrelor.mine.feedback.FeedbackUrlBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.TreeMap;

public class PushPresenter extends BasePresenter<ApiServiceBiz, IPushView> {

    public PushPresenter(IPushView iView) {
        super(iView);
    }

    public void updateUserPushDevice(String pushId) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("bizType", "1008");
        // Without a user bean, the request carries the push id and anonymous id but no user token
        // or identification.
        if (null != userBean) {
            params.put("userToken", userBean.getUserToken());
            params.put("userIdentification", userBean.getUserIdentification());
        }
        params.put("pushId", pushId);
        params.put("appSystemType", 1);//手机系统类型(1:ANDROID系统)
        params.put("anonymousId", SystemUtils.getAnonymousId());

        biz.updateUserPushDevice(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CustomObserver<BaseAck<FeedbackUrlBean>>(this) {
            @Override
            public void onSuccess(BaseAck<FeedbackUrlBean> feedbackUrlBeanBaseAck) {

            }

            @Override
            public void onFailure(int code, String msg) {

            }
        });
    }
}
