/*
 * Fetches the global video configuration for a controller view. queryVideoConfig sends a sorted
 * map with code VideoGlobalConfig, runs the request on the IO scheduler and delivers the result to
 * the IControllerView on the Android main thread.
 */
package com.pelrelor.player.player.aliyun;

import com.pelrelor.common.ui.lib.base.BasePresenter;
import com.pelrelor.common.ui.lib.http.CustomObserver;
import com.pelrelor.common.ui.lib.http.http.BaseAck;
import com.pelrelor.player.player.IPlayerBiz;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.TreeMap;

public class ControllerPresenter extends BasePresenter<IPlayerBiz, IControllerView> {
    
    public ControllerPresenter(IControllerView view) {
        super(view);
    }
    
    public void queryVideoConfig() {
        TreeMap<String, Object> treeMap = new TreeMap<>();
        treeMap.put("code", "VideoGlobalConfig");
        biz.queryVideoConfig(treeMap)
           .subscribeOn(Schedulers.io())
           .observeOn(AndroidSchedulers.mainThread())
           .subscribe(new CustomObserver<BaseAck<List<VideoGlobalConfigBean>>>(this) {
               @Override
               public void onSuccess(BaseAck<List<VideoGlobalConfigBean>> response) {
                   // Only a non-null response with code 1 reaches initConfig. Other codes are
                   // dropped, and onFailure does nothing.
                   if (response != null && response.getCode() == 1) {
                       view.initConfig(response.getData());
                   }
               }
    
               @Override
               public void onFailure(int code, String msg) {
               }

           });
    }
}
