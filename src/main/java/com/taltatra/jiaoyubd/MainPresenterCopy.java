/*
 * Coordinates the main screen's network-driven behaviour. It checks whether a live-player material
 * was purchased before opening it, feeds the most recent course learned into the view, and shows
 * or hides the operation tab and panel based on login state and server-side authority. Every
 * request is a TreeMap from getParamsTreeMap with the user token added, subscribed on the io
 * scheduler and observed on the main thread through a CustomObserver. isVip reads getUserBean()
 * without a null test. queryAppVersionExamineStatus calls it only after confirming a user bean and
 * the sp_is_login flag.
 */
package com.taltatra.jiaoyubd;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.pelrelor.common.ui.lib.base.BaseActivity;
import com.pelrelor.common.ui.lib.base.BaseApplication;
import com.pelrelor.common.ui.lib.base.BasePresenter;
import com.pelrelor.common.ui.lib.http.CustomObserver;
import com.pelrelor.common.ui.lib.http.http.BaseAck;
import com.pelrelor.common.ui.lib.http.util.SPUtils;
import com.pelrelor.course.lib.bean.RecentCourseLearnBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.net.URI;
import java.util.TreeMap;

public class MainPresenterCopy extends BasePresenter<ApiServiceBiz, IMainView> {
    public MainPresenterCopy(IMainView iView) {
        super(iView);
    }

    /**
     * 查询是否购物更多素材，如果购买，加载播放
     *
     * @param paramsStr material
     */
    public void queryMaterialPurchase(String paramsStr) {
        // Loads userBean so the login check below sees the current user.
        initUser();
        URI uri = RouterMiddlewareUtils.stringToURI(paramsStr);
        // Purchase checking applies only to the /live/player path; every other route string is
        // opened without a request.
        if ("/live/player".equals(uri.getPath())) {
            // The courseCode query parameter, converted through JSON, becomes the materialCode of
            // the request and the argument of the related-course page.
            final String courseCode = JSONObject.parseObject(RouterMiddlewareUtils.getUrlParamsJsonString(uri)).getString("courseCode");
            TreeMap<String, Object> paramsTreeMap = getParamsTreeMap();
            // With no user the login page opens instead, since the request needs a user token.
            if (userBean == null) {
                ARouter.getInstance().build("/mine/login").navigation();
                return;
            }
            paramsTreeMap.put("userToken", userBean.getUserToken());
            paramsTreeMap.put("materialCode", courseCode);
            // Subscribed on io and observed on the main thread, so the navigation in the callbacks
            // happens on the UI thread.
            biz.queryMaterialPurchase(paramsTreeMap).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new CustomObserver<BaseAck<Boolean>>(this) {
                        @Override
                        public void onSuccess(BaseAck<Boolean> ack) {
                            // Responses with a code other than 1 or null data end without
                            // navigating.
                            if (ack.getCode() != 1) {
                                return;
                            }
                            if (ack.getData() == null) {
                                return;
                            }
                            // A purchased material opens the original route; otherwise the
                            // related-course page is shown for the same courseCode.
                            if (ack.getData()) {
                                BaseApplication.getInstance().jumpNativePage(paramsStr);
                            } else {
                                ARouter.getInstance().build("/curse/relate_course")
                                        .withString("courseCode", courseCode).navigation();
                            }
                        }

                        // Failures are ignored, so the user stays where they are.
                        @Override
                        public void onFailure(int code, String msg) {

                        }
                    });
        } else {
            BaseApplication.getInstance().jumpNativePage(paramsStr);
        }
    }

    /**
     * 获取最近课程
     */
    public void queryRecentCourseLearn() {
        // Skips the request entirely when no user is logged in.
        initUser();
        if (userBean == null) {
            return;
        }
        TreeMap<String, Object> paramsTreeMap = getParamsTreeMap();
        paramsTreeMap.put("userToken", userBean.getUserToken());
        biz.queryRecentCourseLearn(paramsTreeMap).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<RecentCourseLearnBean>>(this) {
                    @Override
                    public void onSuccess(BaseAck<RecentCourseLearnBean> ack) {
                        // Only a non-null ack with code 1 updates the view, and its data is
                        // forwarded even when null.
                        if (ack == null || ack.getCode() != 1) {
                            return;
                        } else {
                            RecentCourseLearnBean bean = ack.getData();
                            view.showLatelyLearn(bean);
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {

                    }
                });
    }

    /**
     * 根据登录状态决定是否显示操作入口
     */
    public void queryAppVersionExamineStatus() {
        // Both a cached user bean and the stored sp_is_login flag must be present before the
        // authority check runs.
        if (getUserBean() != null && SPUtils.getInstance().getBoolean("sp_is_login")) {
            //用户已登陆，查询用户是否是vip
            isVip();
        } else {
            //用户未登陆，无操作角标
            view.getBottomNav().getMenu().findItem(R.id.navigation_operation).setVisible(false);
            // reMain appears immediately here, while the logged-in path shows it only after the
            // authority request completes.
            view.getLlOperation().setVisibility(View.GONE);
            view.getReMain().setVisibility(View.VISIBLE);
        }
    }

    /**
     * 查询是否是vip
     */
    public void isVip() {
        // Hidden first, so the operation entry can only become visible through a successful
        // authority answer.
        view.getBottomNav().getMenu().findItem(R.id.navigation_operation).setVisible(false);
        view.getLlOperation().setVisibility(View.GONE);
        ((BaseActivity) view).showLoadingDialog();
        // The loading dialog above requires view to be a BaseActivity for the cast, and both
        // callbacks dismiss it.
        TreeMap<String, Object> paramsTreeMap = getParamsTreeMap();
        // getUserBean() must be non-null here, which queryAppVersionExamineStatus ensures before
        // calling.
        paramsTreeMap.put("userToken", getUserBean().getUserToken());
        biz.isVip(paramsTreeMap).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<UserAuthorityBean>>(this) {
                    @Override
                    public void onSuccess(BaseAck<UserAuthorityBean> ack) {
                        ((BaseActivity) view).dismissLoadingDialog();
                        // A null ack hides the entry and returns early, without showing reMain.
                        if (ack == null) {
                            view.getBottomNav().getMenu().findItem(R.id.navigation_operation).setVisible(false);
                            view.getLlOperation().setVisibility(View.GONE);
                            return;
                        }
                        if (ack.getCode() == 1) {
                            UserAuthorityBean bean = ack.getData();
                            if (bean != null) {
                                // Authority counts only when hasAuthority equals 1; for example a
                                // value of 0 leaves the tab and panel hidden.
                                Boolean isUnlock = bean.getHasAuthority() == 1;
                                if (isUnlock) {
                                    // Shows the menu item by position, index 2 being the third
                                    // item, rather than by the navigation_operation id used in
                                    // every other branch.
                                    view.getBottomNav().getMenu().getItem(2).setVisible(true);
                                    view.getLlOperation().setVisibility(View.VISIBLE);
                                } else {
                                    view.getBottomNav().getMenu().findItem(R.id.navigation_operation).setVisible(false);
                                    view.getLlOperation().setVisibility(View.GONE);
                                }
                            } else {
                                view.getBottomNav().getMenu().findItem(R.id.navigation_operation).setVisible(false);
                                view.getLlOperation().setVisibility(View.GONE);
                            }
                        } else {
                            view.getBottomNav().getMenu().findItem(R.id.navigation_operation).setVisible(false);
                            view.getLlOperation().setVisibility(View.GONE);
                        }
                        // Runs for every non-null ack, regardless of its code or data.
                        view.getReMain().setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        ((BaseActivity) view).dismissLoadingDialog();
                        // A failed request keeps the entry hidden but still reveals the main
                        // layout.
                        view.getBottomNav().getMenu().findItem(R.id.navigation_operation).setVisible(false);
                        view.getLlOperation().setVisibility(View.GONE);
                        view.getReMain().setVisibility(View.VISIBLE);
                    }
                });
    }

}
