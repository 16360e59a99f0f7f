/*
 * Presenter for the live open-course list screen. Each request method builds a TreeMap of
 * parameters, shows the loading dialog, runs the matching CourseBiz call on the IO scheduler and
 * handles the result on the Android main thread. A reply counts as successful only when its code
 * is 1. Any other code shows the server message through the view, and a failed call shows the
 * error message from onFailure. The user token and identification are added only when the
 * inherited userBean is non-null, so signed-out requests still go out without them. Every callback
 * path dismisses the loading dialog that its method opened.
 */
package com.pelrelor.course.lib.open.live;

import android.text.TextUtils;

import com.pelrelor.common.ui.lib.base.BasePresenter;
import com.pelrelor.common.ui.lib.http.CustomObserver;
import com.pelrelor.common.ui.lib.http.http.BaseAck;
import com.pelrelor.course.lib.CourseBiz;
import com.pelrelor.course.lib.bean.OpenCourseBean;
import com.pelrelor.course.lib.open.OperationCourseListBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.TreeMap;

/**
 * CourseBiz supplies the requests and LivingOpenCourseContract.View receives the results; biz,
 * view and userBean are inherited, since this class declares no fields.
 */
public class LivingOpenCoursePresenter extends BasePresenter<CourseBiz, LivingOpenCourseContract.View> implements
        LivingOpenCourseContract.Presenter {

    public LivingOpenCoursePresenter(LivingOpenCourseContract.View view) {
        super(view);
    }

    @Override
    public void queryLiveCourseListNoPage(String projectCode, String subjectCode) {
        // A TreeMap iterates its keys in alphabetical order; the map is passed unchanged to biz,
        // which decides how it is sent.
        TreeMap<String, Object> params = new TreeMap<>();

        if (userBean != null) {
            //获取用户的userToken
            params.put("userToken", userBean.getUserToken());
            //获取用户的userIdentification
            params.put("userIdentification", userBean.getUserIdentification());
        }

        //项目id
        params.put("projectCode", projectCode);
        //学科id
        if (!TextUtils.isEmpty(subjectCode)) {
            params.put("subjectCode", subjectCode);
        }

        //应用类型
        params.put("appType", "1001");

        view.showLoadingDialog();
        biz.queryLiveCourseListNoPage(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<List<OpenCourseBean>>>(this) {
                    @Override
                    public void onFailure(int ecode, String emsg) {
                        view.dismissLoadingDialog();
                        view.showMessage(emsg);
                        view.showNoNetwork();
                    }

                    @Override
                    public void onSuccess(BaseAck<List<OpenCourseBean>> response) {
                        view.dismissLoadingDialog();
                        // Code 1 hides the error page and passes getData() to the view without a
                        // null check; any other code shows the server message and the no-network
                        // page.
                        if (response.getCode() == 1) {
                            view.hiddenNoNetwork();
                            view.showOpenCourseList(response.getData());
                        } else {
                            view.showMessage(response.getMessage());
                            view.showNoNetwork();
                        }
                    }

                });
    }

    /**
     * Unlike the list query, neither outcome touches the no-network page; success is reported only
     * through showOrderCourseSuc.
     */
    @Override
    public void orderCourse(String appType, String directoryCode) {
        TreeMap<String, Object> params = new TreeMap<>();
        if (userBean != null) {
            //获取用户的userToken
            params.put("userToken", userBean.getUserToken());
            //获取用户的userIdentification
            params.put("userIdentification", userBean.getUserIdentification());
        }
        //应用类型
        params.put("appType", appType);
        //课程目录id
        params.put("directoryCode", directoryCode);

        view.showLoadingDialog();
        biz.orderCourse(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck>(this) {
                    @Override
                    public void onFailure(int ecode, String emsg) {
                        view.dismissLoadingDialog();
                        view.showMessage(emsg);
                    }

                    @Override
                    public void onSuccess(BaseAck response) {
                        view.dismissLoadingDialog();
                        if (response.getCode() == 1) {
                            view.showOrderCourseSuc();
                        } else {
                            view.showMessage(response.getMessage());
                        }
                    }
                });
    }

    /**
     * Always asks for the first page of 10 entries under a fixed operation identifier, and sends
     * no user token even when userBean is set.
     */
    public void queryOperationCourseList(String projectCode) {
        TreeMap<String, Object> params = new TreeMap<>();

        //项目id
        params.put("projectCode", projectCode);
        //运营位标识
        params.put("operationIdentification", "OPEN_COURSE_RECOMMEND");
        //应用类型
        params.put("appType", "1001");
        //pageSize
        params.put("pageSize", 10);
        //pageNum
        params.put("pageNum", 1);

        view.showLoadingDialog();
        biz.queryOperationCourseList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<OperationCourseListBean>>(this) {
                    @Override
                    public void onFailure(int ecode, String emsg) {
                        view.dismissLoadingDialog();
                        view.showMessage(emsg);
                        // A failed call passes null rather than leaving the old list, so
                        // setOperationCourseList must accept null.
                        view.setOperationCourseList(null);
                    }

                    @Override
                    public void onSuccess(BaseAck<OperationCourseListBean> response) {
                        view.dismissLoadingDialog();
                        if (response.getCode() == 1) {
                            OperationCourseListBean data = response.getData();
                            // Any outcome other than a code-1 reply with a non-null payload clears
                            // the list with null; a non-null payload passes its inner list, which
                            // may itself be null.
                            if (data == null) {
                                view.setOperationCourseList(null);
                            } else {
                                view.setOperationCourseList(data.getList());
                            }
                        } else {
                            view.showMessage(response.getMessage());
                            view.setOperationCourseList(null);
                        }
                    }
                });
    }
}
