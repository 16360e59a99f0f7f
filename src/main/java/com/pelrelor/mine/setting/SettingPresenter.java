/*
 * Sends version-check and logout requests for the settings screen through the MineBiz layer and
 * passes update results back to ISettingView. Each method builds a TreeMap of request fields, so
 * keys iterate in sorted order. It adds the user token and identification from userBean when one
 * is held. It then subscribes with the request on the RxJava IO scheduler and callbacks on the
 * Android main thread. Only an update response whose code is 1 reaches the view, through
 * showUpdateInfo; the logout callbacks hand nothing on.
 */
package com.pelrelor.mine.setting;

import com.pelrelor.common.ui.lib.base.BasePresenter;
import com.pelrelor.common.ui.lib.http.CustomObserver;
import com.pelrelor.common.ui.lib.http.http.BaseAck;
import com.pelrelor.common.ui.lib.util.AppUtils;
import com.pelrelor.common.ui.lib.util.update.UpdateBean;
import com.pelrelor.mine.MineBiz;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.TreeMap;

public class SettingPresenter extends BasePresenter<MineBiz,ISettingView> {

    public SettingPresenter(ISettingView view) {
        super(view);
    }

    /**
     * 检查版本更新
     */
    public void checkUpdate() {
        // initUser() runs before userBean is read; when userBean is still null, the two user keys
        // are left out and the request goes without them.
        initUser();
        TreeMap<String, Object> param = new TreeMap<>();
        if (userBean != null) {
            param.put("userToken", userBean.getUserToken());
            param.put("userIdentification", userBean.getUserIdentification());
        }
        param.put("appSystemType", 1);
        // Subscribing on Schedulers.io() keeps the network wait off the main thread.
        // observeOn(mainThread) is what lets onSuccess touch the view.
        biz.checkUpdate(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<UpdateBean>>(this) {
                    @Override
                    public void onSuccess(BaseAck<UpdateBean> ack) {
                        // Any code other than 1 drops the response, so the view never receives
                        // update data from an unsuccessful check.
                        if (ack.getCode() == 1) {
                            view.showUpdateInfo(ack.getData());
                        }
                    }

                    @Override
                    public void onFailure(int type, String error) {

                    }
                });
    }

    /**
     * 检查版本更新
     */
    public void checkUpdateNew() {
        initUser();
        TreeMap<String, Object> param = new TreeMap<>();
        if (userBean != null) {
            param.put("userToken", userBean.getUserToken());
            param.put("userIdentification", userBean.getUserIdentification());
        }
        // Unlike checkUpdate, this request also carries the installed version name and fixed
        // bizType and appCode values, so the server receives the client's current version.
        param.put("appVersion", AppUtils.getAppVersionName());
        param.put("appSystemType", 1);
        param.put("bizType", "1008");
        param.put("appCode", "RhEduApp");
        biz.checkUpdateNew(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<UpdateBean>>(this) {
                    @Override
                    public void onSuccess(BaseAck<UpdateBean> ack) {
                        if (ack.getCode() == 1) {
                            view.showUpdateInfo(ack.getData());
                        }
                    }

                    @Override
                    public void onFailure(int type, String error) {

                    }
                });
    }

    /**
     * 登出
     */
    public void logout() {
        // No initUser() call comes before this point, so the user fields come from whatever
        // userBean the presenter already holds.
        TreeMap<String, Object> param = new TreeMap<>();
        param.put("bizType", "1008");
        param.put("appType", "1001");
        if (userBean != null) {
            param.put("userToken", userBean.getUserToken());
            param.put("userIdentification", userBean.getUserIdentification());
        }
        biz.logout(param).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck>(this) {
                    @Override
                    public void onSuccess(BaseAck ack) {

                    }

                    @Override
                    public void onFailure(int type, String error) {

                    }
                });
    }
}
