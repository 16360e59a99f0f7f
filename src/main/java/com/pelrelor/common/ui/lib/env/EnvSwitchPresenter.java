/*
 * Sends the logout request that EnvSwitchActivity uses when the environment changes while the user
 * is logged in.
 */
package com.pelrelor.common.ui.lib.env;

import com.pelrelor.common.ui.lib.LibUIBiz;
import com.pelrelor.common.ui.lib.base.BasePresenter;
import com.pelrelor.common.ui.lib.http.CustomObserver;
import com.pelrelor.common.ui.lib.http.http.BaseAck;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.TreeMap;

public class EnvSwitchPresenter extends BasePresenter<LibUIBiz, EnvSwitchView> {

    public EnvSwitchPresenter(EnvSwitchView view) {
        super(view);
    }

    public void logout() {
        // Starts from the shared parameter map of BasePresenter and adds fixed bizType and appType
        // codes.
        TreeMap<String, Object> params = getParamsTreeMap();
        params.put("bizType", "1008");
        params.put("appType", "1001");

        // Without a cached user, the request is still sent, only without the token and
        // identification.
        if (userBean != null) {
            params.put("userToken", userBean.getUserToken());
            params.put("userIdentification", userBean.getUserIdentification());
        }

        // Runs on the IO scheduler and delivers on the main thread. Both callbacks are empty, so
        // only CustomObserver's shared handling, such as its toasts, reacts to the result.
        biz.logout(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck>(this) {
                    @Override
                    public void onSuccess(BaseAck data) {
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                    }
                });
    }
}
