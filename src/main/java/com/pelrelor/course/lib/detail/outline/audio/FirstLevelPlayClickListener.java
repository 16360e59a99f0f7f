/*
 * Handles a tap on a first-level listen button by making a join point for the click and handing a
 * closure to ClickLimitAspect, instead of starting playback directly. The static part of the join
 * point is built once, when the class loads, and each click pairs it with this listener and the
 * view. If the aspect proceeds, the closure calls onClickAroundBody, which asks the adapter to
 * open the player for the stored item.
 */
package com.pelrelor.course.lib.detail.outline.audio;

import android.view.View;

import com.pelrelor.common.ui.lib.click.aspectj.ClickLimitAspect;
import com.pelrelor.course.lib.bean.AudioDirectoryBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class FirstLevelPlayClickListener implements View.OnClickListener {
    final SystemOutlineAudioFirstLevelAdapter adapter;
    final AudioDirectoryBean item;

    FirstLevelPlayClickListener(SystemOutlineAudioFirstLevelAdapter adapter, AudioDirectoryBean item) {
        this.adapter = adapter;
        this.item = item;
    }

    // The click is routed through ClickLimitAspect, which decides whether the body runs.
    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, v);
            ClickLimitAspect aspect = ClickLimitAspect.aspectOf();
            // The order listener, view, join point must match the indexes the closure casts from
            // its state, or run fails with a ClassCastException.
            Object[] args = {this, v, joinPoint};
            aspect.processJoinPoint(new FirstLevelPlayClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any throwable from the aspect, checked ones included, leaves onClick unchanged,
            // because onClick cannot declare checked exceptions.
            throw rethrow(throwable);
        }
    }

    private static JoinPoint.StaticPart joinPointStaticPart = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("SystemOutlineAudioFirstLevelAdapter.java", FirstLevelPlayClickListener.class);
        joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.pelrelor.course.lib.detail.outline.audio.SystemOutlineAudioFirstLevelAdapter$1", "android.view.View", "v", "", "void"), 49);
    }

    /**
     * The view and join point are not used; only the adapter and item captured at bind time decide
     * what plays.
     */
    static final void onClickAroundBody(FirstLevelPlayClickListener listener, View v, JoinPoint joinPoint) {
        listener.adapter.goToPlay(listener.item);
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
