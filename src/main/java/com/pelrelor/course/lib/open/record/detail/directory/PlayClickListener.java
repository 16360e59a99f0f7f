/*
 * Handles taps on a directory resource row. onClick builds a join point and a PlayClickClosure and
 * passes them to ClickLimitAspect.processJoinPoint; the real work sits in handleClick, reached
 * through the closure. handleClick checks the first resource's type and starts a point replay
 * ("6") or a recorded replay ("5"). It uses the full player when the adapter's login flag is set
 * and the free-watch one otherwise, then records a statistics event. With no resources it only
 * shows a toast.
 */
package com.pelrelor.course.lib.open.record.detail.directory;

import android.view.View;

import com.pelrelor.common.ui.lib.click.aspectj.ClickLimitAspect;
import com.pelrelor.common.ui.lib.http.util.SPUtils;
import com.pelrelor.common.ui.lib.statistics.ButtonEventEnum;
import com.pelrelor.common.ui.lib.statistics.StatisticsUtils;
import com.pelrelor.common.ui.lib.widget.toast.Toasty;
import com.pelrelor.course.lib.PlayerUtil;
import com.pelrelor.course.lib.bean.DirectoryListBean;
import com.pelrelor.course.lib.bean.ResourceListBean;
import com.pelrelor.player.player.playback.PlayBack;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class PlayClickListener implements View.OnClickListener {
    final DirectoryListBean item;
    final CategorySecondAdapter adapter;

    PlayClickListener(CategorySecondAdapter adapter, DirectoryListBean item) {
        this.adapter = adapter;
        this.item = item;

    }

    /**
     * Only the first resource is examined. A type other than "6" or "5" starts no player but still
     * falls through to the statistics event.
     */
    static final void handleClick(final PlayClickListener listener, View view, JoinPoint point) {
        // 获取课程录播回放信息
        List<ResourceListBean> resourceList = listener.item.resourceList;
        if (resourceList != null && resourceList.size() > 0) {
            if (resourceList.get(0).resourceType.equals("6") /*读点*/) {
                // 开始读点回放
                if (listener.adapter.isLogin) {
                    PlayerUtil.startVodPlayer(resourceList.get(0).ccPoint, listener.item.directoryCode);
                } else {
                    // Both free-watch calls pass the same limit argument, 5.
                    PlayerUtil.startVodPlayerFreeWatch(resourceList.get(0).ccPoint, listener.item.directoryCode, 5);
                }
            } else if (resourceList.get(0).resourceType.equals("5") /*录播*/) {
                // 开始录播回放
                if (listener.adapter.isLogin) {
                    // The recorded replay is started with null as its first argument and is
                    // identified only by the directory code.
                    PlayerUtil.startReplayPlayer(null, PlayBack.PlayBackType.录播, listener.item.directoryCode);
                } else {
                    PlayerUtil.startReplayPlayerFreeWatch(null, PlayBack.PlayBackType.录播, listener.item.directoryCode, 5);
                }
            }
            // 统计
            Map<String, Object> map = new HashMap<>();
            /* 项目 */
            map.put("projectCode", SPUtils.getInstance().getString("key_project_code"));
            /* 课程id */
            map.put("courseCode", listener.item.courseCode);
            // The event is sent whenever the list is non-empty, even if no player was started.
            StatisticsUtils.onEventClick(listener.adapter.mContext, ButtonEventEnum.公开课观看录播, map);
        } else {
            Toasty.normal(listener.adapter.mContext, listener.adapter.mContext.getString(com.pelrelor.course.lib.R.string.no_record_data)).show();
        }
    }

    /**
     * Built once in the static initializer and shared by the join points of every click.
     */
    private static JoinPoint.StaticPart clickJoinPoint;
    static {
        initJoinPoints();
    }
    private static  void initJoinPoints() {
        Factory factory = new Factory("CategorySecondAdapter.java", PlayClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.pelrelor.course.lib.open.record.detail.directory" +
                        ".CategorySecondAdapter$2", "android.view.View", "view", "",
                        "void"), 100);
    }
    public void onClick(View view) {
        try {
            // The join point records this listener as both this and target, and the clicked view
            // as its only argument.
            JoinPoint point = Factory.makeJP(clickJoinPoint, this, this, view);
            ClickLimitAspect aspect = ClickLimitAspect.aspectOf();
            Object[] args = new Object[]{this, view, point};
            aspect.processJoinPoint(
                    (new PlayClickClosure(args)).linkClosureAndJoinPoint(69648)
            );
        } catch (Throwable throwable) {
            // Any throwable from the aspect or the handler is rethrown as is, so onClick needs no
            // throws clause.
            throw rethrow(throwable);
        }
    }

    // Rethrows a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked throwable leave unwrapped. The RuntimeException
        // return type only lets callers write throw rethrow(...), and no value is ever returned.
        throw (T) thrown;
    }
}
