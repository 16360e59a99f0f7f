/*
 * Loads the playback details for one course directory and sets up the replay screen from them.
 * queryCoursePlayDetail fetches the details, passes course data to the view and starts a purchase
 * check for the course's materials. If the first resource is of type 6, it hands playback to the
 * VodPlay singleton and finishes the activity. Otherwise it builds replay login entries for the
 * mixed replay layout and fills the download and question components. The isBuy and isQuery fields
 * are shared between the detail and purchase callbacks. The view is cast to Activity and Context,
 * so it must be an Activity; the remaining methods record study progress and fetch watch
 * trajectories.
 */
package com.pelrelor.player.player.playback;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.bokecc.sdk.mobile.live.replay.pojo.ReplayLoginInfo;
import com.pelrelor.common.ui.lib.base.BasePresenter;
import com.pelrelor.common.ui.lib.http.CustomObserver;
import com.pelrelor.common.ui.lib.http.http.BaseAck;
import com.pelrelor.common.ui.lib.http.util.SPUtils;
import com.pelrelor.common.ui.lib.util.ApplicationUtils;
import com.pelrelor.common.ui.lib.util.TimeUtils;
import com.pelrelor.common.ui.lib.widget.toast.Toasty;
import com.pelrelor.player.player.IPlayerBiz;
import com.pelrelor.player.player.tabs.answering.comment.TeacherCommentListBean;
import com.pelrelor.player.player.trajectory.TrajectoryBean;
import com.pelrelor.player.player.vod.VodInfoBean;
import com.pelrelor.player.player.vod.VodPlay;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * 混合回放控制器
 */
public class ReplayMixPlayPresenter extends BasePresenter<IPlayerBiz, IReplayMixPlayView> {
    /**
     * Starts as true, so the detail callback shows the course download list unless the purchase
     * answer has already arrived as false. A false answer that arrives later clears the list in
     * queryMaterialIsPurchase instead.
     */
    private        boolean isBuy   = true;
    /**
     * Guards against sending more than one purchase query. It is set before the request and reset
     * on failure or on an unusable answer, so a later call can retry. After a usable answer it
     * stays true, and further calls return at once.
     */
    private        boolean isQuery = false;

    public ReplayMixPlayPresenter(IReplayMixPlayView view) {
        super(view);
    }

    /**
     * 获取资源信息
     *
     * @param directoryCode 目录编号
     */
    public void queryCoursePlayDetail(final String directoryCode) {
        // Rejects a null or empty code with a warning before any request is built. The cast
        // requires the view to be an Activity.
        if (TextUtils.isEmpty(directoryCode)) {
            Toasty.warning((Activity) view, "获取课件所需directoryCode空").show();
            return;
        }

        // The user token and identification are added only when a user is present, so a guest
        // request carries only the base parameters and the directory code.
        TreeMap<String, Object> paramsTreeMap = getParamsTreeMap();
        if (userBean != null) {
            paramsTreeMap.put("userToken", userBean.getUserToken());
            paramsTreeMap.put("userIdentification", userBean.getUserIdentification());
        }
        paramsTreeMap.put("directoryCode", directoryCode);

        // The request runs on the IO scheduler and is observed on the main thread, so the
        // callbacks below can update views directly.
        biz.queryCoursePlayDetail(paramsTreeMap).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new CustomObserver<BaseAck<CoursePlayDetailDataBean>>(this) {
                    @Override
                    public void onSuccess(BaseAck<CoursePlayDetailDataBean> ack) {
                        // Only code 1 counts as success. A null ack or any other code returns
                        // without a message.
                        if (ack == null || ack.getCode() != 1) {
                            return;
                        }
                        final CoursePlayDetailDataBean data = ack.getData();
                        // Both the directory model and the course model are required. If either is
                        // missing, the user sees a toast and nothing on screen is changed.
                        if (data == null || data.getDirectoryModel() == null || data.getCourseModel() == null) {
                            Toasty.info(ApplicationUtils.getApp(), "播放目录为空").show();
                            return;
                        }

                        String courseCode = data.getCourseModel() != null ? data.getCourseModel().getCourseCode() : "";
                        view.setCourseCode(courseCode);
                        // The purchase check runs asynchronously with the code below, so its
                        // answer may arrive before or after the download list is set further down.
                        queryMaterialIsPurchase(courseCode);
                        view.setSubjectCode(data.getCourseModel().getSubjectCode());


                        String presentationDescription = data.getCourseModel().getDescription();
                        view.updateIntro(presentationDescription);

                        final List<CoursePlayDetailDataBean.DirectoryModelBean.ResourceBean> resourceList = data.getDirectoryModel().getResourceList();
                        // A list whose first resource is of type 5 is given to the view whole.
                        // Processing then continues with the same list below.
                        if (resourceList != null && resourceList.size() > 0 && resourceList.get(0).getResourceType() == 5) {
                            view.setResourceList(resourceList);
                        }
                        // All later branches are chosen from the first resource only. A null or
                        // empty list falls through to the "no playable courseware" warning at the
                        // end.
                        if (resourceList != null && resourceList.size() > 0) {
                            CoursePlayDetailDataBean.DirectoryModelBean.ResourceBean tempResourceBean = resourceList.get(0);
                            int resourceType = tempResourceBean.getResourceType();
                            // For type 6, the playback type comes from the intent extra
                            // "playBackType", which defaults to 1. It maps to the VOD live-replay
                            // mode when it equals the live-replay type, and to recorded mode
                            // otherwise.
                            if (resourceType == 6) {
                                int playBackType = ((Activity) view).getIntent().getIntExtra("playBackType", 1);
                                final CoursePlayDetailDataBean.DirectoryModelBean.ResourceBean.CcPointBean ccPoint = tempResourceBean.getCcPoint();
                                // An allowed play time of 0 means the whole video may be played.
                                // Any other value starts a limited play: for example, 300 gives
                                // allowPlayEntireVideo false and allowPlayTime 300.
                                if (view.getAllowPlayTime() == 0) {
                                    VodInfoBean vodInfoBean = new VodInfoBean();
                                    if (ccPoint != null) {
                                        vodInfoBean.setId(ccPoint.getCcVideoRecordId());
                                        vodInfoBean.setAllowPlayEntireVideo(true);
                                        // The CC user id from the point is used when it is
                                        // non-empty; otherwise the fixed id is used. When there is
                                        // no point at all, only the user id is set and the video
                                        // id stays unset.
                                        vodInfoBean.setUserId(!TextUtils.isEmpty(ccPoint.getCcUserId()) ? ccPoint.getCcUserId() : "YOUR_CC_USER_ID");
                                    } else {
                                        vodInfoBean.setUserId("YOUR_CC_USER_ID");
                                    }
                                    VodPlay.getInstance().setVodPlayParam(vodInfoBean)
                                            .setDirectoryCode(directoryCode)
                                            .setVodPlayType(playBackType == PlayBack.PlayBackType.直播回放.getType() ? VodPlay.VodPlayType.直播回放 : VodPlay.VodPlayType.录播)
                                            .startPlay();
                                } else {
                                    VodInfoBean vodInfoBean = new VodInfoBean();
                                    vodInfoBean.setAllowPlayEntireVideo(false);
                                    vodInfoBean.setAllowPlayTime(view.getAllowPlayTime());
                                    if (ccPoint != null) {
                                        vodInfoBean.setId(ccPoint.getCcVideoRecordId());
                                        vodInfoBean.setUserId(!TextUtils.isEmpty(ccPoint.getCcUserId()) ? ccPoint.getCcUserId() : "YOUR_CC_USER_ID");
                                    } else {
                                        vodInfoBean.setUserId("YOUR_CC_USER_ID");
                                    }
                                    VodPlay.getInstance().setVodPlayParam(vodInfoBean)
                                            .setDirectoryCode(directoryCode)
                                            .setVodPlayType(playBackType == PlayBack.PlayBackType.直播回放.getType() ? VodPlay.VodPlayType.直播回放 : VodPlay.VodPlayType.录播)
                                            .startPlay();
                                }
                                ((Activity) view).finish();
                                // The activity has been finished and the VOD player now owns
                                // playback, so returning here skips all replay, download and
                                // question setup for type 6.
                                return;
                            }

                            // When the view does not allow the whole video, the first resource's
                            // record starts at once through startReplayFirst and the reloading
                            // view is hidden. This entry always uses the fixed user id, unlike the
                            // list built below.
                            if (!view.isAllowPlayEntireVideo()) {
                                CoursePlayDetailDataBean.DirectoryModelBean.ResourceBean.RecordBean ccRecord = resourceList.get(0).getCcRecord();
                                //回放对象
                                ReplayLoginInfo replayLoginInfo = new ReplayLoginInfo();
                                //房间号 必须
                                replayLoginInfo.setRoomId(ccRecord.getCcLiveRoomId());
                                //用户id 必须
                                replayLoginInfo.setUserId("YOUR_CC_USER_ID");
                                //回放id 必须
                                replayLoginInfo.setRecordId(ccRecord.getCcPlayBackId());
                                //观看者的用户名  必须
                                replayLoginInfo.setViewerName(userBean != null ? userBean.getUserName() : "");
                                //回放密码 必须
                                replayLoginInfo.setViewerToken(ccRecord.getCcWatchPassword());
                                view.startReplayFirst(replayLoginInfo);
                                view.getReLoading().setVisibility(View.GONE);
                            }

                            // The isBuy field may still hold its default of true here, because the
                            // purchase check started above runs asynchronously. A false answer
                            // that arrives later clears the list again.
                            if (null != view.getMaterialsDownloadComponent()) {
                                if (isBuy) {
                                    view.getMaterialsDownloadComponent().updateData(data.getCourseDataList());
                                } else {
                                    view.getMaterialsDownloadComponent().updateData(new ArrayList<>());
                                }
                            }

                            //获取提问列表
                            if (null != view.getQuestionsAndCommentComponent()) {
                                // The question list and comment parameters use the directory code
                                // from the response, not the method argument. The resource code
                                // comes from the first resource only.
                                String directoryCode = data.getDirectoryModel().getDirectoryCode();
                                String mResourceCode = resourceList.get(0).getResourceCode();
                                view.getQuestionsAndCommentComponent().getQuestionList(courseCode, directoryCode, mResourceCode);
                                view.getQuestionsAndCommentComponent().setCommentParamsCodes(view.getProductCode(), courseCode, directoryCode, mResourceCode);
                            }

                            // One login entry is built for each resource, in list order, so the
                            // entry at a given index matches the resource at the same index.
                            List<ReplayLoginInfo> videoList = new ArrayList<>();
                            for (CoursePlayDetailDataBean.DirectoryModelBean.ResourceBean temp : resourceList
                            ) {
                                CoursePlayDetailDataBean.DirectoryModelBean.ResourceBean.RecordBean ccRecord = temp.getCcRecord();
                                //回放对象
                                ReplayLoginInfo replayLoginInfo = new ReplayLoginInfo();
                                //房间号 必须
                                replayLoginInfo.setRoomId(ccRecord.getCcLiveRoomId());
                                //用户id 必须
                                replayLoginInfo.setUserId(TextUtils.isEmpty(ccRecord.getCcUserId()) ? "YOUR_CC_USER_ID" : ccRecord.getCcUserId());
                                //回放id 必须
                                replayLoginInfo.setRecordId(ccRecord.getCcPlayBackId());
                                //观看者的用户名  必须
                                replayLoginInfo.setViewerName(userBean != null ? userBean.getUserName() : "");
                                //回放密码 必须
                                replayLoginInfo.setViewerToken(ccRecord.getCcWatchPassword());
                                // The layout receives the same list object on every pass. After
                                // the last pass it holds one entry for each resource.
                                videoList.add(replayLoginInfo);

                                //切换回放设置
                                view.getReplayMixRoomLayout().
                                        setSwitchVideoList(videoList);
                            }
                        } else {
                            Toasty.warning((Activity) view, "无可播放课件").show();
                        }
                    }

                    // A failed detail request does nothing in this callback.
                    @Override
                    public void onFailure(int code, String msg) {

                    }
                });
    }

    /**
     * Called with the course code from the detail response. The user identification is not sent
     * here, only the token.
     */
    public void queryMaterialIsPurchase(String materialCode) {
        if (isQuery) {
            return;
        }
        isQuery = true;
        TreeMap<String, Object> paramsTreeMap = getParamsTreeMap();
        if (userBean != null) {
            paramsTreeMap.put("userToken", userBean.getUserToken());
        }
        paramsTreeMap.put("materialCode", materialCode);
        biz.queryMaterialPurchase(paramsTreeMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<Boolean>>(this) {
                    @Override
                    public void onFailure(int code, String msg) {
                        isQuery = false;
                    }

                    @Override
                    public void onSuccess(BaseAck<Boolean> ack) {
                        // An answer of false sets isBuy to false and empties the download list,
                        // even if the detail callback has already filled it.
                        if (ack.getCode() == 1 && ack.getData() != null) {
                            isBuy = ack.getData();
                            if (!isBuy) {
                                view.getMaterialsDownloadComponent().updateData(new ArrayList<>());
                            }
                        } else {
                            // A non-1 code or a null value clears the guard, so the purchase
                            // status can be queried again.
                            isQuery = false;
                        }
                    }
                });
    }


    /**
     * 学习记录
     * 生成学习轨迹
     */
    public void studyRecord(TreeMap<String, Object> map) {
        // Returns without sending when there is no user or the stored login flag is false.
        // Otherwise the caller's map is changed in place by adding the user token and
        // identification.
        if (userBean == null || !SPUtils.getInstance().getBoolean("sp_is_login")) {
            return;
        }
        map.put("userToken", userBean.getUserToken());
        map.put("userIdentification", userBean.getUserIdentification());
        // The record is sent and forgotten: neither callback does anything with the result.
        biz.studyRecord(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<TeacherCommentListBean>>(this) {
                    @Override
                    public void onFailure(int code, String msg) {

                    }

                    @Override
                    public void onSuccess(BaseAck<TeacherCommentListBean> ack) {

                    }
                });
    }

    /**
     * 查询导播播放的学习记录
     *
     * @param directoryCode 目录编号
     * @param resourceCode  资源编号
     */
    public void queryStudyRecord(final String courseCode, final String directoryCode, final String resourceCode) {
        // Uses the same login guard as studyRecord, so a guest never loads or sees a trajectory.
        if (userBean == null || !SPUtils.getInstance().getBoolean("sp_is_login")) {
            return;
        }
        TreeMap<String, Object> params = getParamsTreeMap();
        params.put("userToken", userBean.getUserToken());
        params.put("userIdentification", userBean.getUserIdentification());
        params.put("courseCode", courseCode);
        params.put("directoryCode", directoryCode);
        params.put("resourceCode", resourceCode);
        biz.queryStudyRecord(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<TrajectoryBean>>(this) {
                    @Override
                    public void onFailure(int code, String msg) {

                    }

                    @Override
                    public void onSuccess(BaseAck<TrajectoryBean> ack) {
                        if (ack != null) {
                            if (ack.getCode() == 1) {
                                TrajectoryBean data = ack.getData();
                                if (data != null) {
                                    // Redraws the trajectory from the total seconds and the record
                                    // list. The text line shows the learned seconds in the format
                                    // of secondFormatHMS; for example, a finishPercent of 40 ends
                                    // the line with "观看百分比：40%".
                                    view.getReplayMixRoomLayout().refreshTrajectory(data.getTotalSecond(), data.getRecordList());
                                    view.getReplayMixRoomLayout().getTvRecord().setText("观看时长：" + TimeUtils.secondFormatHMS(data.getLearnSecond()) + "  观看百分比：" + data.getFinishPercent() + "%");
                                }
                            } else {
                                // A non-1 code shows the server's message as a warning.
                                Toasty.warning((Context) view, ack.getMessage()).show();
                            }
                        } else {
                            // A null ack gets its own fixed warning, separate from a non-1 code.
                            Toasty.warning((Context) view, "学习轨迹返回空").show();
                        }
                    }
                });
    }


    /**
     * 试听课生成学习轨迹
     */
    public void queryAuditionRecord(final String courseCode, final String directoryCode, final String resourceCode) {
        // Builds the same parameters and guard as queryStudyRecord but calls the audition
        // endpoint. The response updates the trajectory in the same way.
        if (userBean == null || !SPUtils.getInstance().getBoolean("sp_is_login")) {
            return;
        }
        TreeMap<String, Object> params = getParamsTreeMap();
        params.put("userToken", userBean.getUserToken());
        params.put("userIdentification", userBean.getUserIdentification());
        params.put("courseCode", courseCode);
        params.put("directoryCode", directoryCode);
        params.put("resourceCode", resourceCode);
        biz.queryAuditionRecord(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<TrajectoryBean>>(this) {
                    @Override
                    public void onFailure(int code, String msg) {

                    }

                    @Override
                    public void onSuccess(BaseAck<TrajectoryBean> ack) {
                        if (ack != null) {
                            if (ack.getCode() == 1) {
                                TrajectoryBean data = ack.getData();
                                if (data != null) {
                                    // Same redraw as in queryStudyRecord: the trajectory from
                                    // total seconds and records, then the watch time and
                                    // percentage line.
                                    view.getReplayMixRoomLayout().refreshTrajectory(data.getTotalSecond(), data.getRecordList());
                                    view.getReplayMixRoomLayout().getTvRecord().setText("观看时长：" + TimeUtils.secondFormatHMS(data.getLearnSecond()) + "  观看百分比：" + data.getFinishPercent() + "%");
                                }
                            } else {
                                Toasty.warning((Context) view, ack.getMessage()).show();
                            }
                        } else {
                            Toasty.warning((Context) view, "学习轨迹返回空").show();
                        }
                    }
                });
    }
}
