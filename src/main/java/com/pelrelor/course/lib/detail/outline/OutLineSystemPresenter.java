/*
 * Fetches live, recorded and audio course details for one package and course, all following the
 * same steps. Each builds a sorted parameter map, runs the request on an IO thread, and delivers
 * the result on the main thread to a caller-supplied listener. Only response code 1 counts as
 * success; any other code goes to the listener's onFail and shows the server message as a warning
 * toast. The user token fields are sent only when the inherited user bean is present.
 */
package com.pelrelor.course.lib.detail.outline;

import com.pelrelor.common.ui.lib.base.BasePresenter;
import com.pelrelor.common.ui.lib.http.CustomObserver;
import com.pelrelor.common.ui.lib.http.http.BaseAck;
import com.pelrelor.common.ui.lib.util.ApplicationUtils;
import com.pelrelor.common.ui.lib.widget.toast.Toasty;
import com.pelrelor.course.lib.CourseBiz;
import com.pelrelor.course.lib.bean.AudioCourseDetailBean;
import com.pelrelor.course.lib.bean.CourseLiveDetailBean;
import com.pelrelor.course.lib.bean.OpenCourseRecordDetailBean;
import com.pelrelor.course.lib.detail.outline.live.CourseLiveDetailRequestListener;
import com.pelrelor.course.lib.detail.outline.record.CourseRecordDetailRequestListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.TreeMap;

public class OutLineSystemPresenter extends BasePresenter<CourseBiz, OutLineSystemView> {


    public OutLineSystemPresenter(OutLineSystemView view) {
        super(view);
    }


    /**
     * The parameters sit in a TreeMap, so keys are ordered alphabetically: courseCode,
     * packageCode, then, when a user is known, userIdentification and userToken.
     */
    public void queryLiveCourseDetail(String packageCode, String courseCode, CourseLiveDetailRequestListener listener) {
        TreeMap<String, Object> map = new TreeMap<>();
        if (userBean != null) {
            map.put("userToken", userBean.getUserToken());
            map.put("userIdentification", userBean.getUserIdentification());
        }
        map.put("courseCode", courseCode);
        map.put("packageCode", packageCode);


        // subscribeOn moves the request to the IO scheduler, and observeOn returns both callbacks
        // to the main thread, so listeners may touch views directly.
        biz.queryLiveCourseDetail(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<CourseLiveDetailBean>>(this) {

                    @Override
                    public void onFailure(int i, String s) {

                        listener.onFail(i, s);
                    }

                    @Override
                    public void onSuccess(BaseAck<CourseLiveDetailBean> mBaseAck) {
                        // A null response shows a fixed warning toast and never reaches the
                        // listener, so a caller waiting for a callback gets none.
                        if (mBaseAck != null) {
                            if (mBaseAck.getCode() == 1) {
                                listener.onSuccess(mBaseAck.getData());
                            } else {
                                // The listener is told first, then the toast is shown using the
                                // application context rather than a view's context.
                                listener.onFail(mBaseAck.getCode(), mBaseAck.getMessage());
                                Toasty.warning(ApplicationUtils.getApp(), mBaseAck.getMessage()).show();
                            }
                        } else {
                            Toasty.warning(ApplicationUtils.getApp(), "返回数据空").show();
                        }

                    }
                });


    }

    /**
     * Same parameters and result handling as queryLiveCourseDetail, for recorded course details.
     */
    public void queryRecordCourseDetail(String packageCode, String courseCode, CourseRecordDetailRequestListener listener) {
        TreeMap<String, Object> map = new TreeMap<>();
        if (userBean != null) {
            map.put("userToken", userBean.getUserToken());
            map.put("userIdentification", userBean.getUserIdentification());
        }
        map.put("courseCode", courseCode);
        map.put("packageCode", packageCode);


        biz.queryRecordCourseDetail(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<OpenCourseRecordDetailBean>>(this) {

                    @Override
                    public void onFailure(int i, String s) {

                        listener.onFail(i, s);
                    }

                    @Override
                    public void onSuccess(BaseAck<OpenCourseRecordDetailBean> mBaseAck) {
                        if (mBaseAck != null) {
                            if (mBaseAck.getCode() == 1) {
                                listener.onSuccess(mBaseAck.getData());
                            } else {
                                listener.onFail(mBaseAck.getCode(), mBaseAck.getMessage());
                                Toasty.warning(ApplicationUtils.getApp(), mBaseAck.getMessage()).show();
                            }
                        } else {
                            Toasty.warning(ApplicationUtils.getApp(), "返回数据空").show();
                        }

                    }
                });


    }


    /**
     * Same steps again for audio course details, with the same code-1 success rule and
     * null-response toast.
     */
    public void queryAudioCourseDetail(String packageCode, String courseCode, CourseAudioDetailRequestListener listener) {
        TreeMap<String, Object> map = new TreeMap<>();
        if (userBean != null) {
            map.put("userToken", userBean.getUserToken());
            map.put("userIdentification", userBean.getUserIdentification());
        }
        map.put("courseCode", courseCode);
        map.put("packageCode", packageCode);


        biz.queryAudioCourseDetail(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<AudioCourseDetailBean>>(this) {

                    @Override
                    public void onFailure(int i, String s) {

                        listener.onFail(i, s);
                    }

                    @Override
                    public void onSuccess(BaseAck<AudioCourseDetailBean> mBaseAck) {
                        if (mBaseAck != null) {
                            if (mBaseAck.getCode() == 1) {
                                listener.onSuccess(mBaseAck.getData());
                            } else {
                                listener.onFail(mBaseAck.getCode(), mBaseAck.getMessage());
                                Toasty.warning(ApplicationUtils.getApp(), mBaseAck.getMessage()).show();
                            }
                        } else {
                            Toasty.warning(ApplicationUtils.getApp(), "返回数据空").show();
                        }

                    }
                });


    }


}
