/*
 * Handles a tap anywhere on a leaf row. onClick packs this listener, the view and a join point
 * into a SourceClickListenerAjcClosure1 and hands it to ClickLimitAspect. When the closure runs,
 * onClickBody refreshes the adapter's shared login flag and then acts on the item's liveStatus:
 * statuses 1 to 3 open the live player, 4 shows a toast and 5 opens a replay. Unlike the status
 * label, this path never books a session, and its replay always calls startReplayPlay with
 * productCode.
 */
package com.pelrelor.course.lib.live.category;

import android.view.View;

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

class SourceClickListener implements View.OnClickListener {
    final LivingCategorySecondAdapter adapter;
    final DirectoryListBean item;
    /**
     * Built once when the class loads and shared by every instance; onClick needs it in place
     * before the first tap.
     */
    private static JoinPoint.StaticPart joinPoint;

    static {
        initJoinPoints();
    }

    SourceClickListener(LivingCategorySecondAdapter adapter, DirectoryListBean item) {
        this.adapter = adapter;
        this.item = item;
    }


    /**
     * Describes onClick(View) as a static join-point part, in the string forms the AspectJ runtime
     * Factory takes.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("LivingCategorySecondAdapter.java", SourceClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.pelrelor.course.lib.live.category.LivingCategorySecondAdapter$2", "android.view.View", "view", "", "void"), 278);
    }

    /**
     * Static so that the closure can call it with the listener taken from its state array.
     */
    static final void onClickBody(SourceClickListener listener, View view, JoinPoint point) {
        // This writes the adapter's shared field, so a login made after the list was bound takes
        // effect on this tap.
        listener.adapter.isLogin = SPUtils.getInstance().getBoolean("sp_is_login", false);
        switch(listener.item.liveStatus) {
            case 1:
            case 2:
            case 3:
                // When the live bean is null, statuses 1 to 3 do nothing.
                if (listener.adapter.mCourseExtendBean != null) {
                    // Uses the login state read at click time.
                    if (listener.adapter.isLogin) {
                        HashMap liveParams = new HashMap();
                        liveParams.put("whetherAudition", String.valueOf(listener.adapter.whetherAudition));//试看
                        liveParams.put("productCode", listener.adapter.productCode);//试看商品编码
                        liveParams.put("courseCode", listener.item.courseCode);
                        liveParams.put("beginTime", listener.item.beginTime + "");
                        liveParams.put("endTime", listener.item.endTime + "");
                        liveParams.put("directoryCode", listener.item.directoryCode);
                        liveParams.put("subjectCode", ((CourseLivingDetailContract.View)listener.adapter.getHostContext()).getSubjectCode());
                        liveParams.put("packageCode", listener.adapter.packageCode);
                        // Logged-in users get the full player with these params; the free-watch
                        // call below passes only the bean, the course code and 5.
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
                    // Only the first resource is used. A null or empty list skips both playback
                    // and the analytics event.
                    if (listener.item.resourceList != null && listener.item.resourceList.size() > 0 && listener.item.resourceList.get(0) != null) {
                        // ccRecord is tried first and selects the live-replay player type; ccPoint
                        // selects the on-demand type. If neither is set, no player starts, but the
                        // event below is still logged.
                        if (listener.item.resourceList.get(0).ccRecord != null) {
                            PlayerUtil.startReplayPlay(listener.adapter.productCode, listener.item.directoryCode, listener.item.resourceList.get(0).resourceCode, PlayerUtil.PlayerType.直播回放播放器.getType(),listener.adapter.whetherAudition);
                        } else if (listener.item.resourceList.get(0).ccPoint != null) {
                            PlayerUtil.startReplayPlay(listener.adapter.productCode, listener.item.directoryCode, listener.item.resourceList.get(0).resourceCode, PlayerUtil.PlayerType.点播播放器.getType(),listener.adapter.whetherAudition);
                        }
                        Map eventParams = new HashMap();
                        eventParams.put("projectCode", ((CourseLivingDetailContract.View)listener.adapter.getHostContext()).getgetProjectCode());
                        eventParams.put("subjectCode", ((CourseLivingDetailContract.View)listener.adapter.getHostContext()).getSubjectCode());
                        eventParams.put("courseCode", listener.item.courseCode);
                        StatisticsUtils.onEventClick(listener.adapter.getHostContext(), ButtonEventEnum.观看直播回放, eventParams);
                    }
                } else {
                    PlayerUtil.startReplayPlayerFreeWatch(null, PlayBack.PlayBackType.直播回放, listener.item.directoryCode,5);
                }
        }

    }

    /**
     * Any Throwable from the aspect or from onClickBody is rethrown unchanged through sneakyThrow,
     * because onClick cannot declare checked exceptions.
     */
    public void onClick(View view) {
        try {
            JoinPoint point = Factory.makeJP(joinPoint, this, this, view);
            ClickLimitAspect aspect = ClickLimitAspect.aspectOf();
            aspect.processJoinPoint(new SourceClickListenerAjcClosure1(new Object[]{this, view, point}).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The cast to T is unchecked and erased, so the original throwable propagates as it is. The
     * RuntimeException return type only lets callers write throw; the method never returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
