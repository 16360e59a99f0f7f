/*
 * Presenter for the open-course detail screen that runs three CourseBiz requests on the IO
 * scheduler and handles replies on the main thread. The home detail query fills the screen, the
 * reservation marks a directory session, and the live detail query starts the live player. Each
 * treats response code 1 as success. The user token and identification are added to every request
 * whenever userBean exists.
 */
package com.pelrelor.course.lib.open.live.detail;

import com.pelrelor.common.ui.lib.base.BaseApplication;
import com.pelrelor.common.ui.lib.base.BasePresenter;
import com.pelrelor.common.ui.lib.http.CustomObserver;
import com.pelrelor.common.ui.lib.http.http.BaseAck;
import com.pelrelor.common.ui.lib.http.util.SPUtils;
import com.pelrelor.common.ui.lib.widget.toast.Toasty;
import com.pelrelor.course.lib.CourseBiz;
import com.pelrelor.course.lib.PlayerUtil;
import com.pelrelor.course.lib.bean.CcLiveBean;
import com.pelrelor.course.lib.bean.CourseLiveDetailBean;
import com.pelrelor.course.lib.bean.CourseLiveOpenDetailBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.TreeMap;

public class LivingOpenCourseDetailPresenter extends BasePresenter<CourseBiz, LivingOpenCourseDetailContract.View>
        implements LivingOpenCourseDetailContract.Presenter {

    public LivingOpenCourseDetailPresenter(LivingOpenCourseDetailContract.View view) {
        super(view);
    }

    @Override
    public void queryHomeLiveCourseDetail(String courseCode) {

        // Besides the user fields, the course code is the only parameter; the TreeMap keeps the
        // keys in alphabetical order.
        TreeMap<String, Object> params = new TreeMap<>();
        if (userBean != null) {
            //获取用户的userToken
            params.put("userToken", userBean.getUserToken());
            //获取用户的userIdentification
            params.put("userIdentification", userBean.getUserIdentification());
        }

        //课程id
        params.put("courseCode", courseCode);

        view.showLoadingDialog();
        biz.queryHomeLiveCourseDetail(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<CourseLiveOpenDetailBean>>(this) {
                    @Override
                    public void onFailure(int ecode, String emsg) {
                        view.showMessage(emsg);
                        view.dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(BaseAck<CourseLiveOpenDetailBean> response) {
                        view.dismissLoadingDialog();
                        // getData() is passed without a check; a null payload makes the view show
                        // its no-data page.
                        if (response.getCode() == 1) {
                            view.showLivingCourseDetail(response.getData());
                        } else {
                            view.showMessage(response.getMessage());
                        }
                    }

                });
    }

    /**
     * Builds the same request as the list presenter's orderCourse; the activity passes the fixed
     * app type and the tapped row's directory code.
     */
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

    @Override
    public void queryLiveCourseDetail(String courseCode) {
        // Shown before the parameters are built here. Unlike the other queries, the success
        // branches that start a player do not dismiss it.
        view.showLoadingDialog();
        TreeMap<String, Object> params = new TreeMap<>();
        if (userBean != null) {
            //获取用户的userToken
            params.put("userToken", userBean.getUserToken());
            //获取用户的userIdentification
            params.put("userIdentification", userBean.getUserIdentification());
        }

        //参数
        params.put("courseCode", courseCode);


        biz.queryLiveCourseDetail(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<CourseLiveDetailBean>>(this) {
                    @Override
                    public void onFailure(int ecode, String emsg) {
                        view.dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(BaseAck<CourseLiveDetailBean> response) {
                        // Branches that start a player leave the loading dialog; the activity clears
                        // it in onRestart. The other branches dismiss it.
                        if (response != null) {
                            if (response.getCode() == 1) {
                                // The sign-in flag is read when the reply arrives, not when the
                                // row was tapped.
                                boolean isLogin = SPUtils.getInstance().getBoolean("sp_is_login", false);
                                // A null payload and a payload with no course extension both lead
                                // to the warning branch below.
                                CcLiveBean ccLiveBean = response.getData() != null ? response.getData().getCourseExtend() : null;
                                if (ccLiveBean != null) {
                                    if (isLogin) {
                                        PlayerUtil.startLivePlayer(ccLiveBean, courseCode);
                                    } else {
                                        // Signed-out users get the trial player, which is passed 5
                                        // as its extra argument.
                                        PlayerUtil.startLivePlayerFreeWatch(ccLiveBean, courseCode, 5);//未登录试看
                                    }
                                } else {
                                    Toasty.warning(BaseApplication.getInstance(), "返回直播参数空").show();
                                    view.dismissLoadingDialog();
                                }
                            } else {
                                // Errors here appear as toasts on the application context rather
                                // than through view.showMessage.
                                Toasty.warning(BaseApplication.getInstance(), response.getMessage()).show();
                                view.dismissLoadingDialog();
                            }
                        } else {
                            Toasty.warning(BaseApplication.getInstance(), "返回结果空").show();
                            view.dismissLoadingDialog();
                        }
                    }
                });
    }
}
