/*
 * Presenter for a learning-report screen. Each public method builds a parameter TreeMap that
 * carries the user token from userBean, runs a CourseBiz request on the io scheduler and delivers
 * the result to the ILearningReportView on the Android main thread. A response counts as
 * successful only when its BaseAck code is 1; other codes show a warning toast or are ignored,
 * depending on the method. Daily statistics are the one stateful path. Results are cached per
 * statistic type and paged backwards in time: each successful page advances a per-type counter,
 * and handleLoadMore merges older pages into the cached bean.
 */
package com.pelrelor.course.lib.study.report;

import android.app.Activity;
import android.text.TextUtils;

import com.pelrelor.common.ui.lib.base.BaseActivity;
import com.pelrelor.common.ui.lib.base.BaseApplication;
import com.pelrelor.common.ui.lib.base.BasePresenter;
import com.pelrelor.common.ui.lib.http.CustomObserver;
import com.pelrelor.common.ui.lib.http.http.BaseAck;
import com.pelrelor.common.ui.lib.widget.toast.Toasty;
import com.pelrelor.course.lib.CourseBiz;
import com.pelrelor.course.lib.bean.MyPackageCategoryDetailBean;
import com.pelrelor.course.lib.bean.StudyYearBean;
import com.pelrelor.course.lib.report.StudyReportBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * The view must also be a BaseActivity, and so an Activity, because several callbacks cast it to
 * show or hide the loading dialog and to anchor toasts.
 */
public class LearningReportPresenter extends BasePresenter<CourseBiz, ILearningReportView> {

    private int dayPage = 1;
    private int weekPage = 1;
    private int monthPage = 1;
    private int page;
    private Map<String, Integer> pageMap = new HashMap<>();//缓存各类型学习记录切换的页数，方便切换时使用
    /**
     * Holds the last LearnStatisticsBean for each LearnStatisticsTypeEnum code. handleLoadMore
     * prepends into this same object's lists, so the cached bean grows as older pages arrive.
     */
    private Map<String, LearnStatisticsBean> packageTypeLearnStatics = new HashMap<>();

    public LearningReportPresenter(ILearningReportView view) {
        super(view);
    }

    /**
     * Sends whetherYearFilter fixed at 1. The view is called only for code 1 with a non-empty
     * list, and a failure leaves the view untouched.
     */
    public void getProductStudyYearList(int userProductRightId) {
        TreeMap<String, Object> paramsTreeMap = getParamsTreeMap();
        paramsTreeMap.put("userToken", userBean.getUserToken());
        paramsTreeMap.put("userProductRightId", userProductRightId);
        paramsTreeMap.put("whetherYearFilter", 1);
        biz.getProductStudyYearList(paramsTreeMap).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<List<StudyYearBean>>>(this) {
                    @Override
                    public void onSuccess(BaseAck<List<StudyYearBean>> result) {
                        if (result != null && result.getCode() == 1) {
                            List<StudyYearBean> lists = result.getData();
                            if (lists != null && lists.size() > 0) {
                                view.showProductStudyYear(lists);
                            }
                        }
                    }

                    @Override
                    public void onFailure(int code, String message) {

                    }
                });
    }

    public void queryProductLearnProgress(int userProductRightId, int examinationPeriodId) {
        TreeMap<String, Object> paramsTreeMap = getParamsTreeMap();
        // The period id is sent only when it is positive, so 0 or a negative id leaves the key out
        // of the request.
        if (examinationPeriodId > 0)
            paramsTreeMap.put("examinationPeriodId", examinationPeriodId);
        paramsTreeMap.put("userProductRightId", userProductRightId);
        paramsTreeMap.put("userToken", userBean.getUserToken());
        biz.queryProductLearnProgress(paramsTreeMap).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<ProductLearnProgressBean>>(this) {
                    @Override
                    public void onFailure(int code, String message) {

                    }

                    @Override
                    public void onSuccess(BaseAck<ProductLearnProgressBean> result) {
                        if (result != null) {
                            if (result.getCode() == 1) {
                                ProductLearnProgressBean data = result.getData();
                                // Data is passed on even when null. A non-1 code toasts the server
                                // message through the application context rather than through the
                                // view.
                                view.showLearnProgress(data);
                            } else {
                                Toasty.warning(BaseApplication.getInstance(), result.getMessage()).show();
                            }
                        }
                    }
                });
    }

    /**
     * Same parameters as queryProductLearnProgress. The loading dialog is hidden on success before
     * the list is filtered.
     */
    public void getProductPackageList(int userProductRightId, int examinationPeriodId) {
        TreeMap<String, Object> paramsTreeMap = getParamsTreeMap();
        if (examinationPeriodId > 0)
            paramsTreeMap.put("examinationPeriodId", examinationPeriodId);
        paramsTreeMap.put("userProductRightId", userProductRightId);
        paramsTreeMap.put("userToken", userBean.getUserToken());
        biz.getProductPackageList(paramsTreeMap).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<List<MyPackageCategoryDetailBean.SubjectPackage>>>(this) {
                    @Override
                    public void onFailure(int code, String message) {

                    }

                    @Override
                    public void onSuccess(BaseAck<List<MyPackageCategoryDetailBean.SubjectPackage>> result) {
                        ((BaseActivity) view).dismissLoadingDialog();
                        if (result != null && result.getCode() == 1) {
                            List<MyPackageCategoryDetailBean.SubjectPackage> data = result.getData();
                            // Gift packages (whetherGift == 1) are removed in place, and i steps
                            // back so the element that shifted into slot i is checked too. For [A,
                            // giftB, C], B goes at i=1, i becomes 0, and the loop's increment
                            // brings it back to 1, where it reads C.
                            for (int i = 0; data != null && i < data.size(); i++) {
                                MyPackageCategoryDetailBean.SubjectPackage sp = data.get(i);
                                if (sp.getWhetherGift() == 1) {
                                    data.remove(sp);
                                    i -= 1;
                                }
                            }
                            // Reached with a null list when the ack carries no data.
                            view.showProductPackageList(data);
                        }
                    }
                });
    }

    /**
     * @param snapshotTime 快照时间
     */
    public void queryUserPackageReport(String productCode, String packageCode, String snapshotTime) {
        // Starts from an empty TreeMap rather than getParamsTreeMap(), so the map passed to biz
        // holds only the keys put here.
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("productCode", productCode);
        map.put("packageCode", packageCode);
        map.put("userToken", userBean.getUserToken());
        map.put("userIdentification", userBean.getUserIdentification());
        if (!TextUtils.isEmpty(snapshotTime))
            map.put("snapshotTime", snapshotTime);
        ((BaseActivity) view).showLoadingDialog();
        biz.queryUserPackageReport(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<StudyReportBean>>(this) {
                    @Override
                    public void onFailure(int code, String message) {
                        // Every outcome calls showUserPackageReport, with null for a failure, a
                        // null ack or a non-1 code, so the view gets exactly one call per request.
                        view.showUserPackageReport(null);
                        ((BaseActivity) view).dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(BaseAck<StudyReportBean> result) {
                        ((BaseActivity) view).dismissLoadingDialog();
                        if (result != null) {
                            if (result.getCode() == 1) {
                                view.showUserPackageReport(result.getData());
                            } else {
                                Toasty.warning((Activity) view, result.getMessage()).show();
                                view.showUserPackageReport(null);
                            }
                        } else {
                            view.showUserPackageReport(null);
                        }
                    }
                });
    }

    /**
     * 获取学习报告选择的标签
     */
    public void querySnapshotTime(String packageCode, int userProductRightId) {
        // A fresh map again, with isPc fixed at 0.
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("isPc", 0);
        map.put("userToken", userBean.getUserToken());
        map.put("userProductRightId", userProductRightId);
        map.put("packageCode", packageCode);
        biz.querySnapshotTime(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<List<Map<String, Object>>>>(this) {
                    @Override
                    public void onFailure(int code, String message) {
                        view.showSnapshotView(null);
                    }

                    @Override
                    public void onSuccess(BaseAck<List<Map<String, Object>>> result) {
                        if (result.getCode() == 1) {
                            List<Map<String, Object>> list = result.getData();
                            if (list != null && list.size() > 0) {
                                // Only the last entry of the returned list is used. String.valueOf
                                // turns a missing snapshotTime key into the text "null", and the
                                // view always receives either one label or null.
                                Map<String, Object> map = list.get(list.size() - 1);
                                List<String> fields = new ArrayList<>();
                                fields.add(String.valueOf(map.get("snapshotTime")));
                                view.showSnapshotView(fields);
                            } else {
                                view.showSnapshotView(null);
                            }
                        } else {
                            view.showSnapshotView(null);
                        }
                    }
                });
    }

    /**
     * Without forceRefresh, a cached bean for the type is shown again with position -1 and no
     * request is made. With forceRefresh, the page stored in pageMap is requested; if a cached
     * bean exists the reply is merged into it as older data, otherwise the reply becomes the
     * cache.
     */
    public void queryUserDailyLearnStatistics(List<String> packageCodes, LearnStatisticsTypeEnum typeEnum, boolean forceRefresh) {
        String code = typeEnum.getCode();
        if (!forceRefresh) {
            LearnStatisticsBean bean = packageTypeLearnStatics.get(code);
            if (bean != null) {
                view.showLearnStatistics(bean, -1);
                return;
            }
        }
        TreeMap<String, Object> paramsTreeMap = getParamsTreeMap();
        paramsTreeMap.put("userToken", userBean.getUserToken());
        paramsTreeMap.put("statisticTimeChoose", typeEnum.getCode());
        paramsTreeMap.put("packageCodes", packageCodes);
        long dayM = 24 * 60 * 60 * 1000;
        // Days covered per page: 20 for 天, 140 for 周, and 600 for any other type.
        int days = typeEnum.equals(LearnStatisticsTypeEnum.天) ? 5 * 4 : typeEnum.equals(LearnStatisticsTypeEnum.周) ? 5 * 4 * 7 : 4 * 5 * 30;
        // Captured as final so that the callback advances from the page it actually requested, not
        // from the shared page field.
        final int requestPage = pageMap.get(code) == null ? 1 : pageMap.get(code);
        page = requestPage;
        // The window runs backwards from now. For 天, page 1 spans now minus 20 days to now, and
        // page 2 spans now minus 40 days to now minus 20 days.
        paramsTreeMap.put("startTime", System.currentTimeMillis() - (dayM * page * days));
        paramsTreeMap.put("endTime", System.currentTimeMillis() - (dayM * (page - 1) * days));
        biz.queryUserDailyLearnStatistics(paramsTreeMap).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<LearnStatisticsBean>>(this) {
                    @Override
                    public void onFailure(int code, String message) {

                    }

                    @Override
                    public void onSuccess(BaseAck<LearnStatisticsBean> result) {
                        LearnStatisticsBean bean = packageTypeLearnStatics.get(code);
                        if (result != null) {
                            if (result.getCode() == 1) {
                                LearnStatisticsBean data = result.getData();
                                // The page advances only on code 1, so a failure or another code
                                // leaves pageMap alone and the next call asks for the same window.
                                page = requestPage + 1;
                                pageMap.put(code, page);
                                if (bean != null) {
                                    handleLoadMore(bean, data);
                                } else {
                                    packageTypeLearnStatics.put(code, data);
                                    // The first page for a type becomes the cache and is shown
                                    // with position -1, unlike the merged case.
                                    view.showLearnStatistics(data, -1);
                                }
                            } else {
                                Toasty.warning(BaseApplication.getInstance(), result.getMessage()).show();
                            }
                        }
                    }
                });
    }

    /**
     * Prepends an older batch to the cached lists and shows the cache again. A null batch means
     * there is no more data. An empty cached list takes the batch without any boundary check.
     */
    private void handleLoadMore(LearnStatisticsBean cache, LearnStatisticsBean batch) {
        if (batch != null) {
            // Reported to the view as the number of newly prepended items; it stays 0 when nothing
            // is added to the exam list.
            int position = 0;
            List<UserDailyLearnStatisticsBean> examList = batch.getExamList();
            List<UserDailyLearnStatisticsBean> videoList = batch.getVideoList();
            List<UserDailyLearnStatisticsBean> cacheExamData = cache.getExamList();
            List<UserDailyLearnStatisticsBean> cacheExamVideo = cache.getVideoList();
            if (examList != null && examList.size() > 0) {
                UserDailyLearnStatisticsBean realEndBean = examList.get(examList.size() - 1);
                UserDailyLearnStatisticsBean cacheEndBean = cacheExamData.isEmpty() ? null : cacheExamData.get(0);
                // The batch's last entry is dropped when its learnDate equals that of the cache's
                // first entry, so the date is not listed twice.
                if (cacheEndBean != null && realEndBean.getLearnDate().equals(cacheEndBean.getLearnDate())) {
                    examList.remove(realEndBean);
                }
                position = examList.size();
                // Prepending fits because each later page covers an earlier time window. With a
                // batch of 20 whose last date matches the cache's first, 19 are added and position
                // is 19.
                cacheExamData.addAll(0, examList);
            }
            if (videoList != null && videoList.size() > 0) {
                UserDailyLearnStatisticsBean realEndBean = videoList.get(videoList.size() - 1);
                UserDailyLearnStatisticsBean cacheEndBean = cacheExamVideo.isEmpty() ? null : cacheExamVideo.get(0);
                if (cacheEndBean != null && realEndBean.getLearnDate().equals(cacheEndBean.getLearnDate())) {
                    videoList.remove(realEndBean);
                }
                cacheExamVideo.addAll(0, videoList);
                // Position is reset to the exam batch's size, so it follows the exam list after
                // any duplicate removal and never the video count.
                if (examList != null) position = examList.size();
            }
            view.showLearnStatistics(cache, position);
        } else {
            Toasty.warning(BaseApplication.getInstance(), "已是最后一条数据").show();
        }
    }
}
