/*
 * Exchanges a WeChat authorization code for the app's login result. weChatOpenAuthorization builds
 * a sorted request map of statistics, device and app details plus the code, and calls the backend
 * on the io scheduler. The result is reported on the main thread to the view, which gets either
 * the login bean or a message.
 */
package com.taltatra.jiaoyubd.wxapi;

import com.taltatra.jiaoyubd.ApiServiceBiz;
import com.pelrelor.common.ui.lib.base.BasePresenter;
import com.pelrelor.common.ui.lib.http.CustomObserver;
import com.pelrelor.common.ui.lib.http.http.BaseAck;
import com.pelrelor.common.ui.lib.http.util.SPUtils;
import com.pelrelor.common.ui.lib.util.SystemUtils;
import com.pelrelor.common.ui.lib.util.XtStatisticsUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.TreeMap;

public class WXEntryPresenter extends BasePresenter<ApiServiceBiz, IWXEntryView> {

    public WXEntryPresenter(IWXEntryView view) {
        super(view);
    }

    public void weChatOpenAuthorization(String thirdCode) {
        TreeMap<String, Object> treeMap = new TreeMap<>();
        // Statistics parameters go in first, so any fixed key below with the same name overwrites
        // them.
        treeMap.putAll(XtStatisticsUtils.getActivityParams());
        treeMap.put("appVersionId", SPUtils.getInstance().getInt("key_current_version_id"));
        treeMap.put("appCode", "RhEduApp");
        treeMap.put("appType", "1001");
        treeMap.put("bizType", "1008");
        treeMap.put("thirdCode", thirdCode);
        treeMap.put("deviceModel", SystemUtils.getSystemModel());
        treeMap.put("appVersion", SystemUtils.getAppVersion());
        treeMap.put("appSystem", SystemUtils.getSystemVersion());
        treeMap.put("appTypeCode", "RhEduApp");
        biz.weChatOpenAuthorization(treeMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<WXLoginBean>>(this) {
                    @Override
                    public void onFailure(int code, String msg) {
                        // Transport failures show a fixed login-failed message rather than any
                        // server text.
                        view.showMessage("登录失败");
                    }

                    @Override
                    public void onSuccess(BaseAck<WXLoginBean> ack) {
                        if (ack.getCode() == 1) {
                            // The data may be null; the activity's onWXLoginSuccess handles that
                            // case.
                            view.onWXLoginSuccess(ack.getData());
                        } else {
                            view.showMessage(ack.getMessage());
                        }
                    }
                });
    }

}
