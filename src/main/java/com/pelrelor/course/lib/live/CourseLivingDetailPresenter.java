/*
 * Loads a live course's detail and the user's learning progress for it, each as a separate request
 * run on an IO thread with its result delivered on the main thread. Each request sends a sorted
 * parameter map holding the course code plus the user's token and identification when a user is
 * present. A response code of 1 passes the data to the view; any other code shows the server
 * message. The two requests finish in no fixed order, so the view must cope with either result
 * arriving first.
 */
package com.pelrelor.course.lib.live;

import com.pelrelor.common.ui.lib.base.BasePresenter;
import com.pelrelor.common.ui.lib.http.CustomObserver;
import com.pelrelor.common.ui.lib.http.http.BaseAck;
import com.pelrelor.course.lib.CourseBiz;
import com.pelrelor.course.lib.bean.CourseLearnProgress;
import com.pelrelor.course.lib.bean.CourseLiveDetailBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.TreeMap;

public class CourseLivingDetailPresenter extends BasePresenter<CourseBiz,CourseLivingDetailContract.View> implements CourseLivingDetailContract.Presenter {


    public CourseLivingDetailPresenter(CourseLivingDetailContract.View view) {
        super(view);
    }

    @Override
    public void getLivingCourseDetail(String courseCode) {
        // TreeMap keeps the keys in sorted order; without a user the token fields are simply left
        // out and only courseCode is sent.
        TreeMap<String, Object> map = new TreeMap<>();
        if(userBean != null){
            map.put("userToken", userBean.getUserToken());
            map.put("userIdentification", userBean.getUserIdentification());
        }
        map.put("courseCode", courseCode);
        // The dialog opened here is closed on both the failure and the success path, so each
        // outcome must keep its dismiss call.
        view.showLoadingDialog();
        biz.queryLiveCourseDetail(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<CourseLiveDetailBean>>(this){

                    @Override
                    public void onFailure(int code, String message) {
                        view.showMessage(message);
                        view.dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(BaseAck<CourseLiveDetailBean> livingCourseDetailBean) {
                        view.dismissLoadingDialog();
                        // Code 1 is the only success value; data may still be null and is passed
                        // to the view as it is.
                        if (livingCourseDetailBean.getCode() == 1){
                            view.showLivingCourseDetail(livingCourseDetailBean.getData());
                        }else {
                            view.showMessage(livingCourseDetailBean.getMessage());
                        }

                    }
                });
    }


    /**
     * Runs alongside the detail request without a loading dialog, and a network failure shows
     * nothing on screen.
     */
    public void getCourseLearnProgress(String courseCode) {
        TreeMap<String, Object> map = new TreeMap<>();
        if(userBean != null){
            map.put("userToken", userBean.getUserToken());
            map.put("userIdentification", userBean.getUserIdentification());
        }
        map.put("courseCode", courseCode);
        biz.getCourseLearnProgress(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<CourseLearnProgress>>(this){

                    @Override
                    public void onFailure(int code, String message) {

                    }

                    @Override
                    public void onSuccess(BaseAck<CourseLearnProgress> bean) {
                        // As with the detail request, only code 1 hands the progress to the view;
                        // other codes surface the server message.
                        if (bean.getCode() == 1){
                            view.showProgress(bean.getData());
                        }else {
                            view.showMessage(bean.getMessage());
                        }

                    }
                });
    }

}
