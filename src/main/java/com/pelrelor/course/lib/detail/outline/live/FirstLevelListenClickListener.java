/*
 * Handles a tap on the listen button of a leaf row in the first-level outline list. onClick builds
 * a join point from the static part that is prepared once when the class loads. It packs this
 * listener, the view and that join point into a closure and hands the closure to ClickLimitAspect,
 * which decides whether handleClick runs. handleClick records a tracking event and then chooses
 * playback from the owning adapter's liveStatus and ccLiveBean, or hands the clicked item to the
 * adapter's goToPlay.
 */
package com.pelrelor.course.lib.detail.outline.live;

import android.view.View;

import com.pelrelor.common.ui.lib.base.BaseApplication;
import com.pelrelor.common.ui.lib.click.aspectj.ClickLimitAspect;
import com.pelrelor.common.ui.lib.statistics.AnalysysUtils;
import com.pelrelor.common.ui.lib.widget.toast.Toasty;
import com.pelrelor.course.lib.PlayerUtil;
import com.pelrelor.course.lib.bean.DirectoryListBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class FirstLevelListenClickListener implements View.OnClickListener {
    final SystemOutlineLiveFirstLevelAdapter adapter;
    final DirectoryListBean item;

    FirstLevelListenClickListener(SystemOutlineLiveFirstLevelAdapter adapter, DirectoryListBean item) {
        this.adapter = adapter;
        this.item = item;
    }

    /**
     * liveStatus 1, 2 or 3 starts the live player on the shared ccLiveBean, or shows a toast when
     * that bean is null; 5 calls goToPlay; any other value, such as 0 or 4, shows an info toast.
     * The tracking call comes before the branch, so it fires even when only a toast follows.
     */
    static final void handleClick(FirstLevelListenClickListener listener, View view, JoinPoint joinPoint) {


        AnalysysUtils.btnTrack(BaseApplication.getInstance(), "商品详情页试听");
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
     * Set once by preClinit in the static initializer, so it is in place before any onClick can
     * read it.
     */
    private static JoinPoint.StaticPart joinPoint = null;

    private static void preClinit() {
        Factory factory = new Factory("SystemOutlineLiveFirstLevelAdapter.java", FirstLevelListenClickListener.class);
        joinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.pelrelor.course.lib.detail.outline.live.SystemOutlineLiveFirstLevelAdapter$1", "android.view.View", "v", "", "void"), 68);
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
            aspect.processJoinPoint(new FirstLevelListenClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
