/*
 * Handles a tap on a resource row by routing it through ClickLimitAspect. onClick builds a join
 * point and an around-closure, and the aspect decides whether onClickBody, which holds the real
 * switching logic, runs at all. The static initializer prepares the join point's static part once,
 * before any click can happen. onClickBody uses the adapter's context to choose a player. A
 * ReplayMixPlayActivity context switches by resource code; any other context is cast to
 * VodPlayerActivity and passed to PlayerUtil.switchVodPlay with the item's point bean.
 */
package com.pelrelor.course.lib.open.record.detail.directory.catalogimpl.adapter;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelrelor.common.ui.lib.click.aspectj.ClickLimitAspect;
import com.pelrelor.common.ui.lib.provide.MineProvider;
import com.pelrelor.course.lib.PlayerUtil;
import com.pelrelor.player.player.playback.CoursePlayDetailDataBean;
import com.pelrelor.player.player.playback.ReplayMixPlayActivity;
import com.pelrelor.player.player.vod.VodPlayerActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SwitchResourceClickListener implements View.OnClickListener {
    /**
     * Set by preClinit during class initialization, so it is already filled by the time onClick
     * first reads it.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final CoursePlayDetailDataBean.DirectoryModelBean.ResourceBean item;
    final ResourceListAdapter adapter;

    static {
        preClinit();
    }

    SwitchResourceClickListener(ResourceListAdapter adapter, CoursePlayDetailDataBean.DirectoryModelBean.ResourceBean item) {
        this.adapter = adapter;
        this.item = item;
    }

    private static void preClinit() {
        Factory factory = new Factory("ResourceListAdapter.java", SwitchResourceClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.pelrelor.course.lib.open.record.detail.directory.catalogimpl.adapter.ResourceListAdapter$1", "android.view.View", "view", "", "void"), 103);
    }

    /**
     * The listener is passed in explicitly because this is static and is called from the closure,
     * not from an instance.
     */
    static final void onClickBody(SwitchResourceClickListener listener, View view, JoinPoint joinPoint) {
        ARouter.getInstance().navigation(MineProvider.class).getUserBean();
        if (listener.adapter.getAdapterContext() instanceof ReplayMixPlayActivity) {
            listener.item.getCcRecord();
            ((ReplayMixPlayActivity) listener.adapter.getAdapterContext()).switchPlayByResourceCode(listener.item.getResourceCode());
        } else {
            CoursePlayDetailDataBean.DirectoryModelBean.ResourceBean.CcPointBean record = listener.item.getCcPoint();
            PlayerUtil.switchVodPlay((VodPlayerActivity) listener.adapter.getAdapterContext(), record, null, listener.item.getResourceCode());
        }
    }

    @Override
    public void onClick(View view) {
        try {
            // The join point records this listener as both the executing object and the target,
            // with the clicked view as its only argument.
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            ClickLimitAspect aspect = ClickLimitAspect.aspectOf();
            Object[] args = {this, view, joinPoint};
            // The aspect receives the closure rather than calling onClickBody directly. If the
            // aspect does not proceed, the tap is dropped entirely.
            aspect.processJoinPoint(new SwitchResourceClickListener$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
