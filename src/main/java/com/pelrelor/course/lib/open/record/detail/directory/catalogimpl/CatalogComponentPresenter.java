/*
 * Fetches a recorded course's catalog, the learning state of its entries, one resource's progress,
 * the most recent playback records and a resource's playback trajectory, and hands each result
 * either to the ICatalogComponentView or to a caller-supplied IResourceLearnProgressBack. Each
 * request builds a TreeMap of parameters and adds the user's token and identification when a user
 * is present. It then runs on the RxJava io scheduler and delivers its result on the Android main
 * thread. The methods are independent: none needs another to have run first, and they share only
 * the inherited userBean, biz and view fields.
 */
package com.pelrelor.course.lib.open.record.detail.directory.catalogimpl;

import com.pelrelor.common.ui.lib.base.BasePresenter;
import com.pelrelor.common.ui.lib.http.CustomObserver;
import com.pelrelor.common.ui.lib.http.http.BaseAck;
import com.pelrelor.common.ui.lib.http.util.SPUtils;
import com.pelrelor.common.ui.lib.util.ApplicationUtils;
import com.pelrelor.common.ui.lib.util.LogUtils;
import com.pelrelor.common.ui.lib.util.StringUtils;
import com.pelrelor.common.ui.lib.widget.toast.Toasty;
import com.pelrelor.course.lib.CourseBiz;
import com.pelrelor.course.lib.bean.CourseLearnProgress;
import com.pelrelor.course.lib.bean.LearnProgress;
import com.pelrelor.course.lib.bean.OpenCourseRecordDetailBean;
import com.pelrelor.course.lib.bean.RecentLearnRecordDataBean;
import com.pelrelor.player.player.trajectory.TrajectoryBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.TreeMap;

/**
 * 回放 - 目录
 */
public class CatalogComponentPresenter extends BasePresenter<CourseBiz, ICatalogComponentView> {
    /**
     * Tag passed to every LogUtils call in this class.
     */
    String TAG = CatalogComponentPresenter.class.getSimpleName();

    public CatalogComponentPresenter(ICatalogComponentView view) {
        super(view);
    }

    /**
     * Loads the catalog for a course and shows it through setCatalog; a failure is only logged, so
     * the view keeps whatever catalog it already had.
     */
    public void getRecordCourseDetail(String courseCode) {
        // A null or empty code stops here with a warning toast and no request; for example a null
        // code shows "courseCode=null".
        if (StringUtils.isNullOrEmpty(courseCode)) {
            Toasty.warning(ApplicationUtils.getApp(), "courseCode=" + courseCode).show();
            return;
        }
        LogUtils.e(TAG, "==获取录播目录==");
        // TreeMap keeps the parameters sorted by key, for example courseCode before
        // userIdentification before userToken.
        TreeMap<String, Object> treeMap = new TreeMap<>();
        // Without a user the token and identification are left out, and the request still goes out
        // with only the course code.
        if (null != userBean) {
            treeMap.put("userToken", userBean.getUserToken());
            treeMap.put("userIdentification", userBean.getUserIdentification());
        }
        treeMap.put("courseCode", courseCode);
        // The request runs on the io scheduler and its result is observed on the main thread, so
        // setCatalog is called on the UI thread.
        biz.queryRecordCourseDetail(treeMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<OpenCourseRecordDetailBean>>(this) {
                    @Override
                    public void onFailure(int code, String msg) {
                        LogUtils.e(TAG, "==获取录播目录=onFailure=");
                    }

                    @Override
                    public void onSuccess(BaseAck<OpenCourseRecordDetailBean> ack) {
                        LogUtils.e(TAG, "==获取录播目录=onSuccess=");
                        // Only code 1 counts as success; any other code leaves the view untouched.
                        if (ack.getCode() == 1) {
                            //success
                            view.setCatalog(ack.getData());
                        }
                    }
                });
    }

    /**
     * Loads the learning state of each catalog entry for a course; unlike getRecordCourseDetail it
     * checks neither courseCode for emptiness nor the response code.
     */
    public void getCourseLearnProgress(String courseCode) {
        LogUtils.e(TAG, "==获取录播目录对应学习状态==");
        TreeMap<String, Object> treeMap = new TreeMap<>();
        if (null != userBean) {
            treeMap.put("userToken", userBean.getUserToken());
            treeMap.put("userIdentification", userBean.getUserIdentification());
        }
        treeMap.put("courseCode", courseCode);
        biz.getCourseLearnProgress(treeMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<CourseLearnProgress>>(this) {
                    @Override
                    public void onFailure(int code, String msg) {
                        LogUtils.e(TAG, "==获取录播目录对应学习状态=onFailure=");
                    }

                    @Override
                    public void onSuccess(BaseAck<CourseLearnProgress> ack) {
                        LogUtils.e(TAG, "==获取录播目录对应学习状态=onSuccess=");
                        // Any non-null response reaches setStudyStateList whatever its code, so
                        // the view must accept null data.
                        if (null != ack) {
                            //success
                            view.setStudyStateList(ack.getData());
                        }
                    }
                });
    }

    //获取单个资源对应的学习状态
    public void getResourceLearnProgress(String directoryCode, String resourceCode, IResourceLearnProgressBack iResourceLearnProgressBack) {
        // Fetches progress for one resource in a directory; onResourceLearnProgressBack fires once
        // on the main thread, with the data on success or with null on failure or an empty
        // response.
        LogUtils.e(TAG, "==获取单个资源学习进度==");
        TreeMap<String, Object> treeMap = new TreeMap<>();
        if (null != userBean) {
            treeMap.put("userToken", userBean.getUserToken());
            treeMap.put("userIdentification", userBean.getUserIdentification());
        }
        treeMap.put("directoryCode", directoryCode);
        treeMap.put("resourceCode", resourceCode);
        biz.getResourceLearnProgress(treeMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<LearnProgress>>(this) {
                    @Override
                    public void onFailure(int code, String msg) {
                        LogUtils.e(TAG, "==获取单个资源学习进度=onFailure=");
                        // Null is the only failure signal the caller gets, so it must handle a
                        // null progress.
                        iResourceLearnProgressBack.onResourceLearnProgressBack(null);
                    }

                    @Override
                    public void onSuccess(BaseAck<LearnProgress> ack) {
                        LogUtils.e(TAG, "==获取单个资源学习进度=onSuccess=");
                        if (null != ack) {
                            iResourceLearnProgressBack.onResourceLearnProgressBack(ack.getData());
                        } else {
                            iResourceLearnProgressBack.onResourceLearnProgressBack(null);
                        }
                    }
                });
    }

    //获取目录最近播放的数据
    public void queryRecentCourseLearnRecord(String directoryCode, IResourceLearnProgressBack iResourceLearnProgressBack) {
        // Fetches the most recently played record in one directory, keyed by directoryCode alone;
        // only onRecentLearnRecordBack is called, with the data or null.
        LogUtils.e(TAG, "==获取录播最近播放资源==");
        TreeMap<String, Object> treeMap = new TreeMap<>();
        if (null != userBean) {
            treeMap.put("userToken", userBean.getUserToken());
            treeMap.put("userIdentification", userBean.getUserIdentification());
        }
        treeMap.put("directoryCode", directoryCode);
        biz.queryRecentCourseLearnRecord(treeMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<RecentLearnRecordDataBean>>(this) {
                    @Override
                    public void onFailure(int code, String msg) {
                        LogUtils.e(TAG, "==获取回放最近播放资源=onFailure=");
                        iResourceLearnProgressBack.onRecentLearnRecordBack(null);
                    }

                    @Override
                    public void onSuccess(BaseAck<RecentLearnRecordDataBean> ack) {
                        LogUtils.e(TAG, "==获取回放最近播放资源=onSuccess=");
                        if (null != ack) {
                            iResourceLearnProgressBack.onRecentLearnRecordBack(ack.getData());
                        } else {
                            iResourceLearnProgressBack.onRecentLearnRecordBack(null);
                        }
                    }
                });
    }

    //获取课程最近播放的数据
    public void getRecentLearnRecord(String courseCode, IResourceLearnProgressBack iResourceLearnProgressBack) {
        // Works like queryRecentCourseLearnRecord but is scoped to a whole course by courseCode;
        // both report through onRecentLearnRecordBack, so a caller sharing one callback for both
        // cannot tell which request answered.
        LogUtils.e(TAG, "==获取录播最近播放资源==");
        TreeMap<String, Object> treeMap = new TreeMap<>();
        if (null != userBean) {
            treeMap.put("userToken", userBean.getUserToken());
            treeMap.put("userIdentification", userBean.getUserIdentification());
        }
        treeMap.put("courseCode", courseCode);
        biz.getRecentLearnRecord(treeMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<RecentLearnRecordDataBean>>(this) {
                    @Override
                    public void onFailure(int code, String msg) {
                        LogUtils.e(TAG, "==获取录播最近播放资源=onFailure=");
                        iResourceLearnProgressBack.onRecentLearnRecordBack(null);
                    }

                    @Override
                    public void onSuccess(BaseAck<RecentLearnRecordDataBean> ack) {
                        LogUtils.e(TAG, "==获取录播最近播放资源=onSuccess=");
                        if (null != ack) {
                            iResourceLearnProgressBack.onRecentLearnRecordBack(ack.getData());
                        } else {
                            iResourceLearnProgressBack.onRecentLearnRecordBack(null);
                        }
                    }
                });
    }

    /**
     * 查询轨迹数据
     */
    public void queryStudyRecord(String courseCode, String directoryCode, String resourceCode) {
        // Fetches the playback trajectory for one resource and passes it to the view with
        // resourceCode; it returns without a request when there is no user or the stored
        // sp_is_login flag is false.
        if (null == userBean
                || !SPUtils.getInstance().getBoolean("sp_is_login")) {
            return;
        }
        // Starts from getParamsTreeMap() instead of an empty map, then adds the user fields
        // without a null check, since the guard above has already ruled out a null userBean.
        TreeMap<String, Object> treeMap = getParamsTreeMap();
        treeMap.put("userToken", userBean.getUserToken());
        treeMap.put("userIdentification", userBean.getUserIdentification());
        treeMap.put("courseCode", courseCode);
        treeMap.put("directoryCode", directoryCode);
        treeMap.put("resourceCode", resourceCode);
        biz.queryStudyRecord(treeMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<TrajectoryBean>>(this) {
                    @Override
                    public void onSuccess(BaseAck<TrajectoryBean> ack) {
                        if (null != ack) {
                            // Only code 1 updates the view; resourceCode is the argument captured
                            // from the call, passed back so the view knows which resource the
                            // trajectory belongs to.
                            if (ack.getCode() == 1) {
                                TrajectoryBean trajectoryBean = ack.getData();
                                view.resetResourceListBeans(trajectoryBean, resourceCode);
                            }
                        }
                    }

                    // Failures are ignored: the view is not told and nothing is logged.
                    @Override
                    public void onFailure(int code, String msg) {

                    }
                });
    }

    /**
     * 回放目录观察者回调接口
     */
    public interface IResourceLearnProgressBack {
        /**
         * Called by getResourceLearnProgress with the progress, or with null when the request
         * failed or returned no response.
         */
        void onResourceLearnProgressBack(LearnProgress learnProgress);

        /**
         * Called by both recent-record queries with their data, or with null on failure or no
         * response.
         */
        void onRecentLearnRecordBack(RecentLearnRecordDataBean recentLearnRecordDataBean);
    }
}
