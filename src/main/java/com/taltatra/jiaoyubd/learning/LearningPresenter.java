/*
 * Runs the learning screen's network calls and feeds the results to the view. Each public method
 * builds a key-sorted parameter map, usually holding the current user's token and identification,
 * sends it through biz on an I/O thread, and handles the reply on the main thread. In most
 * handlers a reply counts only when its code is 1; otherwise the server message is shown.
 * Transport failures are either ignored or only switch page or row states. Loading the package
 * list chains a second request for those packages' progress, which the view receives as a map
 * keyed by package code.
 */
package com.taltatra.jiaoyubd.learning;

import android.os.Build;
import android.view.View;

import com.taltatra.jiaoyubd.ApiServiceBiz;
import com.pelrelor.common.ui.lib.base.BasePresenter;
import com.pelrelor.common.ui.lib.bean.ProjectBean;
import com.pelrelor.common.ui.lib.http.CustomObserver;
import com.pelrelor.common.ui.lib.http.http.BaseAck;
import com.pelrelor.common.ui.lib.http.util.SPUtils;
import com.pelrelor.common.ui.lib.util.LogUtils;
import com.pelrelor.common.ui.lib.util.StringUtils;
import com.pelrelor.course.lib.bean.MyPackageDataBean;
import com.pelrelor.course.lib.bean.MyPackageProcessBean;
import com.pelrelor.course.lib.calendar.CalendarDataBean;
import com.pelrelor.course.lib.calendar.DayBean;
import com.pelrelor.course.lib.calendar.WeekUtils;
import com.pelrelor.mine.schoolInspector.TeacherQrCodeBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

class LearningPresenter extends BasePresenter<ApiServiceBiz, LearningContract.View> implements LearningContract.Presenter {
    public LearningPresenter(LearningContract.View view) {
        super(view);
    }

    @Override
    public void queryUserProductCategory() {
        // initUser runs before userBean is read. When userBean is still null the request goes out
        // anyway, just without the two user fields.
        initUser();
        TreeMap<String, Object> map = new TreeMap<>();
        if (userBean != null) {
            map.put("userToken", userBean.getUserToken());
            map.put("userIdentification", userBean.getUserIdentification());
        }
        biz.queryUserProductCategory(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<List<ProjectBean>>>(this) {

                    @Override
                    public void onSuccess(BaseAck<List<ProjectBean>> baseAck) {
                        // A null or empty project list is only logged, and the view is not called.
                        if (baseAck.getCode() == 1) {
                            List<ProjectBean> projectList = baseAck.getData();
                            if (projectList != null && projectList.size() > 0) {
                                view.onGetMyProduct(projectList);
                            } else {
                                LogUtils.e("我的课程项目为空");
                            }
                        } else {
                            view.showMessage(baseAck.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(int postCode, String reason) {
                        // Failures are only logged; the view gets no callback.
                        LogUtils.e("获取我的课程项目失败");
                    }
                });
    }

    /**
     * Loads the user's packages, optionally filtered by project and course type. A non-empty
     * result chains queryMyPackageProcessList for the returned codes.
     */
    @Override
    public void queryMyPackageList(String projectCode, int courseType) {
        initUser();
        TreeMap<String, Object> map = new TreeMap<>();
        if (userBean != null) {
            map.put("userToken", userBean.getUserToken());
            map.put("userIdentification", userBean.getUserIdentification());
        }
        // An empty projectCode adds no key. A null one is not equal to the empty string, so it is
        // put into the map with a null value, which TreeMap allows.
        if (!"".equals(projectCode)) {
            map.put("projectCode", projectCode);
        }
        // A courseType of 0 adds no type filter; any other value is sent as a one-element list,
        // e.g. 2 becomes applicateTypes [2].
        if (courseType != 0) {
            List<Integer> applicateTypes = new ArrayList<>();
            applicateTypes.add(courseType);
            map.put("applicateTypes", applicateTypes);
        }
        // Both observer callbacks below dismiss this dialog first, so it never outlives the
        // request.
        view.showLoadingDialog();
        biz.queryMyPackageList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<List<MyPackageDataBean>>>(this) {
                    @Override
                    public void onSuccess(BaseAck<List<MyPackageDataBean>> baseAck) {
                        view.dismissLoadingDialog();
                        // Any server reply clears the no-network page before the code is checked;
                        // a non-1 code shows it again below.
                        view.hiddenNoNetwork();
                        if (baseAck.getCode() == 1) {
                            List<MyPackageDataBean> packageBeans = baseAck.getData();
                            if (packageBeans != null) {
                                view.hiddenNoDataPage();

                                // An empty list is still passed to the view and still hides the
                                // no-data page; only a null list shows that page.
                                view.showMyPackageList(packageBeans);
                                if (packageBeans.size() > 0) {
                                    List<String> packageCodes = getPackageCodeList(packageBeans);
                                    // The progress request starts only after showMyPackageList, so
                                    // its reply always arrives after the view already has the
                                    // list.
                                    queryMyPackageProcessList(packageCodes);
                                }
                            } else {
                                view.showNoDataPage();
                            }

                        } else {
                            view.showMessage(baseAck.getMessage());
                            // A server error code is shown as a message and also puts the page
                            // into its no-network state, the same as a transport failure.
                            view.showNoNetwork();
                        }
                    }

                    @Override
                    public void onFailure(int postCode, String reason) {
                        view.dismissLoadingDialog();
                        view.showNoNetwork();
                    }
                });
    }

    /**
     * Collects package codes in list order; beans with codes p1 and p2 give [p1, p2]. The
     * Observable has no scheduler, so subscribe runs synchronously on the calling thread and the
     * list is complete when returned.
     */
    private List<String> getPackageCodeList(List<MyPackageDataBean> packageList) {
        List<String> packageCodes = new ArrayList<>();
        Observable.fromIterable(packageList)
                .map(new Function<MyPackageDataBean, String>() {
                    @Override
                    public String apply(MyPackageDataBean bean) throws Exception {
                        return bean.getPackageCode();
                    }
                })
                .subscribe(packageCode -> {
                    packageCodes.add(packageCode);
                });
        return packageCodes;
    }

    @Override
    public void queryMyPackageProcessList(List<String> packageCodes) {
        initUser();
        TreeMap<String, Object> map = new TreeMap<>();
        if (userBean != null) {
            map.put("userToken", userBean.getUserToken());
            map.put("userIdentification", userBean.getUserIdentification());
        }
        // All codes travel as one list value next to the user fields.
        map.put("packageCodes", packageCodes);
        biz.queryMyPackageProcessList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<List<MyPackageProcessBean>>>(this) {
                    @Override
                    public void onSuccess(BaseAck<List<MyPackageProcessBean>> baseAck) {
                        if (baseAck.getCode() == 1) {
                            List<MyPackageProcessBean> packageProcessBeans = baseAck.getData();
                            // Null data leaves the view untouched; an empty list still produces an
                            // empty map for the view.
                            if (packageProcessBeans != null) {
                                Map<String, MyPackageProcessBean> processMap = getProcessMap(packageProcessBeans);
                                view.showPackageListProcess(processMap);
                            }
                        } else {
                            view.showMessage(baseAck.getMessage());
                        }
                    }

                    // Failures are ignored, so the view receives no progress callback.
                    @Override
                    public void onFailure(int postCode, String reason) {
                    }
                });
    }

    /**
     * Builds the code-to-progress map synchronously, like getPackageCodeList. A later bean with
     * the same code replaces the earlier one in the HashMap, so two beans for p1 leave only the
     * second.
     */
    private Map<String, MyPackageProcessBean> getProcessMap(List<MyPackageProcessBean> packageProcessBeans) {
        Map<String, MyPackageProcessBean> map = new HashMap<>();
        Observable.fromIterable(packageProcessBeans)
                .map(new Function<MyPackageProcessBean, Map.Entry<String, MyPackageProcessBean>>() {
                    @Override
                    public Map.Entry<String, MyPackageProcessBean> apply(MyPackageProcessBean processBean) throws Exception {
                        // This entry only carries a key and value from map to subscribe; the
                        // consumer reads nothing but getKey and getValue.
                        return new Map.Entry<String, MyPackageProcessBean>() {
                            @Override
                            public String getKey() {
                                return processBean.getPackageCode();
                            }

                            @Override
                            public MyPackageProcessBean getValue() {
                                return processBean;
                            }

                            @Override
                            public MyPackageProcessBean setValue(MyPackageProcessBean myPackageProcessBean) {
                                return myPackageProcessBean;
                            }
                        };
                    }
                })
                .subscribe(entry -> {
                    map.put(entry.getKey(), entry.getValue());
                });
        return map;
    }

    /**
     * Sends whetherTop = isTop for the product right whose id is courseId. Only code 1 calls
     * onChangeTopSuccess; any other code shows the server message.
     */
    @Override
    public void setTopProduct(int courseId, int isTop) {
        initUser();
        TreeMap<String, Object> map = new TreeMap<>();
        if (userBean != null) {
            map.put("userToken", userBean.getUserToken());
            map.put("userIdentification", userBean.getUserIdentification());
        }
        map.put("userProductRightId", courseId);
        map.put("whetherTop", isTop);
        biz.setTopProduct(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck>(this) {
                    @Override
                    public void onSuccess(BaseAck baseAck) {
                        if (baseAck.getCode() == 1) {
                            view.onChangeTopSuccess();
                        } else {
                            view.showMessage(baseAck.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(int postCode, String reason) {
                        // The failure text depends only on isTop: 0 selects the first message, and
                        // any other value selects the second.
                        if (isTop == 0) {
                            view.showMessage("置顶失败");
                        } else {
                            view.showMessage("取消置顶失败");
                        }
                    }
                });
    }

    /**
     * Checks the class group service using fixed appType and bizType values. Only code 1 reaches
     * checkServiceSuc; otherwise the server message or the failure reason is shown.
     */
    @Override
    public void checkClassGroupService() {
        initUser();
        TreeMap<String, Object> map = new TreeMap<>();
        if (userBean != null) {
            map.put("userToken", userBean.getUserToken());
            map.put("userIdentification", userBean.getUserIdentification());
        }
        map.put("appType", "1001");
        map.put("bizType", "1008");
        biz.checkClassGroupService(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck>(this) {
                    @Override
                    public void onSuccess(BaseAck baseAck) {
                        if (baseAck.getCode() == 1) {
                            view.checkServiceSuc();
                        } else {
                            view.showMessage(baseAck.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(int postCode, String reason) {
                        view.showMessage(reason);
                    }
                });
    }

    @Override
    public void getYunXinAccount() {

    }

    /**
     * Requests today's calendar live sessions. The reply maps a start time, in string form, to the
     * sessions under it.
     */
    @Override
    public void getCalendarLiveList() {
        initUser();
        TreeMap<String, Object> map = new TreeMap<>();
        if (userBean != null) {
            map.put("userToken", userBean.getUserToken());
            map.put("userIdentification", userBean.getUserIdentification());
        }
        // The observer captures today, so the lookup below uses the same start time that was sent,
        // even if the date changes before the reply.
        DayBean today = WeekUtils.getToday();
        map.put("startTime", today.startTime);
        map.put("endTime", today.endTime);
        biz.getCalendarLiveList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<Map<String, List<CalendarDataBean>>>>(this) {
                    @Override
                    public void onSuccess(BaseAck<Map<String, List<CalendarDataBean>>> ack) {
                        // A non-1 code produces no view callback and no message.
                        if (ack.getCode() == 1) {
                            Map<String, List<CalendarDataBean>> data = ack.getData();
                            if (data != null && data.size() > 0) {
                                // Only the entry under today's start time is used. If the map has
                                // other keys but not that one, get returns null and the view gets
                                // null, as in the empty case.
                                List<CalendarDataBean> list = data.get(today.startTime + "");
                                view.showTodayFreeLiveCourse(list);
                            } else {
                                view.showTodayFreeLiveCourse(null);
                            }
                        }
                    }

                    @Override
                    public void onFailure(int postCode, String reason) {
                    }
                });
    }

    /**
     * Fetches the keyword shield list without user fields and caches it under local_anti_spam; the
     * view is never called.
     */
    @Override
    public void getKeywordShieldList() {
        TreeMap<String, Object> map = new TreeMap<>();
        biz.getKeywordShieldList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<List<String>>>(this) {
                    @Override
                    public void onSuccess(BaseAck<List<String>> listBaseAck) {
                        if (listBaseAck != null && listBaseAck.getCode() == 1 && listBaseAck.getData() != null && listBaseAck.getData().size() > 0) {
                            List<String> data = listBaseAck.getData();
                            // List.remove(Object) drops only the first null. A list with two nulls
                            // keeps one, the length comparator then throws, and the catch below
                            // absorbs it, so that list may be left unsorted.
                            data.remove(null);
                            try {
                                // longest keywords first
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    // List.sort exists only from API level N, so older devices
                                    // cache the list in server order. As an example, [ab, abcd, a]
                                    // sorts to [abcd, ab, a].
                                    data.sort((o1, o2) -> o2.length() - o1.length());
                                }
                            } catch (Exception e) {
                            }
                            // This key is written only when the reply has code 1 and at least one
                            // keyword; an empty or failed reply leaves it unwritten.
                            SPUtils.getInstance().putJsonString("local_anti_spam", listBaseAck.getData());
                        }
                    }

                    @Override
                    public void onFailure(int postCode, String reason) {
                    }
                });
    }

    /**
     * Returns without a request when there is no user, because the token is the only parameter.
     */
    @Override
    public void queryQrcode() {
        initUser();
        if (userBean == null) {
            return;
        }
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("userToken", userBean.getUserToken());
        biz.queryQrcode(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<TeacherQrCodeBean>>(this) {
                    @Override
                    public void onSuccess(BaseAck<TeacherQrCodeBean> listBaseAck) {
                        // Every reply, whatever its code, shows the class group row and hides the
                        // teacher row. queryQrCodeSuc follows only for code 1 with a non-empty
                        // teacher QR code.
                        view.getRlClassGroup().setVisibility(View.VISIBLE);
                        view.getRlTeacher().setVisibility(View.GONE);
                        if (listBaseAck != null && listBaseAck.getCode() == 1 && listBaseAck.getData() != null && listBaseAck.getData() != null) {
                            TeacherQrCodeBean qrCodeBean = listBaseAck.getData();
                            if (!(StringUtils.isNullOrEmpty(qrCodeBean.getTeacherQrCode()))) {
                                view.queryQrCodeSuc(qrCodeBean);
                            }
                        }
                    }

                    @Override
                    public void onFailure(int postCode, String reason) {
                        // Failure leaves the rows in the same state as success, just without a QR
                        // code callback.
                        view.getRlClassGroup().setVisibility(View.VISIBLE);
                        view.getRlTeacher().setVisibility(View.GONE);
                    }
                });
    }

    /**
     * Same request shape as queryQrcode, but it does not touch row visibility. Only a code-1 reply
     * with a non-empty teacher QR code calls queryQrCodeDialogSuc, and failures are ignored.
     */
    @Override
    public void queryQrcodeDialog() {
        initUser();
        if (userBean == null) {
            return;
        }
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("userToken", userBean.getUserToken());
        biz.queryQrcodeDialog(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<TeacherQrCodeBean>>(this) {
                    @Override
                    public void onSuccess(BaseAck<TeacherQrCodeBean> listBaseAck) {
                        if (listBaseAck != null && listBaseAck.getCode() == 1 && listBaseAck.getData() != null && listBaseAck.getData() != null) {
                            TeacherQrCodeBean qrCodeBean = listBaseAck.getData();
                            if (!(StringUtils.isNullOrEmpty(qrCodeBean.getTeacherQrCode()))) {
                                view.queryQrCodeDialogSuc(qrCodeBean);
                            }
                        }
                    }

                    @Override
                    public void onFailure(int postCode, String reason) {
                    }
                });
    }

    /**
     * Sends type as additionStatus together with the user's token; with no user, nothing is sent.
     */
    @Override
    public void confirmQrcode(int type) {
        initUser();
        if (userBean == null) {
            return;
        }
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("userToken", userBean.getUserToken());
        map.put("additionStatus", type);
        biz.confirmQrcode(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck>(this) {
                    @Override
                    public void onSuccess(BaseAck baseAck) {
                        // Any reply dismisses the dialog without checking its code.
                        view.getSchoolInspectorDialog().dismiss();
                    }

                    @Override
                    public void onFailure(int postCode, String reason) {
                        // On failure the dialog stays open, and the rows switch to the state
                        // queryQrcode sets.
                        view.getRlClassGroup().setVisibility(View.VISIBLE);
                        view.getRlTeacher().setVisibility(View.GONE);
                    }
                });
    }
}
