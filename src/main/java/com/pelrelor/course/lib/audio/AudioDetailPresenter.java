/*
 * Builds request parameter maps for the audio course detail screen, runs each CourseBiz call on
 * the io scheduler and hands the results to the view on the Android main thread. Most requests add
 * the user's token and identification when userBean is set, and a response code of 1 counts as
 * success. Two flags link the calls: queryMaterialIsPurchase sets isBuy from the server's answer,
 * and getNoteList reads isBuy to choose between the real notes and an empty list. The purchase
 * answer therefore affects only note lists delivered after it arrives, and it also clears any list
 * shown earlier when the answer is false.
 */
package com.pelrelor.course.lib.audio;

import android.text.TextUtils;

import com.pelrelor.common.ui.lib.base.BasePresenter;
import com.pelrelor.common.ui.lib.http.CustomObserver;
import com.pelrelor.common.ui.lib.http.http.BaseAck;
import com.pelrelor.common.ui.lib.util.LogUtils;
import com.pelrelor.course.lib.CourseBiz;
import com.pelrelor.course.lib.bean.AudioCourseDetailBean;
import com.pelrelor.course.lib.bean.CourseLearnProgress;
import com.pelrelor.course.lib.bean.LearnProgress;
import com.pelrelor.player.player.playback.CoursePlayDetailDataBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.TreeMap;

public class AudioDetailPresenter extends BasePresenter<CourseBiz, AudioDetailContract.View>
        implements AudioDetailContract.Presenter {

    /**
     * Starts true, so notes are shown until a purchase query returns false; only
     * queryMaterialIsPurchase changes it.
     */
    private boolean isBuy = true;

    /**
     * Set when a purchase query starts. It is reset to false only on a failure or an unusable
     * answer, which allows a retry; after a successful answer it stays true.
     */
    private boolean isQuery = false;

    public AudioDetailPresenter(AudioDetailContract.View view) {
        super(view);
    }

    @Override
    public void getAuditionCourseDetail(String packageCode, String courseCode) {
        // Starts from an empty map, while getNoteList and queryMaterialIsPurchase start from the
        // base presenter's getParamsTreeMap.
        TreeMap<String, Object> paramsTreeMap = new TreeMap<>();
        if (userBean != null) {
            paramsTreeMap.put("userToken", userBean.getUserToken());
            paramsTreeMap.put("userIdentification", userBean.getUserIdentification());
        }
        // packageCode is sent only when non-empty, whereas courseCode is sent even when it is null
        // or empty.
        if (!TextUtils.isEmpty(packageCode)) {
            paramsTreeMap.put("packageCode", packageCode);
        }
        paramsTreeMap.put("courseCode", courseCode);

        biz.queryAudioCourseDetail(paramsTreeMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<AudioCourseDetailBean>>(this) {
                    @Override
                    public void onSuccess(BaseAck<AudioCourseDetailBean> courseDetailDataBeanBaseAck) {
                        // Only code 1 shows the detail; any other code shows the server message
                        // instead, as a transport failure does.
                        if (courseDetailDataBeanBaseAck.getCode() == 1) {
                            view.showAuditionCourseDetail(courseDetailDataBeanBaseAck.getData());
                        } else {
                            view.showMessage(courseDetailDataBeanBaseAck.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        view.showMessage(msg);
                    }
                });
    }

    @Override
    public void getStudyLearnProgress(String resourceCode, String directoryCode) {
        TreeMap<String, Object> paramsTreeMap = new TreeMap<>();
        if (userBean != null) {
            paramsTreeMap.put("userToken", userBean.getUserToken());
            paramsTreeMap.put("userIdentification", userBean.getUserIdentification());
        }
        // With either code empty the method returns before any request is made, so the view gets
        // neither a progress callback nor a failure callback.
        if (TextUtils.isEmpty(directoryCode) || TextUtils.isEmpty(resourceCode)) {
            return;
        }
        paramsTreeMap.put("directoryCode", directoryCode);
        paramsTreeMap.put("resourceCode", resourceCode);

        biz.getResourceLearnProgress(paramsTreeMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<LearnProgress>>(this) {
                    @Override
                    public void onSuccess(BaseAck<LearnProgress> learnProgressBean) {
                        if (learnProgressBean.getCode() == 1) {
                            view.showStudyLearnProgress(learnProgressBean.getData());
                        } else {
                            // Non-1 codes and transport failures both go to
                            // showStudyLearnProgressFail, so the view handles them the same way.
                            view.showStudyLearnProgressFail(learnProgressBean.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        view.showStudyLearnProgressFail(msg);
                    }
                });
    }

    @Override
    public void updateStudyProgress(String packageCode, String courseCode, String directoryCode, String resourceCode, String subjectCode, int process, int watchDuration, int totalSecond) {
        TreeMap<String, Object> paramsTreeMap = new TreeMap<>();
        if (userBean != null) {
            paramsTreeMap.put("userToken", userBean.getUserToken());
            paramsTreeMap.put("userIdentification", userBean.getUserIdentification());
        }
        paramsTreeMap.put("packageCode", packageCode);
        paramsTreeMap.put("courseCode", courseCode);
        paramsTreeMap.put("directoryCode", directoryCode);
        paramsTreeMap.put("resourceCode", resourceCode);
        paramsTreeMap.put("subjectCode", subjectCode);
        // resourceType is the same fixed 8 for every update sent from this presenter.
        paramsTreeMap.put("resourceType", 8);
        paramsTreeMap.put("watchDuration", watchDuration);
        paramsTreeMap.put("process", process);
        paramsTreeMap.put("totalSecond", totalSecond);

        biz.updateStudyProgress(paramsTreeMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck>(this) {
                    // The outcome is only logged; the view is not told whether the update
                    // succeeded or failed.
                    @Override
                    public void onSuccess(BaseAck ack) {
                        LogUtils.e("updateStudy", "");
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        LogUtils.e("updateStudy", msg);
                    }
                });
    }

    @Override
    public void getNoteList(String packageCode, String directoryCode) {
        // The user fields are added on top of the base map; if directoryCode turns out to be empty
        // below, the map is simply discarded.
        TreeMap<String, Object> paramsTreeMap = getParamsTreeMap();
        if (userBean != null) {
            paramsTreeMap.put("userToken", userBean.getUserToken());
            paramsTreeMap.put("userIdentification", userBean.getUserIdentification());
        }
        // Without a directory code nothing is requested and the view is not called.
        if (TextUtils.isEmpty(directoryCode)) {
            return;
        }
        paramsTreeMap.put("directoryCode", directoryCode);
        if (!TextUtils.isEmpty(packageCode)) {
            paramsTreeMap.put("packageCode", packageCode);
        }

        biz.queryCoursePlayDetail(paramsTreeMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<CoursePlayDetailDataBean>>(this) {
                    @Override
                    public void onSuccess(BaseAck<CoursePlayDetailDataBean> coursePlayDetailDataBeanBaseAck) {
                        if (coursePlayDetailDataBeanBaseAck.getCode() == 1) {
                            // Notes are only shown when the material has been purchased
                            if (isBuy) {
                                // isBuy holds the last completed purchase answer; if no purchase
                                // query has completed, it is still true and the notes are shown.
                                view.showNoteList(coursePlayDetailDataBeanBaseAck.getData().getCourseDataList());
                            } else {
                                view.showNoteList(new ArrayList<>());
                            }
                        } else {
                            view.showMessage(coursePlayDetailDataBeanBaseAck.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        view.showMessage(msg);
                    }
                });
    }

    @Override
    public void queryMaterialIsPurchase(String materialCode) {
        // While a query is running, or after one has succeeded, later calls return at once, so the
        // purchase status is fetched once per presenter unless a failure resets the flag.
        if (isQuery) {
            return;
        }
        isQuery = true;
        TreeMap<String, Object> paramsTreeMap = getParamsTreeMap();
        if (userBean != null) {
            // Only the user token is sent here, not userIdentification.
            paramsTreeMap.put("userToken", userBean.getUserToken());
        }
        paramsTreeMap.put("materialCode", materialCode);

        biz.queryMaterialPurchase(paramsTreeMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<Boolean>>(this) {
                    @Override
                    public void onSuccess(BaseAck<Boolean> booleanBaseAck) {
                        if (booleanBaseAck.getCode() == 1 && booleanBaseAck.getData() != null) {
                            // The null check above makes this unboxing of the Boolean possible.
                            // When the material is not purchased, the note list is cleared at
                            // once, which also hides notes that getNoteList may already have
                            // shown.
                            isBuy = booleanBaseAck.getData();
                            if (!isBuy) {
                                view.showNoteList(new ArrayList<>());
                            }
                        } else {
                            // Resetting the flag lets the next queryMaterialIsPurchase call try
                            // again.
                            isQuery = false;
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        isQuery = false;
                    }
                });
    }

    @Override
    public void getCourseLearnProgress(String courseCode) {
        TreeMap<String, Object> paramsTreeMap = new TreeMap<>();
        if (userBean != null) {
            paramsTreeMap.put("userToken", userBean.getUserToken());
            paramsTreeMap.put("userIdentification", userBean.getUserIdentification());
        }
        paramsTreeMap.put("courseCode", courseCode);

        biz.getCourseLearnProgress(paramsTreeMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<CourseLearnProgress>>(this) {
                    @Override
                    public void onSuccess(BaseAck<CourseLearnProgress> courseLearnProgressBeanBaseAck) {
                        // A non-1 code is ignored without any message, whereas a transport failure
                        // is shown to the user.
                        if (courseLearnProgressBeanBaseAck.getCode() == 1) {
                            view.showCourseLearnProgress(courseLearnProgressBeanBaseAck.getData());
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        view.showMessage(msg);
                    }
                });
    }
}
