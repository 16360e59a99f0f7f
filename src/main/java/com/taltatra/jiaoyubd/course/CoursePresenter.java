/*
 * Fetches the course screen's top banner ads and hands the outcome to the view. getAdList sends
 * the project code with a fixed adUniqueToken, runs the request on an IO thread and delivers
 * callbacks on the main thread, where the view can touch its widgets. A failed request, or a
 * response whose code is not 1, clears the banner through showAdList(null) and shows the server
 * message.
 */
package com.taltatra.jiaoyubd.course;

import com.taltatra.jiaoyubd.ApiServiceBiz;
import com.pelrelor.common.ui.lib.base.BasePresenter;
import com.pelrelor.common.ui.lib.bean.AdBean;
import com.pelrelor.common.ui.lib.http.CustomObserver;
import com.pelrelor.common.ui.lib.http.http.BaseAck;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.TreeMap;

public class CoursePresenter extends BasePresenter<ApiServiceBiz, CourseContract.View> implements CourseContract.Presenter {

    public CoursePresenter(CourseContract.View view) {
        super(view);
    }

    @Override
    public void getAdList(String projectCode) {
        // TreeMap keeps the request parameters in key order.
        TreeMap<String, Object> maps = new TreeMap<>();
        maps.put("projectCode", projectCode);
        maps.put("adUniqueToken", "CourseTopOperation");
        biz.queryAds(maps)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<List<AdBean>>>(this) {
                    @Override
                    public void onFailure(int code, String msg) {
                        view.showAdList(null);
                        view.showMessage(msg);
                    }

                    @Override
                    public void onSuccess(BaseAck<List<AdBean>> data) {
                        // Only response code 1 counts as success; the list may still be null or
                        // empty, and the view then shows its placeholder.
                        if (data.getCode() == 1) {
                            view.showAdList(data.getData());
                        } else {
                            view.showAdList(null);
                            view.showMessage(data.getMessage());
                        }
                    }
                });
    }
}
