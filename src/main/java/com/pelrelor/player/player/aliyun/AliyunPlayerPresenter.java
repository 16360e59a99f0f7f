/*
 * Presenter for the player screen. It loads a lesson's play details, passes course and lesson
 * names and the resource list to the view, and sets up the materials and question/comment
 * components. It also checks whether the course materials were bought, saves study progress, and
 * reads progress back either into a listener or straight onto the view. Each request runs on the
 * IO scheduler and delivers results on the main thread. The fields isBuy and isQuery are shared
 * between the detail load and the purchase check.
 */
package com.pelrelor.player.player.aliyun;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.pelrelor.common.ui.lib.base.BasePresenter;
import com.pelrelor.common.ui.lib.http.CustomObserver;
import com.pelrelor.common.ui.lib.http.http.BaseAck;
import com.pelrelor.common.ui.lib.http.util.SPUtils;
import com.pelrelor.common.ui.lib.util.ApplicationUtils;
import com.pelrelor.common.ui.lib.util.LogUtils;
import com.pelrelor.common.ui.lib.util.StringUtils;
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

public class AliyunPlayerPresenter extends BasePresenter<IPlayerBiz, IAliyunPlayerActivityView> {
    /**
     * Set to true in the constructor, so materials are shown until a purchase reply returns false.
     */
    private boolean isBuy = false;
    /**
     * Guards the purchase check. It is set before the request and cleared only on a non-1 code,
     * null data or failure, so after one successful reply the check is never sent again by this
     * presenter.
     */
    private boolean isQuery = false;

    public AliyunPlayerPresenter(IAliyunPlayerActivityView iView) {
        super(iView);
        this.isBuy = true;
        this.isQuery = false;
    }

    /**
     * An empty directoryCode is logged and nothing is requested. User token and identification are
     * added only when userBean is non-null.
     */
    public void queryCoursePlayDetail(String directoryCode) {
        if (TextUtils.isEmpty(directoryCode)) {
            LogUtils.e("==queryCoursePlayDetail==获取课件所需directoryCode空");
            return;
        }
        TreeMap<String, Object> params = getParamsTreeMap();
        if (userBean != null) {
            params.put("userToken", userBean.getUserToken());
            params.put("userIdentification", userBean.getUserIdentification());
        }
        params.put("directoryCode", directoryCode);

        biz.queryCoursePlayDetail(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CustomObserver<BaseAck<CoursePlayDetailDataBean>>(this) {
            @Override
            public void onSuccess(BaseAck<CoursePlayDetailDataBean> ack) {
                // Needs code 1 and non-null data. Any other reply shows the server message in a
                // toast, which casts the view to Activity.
                if (ack.getCode() == 1 && ack.getData() != null) {
                    CoursePlayDetailDataBean data = ack.getData();
                    // Both the course and directory models are required. Without either, only a
                    // toast is shown and the view is left unchanged.
                    if (data == null || data.getDirectoryModel() == null || data.getCourseModel() == null) {
                        Toasty.info(ApplicationUtils.getApp(), "播放信息为空").show();
                    } else {
                        view.setSubjectCode(data.getCourseModel().getSubjectCode());
                        view.setCourseCode(data.getCourseModel().getCourseCode());
                        view.setCourseName(data.getCourseModel().getCourseName());
                        view.setDirectoryName(data.getDirectoryModel().getDirectoryName());
                        // Starts the purchase check asynchronously. Its reply cannot arrive before
                        // the materials update below in this same callback. So on a first load
                        // isBuy is still true and the course data list is shown, then cleared
                        // later if the reply says not bought.
                        queryMaterialIsPurchase(data.getCourseModel().getCourseCode());
                        List<CoursePlayDetailDataBean.DirectoryModelBean.ResourceBean> resources = data.getDirectoryModel().getResourceList();
                        // Course and lesson names are already set on the view at this point. An
                        // empty resource list stops here, so neither the materials nor the
                        // question/comment component is initialised.
                        if (resources == null || resources.size() == 0) {
                            Toasty.info(ApplicationUtils.getApp(), "播放目录为空").show();
                            return;
                        }
                        view.setResourceList(resources);
                        //刷新课件下资料信息
                        if (view.getMaterialsDownloadComponent() != null) {
                            // With isBuy false, for example after an earlier purchase reply of
                            // false, an empty list is passed instead of the course data list.
                            if (isBuy) {
                                view.getMaterialsDownloadComponent().updateData(data.getCourseDataList());
                            } else {
                                view.getMaterialsDownloadComponent().updateData(new ArrayList<>());
                            }
                        }
                        //问答、评论数据初始化
                        if (view.getQuestionsAndCommentComponent() != null) {
                            // This uses the directory code returned by the server, not the method
                            // argument.
                            String directoryCode = data.getDirectoryModel().getDirectoryCode();
                            // The first resource in the list becomes the initial target for
                            // loading questions and registering comments.
                            String resourceCode = resources.get(0).getResourceCode();
                            String courseCode = data.getCourseModel().getCourseCode();
                            String courseName = data.getCourseModel().getCourseName();
                            //获取问答列表
                            view.getQuestionsAndCommentComponent().getQuestionList(courseCode, directoryCode, resourceCode);
                            //评论添加 注册所需code
                            view.getQuestionsAndCommentComponent().setCommentParamsCodes(view.getProductCode(), courseCode, directoryCode, resourceCode);
                        }
                    }
                } else {
                    Toasty.warning((Activity) view, ack.getMessage()).show();
                }
            }

            // On failure the view is left unchanged.
            @Override
            public void onFailure(int code, String msg) {

            }
        });


    }

    /**
     * Does nothing while a check is in flight, after a successful check, or when courseCode is
     * null or empty. The course code is sent as the material code.
     */
    public void queryMaterialIsPurchase(String courseCode) {
        if (isQuery || StringUtils.isNullOrEmpty(courseCode)) return;
        isQuery = true;
        TreeMap<String, Object> params = getParamsTreeMap();
        if (userBean != null) {
            params.put("userToken", userBean.getUserToken());
        }
        params.put("materialCode", courseCode);
        biz.queryMaterialPurchase(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CustomObserver<BaseAck<Boolean>>(this) {
            @Override
            public void onSuccess(BaseAck<Boolean> ack) {
                if (ack.getCode() == 1 && ack.getData() != null) {
                    // The data was checked for null above, so unboxing the Boolean here cannot hit
                    // a null.
                    isBuy = ack.getData();
                    // Only a false result changes the view, by clearing the materials list. A true
                    // result leaves whatever list is already shown.
                    if (!isBuy) {
                        //刷新课件下资料信息
                        if (view.getMaterialsDownloadComponent() != null) {
                            view.getMaterialsDownloadComponent().updateData(new ArrayList<>());
                        }
                    }
                } else {
                    // Clearing the flag lets the next detail load retry the check.
                    isQuery = false;
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                isQuery = false;
            }
        });
    }


    /**
     * Runs only with a user bean and the stored login flag set. The caller's map is changed in
     * place by adding the user token and identification. The reply and any failure are ignored.
     */
    public void studyRecord(TreeMap<String, Object> params) {
        if (userBean != null && SPUtils.getInstance().getBoolean("sp_is_login")) {
            params.put("userToken", userBean.getUserToken());
            params.put("userIdentification", userBean.getUserIdentification());
            biz.studyRecord(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CustomObserver<BaseAck<TeacherCommentListBean>>(this) {
                @Override
                public void onSuccess(BaseAck<TeacherCommentListBean> ack) {
                }

                @Override
                public void onFailure(int code, String msg) {

                }
            });
        }
    }

    /**
     * Reads saved progress for one resource and hands it to the listener. If the user is not
     * logged in, no request is made and the listener is never called.
     */
    public void queryStudyRecord(String courseCode, String directoryCode, String resourceCode, IAliVideoControllerListener listener) {
        if (userBean != null && SPUtils.getInstance().getBoolean("sp_is_login")) {
            TreeMap<String, Object> params = getParamsTreeMap();
            params.put("userToken", userBean.getUserToken());
            params.put("userIdentification", userBean.getUserIdentification());
            params.put("courseCode", courseCode);
            params.put("directoryCode", directoryCode);
            params.put("resourceCode", resourceCode);
            biz.queryStudyRecord(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CustomObserver<BaseAck<TrajectoryBean>>(this) {
                @Override
                public void onSuccess(BaseAck<TrajectoryBean> ack) {
                    // A null reply and a non-1 code each show a warning toast, casting the view to
                    // Context. Code 1 with null data shows nothing.
                    if (ack != null) {
                        if (ack.getCode() == 1) {
                            TrajectoryBean trajectoryBean = ack.getData();
                            if (trajectoryBean != null) {
                                listener.trajectoryCallback(trajectoryBean);
                            }

                        } else {
                            Toasty.warning((Context) view, ack.getMessage()).show();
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
    }

    /**
     * Works like queryStudyRecord, but shows the result on the view instead of in a callback. It
     * redraws the trajectory from the total seconds and record list, and writes the watch time and
     * completion percentage into the record text.
     */
    public void queryAuditionRecord(String courseCode, String directoryCode, String resourceCode) {
        if (userBean != null && SPUtils.getInstance().getBoolean("sp_is_login")) {
            TreeMap<String, Object> params = getParamsTreeMap();
            params.put("userToken", userBean.getUserToken());
            params.put("userIdentification", userBean.getUserIdentification());
            params.put("courseCode", courseCode);
            params.put("directoryCode", directoryCode);
            params.put("resourceCode", resourceCode);
            biz.queryAuditionRecord(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CustomObserver<BaseAck<TrajectoryBean>>(this) {
                @Override
                public void onSuccess(BaseAck<TrajectoryBean> ack) {
                    if (ack != null) {
                        if (ack.getCode() == 1) {
                            TrajectoryBean trajectoryBean = ack.getData();
                            if (trajectoryBean != null) {
                                view.refreshTrajectory(trajectoryBean.getTotalSecond(), trajectoryBean.getRecordList());
                                // The learned seconds are formatted as hours, minutes and seconds
                                // by TimeUtils, and the finish percentage gets a percent sign
                                // appended.
                                view.getTvRecord().setText("观看时长：" + TimeUtils.secondFormatHMS(trajectoryBean.getLearnSecond()) + "  观看百分比：" + trajectoryBean.getFinishPercent() + "%");
                            }
                        } else {
                            Toasty.warning((Context) view, ack.getMessage()).show();
                        }
                    } else {
                        Toasty.warning((Context) view, "学习轨迹返回空").show();
                    }
                }

                // On failure the trajectory and record text keep their previous contents.
                @Override
                public void onFailure(int code, String msg) {

                }
            });
        }
    }
}
