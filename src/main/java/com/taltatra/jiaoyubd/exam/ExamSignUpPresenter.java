/*
 * Drives the exam sign-up screen: it resolves the province for the device's last known location,
 * loads the province list and the exam room list, toggles a room's pinned status and checks for an
 * app update. Each request runs on an io thread and pushes its result to IExamSignUpView on the
 * main thread. queryProvince leads into getProvinceList, or straight into a room query without a
 * province if the location lookup fails. The province and sort used for the last room query are
 * stored so that account and favorite events can repeat the same query.
 */
package com.taltatra.jiaoyubd.exam;

import android.location.Location;

import com.alibaba.android.arouter.launcher.ARouter;
import com.taltatra.jiaoyubd.ApiServiceBiz;
import com.pelrelor.common.ui.lib.base.BaseApplication;
import com.pelrelor.common.ui.lib.base.BasePresenter;
import com.pelrelor.common.ui.lib.http.CustomObserver;
import com.pelrelor.common.ui.lib.http.http.BaseAck;
import com.pelrelor.common.ui.lib.util.ApplicationUtils;
import com.pelrelor.common.ui.lib.util.LocationUtils;
import com.pelrelor.common.ui.lib.util.StringUtils;
import com.pelrelor.common.ui.lib.util.update.UpdateBean;
import com.pelrelor.common.ui.lib.widget.toast.Toasty;
import com.pelrelor.course.lib.bean.ExamRoomBean;
import com.pelrelor.course.lib.enu.SortTypeEnum;
import com.pelrelor.mine.address.edit.ProvinceCityAreaBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ExamSignUpPresenter extends BasePresenter<ApiServiceBiz, IExamSignUpView> {

    /**
     * Arguments of the last queryExamRoomList call, replayed by onEvent; sortType stays null until
     * the first room query.
     */
    private String provinceId;
    private SortTypeEnum sortType;
    /**
     * Set only by a successful location lookup and never cleared, so once set it keeps
     * getProvinceList calling showLocation on later loads.
     */
    private String locationProvinceId = null;

    public ExamSignUpPresenter(IExamSignUpView view) {
        super(view);
    }

    //查询当前定位省份
    public void queryProvince(SortTypeEnum sortType) {
        TreeMap<String, Object> treeMap = getParamsTreeMap();
        Location loc = LocationUtils.getLastKnownLocation(ApplicationUtils.getApp());
        String lng;
        String lat;
        if (loc != null) {
            lng = String.valueOf(loc.getLongitude());
            lat = String.valueOf(loc.getLatitude());
            treeMap.put("lat", lat);
            treeMap.put("lng", lng);
            biz.queryProvince(treeMap).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new CustomObserver<BaseAck<ExamRoomBean>>(this) {

                        @Override
                        public void onFailure(int code, String msg) {
                            queryExamRoomList(null, sortType);
                        }

                        @Override
                        public void onSuccess(BaseAck<ExamRoomBean> response) {
                            // A reply whose code is not 1 leaves locationProvinceId at its earlier
                            // value, which is still passed on below.
                            if (response != null && response.getCode() == 1) {
                                ExamRoomBean examRoomBean = response.getData();
                                locationProvinceId = examRoomBean.getProvinceId();
                            }
                            getProvinceList(locationProvinceId);
                        }
                    });
        } else {
            ProvinceCityAreaBean bean = view.getCurrentProvince();
            getProvinceList(bean != null ? String.valueOf(bean.getAreaId()) : null);
        }
    }

    //查询省份列表
    private void getProvinceList(String provinceId) {
        TreeMap<String, Object> treeMap = new TreeMap<>();
        biz.getProvince(treeMap).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<List<ProvinceCityAreaBean>>>(this) {
                    @Override
                    public void onFailure(int code, String msg) {
                        view.showCurrentLocation(null);
                    }

                    @Override
                    public void onSuccess(BaseAck<List<ProvinceCityAreaBean>> response) {
                        ProvinceCityAreaBean provinceBean = null;
                        if (response.getCode() == 1) {
                            if (response.getData() != null) {
                                List<ProvinceCityAreaBean> list = response.getData();
                                // The list is shown only when it is non-empty and a provinceId was
                                // given, so a null provinceId leaves the picker without data.
                                if (list != null && list.size() > 0 && !StringUtils.isNullOrEmpty(provinceId)) {
                                    for (ProvinceCityAreaBean bean : list) {
                                        if (provinceId.equals(String.valueOf(bean.getAreaId()))) {
                                            provinceBean = bean;
                                            break;
                                        }
                                    }
                                    view.showProvince(list);
                                }
                            } else {
                                Toasty.warning(BaseApplication.getInstance(), "省份列表为空").show();
                            }
                        }
                        // showCurrentLocation is always called, with null when nothing matched or
                        // the reply code was not 1; showLocation also runs once a location-based
                        // province has been found.
                        if (!StringUtils.isNullOrEmpty(locationProvinceId)) {
                            view.showLocation(provinceBean);
                        }
                        view.showCurrentLocation(provinceBean);
                    }
                });
    }

    //查询考点列表
    public void queryExamRoomList(String provinceId, SortTypeEnum sortType) {
        this.provinceId = provinceId;
        this.sortType = sortType;
        initUser();
        TreeMap<String, Object> treeMap = getParamsTreeMap();
        Location loc = LocationUtils.getLastKnownLocation(ApplicationUtils.getApp());
        if (loc != null) {
            String lat = String.valueOf(loc.getLatitude());
            String lng = String.valueOf(loc.getLongitude());
            TreeMap<String, Object> locationPoint = new TreeMap<>();
            locationPoint.put("lat", lat);
            locationPoint.put("lng", lng);
            treeMap.put("locationPoint", locationPoint);
        }
        if (provinceId != null) {
            treeMap.put("provinceId", provinceId);
        }

        treeMap.put("sortType", sortType.getCode());
        // Without a logged-in user the request is still sent, only without userToken.
        if (userBean != null) {
            treeMap.put("userToken", userBean.getUserToken());
        }
        biz.queryExamRoomList(treeMap).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<List<ExamRoomBean>>>(this) {

                    @Override
                    public void onFailure(int code, String msg) {
                        view.showExamRoom(new ArrayList<>());
                    }

                    @Override
                    public void onSuccess(BaseAck<List<ExamRoomBean>> baseAck) {
                        // A null ack, a code other than 1 or null data all become an empty list,
                        // and onFailure passes an empty list too, so showExamRoom never receives
                        // null.
                        List<ExamRoomBean> list = new ArrayList<>();
                        if (baseAck != null && baseAck.getCode() == 1) {
                            list = baseAck.getData();
                            if (list == null || list.size() <= 0) {
                                list = new ArrayList<>();
                            }
                        }
                        view.showExamRoom(list);
                    }
                });
    }


    /**
     * Sends the opposite of currentStatus, so 1 becomes 0 and 0 becomes 1; currentStatus is
     * expected to be 0 or 1, since 2 would send -1. Without a logged-in user nothing is sent and
     * the login route opens instead. Failures are ignored, and success only notifies the view,
     * which gets no new status from this call.
     */
    public void updateTopStatus(String examRoomId, int currentStatus) {
        initUser();
        TreeMap<String, Object> treeMap = getParamsTreeMap();
        treeMap.put("examRoomId", examRoomId);
        if (userBean != null) {
            treeMap.put("userToken", userBean.getUserToken());
            treeMap.put("topStatus", 1 - currentStatus);
            biz.updateTopStatus(treeMap).subscribeOn(Schedulers.io()).
                    observeOn(AndroidSchedulers.mainThread()).subscribe(new CustomObserver<BaseAck>(this) {
                @Override
                public void onSuccess(BaseAck baseAck) {
                    view.updateTopStatusSuc();
                }

                @Override
                public void onFailure(int code, String msg) {

                }
            });

        } else {
            ARouter.getInstance().build("/mine/login").navigation();
        }
    }

    /**
     * 更新
     */
    public void checkUpdateNew(String versionCode) {
        initUser();
        TreeMap<String, Object> treeMap = new TreeMap<>();
        if (userBean != null) {
            treeMap.put("userToken", userBean.getUserToken());
            treeMap.put("userIdentification", userBean.getUserIdentification());
        }
        treeMap.put("appVersion", versionCode);
        treeMap.put("appSystemType", 1);
        treeMap.put("bizType", "1008");
        treeMap.put("appCode", "RhEduApp");
        biz.checkUpdateNew(treeMap).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<UpdateBean>>(this) {
                    @Override
                    public void onSuccess(BaseAck<UpdateBean> baseAck) {
                        if (baseAck.getCode() == 1) {
                            view.showUpdateInfo(baseAck.getData());
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                    }
                });

    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEvent(String event) {
        super.onEvent(event);
        // Each of these events reruns the room list with the stored provinceId and sortType, once
        // a room query has stored a sortType.
        if (sortType != null && ("event_logout_account".equals(event) ||
                "event_refresh_user".equals(event) ||
                "xt_course_favorite_exam".equals(event))) {
            queryExamRoomList(provinceId, sortType);
        }
    }
}
