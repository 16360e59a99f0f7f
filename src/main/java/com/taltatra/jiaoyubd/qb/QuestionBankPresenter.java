/*
 * Loads the three data sets of the question bank home screen and hands each to the view. Every
 * request is built as a sorted parameter map and sent through the biz service. It runs on the io
 * scheduler and is delivered on the Android main thread, where a CustomObserver tied to this
 * presenter routes the result to onSuccess or onFailure. A response counts as a success only when
 * its code equals 1; other codes are handled like failures, each method in its own way.
 */
package com.taltatra.jiaoyubd.qb;

import com.taltatra.jiaoyubd.ApiServiceBiz;
import com.pelrelor.common.ui.lib.base.BasePresenter;
import com.pelrelor.common.ui.lib.bean.AdBean;
import com.pelrelor.common.ui.lib.http.CustomObserver;
import com.pelrelor.common.ui.lib.http.http.BaseAck;
import com.pelrelor.course.lib.open.OperationCourseListBean;
import com.pelrelor.questionbank.lib.daily_practice.QB_DailyHomeBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * 题库 home Presenter
 */
public class QuestionBankPresenter extends BasePresenter<ApiServiceBiz, QuestionBankContract.View> implements QuestionBankContract.Presenter {

    public QuestionBankPresenter(QuestionBankContract.View view) {
        super(view);
    }

    @Override
    public void queryHome(String subjectCode) {
        // Starts from the base presenter's shared parameter map, unlike the other two requests,
        // and adds the user token and identification only when a user is stored, so a logged-out
        // request goes without them.
        TreeMap<String, Object> params = getParamsTreeMap();
        params.put("subjectCode", subjectCode);
        if (userBean != null) {
            params.put("userToken", userBean.getUserToken());
            params.put("userIdentification", userBean.getUserIdentification());
        }
        // Asks for one day of daily practice data.
        params.put("days", 1);
        biz.queryHome(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<List<QB_DailyHomeBean>>>(this) {
                    @Override
                    public void onFailure(int code, String msg) {
                        view.showMessage(msg);
                        // The loading dialog is dismissed on both paths although this method never
                        // shows it; the dismissal closes any dialog the view opened before
                        // calling.
                        view.dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(BaseAck<List<QB_DailyHomeBean>> ack) {
                        view.dismissLoadingDialog();
                        // Any code other than 1 shows the server message instead of a list, so
                        // showDailyList only receives data from an accepted response.
                        if (ack.getCode() == 1) {
                            view.showDailyList(ack.getData());
                        } else {
                            view.showMessage(ack.getMessage());
                        }
                    }
                });
    }

    @Override
    public void getBannerList(String projectCode) {
        // An empty map, so no base presenter parameters or user fields are sent with the ad
        // request.
        TreeMap<String, Object> treeMap = new TreeMap<>();
        treeMap.put("projectCode", projectCode);
        //广告位id
        treeMap.put("adUniqueToken", "TiKuHomeTopOperation");
        biz.queryAds(treeMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<List<AdBean>>>(this) {

                    @Override
                    public void onFailure(int code, String msg) {
                        // Transport failures and rejected responses both end in showBannerError,
                        // so the view handles a missing banner in one place.
                        view.showBannerError(msg);
                    }

                    @Override
                    public void onSuccess(BaseAck<List<AdBean>> ack) {
                        if (ack.getCode() == 1) {
                            view.showBannerList(ack.getData());
                        } else {
                            view.showBannerError(ack.getMessage());
                        }
                    }
                });
    }

    @Override
    public void queryOperationCourseList(String projectCode) {
        TreeMap<String, Object> treeMap = new TreeMap<>();
        treeMap.put("projectCode", projectCode);
        treeMap.put("operationIdentification", "QUESTION_BANK_RECOMMEND");
        treeMap.put("appType", "1001");
        // Requests only the first page of at most ten recommended courses; nothing here asks for
        // later pages.
        treeMap.put("pageSize", 10);
        treeMap.put("pageNum", 1);
        biz.queryOperationCourseList(treeMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<OperationCourseListBean>>(this) {

                    @Override
                    public void onFailure(int code, String msg) {
                        // On each failure path, whether a transport error, a non-1 code or a
                        // missing data body, the view gets a new empty list rather than null, so
                        // it can render an empty course section without a null check on this side.
                        view.setOperationCourseList(new ArrayList<>());
                    }

                    @Override
                    public void onSuccess(BaseAck<OperationCourseListBean> ack) {
                        if (ack.getCode() == 1) {
                            OperationCourseListBean courseList = ack.getData();
                            if (courseList == null) {
                                view.setOperationCourseList(new ArrayList<>());
                            } else {
                                // The list inside the body is passed on as is.
                                view.setOperationCourseList(courseList.getList());
                            }
                        } else {
                            view.setOperationCourseList(new ArrayList<>());
                        }
                    }
                });
    }
}
