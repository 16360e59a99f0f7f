/*
 * Opens a player when a resource row is tapped and records a statistics event for it. onClick
 * wraps the listener, view and a join point in a ResourceClickClosure and passes it to
 * ClickLimitAspect, which decides whether onClickBody runs. The body looks only at the row's first
 * resource. Type "6" calls startVodPlayer with that resource's ccPoint, and type "5" calls
 * startReplayPlayer. When the adapter's login flag is false, each call is replaced by its
 * FreeWatch variant with an extra argument of 5.
 */
package com.pelrelor.course.lib.open.record.detail.directory;

import android.view.View;

import com.pelrelor.common.ui.lib.click.aspectj.ClickLimitAspect;
import com.pelrelor.common.ui.lib.http.util.SPUtils;
import com.pelrelor.common.ui.lib.statistics.ButtonEventEnum;
import com.pelrelor.common.ui.lib.statistics.StatisticsUtils;
import com.pelrelor.common.ui.lib.widget.toast.Toasty;
import com.pelrelor.course.lib.PlayerUtil;
import com.pelrelor.course.lib.R;
import com.pelrelor.course.lib.bean.DirectoryListBean;
import com.pelrelor.player.player.playback.PlayBack;

import java.util.HashMap;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ResourceClickListener implements View.OnClickListener {
    final DirectoryListBean item;
    final CategoryFirstAdapter adapter;
    ResourceClickListener(CategoryFirstAdapter adapter, DirectoryListBean item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint jp = Factory.makeJP(joinPoint, this, this, v);
            ClickLimitAspect aspect = ClickLimitAspect.aspectOf();
            // The state array order must match what ResourceClickClosure unpacks: listener, view,
            // join point.
            aspect.processJoinPoint(new ResourceClickClosure(new Object[]{this, v, jp}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * The null is assigned first because it comes before the static block in the source; the block
     * then sets the value used by every click.
     */
    private static JoinPoint.StaticPart joinPoint = null;

    private static void initJoinPoints() {
        Factory factory = new Factory("CategoryFirstAdapter.java", ResourceClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.pelrelor.course.lib.open.record.detail.directory.CategoryFirstAdapter$2", "android.view.View", "view", "", "void"), 107);
    }

    static {
        initJoinPoints();
    }

    static final void onClickBody(ResourceClickListener resourceClickListener, View v, JoinPoint jp) {
        if (resourceClickListener.item.resourceList != null && resourceClickListener.item.resourceList.size() > 0) {
            // The type is compared by calling equals on it, so it must be non-null. A type other
            // than "6" or "5" opens no player, yet the event below is still sent.
            if (resourceClickListener.item.resourceList.get(0).resourceType.equals("6")) {
                if (resourceClickListener.adapter.isLogin) {
                    PlayerUtil.startVodPlayer(resourceClickListener.item.resourceList.get(0).ccPoint, resourceClickListener.item.directoryCode);
                } else {
                    PlayerUtil.startVodPlayerFreeWatch(resourceClickListener.item.resourceList.get(0).ccPoint, resourceClickListener.item.directoryCode, 5);
                }
            } else if (resourceClickListener.item.resourceList.get(0).resourceType.equals("5")) {
                if (resourceClickListener.adapter.isLogin) {
                    // The replay player gets a null first argument and only the directory code,
                    // unlike the ccPoint passed for type "6".
                    PlayerUtil.startReplayPlayer(null, PlayBack.PlayBackType.录播, resourceClickListener.item.directoryCode);
                } else {
                    PlayerUtil.startReplayPlayerFreeWatch(null, PlayBack.PlayBackType.录播, resourceClickListener.item.directoryCode, 5);
                }
            }
            // Sent for every non-empty resource list, whatever the type and whether or not a
            // player opened.
            Map<String, Object> params = new HashMap<>();
            params.put("projectCode", SPUtils.getInstance().getString("key_project_code"));
            params.put("courseCode", resourceClickListener.item.courseCode);
            StatisticsUtils.onEventClick(resourceClickListener.adapter.getAdapterContext(), ButtonEventEnum.公开课观看录播, params);
        } else {
            // A row with a null or empty resource list only gets a toast and sends no event.
            Toasty.normal(resourceClickListener.adapter.getAdapterContext(), resourceClickListener.adapter.getAdapterContext().getString(R.string.no_record_data)).show();
        }
    }
}
