/*
 * Handles a tap on the listen button of a leaf row in the second-level outline list, through the
 * same path as the first-level listener. onClick wraps this listener, the view and a join point in
 * a closure for ClickLimitAspect. The aspect decides whether handleClick runs. handleClick then
 * picks playback from the owning adapter's liveStatus and ccLiveBean.
 */
package com.pelrelor.course.lib.detail.outline.live;

import android.view.View;

import com.pelrelor.common.ui.lib.click.aspectj.ClickLimitAspect;
import com.pelrelor.common.ui.lib.widget.toast.Toasty;
import com.pelrelor.course.lib.PlayerUtil;
import com.pelrelor.course.lib.bean.DirectoryListBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SecondLevelListenClickListener implements View.OnClickListener {
    final SystemOutlineLiveSecondLevelAdapter adapter;
    final DirectoryListBean item;

    SecondLevelListenClickListener(SystemOutlineLiveSecondLevelAdapter adapter, DirectoryListBean item) {
        this.adapter = adapter;
        this.item = item;
    }

    /**
     * No tracking event is sent here. liveStatus 1, 2 or 3 starts live playback, or shows a toast
     * when ccLiveBean is null; 5 defers to goToPlay; every other value, such as 4, shows an info
     * toast.
     */
    static final void handleClick(SecondLevelListenClickListener listener, View view, JoinPoint joinPoint) {

        if (listener.adapter.liveStatus == 1 || listener.adapter.liveStatus == 2 || listener.adapter.liveStatus == 3) {
            if (listener.adapter.ccLiveBean != null)
                PlayerUtil.startLivePlayerFreeWatch(listener.adapter.ccLiveBean, listener.item.courseCode, 5);
            else
                Toasty.info(listener.adapter.getAdapterContext(), "没有播放资源").show();
        } else if (listener.adapter.liveStatus == 5) {
            listener.adapter.goToPlay(listener.item);
        } else
            Toasty.info(listener.adapter.getAdapterContext(), "直播已结束").show();

    }

    /**
     * The static initializer fills this once, before any click can reach onClick.
     */
    private static JoinPoint.StaticPart joinPoint = null;

    private static void preClinit() {
        Factory factory = new Factory("SystemOutlineLiveSecondLevelAdapter.java", SecondLevelListenClickListener.class);
        joinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.pelrelor.course.lib.detail.outline.live.SystemOutlineLiveSecondLevelAdapter$1", "android.view.View", "v", "", "void"), 66);
    }

    static {
        preClinit();
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint point = Factory.makeJP(joinPoint, this, this, view);
            ClickLimitAspect aspect = ClickLimitAspect.aspectOf();
            Object[] state = new Object[]{this, view, point};
            // The click body runs only if ClickLimitAspect lets the closure proceed.
            aspect.processJoinPoint(new SecondLevelListenClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
