/*
 * Fetches the introduction text through MineBiz and passes it to the view. The request runs on the
 * IO scheduler and its result is delivered on the Android main thread. The CustomObserver sends
 * transport failures and non-success codes to showMessage, and the introduction string to
 * showInfo.
 */
package com.pelrelor.mine.find;

import com.alibaba.fastjson.JSONObject;
import com.pelrelor.common.ui.lib.base.BasePresenter;
import com.pelrelor.common.ui.lib.http.CustomObserver;
import com.pelrelor.common.ui.lib.http.http.BaseAck;
import com.pelrelor.mine.MineBiz;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.TreeMap;

public class FindTeacherPresenter extends BasePresenter<MineBiz, FindTeacherView> {

    public FindTeacherPresenter(FindTeacherView mView) {
        super(mView);
    }

    public void findExamFriend() {
        // A TreeMap keeps the request parameters sorted by key, whatever order they are added in.
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("appType", "1001"); //应用类型
        biz.findExamFriend(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<JSONObject>>(this) {
                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        view.showMessage(errorMsg);
                    }

                    @Override
                    public void onSuccess(BaseAck<JSONObject> baseAck) {
                        // Only code 1 counts as success. Any other code shows the server's message
                        // instead. If data is null on success, nothing is shown and no message
                        // appears.
                        if (baseAck.getCode() == 1) {
                            if (null != baseAck.getData()) {
                                // If the data object lacks an introduction key, get returns null
                                // and showInfo receives null.
                                String info = (String) baseAck.getData().get("introduction");
                                view.showInfo(info);
                            }
                        } else {
                            view.showMessage(baseAck.getMessage());
                        }
                    }
                });
    }
}
