/*
 * Loads study-detail data for one user product right and passes the results to the view. Each
 * request builds a parameter map carrying the user's token, runs through CourseBiz on the IO
 * scheduler and delivers its result on the Android main thread. A server code of 1 marks success,
 * and only then is data forwarded; most failures are dropped silently. The package list triggers
 * one progress request per sub-package, and each writes its percentage back into the same objects
 * and refreshes the view's adapter. Daily learning statistics are paged backwards in time, and the
 * next page and the first loaded result are kept per statistics type code in two maps.
 */
package com.pelrelor.course.lib.study.detail;

import com.pelrelor.common.ui.lib.base.BaseApplication;
import com.pelrelor.common.ui.lib.base.BasePresenter;
import com.pelrelor.common.ui.lib.http.CustomObserver;
import com.pelrelor.common.ui.lib.http.http.BaseAck;
import com.pelrelor.common.ui.lib.widget.toast.Toasty;
import com.pelrelor.course.lib.CourseBiz;
import com.pelrelor.course.lib.aplan.main.ErrorBookNumBean;
import com.pelrelor.course.lib.aplan.main.FavoriteNumBean;
import com.pelrelor.course.lib.aplan.main.RecordNumBean;
import com.pelrelor.course.lib.bean.MyPackageCategoryDetailBean;
import com.pelrelor.course.lib.bean.StudyYearBean;
import com.pelrelor.course.lib.report.StudyReportBean;
import com.pelrelor.course.lib.study.detail.calendar.AiOpenStatusBean;
import com.pelrelor.course.lib.study.report.LearnStatisticsBean;
import com.pelrelor.course.lib.study.report.LearnStatisticsTypeEnum;
import com.pelrelor.course.lib.study.report.UserDailyLearnStatisticsBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class StudyDetailPresenter extends BasePresenter<CourseBiz, IStudyDetailView> {

    /**
     * Next page to request for learning statistics, keyed by the type code; a missing key means
     * page 1.
     */
    private Map<String, Integer> pageMap = new HashMap<>();
    /**
     * First successfully loaded statistics bean per type code. Later pages are prepended into its
     * lists in place, so the view keeps receiving this same object.
     */
    private Map<String, LearnStatisticsBean> packageTypeLearnStatics = new HashMap<>();
    /**
     * Page used by the latest statistics request, advanced after success. Callbacks use their own
     * captured copy instead of reading this shared field.
     */
    private int page;

    public StudyDetailPresenter(IStudyDetailView studyReportView) {
        super(studyReportView);
    }

    /**
     * Shows the year list only when the ack code is 1 and the list is non-empty. An empty list,
     * any other code or a failure leaves the view untouched.
     */
    public void getProductStudyYearList(int userProductRightId) {
        TreeMap<String, Object> map = getParamsTreeMap();
        map.put("userToken", userBean.getUserToken());
        map.put("userProductRightId", userProductRightId);
        biz.getProductStudyYearList(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CustomObserver<BaseAck<List<StudyYearBean>>>(this) {
            @Override
            public void onSuccess(BaseAck<List<StudyYearBean>> data) {
                if (data != null && data.getCode() == 1) {
                    List<StudyYearBean> dataData = data.getData();
                    if (dataData != null && dataData.size() > 0) {
                        view.showProductStudyYear(dataData);
                    }
                }
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        });
    }

    public void queryMyPackageDetail(int userProductRightId, int examinationPeriodId) {
        TreeMap<String, Object> map = getParamsTreeMap();
        // isPc is always sent as 0 here.
        map.put("isPc", 0);
        // The exam period is sent only when positive, so an id of 0 or below requests the detail
        // without a period filter.
        if (examinationPeriodId > 0) {
            map.put("examinationPeriodId", examinationPeriodId);
        }
        map.put("userProductRightId", userProductRightId);
        map.put("userToken", userBean.getUserToken());
        biz.queryMyPackageDetail(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CustomObserver<BaseAck<MyPackageCategoryDetailBean>>(this) {
            @Override
            public void onSuccess(BaseAck<MyPackageCategoryDetailBean> data) {
                if (data != null && data.getCode() == 1) {
                    MyPackageCategoryDetailBean dataData = data.getData();
                    if (dataData != null) {
                        view.showMyPackageDetail(dataData);
                    }
                }
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        });
    }

    /**
     * Uses the same period rule as queryMyPackageDetail but sends no isPc flag.
     */
    public void getProductPackageList(int userProductRightId, int examinationPeriodId) {
        TreeMap<String, Object> map = getParamsTreeMap();
        if (examinationPeriodId > 0) {
            map.put("examinationPeriodId", examinationPeriodId);
        }
        map.put("userProductRightId", userProductRightId);
        map.put("userToken", userBean.getUserToken());
        biz.getProductPackageList(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CustomObserver<BaseAck<List<MyPackageCategoryDetailBean.SubjectPackage>>>(this) {

            @Override
            public void onSuccess(BaseAck<List<MyPackageCategoryDetailBean.SubjectPackage>> data) {
                if (data != null && data.getCode() == 1) {
                    List<MyPackageCategoryDetailBean.SubjectPackage> dataData = data.getData();
                    if (dataData != null) {
                        // The list is shown before any progress arrives. Each package shows
                        // whatever finishPercent it already holds until its own report returns.
                        view.showSubPackageList(dataData);

                        // Sends one report request per package, and they run concurrently.
                        // Responses can come back in any order, and each one refreshes the whole
                        // adapter.
                        for (MyPackageCategoryDetailBean.SubjectPackage subPackage : dataData) {
                            getPackageProgress(subPackage);
                        }
                    }
                }
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        });
    }

    /**
     * Builds a fresh map instead of using getParamsTreeMap, and adds the token and identification
     * only when a user is present. The product right id and product code come from the view, not
     * from the package.
     */
    public void getPackageProgress(MyPackageCategoryDetailBean.SubjectPackage subjectPackage) {
        TreeMap<String, Object> map = new TreeMap<>();
        if (userBean != null) {
            map.put("userToken", userBean.getUserToken());
            map.put("userIdentification", userBean.getUserIdentification());
        }
        map.put("packageCode", subjectPackage.getPackageCode());
        map.put("userProductRightId", view.getUserProductRightId());
        map.put("productCode", view.getProductCode());
        biz.queryUserPackageReport(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<StudyReportBean>>(this) {
                    @Override
                    public void onFailure(int code, String msg) {
                        // Each package reports its own failure, so a list of n packages can show
                        // up to n messages.
                        view.showMessage(msg);
                    }

                    @Override
                    public void onSuccess(BaseAck<StudyReportBean> data) {
                        if (data.getCode() == 1) {
                            StudyReportBean mStudyReportBean = data.getData();
                            if (mStudyReportBean != null) {
                                // Mutates the package object in place. The change only appears if
                                // the view's adapter holds these same instances, which is why the
                                // adapter is refreshed without being given new data.
                                subjectPackage.setFinishPercent(mStudyReportBean.getTotalFinishPercent());
                                view.getStudyPackageSubjectAdapter().notifyDataSetChanged();
                            }
                        }

                    }
                });
    }

    /**
     * Reuses the queryMyPackageDetail endpoint but filters by package code rather than exam
     * period. A loading dialog blocks the screen for the duration of the request.
     */
    public void querySubPackageDetail(String packageCode, int userProductRightId) {
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("isPc", 0);
        map.put("userToken", userBean.getUserToken());
        map.put("userProductRightId", userProductRightId);
        map.put("packageCode", packageCode);
        view.showLoadingDialog();
        biz.queryMyPackageDetail(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<MyPackageCategoryDetailBean>>(this) {
                    @Override
                    public void onFailure(int code, String msgs) {
                        // The dialog is dismissed first on both the failure and success paths, so
                        // every request that opened it also closes it.
                        view.dismissLoadingDialog();
                        view.showMessage(msgs);
                    }

                    @Override
                    public void onSuccess(BaseAck<MyPackageCategoryDetailBean> data) {
                        view.dismissLoadingDialog();
                        if (data.getCode() == 1) {
                            MyPackageCategoryDetailBean mMyPackageCategoryDetailBean = data.getData();
                            if (mMyPackageCategoryDetailBean != null) {
                                view.showSubMyPackageDetail(mMyPackageCategoryDetailBean);
                            }
                        } else {
                            // Unlike the top-level loaders, a non-1 code here is reported to the
                            // user with the server message.
                            view.showMessage(data.getMessage());
                        }
                    }
                });
    }

    /**
     * Every outcome ends in showUserReport: the bean on code 1 (which may itself be null), and
     * null on a non-1 code or a failure. The view can therefore clear a stale report.
     */
    public void queryUserReport(String packageCode, int packageType) {
        TreeMap<String, Object> map = new TreeMap<>();
        if (userBean != null) {
            map.put("userToken", userBean.getUserToken());
            map.put("userIdentification", userBean.getUserIdentification());
        }
        map.put("packageCode", packageCode);
        map.put("packageType", packageType);
        map.put("userProductRightId", view.getUserProductRightId());
        map.put("productCode", view.getProductCode());
        biz.queryUserPackageReport(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<StudyReportBean>>(this) {
                    @Override
                    public void onFailure(int code, String msg) {
                        view.showMessage(msg);
                        view.showUserReport(null);
                    }

                    @Override
                    public void onSuccess(BaseAck<StudyReportBean> data) {
                        if (data.getCode() == 1) {
                            StudyReportBean mStudyReportBean = data.getData();
                            view.showUserReport(mStudyReportBean);
                        } else {
                            view.showMessage(data.getMessage());
                            view.showUserReport(null);
                        }
                    }
                });
    }

    /**
     * This and the next two totals requests follow one pattern: forward the data on code 1, and
     * ignore other codes and failures silently.
     */
    public void queryRecordTotal(String packageCode, String subjectCode) {
        TreeMap<String, Object> map = new TreeMap<>();
        if (userBean != null) {
            map.put("userToken", userBean.getUserToken());
            map.put("userIdentification", userBean.getUserIdentification());
        }
        map.put("packageCode", packageCode);
        map.put("subjectCode", subjectCode);
        biz.queryRecordTotal(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<RecordNumBean>>(this) {

                    @Override
                    public void onSuccess(BaseAck<RecordNumBean> data) {
                        if (data.getCode() == 1) {
                            view.showRecordTotal(data.getData());
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                    }
                });
    }

    public void queryQuestionTotal(String subjectCode) {
        TreeMap<String, Object> map = new TreeMap<>();
        if (userBean != null) {
            map.put("userToken", userBean.getUserToken());
            map.put("userIdentification", userBean.getUserIdentification());
        }
        map.put("subjectCode", subjectCode);
        biz.queryQuestionTotal(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<ErrorBookNumBean>>(this) {

                    @Override
                    public void onSuccess(BaseAck<ErrorBookNumBean> data) {
                        if (data.getCode() == 1) {
                            view.showQuestionTotal(data.getData());
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                    }
                });
    }

    public void queryFavoriteTotal(String subjectCode) {
        TreeMap<String, Object> map = new TreeMap<>();
        if (userBean != null) {
            map.put("userToken", userBean.getUserToken());
            map.put("userIdentification", userBean.getUserIdentification());
        }
        map.put("subjectCode", subjectCode);
        biz.queryFavoriteTotal(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<FavoriteNumBean>>(this) {

                    @Override
                    public void onSuccess(BaseAck<FavoriteNumBean> data) {
                        if (data.getCode() == 1) {
                            view.showFavoriteTotal(data.getData());
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                    }
                });
    }

    /**
     * Fire-and-forget: neither the response code nor a failure is acted on or shown.
     */
    public void updatePackageNewStatus(int userProductRightId, String packageCode) {
        TreeMap<String, Object> map = new TreeMap<>();
        if (userBean != null) {
            map.put("userToken", userBean.getUserToken());
            map.put("userIdentification", userBean.getUserIdentification());
        }
        map.put("userProductRightId", userProductRightId);
        map.put("packageCode", packageCode);
        biz.updatePackageNewStatus(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck>(this) {

                    @Override
                    public void onSuccess(BaseAck data) {
                        data.getCode();
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                    }
                });
    }

    public void queryListStudyInfoByPackageCode(String packageCode) {
        TreeMap<String, Object> map = getParamsTreeMap();
        map.put("userToken", userBean.getUserToken());
        map.put("packageCode", packageCode);
        biz.queryListStudyInfoByPackageCode(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CustomObserver<BaseAck<AiOpenStatusBean>>(this) {
            @Override
            public void onFailure(int code, String msg) {
                // A network failure still yields a non-null bean with onOffStatus set to 1,
                // whereas a null ack or a non-1 code yields null. The view must handle both
                // shapes.
                AiOpenStatusBean openStatusBean = new AiOpenStatusBean();
                openStatusBean.setOnOffStatus(1);
                view.showTask(openStatusBean);
            }

            @Override
            public void onSuccess(BaseAck<AiOpenStatusBean> data) {
                if (data != null) {
                    if (data.getCode() == 1) {
                        AiOpenStatusBean dataData = data.getData();
                        view.showTask(dataData);
                    } else {
                        view.showTask(null);
                    }
                } else {
                    view.showTask(null);
                }
            }
        });
    }

    /**
     * Unless isRefresh is true, shows the cached statistics for the type and sends no request.
     * isRefresh only bypasses that shortcut: the page counter and cache are kept, so a refresh
     * with a cached bean requests the next older page and merges it through handleLoadMore.
     */
    public void queryUserDailyLearnStatistics(List<String> packageCodes, LearnStatisticsTypeEnum learnStatisticsTypeEnum, boolean isRefresh) {
        String key = learnStatisticsTypeEnum.getCode();
        if (!isRefresh) {
            LearnStatisticsBean learnStatisticsBean = packageTypeLearnStatics.get(key);
            if (learnStatisticsBean != null) {
                view.showLearnStatistics(learnStatisticsBean, -1);
                return;
            }
        }
        TreeMap<String, Object> map = getParamsTreeMap();
        map.put("userToken", userBean.getUserToken());
        map.put("statisticTimeChoose", learnStatisticsTypeEnum.getCode());
        map.put("packageCodes", packageCodes);
        // days covered by one page
        long loadTime = 20;
        // The day type pages 20 days at a time, the week type 140 days, and any other type 600
        // days.
        if (learnStatisticsTypeEnum.equals(LearnStatisticsTypeEnum.天)) {
            loadTime = 20;
        } else if (learnStatisticsTypeEnum.equals(LearnStatisticsTypeEnum.周)) {
            loadTime = 140;
        } else {
            loadTime = 600;
        }
        page = pageMap.get(key) == null ? 1 : pageMap.get(key);
        // Captured so the callback advances from the page this request used, even if another call
        // has changed page in between.
        final int requestPage = page;
        // Page p spans from p windows ago to p-1 windows ago. For the day type, page 1 runs from
        // now minus 20 days to now, and page 2 runs from now minus 40 days to now minus 20 days.
        map.put("startTime", System.currentTimeMillis() - ((page) * loadTime * 24 * 60 * 60 * 1000L));
        map.put("endTime", System.currentTimeMillis() - ((page - 1) * loadTime * 24 * 60 * 60 * 1000L));
        biz.queryUserDailyLearnStatistics(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<LearnStatisticsBean>>(this) {
                    @Override
                    public void onSuccess(BaseAck<LearnStatisticsBean> data) {
                        // Looked up when the response arrives. If a bean is already cached for
                        // this type, the response is treated as an older page; otherwise it
                        // becomes the first result.
                        LearnStatisticsBean isLoadMore = packageTypeLearnStatics.get(key);
                        if (data != null) {
                            if (data.getCode() == 1) {
                                LearnStatisticsBean dataData = data.getData();
                                // The page advances only on code 1, so a failed or rejected
                                // request repeats the same window next time.
                                page = requestPage + 1;
                                pageMap.put(key, page);
                                if (isLoadMore != null) {
                                    // 处理加载更多
                                    handleLoadMore(isLoadMore, dataData);
                                } else {
                                    // If the data is null, the map stores null, so a later call
                                    // still finds no cached bean.
                                    packageTypeLearnStatics.put(key, dataData);

                                    // -1 is passed when a whole bean is shown, in contrast to
                                    // handleLoadMore, which passes the number of rows added.
                                    view.showLearnStatistics(dataData, -1);
                                }
                            } else {
                                // A non-1 code shows the server message as a warning toast and
                                // leaves the page and cache unchanged.
                                Toasty.warning(BaseApplication.getInstance(), data.getMessage()).show();
                            }
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                    }
                });
    }

    /**
     * Prepends an older page to the cached lists in place, then passes the cached bean and the
     * number of rows added. If the new page's last entry has the same learnDate as the cached
     * list's first entry, it is dropped so the day is not doubled. An empty cached list has no
     * boundary day to compare.
     */
    private void handleLoadMore(LearnStatisticsBean isLoadMore, LearnStatisticsBean dataData) {
        // A null page body shows a warning toast instead and leaves the cached lists untouched.
        if (dataData != null) {
            List<UserDailyLearnStatisticsBean> examList = dataData.getExamList();
            List<UserDailyLearnStatisticsBean> videoList = dataData.getVideoList();

            // The cached lists must be non-null, since isEmpty and addAll are called on them
            // directly whenever the matching new list has rows.
            List<UserDailyLearnStatisticsBean> isLoadMoreExam = isLoadMore.getExamList();
            List<UserDailyLearnStatisticsBean> isLoadMoreVideo = isLoadMore.getVideoList();
            int loadMoreSize = 0;
            if (examList != null && examList.size() > 0) {
                UserDailyLearnStatisticsBean dataExamBean = examList.get(examList.size() - 1);
                UserDailyLearnStatisticsBean isLoadMoreExamBean = isLoadMoreExam.isEmpty() ? null : isLoadMoreExam.get(0);
                if (isLoadMoreExamBean != null && dataExamBean.getLearnDate().equals(isLoadMoreExamBean.getLearnDate())) {
                    // Example: cached exam dates [D5, D6] and new page [D3, D4, D5] give removal
                    // of D5 from the new page, a cache of [D3, D4, D5, D6] and loadMoreSize 2. The
                    // removal mutates the list inside the response bean.
                    examList.remove(dataExamBean);
                }
                loadMoreSize = examList.size();
                isLoadMoreExam.addAll(0, examList);
            }
            if (videoList != null && videoList.size() > 0) {
                UserDailyLearnStatisticsBean dataVideoBean = videoList.get(videoList.size() - 1);
                UserDailyLearnStatisticsBean isLoadMoreVideoBean = isLoadMoreVideo.isEmpty() ? null : isLoadMoreVideo.get(0);
                if (isLoadMoreVideoBean != null && dataVideoBean.getLearnDate().equals(isLoadMoreVideoBean.getLearnDate())) {
                    videoList.remove(dataVideoBean);
                }
                isLoadMoreVideo.addAll(0, videoList);
                // When both lists have rows, the reported count is the video list's size. The exam
                // count is used only when the video list is null or empty.
                loadMoreSize = videoList.size();
            }
            // Passes the cached bean itself, which now holds both merged lists.
            view.showLearnStatistics(isLoadMore, loadMoreSize);
        } else {
            Toasty.warning(BaseApplication.getInstance(), "已是最后一条数据").show();
        }


    }
}
