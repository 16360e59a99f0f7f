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

/**
 * Row click listener. Every click first goes through ClickLimitAspect, which decides whether the
 * body runs.
 */
class SwitchResourceClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final CoursePlayDetailDataBean.DirectoryModelBean.ResourceBean val$item;
    final ResourceListAdapter this$0;

    static {
        ajc$preClinit();
    }

    SwitchResourceClickListener(ResourceListAdapter adapter, CoursePlayDetailDataBean.DirectoryModelBean.ResourceBean item) {
        this.this$0 = adapter;
        this.val$item = item;
    }

    /**
     * Builds the static join-point description once at class init; every click shares it.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("ResourceListAdapter.java", SwitchResourceClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.pelrelor.course.lib.open.record.detail.directory.catalogimpl.adapter.ResourceListAdapter$1", "android.view.View", "view", "", "void"), 103);
    }

    /**
     * The real click body. Replay hosts switch by resource code. Any other host is cast to
     * VodPlayerActivity and switched with the item's point record and resource code.
     */
    static final void onClick_aroundBody0(SwitchResourceClickListener listener, View view, JoinPoint joinPoint) {
        ARouter.getInstance().navigation(MineProvider.class).getUserBean();
        if (listener.this$0.getAdapterContext() instanceof ReplayMixPlayActivity) {
            listener.val$item.getCcRecord();
            ((ReplayMixPlayActivity) listener.this$0.getAdapterContext()).switchPlayByResourceCode(listener.val$item.getResourceCode());
        } else {
            CoursePlayDetailDataBean.DirectoryModelBean.ResourceBean.CcPointBean record = listener.val$item.getCcPoint();
            PlayerUtil.switchVodPlay((VodPlayerActivity) listener.this$0.getAdapterContext(), record, null, listener.val$item.getResourceCode());
        }
    }

    @Override
    public void onClick(View view) {
        // Anything thrown inside the aspect leaves unchanged, checked exceptions included, without
        // wrapping.
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            ClickLimitAspect aspect = ClickLimitAspect.aspectOf();
            Object[] args = {this, view, joinPoint};
            aspect.processJoinPoint(new SwitchResourceClickListener$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * The unchecked generic cast lets a checked Throwable escape without a throws clause.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
