/*
 * Fetches the about-us HTML and passes it to the view. The request runs on an IO thread and is
 * observed on the main thread, so every view call below happens on the UI thread. Code 1 with data
 * shows the "introduction" field. Any other code shows the server's message, and a transport
 * failure shows its error text.
 */
package com.pelrelor.mine.aboutus;

import com.alibaba.fastjson.JSONObject;
import com.pelrelor.common.ui.lib.base.BasePresenter;
import com.pelrelor.common.ui.lib.http.CustomObserver;
import com.pelrelor.common.ui.lib.http.http.BaseAck;
import com.pelrelor.mine.MineBiz;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.TreeMap;

public class AboutUsPresenter extends BasePresenter<MineBiz, AboutUsView> {

    public AboutUsPresenter(AboutUsView view) {
        super(view);
    }

    /**
     * 关于我们。Sent like findExamFriend, its sibling under /user, and read the same way: the HTML
     * comes back under "introduction".
     */
    public void getAbouts() {
        TreeMap<String, Object> params = getParamsTreeMap();
        params.put("appType", "1001"); //应用类型
        biz.getAbouts(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<JSONObject>>(this) {
                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        view.showMessage(errorMsg);
                    }

                    @Override
                    public void onSuccess(BaseAck<JSONObject> baseAck) {
                        // Code 1 with null data shows nothing at all, neither text nor a message.
                        if (baseAck.getCode() == 1) {
                            if (baseAck.getData() != null) {
                                view.showAbouts(baseAck.getData().getString("introduction"));
                            }
                        } else {
                            view.showMessage(baseAck.getMessage());
                        }
                    }
                });
    }
}
