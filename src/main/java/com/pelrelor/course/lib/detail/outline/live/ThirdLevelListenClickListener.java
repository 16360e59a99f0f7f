/*
 * Handles taps on a listen button in the live outline by routing onClick through ClickLimitAspect,
 * which receives a closure wrapping onClickAroundBody and decides whether it runs. The static
 * join-point part is built once when the class loads and is reused for every click. The body reads
 * the adapter's liveStatus and ccLiveBean to pick the live player, the adapter's goToPlay, or a
 * toast.
 */
package com.pelrelor.course.lib.detail.outline.live;

import android.view.View;

import com.pelrelor.common.ui.lib.click.aspectj.ClickLimitAspect;
import com.pelrelor.common.ui.lib.widget.toast.Toasty;
import com.pelrelor.course.lib.PlayerUtil;
import com.pelrelor.course.lib.bean.DirectoryListBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ThirdLevelListenClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final DirectoryListBean item;
    final SystemOutlineLiveThirdLevelAdapter adapter;

    static {
        // onClickStaticPart must be set before any click, because onClick builds its join point from it.
        preClinit();
    }

    ThirdLevelListenClickListener(SystemOutlineLiveThirdLevelAdapter adapter, DirectoryListBean bean) {
        this.adapter = adapter;
        item = bean;

    }

    private static void preClinit() {
        Factory factory = new Factory("SystemOutlineLiveThirdLevelAdapter.java", ThirdLevelListenClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.pelrelor.course.lib.detail.outline.live.SystemOutlineLiveThirdLevelAdapter$1", "android.view.View", "v", "", "void"), 55);
    }

    static final void onClickAroundBody(ThirdLevelListenClickListener listener, View view, JoinPoint joinPoint) {
        // Statuses 1, 2 and 3 share the live path, which passes the row's courseCode rather than
        // its directoryCode to the player.
        if (listener.adapter.liveStatus == 1 || listener.adapter.liveStatus == 2 || listener.adapter.liveStatus == 3) {
            if (listener.adapter.ccLiveBean != null) {
                PlayerUtil.startLivePlayerFreeWatch(listener.adapter.ccLiveBean, listener.item.courseCode, 5);
            } else {
                Toasty.info(listener.adapter.getAdapterContext(), "没有播放资源").show();
            }
        } else if (listener.adapter.liveStatus == 5) {
            // Status 5 delegates to the adapter, which plays the row's first replay or on-demand
            // resource.
            listener.adapter.goToPlay(listener.item);
        } else {
            Toasty.info(listener.adapter.getAdapterContext(), "直播已结束").show();
        }
    }

    @Override
    public void onClick(View view) {
        try {
            // The state order of this, view and join point must match the casts in the closure's
            // run.
            ClickLimitAspect.aspectOf().processJoinPoint(new ThirdLevelListenClickListener$AjcClosure1(new Object[]{this, view, Factory.makeJP(onClickStaticPart, this, this, view)}).linkClosureAndJoinPoint(69648));
        } catch (Throwable th) {
            // Any Throwable from the aspect, checked or not, is rethrown unchanged, because
            // onClick cannot declare checked exceptions.
            throw sneakyThrow(th);
        }
    }

    /**
     * 不包装地重新抛出受检异常
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable itself is thrown; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
