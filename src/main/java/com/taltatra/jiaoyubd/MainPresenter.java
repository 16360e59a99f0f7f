/*
 * Drives the main screen in three ways. It gates route navigation on a material-purchase check,
 * loads the user's most recently learned course into the view, and decides from login and
 * authority state whether the operation tab and panel appear. Each request starts from
 * getParamsTreeMap plus the current user token, runs on the io scheduler, and delivers its result
 * on the main thread through a CustomObserver that updates the view. queryAppVersionExamineStatus
 * calls isVip only when a user bean exists and the stored sp_is_login flag is true. isVip relies
 * on that check because it reads getUserBean() without testing for null.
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

public class MainPresenter extends BasePresenter<ApiServiceBiz, IMainView> {
    public MainPresenter(IMainView iView) {
        super(iView);
    }

    /**
     * 查询是否购物更多素材，如果购买，加载播放
     *
     * @param paramsStr
     */
    public void queryMaterialPurchase(String paramsStr) {
        // Refreshes userBean before the login check below.
        initUser();
        URI uri = RouterMiddlewareUtils.stringToURI(paramsStr);
        // Only the /live/player route needs a purchase check; any other route string is opened
        // directly.
        if ("/live/player".equals(uri.getPath())) {
            // courseCode is read from the URI's parameters, converted to JSON, and sent as
            // materialCode in the request.
            final String courseCode = JSONObject.parseObject(RouterMiddlewareUtils.getUrlParamsJsonString(uri)).getString("courseCode");
            TreeMap<String, Object> paramsTreeMap = getParamsTreeMap();
            // Without a user there is no token to send, so the login page opens and playback is
            // not attempted.
            if (userBean == null) {
                ARouter.getInstance().build("/mine/login").navigation();
                return;
            }
            paramsTreeMap.put("userToken", userBean.getUserToken());
            paramsTreeMap.put("materialCode", courseCode);
            // The request runs on an io thread and the callbacks run on the main thread, because
            // they navigate between pages.
            biz.queryMaterialPurchase(paramsTreeMap).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new CustomObserver<BaseAck<Boolean>>(this) {
                        @Override
                        public void onSuccess(BaseAck<Boolean> ack) {
                            // A code other than 1 or null data ends quietly and leaves the user on
                            // the current page.
                            if (ack.getCode() != 1) {
                                return;
                            }
                            if (ack.getData() == null) {
                                return;
                            }
                            // true opens the original route string; false opens the related-course
                            // page with the same courseCode.
                            if (ack.getData()) {
                                BaseApplication.getInstance().jumpNativePage(paramsStr);
                            } else {
                                ARouter.getInstance().build("/curse/relate_course")
                                        .withString("courseCode", courseCode).navigation();
                            }
                        }

                        // Errors are swallowed, so a failed check opens nothing.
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
        // Only a logged-in user is queried; without a user the view is not touched.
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
                        // A null ack or a code other than 1 skips the update. With code 1 the data
                        // is passed on even if it is null, so showLatelyLearn receives whatever
                        // the server returned.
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
        // Needs both a cached user bean and the sp_is_login flag; if either is missing, the
        // operation entry is hidden.
        if (getUserBean() != null && SPUtils.getInstance().getBoolean("sp_is_login")) {
            //用户已登陆，查询用户是否是vip
            isVip();
        } else {
            //用户未登陆，无操作角标
            view.getBottomNav().getMenu().findItem(R.id.navigation_operation).setVisible(false);
            // In this path reMain is shown at once, while the logged-in path shows it only after
            // the VIP request answers.
            view.getLlOperation().setVisibility(View.GONE);
            view.getReMain().setVisibility(View.VISIBLE);
        }
    }

    /**
     * 查询是否是vip
     */
    public void isVip() {
        // The entry is hidden before the request, so it stays hidden while the request is pending
        // and only a positive answer reveals it.
        view.getBottomNav().getMenu().findItem(R.id.navigation_operation).setVisible(false);
        view.getLlOperation().setVisibility(View.GONE);
        ((BaseActivity) view).showLoadingDialog();
        // The loading dialog shown above needs view to be a BaseActivity for the cast; both
        // callbacks dismiss it.
        TreeMap<String, Object> paramsTreeMap = getParamsTreeMap();
        // Requires a non-null getUserBean(), which queryAppVersionExamineStatus checks before
        // calling.
        paramsTreeMap.put("userToken", getUserBean().getUserToken());
        biz.isVip(paramsTreeMap).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<UserAuthorityBean>>(this) {
                    @Override
                    public void onSuccess(BaseAck<UserAuthorityBean> ack) {
                        ((BaseActivity) view).dismissLoadingDialog();
                        // A null ack hides the entry and returns before reMain is made visible.
                        if (ack == null) {
                            view.getBottomNav().getMenu().findItem(R.id.navigation_operation).setVisible(false);
                            view.getLlOperation().setVisibility(View.GONE);
                            return;
                        }
                        if (ack.getCode() == 1) {
                            UserAuthorityBean bean = ack.getData();
                            if (bean != null) {
                                // Only a hasAuthority value of 1 unlocks the operation tab and
                                // panel; any other value, such as 0, hides them.
                                Boolean isUnlock = bean.getHasAuthority() == 1;
                                if (isUnlock) {
                                    view.getBottomNav().getMenu().findItem(R.id.navigation_operation).setVisible(true);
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
                        // Reached for every non-null ack, whatever its code or data.
                        view.getReMain().setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        ((BaseActivity) view).dismissLoadingDialog();
                        // On failure the entry stays hidden and the main layout is still shown.
                        view.getBottomNav().getMenu().findItem(R.id.navigation_operation).setVisible(false);
                        view.getLlOperation().setVisibility(View.GONE);
                        view.getReMain().setVisibility(View.VISIBLE);
                    }
                });
    }

}
