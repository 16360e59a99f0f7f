/*
 * Loads a stage's courses and then those courses' progress, passing each result to VideosView.
 * Both requests run on the io scheduler and deliver on the main thread. A successful, non-empty
 * course list is shown first and its course codes start the progress request, so for that list the
 * view gets showVideoList before showCourseListProcess. Both requests add the user token and
 * identification only when userBean is present.
 */
package com.pelrelor.course.lib.myvideo;

import com.pelrelor.common.ui.lib.base.BasePresenter;
import com.pelrelor.common.ui.lib.http.CustomObserver;
import com.pelrelor.common.ui.lib.http.http.BaseAck;
import com.pelrelor.course.lib.CourseBiz;
import com.pelrelor.course.lib.bean.MyCourseProcessBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class VideosPresenter extends BasePresenter<CourseBiz,VideosView> {

    public VideosPresenter(VideosView viewInterface) {
        super(viewInterface);
    }

    // 视频课程列表
    public void queryVideoList(String stageCode,String packageCode,int userProductRightId){
        // A TreeMap keeps the parameter keys in sorted order; the user fields are left out when no
        // user is loaded.
        TreeMap<String,Object> params = new TreeMap<>();
        if(userBean != null){
            params.put("userToken", userBean.getUserToken());
            params.put("userIdentification", userBean.getUserIdentification());
        }
        params.put("userProductRightId",userProductRightId);
        params.put("stageCode",stageCode);
        params.put("packageCode",packageCode);
        biz.queryVideoList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<List<MyVideoCourseBean>>>(this) {
                    @Override
                    public void onFailure(int code, String errorMsg) {
                        // A failed request shows the no-network page and leaves the current rows
                        // unchanged.
                        view.showNoNetwork();
                    }

                    @Override
                    public void onSuccess(BaseAck<List<MyVideoCourseBean>> BaseAck) {
                        // Code 1 means success. An empty list replaces the previous stage's rows
                        // with an empty list, and no progress is requested.
                        if(BaseAck.getCode() == 1){
                            view.hiddenNoNetwork();
                            List<MyVideoCourseBean> periods = BaseAck.getData();
                            if(periods != null && periods.size() > 0){
                                view.showVideoList(periods);
                                // Progress is requested only after the list is shown, since
                                // showVideoList clears the adapter's progress map and the later
                                // map fills it again.
                                List<String> courseCodes = getCourseCodeList(periods);
                                queryMyCourseProcessList(courseCodes);
                            } else {
                                view.showVideoList(new ArrayList<MyVideoCourseBean>());
                            }
                        }else {
                            // Any code other than 1 shows the server message and also the
                            // no-network page.
                            view.showMessage(BaseAck.getMessage());
                            view.showNoNetwork();
                        }

                    }
                });
    }

    // 课程编码集合
    private List<String> getCourseCodeList(List<MyVideoCourseBean> courses) {
        // fromIterable without a scheduler emits on the calling thread, so the list is filled
        // before the return; codes keep the courses' order, so courses A, B give [A, B].
        final List<String> courseCodes = new ArrayList<>();
        Observable.fromIterable(courses).map(new Function<MyVideoCourseBean, String>() {
            @Override
            public String apply(MyVideoCourseBean myVideoCourseBean) throws Exception {
                return myVideoCourseBean.getCourseCode();
            }
        }).subscribe(s -> courseCodes.add(s));
        return courseCodes;
    }

    // 获取用户课程完成进度列表
    public void queryMyCourseProcessList(List<String> courseCodes) {
        TreeMap<String,Object> params = new TreeMap<>();
        if(userBean != null){
            params.put("userToken", userBean.getUserToken());
            params.put("userIdentification", userBean.getUserIdentification());
        }
        // The whole list of course codes goes in as one parameter value.
        params.put("courseCodes",courseCodes);
        biz.queryMyCourseProcessList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<List<MyCourseProcessBean>>>(this) {
                    // Failures are ignored; rows stay as showVideoList left them, with no progress
                    // map.
                    @Override
                    public void onFailure(int code, String errorMsg) {

                    }
                    @Override
                    public void onSuccess(BaseAck<List<MyCourseProcessBean>> BaseAck) {
                        if(BaseAck.getCode() == 1){
                            List<MyCourseProcessBean> processList = BaseAck.getData();
                            // A null list sends nothing, leaving the map cleared by showVideoList
                            // in place.
                            if (processList != null) {
                                Map<String, MyCourseProcessBean> processMap = getProcessMap(processList);
                                view.showCourseListProcess(processMap);
                            }
                        }else {
                            view.showMessage(BaseAck.getMessage());
                        }
                    }
                });

    }

    // 课程编码和进度对象 转 Map
    private Map<String, MyCourseProcessBean> getProcessMap(List<MyCourseProcessBean> processList) {
        // Filled synchronously like getCourseCodeList; if two entries share a course code, put
        // keeps the later one, so A with 3 then A with 5 leaves A mapped to 5.
        final Map<String, MyCourseProcessBean> processMap = new HashMap<>();
        Observable.fromIterable(processList).map(new Function<MyCourseProcessBean, Map.Entry<String, MyCourseProcessBean>>() {
            @Override
            public Map.Entry<String, MyCourseProcessBean> apply(final MyCourseProcessBean myCourseProcessBean) throws Exception {
                return new Map.Entry<String, MyCourseProcessBean>() {
                    @Override
                    public String getKey() {
                        return myCourseProcessBean.getCourseCode();
                    }

                    @Override
                    public MyCourseProcessBean getValue() {
                        return myCourseProcessBean;
                    }

                    @Override
                    public MyCourseProcessBean setValue(MyCourseProcessBean value) {
                        return value;
                    }
                };
            }
        }).subscribe(entry -> processMap.put(entry.getKey(), entry.getValue()));
        return processMap;
    }
}
