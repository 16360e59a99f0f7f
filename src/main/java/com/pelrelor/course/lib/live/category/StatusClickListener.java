/*
 * Handles a tap on a leaf row's status label, passing it through ClickLimitAspect the same way
 * SourceClickListener does before onClickBody runs. The body refreshes the adapter's shared login
 * flag and acts on liveStatus. Status 1 enters the live room if the item is already booked;
 * otherwise it books through the adapter's orderCourse, or routes a logged-out user to login.
 * Statuses 2 and 3 enter the live room, and 4 shows a toast. Status 5 saves beginTime to
 * preferences and then picks the audition player or the package player by whetherAudition.
 */
package com.pelrelor.course.lib.live.category;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrelor.common.ui.lib.click.aspectj.ClickLimitAspect;
import com.pelrelor.common.ui.lib.http.util.SPUtils;
import com.pelrelor.common.ui.lib.statistics.ButtonEventEnum;
import com.pelrelor.common.ui.lib.statistics.StatisticsUtils;
import com.pelrelor.common.ui.lib.widget.toast.Toasty;
import com.pelrelor.course.lib.PlayerUtil;
import com.pelrelor.course.lib.bean.DirectoryListBean;
import com.pelrelor.course.lib.live.CourseLivingDetailContract;
import com.pelrelor.player.player.playback.PlayBack;

import java.util.HashMap;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class StatusClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPoint;
    final LivingCategorySecondAdapter adapter;
    final DirectoryListBean item;
    /**
     * Kept so that the booking uses the row's position at tap time rather than at bind time.
     */
    final BaseViewHolder helper;

    /**
     * Called from the static block at the end of the class, which still runs on class load, before
     * any onClick.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("LivingCategorySecondAdapter.java", StatusClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.pelrelor.course.lib.live.category.LivingCategorySecondAdapter$1", "android.view.View", "v", "", "void"), 173);
    }

    StatusClickListener(LivingCategorySecondAdapter adapter, DirectoryListBean item, BaseViewHolder helper) {
        this.adapter = adapter;
        this.item = item;
        this.helper = helper;
    }

    static final void onClickBody(StatusClickListener listener, View view, JoinPoint point) {
        // This refreshes the shared field on every tap, so a login made after binding is seen
        // without a rebind.
        listener.adapter.isLogin = SPUtils.getInstance().getBoolean("sp_is_login", false);
        switch(listener.item.liveStatus) {
            case 1:
                // orderCourse sets reserveStatus to 1 after a successful booking, so a second tap
                // on the same row enters the live room instead of booking again.
                if (listener.item.reserveStatus == 1) {
                    if (listener.adapter.mCourseExtendBean != null) {
                        // Uses the login state read above. Logged-out users get the free-watch
                        // player instead.
                        if (listener.adapter.isLogin) {
                            HashMap liveParams = new HashMap();
                            liveParams.put("whetherAudition", String.valueOf(listener.adapter.whetherAudition));//试看
                            liveParams.put("productCode", listener.adapter.productCode);//试看商品编码
                            liveParams.put("beginTime", listener.item.beginTime + "");
                            liveParams.put("endTime", listener.item.endTime + "");
                            liveParams.put("courseCode", listener.item.courseCode);
                            liveParams.put("directoryCode", listener.item.directoryCode);
                            liveParams.put("subjectCode", ((CourseLivingDetailContract.View)listener.adapter.getHostContext()).getSubjectCode());
                            liveParams.put("packageCode",listener.adapter.packageCode);
                            PlayerUtil.startLivePlayer(listener.adapter.mCourseExtendBean, listener.item.courseCode,liveParams);
                            Map eventParams = new HashMap();
                            eventParams.put("projectCode", ((CourseLivingDetailContract.View)listener.adapter.getHostContext()).getgetProjectCode());
                            eventParams.put("subjectCode", ((CourseLivingDetailContract.View)listener.adapter.getHostContext()).getSubjectCode());
                            eventParams.put("courseCode", listener.item.courseCode);
                            StatisticsUtils.onEventClick(listener.adapter.getHostContext(), ButtonEventEnum.进入直播, eventParams);
                        } else {
                            PlayerUtil.startLivePlayerFreeWatch(listener.adapter.mCourseExtendBean, listener.item.courseCode,5);
                        }
                    }
                } else {
                    // Reads the stored login flag at click time.
                    if (SPUtils.getInstance().getBoolean("sp_is_login")) {
                        // startTime may have been filled from beginTime during the bind. If either
                        // time is zero, the tap does nothing: no request is sent and no event is
                        // logged.
                        if (listener.item.startTime > 0L && listener.item.endTime > 0L) {
                            // If the booking succeeds, the adapter flips reserveStatus and redraws
                            // this position.
                            listener.adapter.orderCourse(listener.helper.getLayoutPosition(), listener.item);
                            Map eventParams = new HashMap();
                            eventParams.put("projectCode", ((CourseLivingDetailContract.View)listener.adapter.getHostContext()).getgetProjectCode());
                            eventParams.put("subjectCode", ((CourseLivingDetailContract.View)listener.adapter.getHostContext()).getSubjectCode());
                            eventParams.put("courseCode", listener.item.courseCode);
                            // The event is logged when the request is sent, before its reply
                            // arrives.
                            StatisticsUtils.onEventClick(listener.adapter.getHostContext(), ButtonEventEnum.课程预约, eventParams);
                        }
                    } else {
                       // A logged-out user is sent to the login route through ARouter instead of
                       // booking.
                       ARouter.getInstance().build("/mine/login").navigation();
                    }
                }
                break;
            case 2:
            case 3:
                if (listener.adapter.mCourseExtendBean != null) {
                    if (listener.adapter.isLogin) {
                        HashMap liveParams = new HashMap();
                        liveParams.put("whetherAudition", String.valueOf(listener.adapter.whetherAudition));//试看
                        liveParams.put("productCode", listener.adapter.productCode);//试看商品编码
                        liveParams.put("beginTime", listener.item.beginTime + "");
                        liveParams.put("endTime", listener.item.endTime + "");
                        liveParams.put("courseCode", listener.item.courseCode);
                        liveParams.put("directoryCode", listener.item.directoryCode);
                        liveParams.put("subjectCode", ((CourseLivingDetailContract.View)listener.adapter.getHostContext()).getSubjectCode());
                        liveParams.put("packageCode",listener.adapter.packageCode);

                        PlayerUtil.startLivePlayer(listener.adapter.mCourseExtendBean, listener.item.courseCode,liveParams);
                        Map eventParams = new HashMap();
                        eventParams.put("projectCode", ((CourseLivingDetailContract.View)listener.adapter.getHostContext()).getgetProjectCode());
                        eventParams.put("subjectCode", ((CourseLivingDetailContract.View)listener.adapter.getHostContext()).getSubjectCode());
                        eventParams.put("courseCode", listener.item.courseCode);
                        StatisticsUtils.onEventClick(listener.adapter.getHostContext(), ButtonEventEnum.进入直播, eventParams);
                    } else {
                        PlayerUtil.startLivePlayerFreeWatch(listener.adapter.mCourseExtendBean, listener.item.courseCode,5);
                    }
                }
                break;
            case 4:
                Toasty.normal(listener.adapter.getHostContext(), "直播结束").show();
                break;
            case 5:
                if (listener.adapter.isLogin) {//登录
                    if (listener.item.resourceList != null && listener.item.resourceList.size() > 0 && listener.item.resourceList.get(0) != null) {
                        // The replay start time is written to preferences before either player is
                        // launched.
                        SPUtils.getInstance().putLong("xt_playback_live_start_time", listener.item.beginTime);
                        if (listener.item.resourceList.get(0).ccRecord != null) {
                            // A whetherAudition of 1 uses productCode and the first resource's
                            // code; any other value uses packageCode with a null resource
                            // argument.
                            if (listener.adapter.whetherAudition == 1) {
                                //试看
                                PlayerUtil.startReplayPlay(listener.adapter.productCode, listener.item.directoryCode, listener.item.resourceList.get(0).resourceCode, PlayerUtil.PlayerType.直播回放播放器.getType(),listener.adapter.whetherAudition);
                            }else{
                                //购买
                                PlayerUtil.startReplayPlayPackage(listener.adapter.packageCode, listener.item.directoryCode, null, PlayerUtil.PlayerType.直播回放播放器.getType(),listener.adapter.whetherAudition);
                            }

                        } else if (listener.item.resourceList.get(0).ccPoint != null) {
                            if (listener.adapter.whetherAudition == 1) {
                                //试看
                                PlayerUtil.startReplayPlay(listener.adapter.productCode, listener.item.directoryCode, listener.item.resourceList.get(0).resourceCode, PlayerUtil.PlayerType.点播播放器.getType(),listener.adapter.whetherAudition);
                            }else{
                                //购买
                                PlayerUtil.startReplayPlayPackage(listener.adapter.packageCode, listener.item.directoryCode, null, PlayerUtil.PlayerType.点播播放器.getType(),listener.adapter.whetherAudition);
                            }
                        }
                    }
                    // This is logged for every logged-in tap on status 5, including when the
                    // resource list is empty and no player starts.
                    Map eventParams = new HashMap();
                    eventParams.put("projectCode", ((CourseLivingDetailContract.View)listener.adapter.getHostContext()).getgetProjectCode());
                    eventParams.put("subjectCode", ((CourseLivingDetailContract.View)listener.adapter.getHostContext()).getSubjectCode());
                    eventParams.put("courseCode", listener.item.courseCode);
                    StatisticsUtils.onEventClick(listener.adapter.getHostContext(), ButtonEventEnum.观看直播回放, eventParams);
                } else {
                    // Logged-out users get the free-watch replay, keyed by directoryCode alone.
                    PlayerUtil.startReplayPlayerFreeWatch(null, PlayBack.PlayBackType.直播回放, listener.item.directoryCode,5);
                }
        }

    }

    /**
     * Wraps this listener, the view and the join point in a closure. ClickLimitAspect decides
     * whether onClickBody runs.
     */
    public void onClick(View view) {
        try {
            JoinPoint point = Factory.makeJP(joinPoint, this, this, view);
            ClickLimitAspect aspect = ClickLimitAspect.aspectOf();
            aspect.processJoinPoint(new StatusClickListenerAjcClosure1(new Object[]{this, view, point}).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Rethrows the throwable without wrapping it; the method never returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        initJoinPoints();
    }
}
