/*
 * Presenter for the on-demand player screen that sends server requests through the IPlayerBiz
 * calls and pushes the results into IVodPlayerView. Each request runs on the RxJava io scheduler
 * and delivers its result on the Android main thread. queryCoursePlayDetail loads the course and
 * fills the intro, resource list, materials and Q&A tab. It also starts queryMaterialIsPurchase,
 * which shares the isBuy and isQuery flags with it. The record methods report or fetch learning
 * progress, and they only run when a user is present and the login flag is set.
 */
package com.pelrelor.player.player.vod;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.pelrelor.common.ui.lib.base.BasePresenter;
import com.pelrelor.common.ui.lib.http.CustomObserver;
import com.pelrelor.common.ui.lib.http.http.BaseAck;
import com.pelrelor.common.ui.lib.http.util.SPUtils;
import com.pelrelor.common.ui.lib.util.ApplicationUtils;
import com.pelrelor.common.ui.lib.util.LogUtils;
import com.pelrelor.common.ui.lib.util.TimeUtils;
import com.pelrelor.common.ui.lib.widget.toast.Toasty;
import com.pelrelor.player.player.IPlayerBiz;
import com.pelrelor.player.player.playback.CoursePlayDetailDataBean;
import com.pelrelor.player.player.tabs.answering.comment.TeacherCommentListBean;
import com.pelrelor.player.player.trajectory.TrajectoryBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class VodPlayerPresenter extends BasePresenter<IPlayerBiz, IVodPlayerView> {

    /**
     * Starts true, so materials are shown until a purchase query returns false.
     */
    private boolean isBuy = true;
    /**
     * Guards against repeat purchase queries: set before the request, cleared on failure or a
     * non-1 code, and left true after success, so one successful query blocks all later ones for
     * this presenter.
     */
    private boolean isQuery = false;

    public VodPlayerPresenter(IVodPlayerView view) {
        super(view);
    }

    /**
     * 查询课件播放详情
     *
     * @param directoryCode 目录编码
     */
    public void queryCoursePlayDetail(String directoryCode) {
        // An empty or null code is only logged, and no request is sent.
        if (TextUtils.isEmpty(directoryCode)) {
            LogUtils.e("==queryCoursePlayDetail==获取课件所需directoryCode空");
            return;
        }

        TreeMap<String, Object> paramsTreeMap = getParamsTreeMap();

        // The user token and identification are added only when a user is present; otherwise the
        // request goes without them.
        if (userBean != null) {
            paramsTreeMap.put("userToken", userBean.getUserToken());
            paramsTreeMap.put("userIdentification", userBean.getUserIdentification());
        }
        paramsTreeMap.put("directoryCode", directoryCode);
        biz.queryCoursePlayDetail(paramsTreeMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<CoursePlayDetailDataBean>>(this) {

                    // Network failures are ignored here, so the screen stays as it was.
                    @Override
                    public void onFailure(int code, String msg) {


                    }

                    @Override
                    public void onSuccess(BaseAck<CoursePlayDetailDataBean> baseAck) {
                        // Only code 1 with data counts as success; any other reply shows the
                        // server message in a toast, which needs the view to be an Activity.
                        if (baseAck.getCode() == 1 && baseAck.getData() != null) {

                            CoursePlayDetailDataBean data = baseAck.getData();

                            if (data == null || data.getDirectoryModel() == null || data.getCourseModel() == null) {
                                Toasty.info(ApplicationUtils.getApp(), "播放信息为空").show();
                                return;
                            }

                            view.setSubjectCode(data.getCourseModel().getSubjectCode());

                            view.setCourseCode(data.getCourseModel().getCourseCode());
                            // The purchase query is asynchronous, so its answer arrives after the
                            // materials step below. On the first load isBuy is still true, so
                            // materials are shown first; if the query later returns false, its
                            // onSuccess clears them.
                            queryMaterialIsPurchase(data.getCourseModel().getCourseCode());

                            //播放数据
                            view.updateIntro(data.getCourseModel().getDescription());

                            List<CoursePlayDetailDataBean.DirectoryModelBean.ResourceBean> resourceList = data.getDirectoryModel().getResourceList();

                            // An empty resource list stops here, before the materials and Q&A tabs
                            // are filled.
                            if (resourceList == null || resourceList.size() == 0) {
                                Toasty.info(ApplicationUtils.getApp(), "播放目录为空").show();
                                return;
                            }

                            view.setResourceList(resourceList);

                            //课件
                            if (view.getMaterialsDownloadComponent() != null) {
                                // With isBuy false, an empty list is passed instead of the course
                                // data, which hides the materials.
                                if (isBuy) {
                                    view.getMaterialsDownloadComponent()
                                            .updateData(data.getCourseDataList());
                                } else {
                                    view.getMaterialsDownloadComponent()
                                            .updateData(new ArrayList<>());
                                }
                            }


                            if (view.getQuestionsAndCommentComponent() != null) {
                                String directCodeReq = data.getDirectoryModel().getDirectoryCode();
                                // Questions and comments are scoped to the first resource of the
                                // directory.
                                String resourceCodeReq = resourceList.get(0).getResourceCode();
                                String courseCodeReq = data.getCourseModel().getCourseCode();
                                view.getQuestionsAndCommentComponent()
                                        .getQuestionList(courseCodeReq, directCodeReq, resourceCodeReq);

                                // The comment codes combine the screen's product code with the
                                // same course, directory and resource codes used for the question
                                // list.
                                view.getQuestionsAndCommentComponent()
                                        .setCommentParamsCodes(view.getProductCode(), courseCodeReq, directCodeReq, resourceCodeReq);


                            }
                        } else {
                            Toasty.warning((Activity) view, baseAck.getMessage()).show();
                        }
                    }
                });

    }

    /**
     * 根据课程Code查询是否购买
     */
    public void queryMaterialIsPurchase(String liveCode) {
        // The course code from queryCoursePlayDetail arrives here as liveCode and is sent as
        // materialCode.
        if (isQuery) {
            return;
        }
        isQuery = true;
        TreeMap<String, Object> paramsTreeMap = getParamsTreeMap();

        if (userBean != null) {
            paramsTreeMap.put("userToken", userBean.getUserToken());
        }

        paramsTreeMap.put("materialCode", liveCode);

        biz.queryMaterialPurchase(paramsTreeMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<Boolean>>(this) {
                    @Override
                    public void onFailure(int code, String msg) {
                        isQuery = false;
                    }

                    @Override
                    public void onSuccess(BaseAck<Boolean> baseAck) {
                        if (baseAck.getCode() == 1 && baseAck.getData() != null) {
                            // The server's Boolean becomes isBuy; false clears the materials list
                            // at once, covering the case where queryCoursePlayDetail has already
                            // shown them.
                            isBuy = baseAck.getData();
                            if (!isBuy) {
                                view.getMaterialsDownloadComponent()
                                        .updateData(new ArrayList<>());
                            }
                        } else {
                            // A non-1 code clears the guard so a later call can ask again; the
                            // earlier isBuy value stays.
                            isQuery = false;
                        }
                    }
                });
    }

    /**
     * Adds the user token and identification into the caller's own map, so the caller's map is
     * changed. The server's reply and any failure are ignored.
     */
    public void studyRecord(TreeMap<String, Object> paramsTreeMap) {

        // Nothing is sent unless a user is present and the "sp_is_login" preference is true.
        if (userBean == null || !SPUtils.getInstance().getBoolean("sp_is_login")) {
            return;
        }

        paramsTreeMap.put("userToken", userBean.getUserToken());
        paramsTreeMap.put("userIdentification", userBean.getUserIdentification());

        biz.studyRecord(paramsTreeMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<TeacherCommentListBean>>(this) {
                    @Override
                    public void onSuccess(BaseAck<TeacherCommentListBean> baseAck) {

                    }

                    @Override
                    public void onFailure(int code, String msg) {

                    }

                });


    }

    /**
     * 查询学习轨迹
     *
     * @param courseCode    课程编码
     * @param directoryCode 目录编码
     * @param resourceCode  资源编码
     */
    public void queryStudyRecord(String courseCode, String directoryCode, String resourceCode) {

        if (userBean == null || !SPUtils.getInstance().getBoolean("sp_is_login")) {
            return;
        }
        // The request carries the user fields plus course, directory and resource codes, and the
        // server returns the learning track for that resource.
        TreeMap<String, Object> paramsTreeMap = getParamsTreeMap();
        paramsTreeMap.put("userToken", userBean.getUserToken());
        paramsTreeMap.put("userIdentification", userBean.getUserIdentification());
        paramsTreeMap.put("courseCode", courseCode);
        paramsTreeMap.put("directoryCode", directoryCode);
        paramsTreeMap.put("resourceCode", resourceCode);

        biz.queryStudyRecord(paramsTreeMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<TrajectoryBean>>(this) {
                    @Override
                    public void onSuccess(BaseAck<TrajectoryBean> bean) {
                        if (bean != null) {
                            // On code 1 with data, the track ranges go to the view and the record
                            // label shows learned time as formatted by secondFormatHMS plus the
                            // finish percent. For example, a TrajectoryBean with finishPercent 40
                            // gives a label ending in "观看百分比：40%".
                            if (bean.getCode() == 1) {
                                if (bean.getData() != null) {
                                    TrajectoryBean trajectory = bean.getData();
                                    view.refreshTrajectory(trajectory.getTotalSecond(), trajectory.getRecordList());
                                    view.getTvRecord().setText("观看时长：" + TimeUtils.secondFormatHMS(trajectory.getLearnSecond()) + "  观看百分比：" + trajectory.getFinishPercent() + "%");
                                }


                            } else {
                                // Any other code shows the server message; a null reply shows a
                                // fixed message instead.
                                Toasty.warning((Context) view, bean.getMessage()).show();
                            }
                        } else {
                            Toasty.warning((Context) view, "学习轨迹返回空").show();
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {

                    }
                });

    }

    /**
     * 查询试看轨迹
     *
     * @param courseCode    课程编码
     * @param directoryCode 目录编码
     * @param resourceCode  资源编码
     */
    public void queryAuditionRecord(String courseCode, String directoryCode, String resourceCode) {

        if (userBean == null || !SPUtils.getInstance().getBoolean("sp_is_login")) {
            return;
        }
        TreeMap<String, Object> paramsTreeMap = getParamsTreeMap();
        paramsTreeMap.put("userToken", userBean.getUserToken());
        paramsTreeMap.put("userIdentification", userBean.getUserIdentification());
        paramsTreeMap.put("courseCode", courseCode);
        paramsTreeMap.put("directoryCode", directoryCode);
        paramsTreeMap.put("resourceCode", resourceCode);

        biz.queryAuditionRecord(paramsTreeMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<TrajectoryBean>>(this) {
                    @Override
                    public void onSuccess(BaseAck<TrajectoryBean> bean) {
                        if (bean != null) {
                            if (bean.getCode() == 1) {
                                if (bean.getData() != null) {
                                    TrajectoryBean trajectory = bean.getData();
                                    view.refreshTrajectory(trajectory.getTotalSecond(), trajectory.getRecordList());
                                    view.getTvRecord().setText("观看时长：" + TimeUtils.secondFormatHMS(trajectory.getLearnSecond()) + "  观看百分比：" + trajectory.getFinishPercent() + "%");
                                }

                            } else {
                                Toasty.warning((Context) view, bean.getMessage()).show();
                            }
                        } else {
                            Toasty.warning((Context) view, "学习轨迹返回空").show();
                        }
                    }

                    // Failures are ignored, so the previous track and label stay on screen.
                    @Override
                    public void onFailure(int code, String msg) {

                    }
                });

    }
}
