/*
 * Presenter for the home screen. Each method builds a parameter map, calls one endpoint on biz and
 * usually passes the outcome to the view. Requests are subscribed on the io scheduler and observed
 * on the Android main thread, so the view methods are called from the UI thread. Every method
 * except getAdList calls initUser() first, then adds user fields only when userBean is non-null.
 * Handlers treat only code 1 as success. getUserInfo is the only method that replaces userBean and
 * persists it.
 */
package com.taltatra.jiaoyubd.home;

import android.text.TextUtils;

import com.taltatra.jiaoyubd.ApiServiceBiz;
import com.pelrelor.common.ui.lib.base.BaseApplication;
import com.pelrelor.common.ui.lib.base.BasePresenter;
import com.pelrelor.common.ui.lib.bean.AdBeanExtend;
import com.pelrelor.common.ui.lib.bean.UserBean;
import com.pelrelor.common.ui.lib.http.CustomObserver;
import com.pelrelor.common.ui.lib.http.http.BaseAck;
import com.pelrelor.common.ui.lib.http.util.SPUtils;
import com.pelrelor.common.ui.lib.statistics.AnalysysUtils;
import com.pelrelor.common.ui.lib.util.ApplicationUtils;
import com.pelrelor.common.ui.lib.util.LogUtils;
import com.pelrelor.common.ui.lib.util.update.UpdateBean;
import com.pelrelor.common.ui.lib.widget.toast.Toasty;
import com.pelrelor.course.lib.bean.FreeDataBean;
import com.pelrelor.course.lib.bean.OpenCourseBean;
import com.pelrelor.course.lib.bean.ProductGroupListBean;
import com.pelrelor.mine.unicorn.UnicornConfig;
import com.pelrelor.questionbank.lib.daily_practice.QB_DailyHomeBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class HomeNewPresenter extends BasePresenter<ApiServiceBiz, HomeNewContract.View> implements HomeNewContract.Presenter {

    public HomeNewPresenter(HomeNewContract.View view) {
        super(view);
    }

    /**
     * 获取广告
     */
    @Override
    public void getAdList(String projectCode, List<String> adIds) {
        // A TreeMap keeps keys in sorted order. adIds goes in as a list under adUniqueTokens.
        TreeMap<String, Object> paramsTreeMap = new TreeMap<>();
        paramsTreeMap.put("projectCode", projectCode);
        paramsTreeMap.put("adUniqueTokens", adIds);

        biz.queryBatchAds(paramsTreeMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<List<AdBeanExtend>>>(this) {
                    // A failed request and a non-1 code both end in showAdNull with a message, so
                    // the view has one path for having no ads.
                    @Override
                    public void onFailure(int errCode, String message) {
                        view.showAdNull(message);
                    }

                    @Override
                    public void onSuccess(BaseAck<List<AdBeanExtend>> baseAck) {
                        if (baseAck.getCode() == 1) {
                            view.showAd(baseAck.getData());
                        } else {
                            view.showAdNull(baseAck.getMessage());
                        }
                    }
                });
    }

    @Override
    public void getOpenCourseList(String projectCode, String accountModelCode, String bizType) {
        // Only the single projectCode is sent, wrapped in a one-element list under projectCodes.
        initUser();
        List<String> projectCodes = new ArrayList<>();
        projectCodes.add(projectCode);

        TreeMap<String, Object> paramsTreeMap = new TreeMap<>();
        paramsTreeMap.put("projectCodes", projectCodes);
        paramsTreeMap.put("appType", bizType);
        // When userBean is null the request goes out without userToken and userIdentification.
        if (userBean != null) {
            paramsTreeMap.put("userToken", userBean.getUserToken());
            paramsTreeMap.put("userIdentification", userBean.getUserIdentification());
        }
        paramsTreeMap.put("operationIdentification", "HomeOpenLive");
        biz.queryOpenList(paramsTreeMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<Map<String, List<OpenCourseBean>>>>(this) {
                    // On failure the message is shown, and showOpenCourseList is still called with
                    // null, the same as a non-matching success.
                    @Override
                    public void onFailure(int errCode, String message) {
                        view.showMessage(message);
                        view.showOpenCourseList(null);
                    }

                    @Override
                    public void onSuccess(BaseAck<Map<String, List<OpenCourseBean>>> baseAck) {
                        // The response maps project codes to course lists, and only the entry for
                        // the requested code is used. Example: asking for "A" when the data holds
                        // only "B" makes get("A") null, which leads to showOpenCourseList(null).
                        if (baseAck.getCode() == 1 && baseAck.getData() != null
                                && null != baseAck.getData().get(projectCode)) {
                            view.showOpenCourseList(baseAck.getData().get(projectCode));
                        } else {
                            view.showOpenCourseList(null);
                        }
                    }
                });
    }

    @Override
    public void getSystemCourseList(String projectCode, String bizType) {
        initUser();
        TreeMap<String, Object> paramsTreeMap = new TreeMap<>();
        paramsTreeMap.put("projectCode", projectCode);
        paramsTreeMap.put("appType", bizType);
        if (userBean != null) {
            paramsTreeMap.put("userToken", userBean.getUserToken());
            paramsTreeMap.put("userIdentification", userBean.getUserIdentification());
        }
        paramsTreeMap.put("operationIdentification", "HomeSystem");
        // The request asks for page 1 with a page size of 3; both values are fixed.
        paramsTreeMap.put("pageNum", 1);
        paramsTreeMap.put("pageSize", 3);

        biz.queryHomeCourseList(paramsTreeMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<ProductGroupListBean>>(this) {
                    // Failure only shows the message. Unlike a non-1 code, it does not call
                    // showSystemCourseList, so whatever the view already shows is left as it is.
                    @Override
                    public void onFailure(int errCode, String message) {
                        view.showMessage(message);
                    }

                    @Override
                    public void onSuccess(BaseAck<ProductGroupListBean> baseAck) {
                        if (baseAck.getCode() == 1) {
                            ProductGroupListBean productGroupListBean = baseAck.getData();
                            // Null data gives a null list instead of an exception. The raw List
                            // type passes the items on unchecked.
                            List productGroupBeanList = productGroupListBean != null ? productGroupListBean.getList() : null;
                            view.showSystemCourseList(productGroupBeanList);
                        } else {
                            view.showSystemCourseList(null);
                        }
                    }
                });
    }

    @Override
    public void orderCourse(String bizType, String directoryCode) {
        initUser();
        TreeMap<String, Object> paramsTreeMap = new TreeMap<>();
        if (userBean != null) {
            paramsTreeMap.put("userToken", userBean.getUserToken());
            paramsTreeMap.put("userIdentification", userBean.getUserIdentification());
        }
        paramsTreeMap.put("appType", bizType);
        paramsTreeMap.put("directoryCode", directoryCode);

        biz.orderCourse(paramsTreeMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck>(this) {
                    // A failed request and a non-1 code both go to showOrderFail; only code 1
                    // reaches showOrderCourseSuc.
                    @Override
                    public void onFailure(int errCode, String message) {
                        view.showOrderFail(message);
                    }

                    @Override
                    public void onSuccess(BaseAck baseAck) {
                        if (baseAck.getCode() == 1) {
                            view.showOrderCourseSuc();
                        } else {
                            view.showOrderFail(baseAck.getMessage());
                        }
                    }
                });
    }


    /**
     * 检查升级
     */
    @Override
    public void checkUpdate(String projectCode) {
        initUser();
        TreeMap<String, Object> paramsTreeMap = new TreeMap<>();
        if (userBean != null) {
            paramsTreeMap.put("userToken", userBean.getUserToken());
            paramsTreeMap.put("userIdentification", userBean.getUserIdentification());
        }

        paramsTreeMap.put("appSystemType", 1);
        biz.checkUpdate(paramsTreeMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<UpdateBean>>(this) {
                    // Failures are ignored and a non-1 code does nothing, so the view only hears
                    // about an update when the code is 1.
                    @Override
                    public void onFailure(int errCode, String message) {
                    }

                    @Override
                    public void onSuccess(BaseAck<UpdateBean> baseAck) {
                        if (baseAck.getCode() == 1) {
                            view.showUpdateInfo(baseAck.getData());
                        }
                    }
                });
    }

    /**
     * 检查升级
     */
    @Override
    public void checkUpdateNew(String appVersion) {
        initUser();
        TreeMap<String, Object> paramsTreeMap = new TreeMap<>();
        if (userBean != null) {
            paramsTreeMap.put("userToken", userBean.getUserToken());
            paramsTreeMap.put("userIdentification", userBean.getUserIdentification());
        }
        // Unlike checkUpdate, this request also carries the given appVersion and a fixed bizType.
        paramsTreeMap.put("appVersion", appVersion);
        paramsTreeMap.put("appSystemType", 1);
        paramsTreeMap.put("bizType", "1008");
        biz.checkUpdateNew(paramsTreeMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<UpdateBean>>(this) {
                    @Override
                    public void onFailure(int errCode, String message) {
                    }

                    @Override
                    public void onSuccess(BaseAck<UpdateBean> baseAck) {
                        if (baseAck.getCode() == 1) {
                            view.showUpdateInfo(baseAck.getData());
                        }
                    }
                });
    }

    @Override
    public void getFreeDataList(String bizType) {
        initUser();
        TreeMap<String, Object> paramsTreeMap = new TreeMap<>();
        paramsTreeMap.put("activityTypeEnum", 3); // 活动类型
        paramsTreeMap.put("alreadyJoin", 0);
        paramsTreeMap.put("bizType", "1008"); // 业务类型
        // The bizType argument, when non-null, is sent under the projectCode key. Only userToken
        // is added here, not userIdentification.
        if (bizType != null) {
            paramsTreeMap.put("projectCode", bizType);
        }
        if (userBean != null) {
            paramsTreeMap.put("userToken", userBean.getUserToken());
        }

        biz.queryGroupList(paramsTreeMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<List<FreeDataBean>>>(this) {

                    @Override
                    public void onFailure(int errCode, String message) {
                        // Failures are only logged; the view gets no callback.
                        LogUtils.e("");
                    }

                    @Override
                    public void onSuccess(BaseAck<List<FreeDataBean>> baseAck) {
                        // An empty list is handled like missing data: a size of 0 ends in
                        // showFreeDataList(null). The view therefore receives either a non-empty
                        // list or null.
                        if (baseAck.getCode() == 1
                                && baseAck.getData() != null
                                && baseAck.getData().size() > 0) {
                            view.showFreeDataList(baseAck.getData());
                        } else {
                            view.showFreeDataList(null);
                        }
                    }
                });
    }

    @Override
    public void queryClock(String subjectCode) {
        initUser();
        // Starts from the map returned by getParamsTreeMap() instead of a new empty TreeMap, then
        // adds the subject, user and days entries on top.
        TreeMap<String, Object> paramsTreeMap = getParamsTreeMap();
        paramsTreeMap.put("subjectCode", subjectCode);
        if (userBean != null) {
            paramsTreeMap.put("userToken", userBean.getUserToken());
            paramsTreeMap.put("userIdentification", userBean.getUserIdentification());
        }
        paramsTreeMap.put("days", 1);

        biz.queryHome(paramsTreeMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<List<QB_DailyHomeBean>>>(this) {

                    @Override
                    public void onFailure(int errCode, String message) {
                        // The loading dialog is dismissed on both the failure and success paths.
                        view.showMessage(message);
                        view.dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(BaseAck<List<QB_DailyHomeBean>> baseAck) {
                        // Dismissing before checking the code means the dialog closes whether the
                        // server accepted the request or not.
                        view.dismissLoadingDialog();
                        if (baseAck.getCode() == 1) {
                            //noinspection unchecked
                            view.showDailyList(baseAck.getData());
                        } else {
                            view.showMessage(baseAck.getMessage());
                        }
                    }
                });
    }

    @Override
    public void spellGroupCount(long spellGroupId, String activitySpellGroupId) {
        initUser();
        TreeMap<String, Object> paramsTreeMap = new TreeMap<>();
        paramsTreeMap.put("spellGroupId", spellGroupId); //  拼团ID
        // TextUtils.isEmpty is true for both null and "", so activitySpellGroupId is sent only
        // when it has content. spellGroupId is always sent.
        if (!TextUtils.isEmpty(activitySpellGroupId)) {
            paramsTreeMap.put("activitySpellGroupId", activitySpellGroupId); //  拼团id
        }
        if (userBean != null) {
            paramsTreeMap.put("userToken", userBean.getUserToken());
            paramsTreeMap.put("userIdentification", userBean.getUserIdentification());
        }
        paramsTreeMap.put("type", 2);
        // Neither callback below passes anything to the view.
        biz.spellGroupCount(paramsTreeMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck>(this) {
                    @Override
                    public void onFailure(int errCode, String message) {

                    }

                    @Override
                    public void onSuccess(BaseAck baseAck) {

                    }
                });
    }

    @Override
    public void getUserInfo() {
        initUser();
        // With no stored user, no request is made and the view gets no callback.
        if (userBean == null) {
            return;
        }
        TreeMap<String, Object> paramsTreeMap = new TreeMap<>();
        paramsTreeMap.put("userToken", userBean.getUserToken());
        paramsTreeMap.put("userIdentification", userBean.getUserIdentification());
        biz.getUserInfo(paramsTreeMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<UserBean>>(this) {
                    @Override
                    public void onFailure(int errCode, String message) {
                    }

                    @Override
                    public void onSuccess(BaseAck<UserBean> baseAck) {
                        if (baseAck != null) {
                            if (baseAck.getCode() == 1) {
                                // A code-1 response with null data returns early, which keeps the
                                // current userBean instead of replacing it with null.
                                if (baseAck.getData() == null) {
                                    return;
                                }
                                // The fresh user replaces the presenter's copy. The same object is
                                // then used, in this order, for an analytics alias built from its
                                // user id, a JSON entry saved under the "userBean" key, and an
                                // UnicornConfig update.
                                userBean = baseAck.getData();
                                // 在埋点统计中保存userId
                                AnalysysUtils.alias(BaseApplication.getInstance(), userBean.getUserId() + "");
                                SPUtils.getInstance().putJsonString("userBean", userBean);
                                UnicornConfig.getUnicornConfig(BaseApplication.getInstance()).updateUnicornConfig(userBean);

                            } else {
                                // A non-1 code shows the server message as a warning toast on the
                                // application context and leaves the stored user unchanged.
                                Toasty.warning(ApplicationUtils.getApp(), baseAck.getMessage()).show();
                            }
                        } else {
                            // A null response object gets a fixed warning toast instead of the
                            // server's message.
                            Toasty.warning(ApplicationUtils.getApp(), "返回数据空").show();
                        }
                    }
                });
    }
}
