/*
 * Handles taps on a leaf row of AudioFirstAdapter by passing each click through ClickLimitAspect,
 * marked by the existing comment as anti-shake, before the real work in onClickBody. onClick
 * builds an AspectJ join point from the static part prepared when the class loads, wraps the
 * listener, view and join point in a closure and hands it to the aspect. The closure calls
 * onClickBody only if the aspect proceeds.
 */
package com.pelrelor.course.lib.audio.directory;

import android.view.View;

import com.pelrelor.common.ui.lib.click.aspectj.ClickLimitAspect;
import com.pelrelor.common.ui.lib.widget.toast.Toasty;
import com.pelrelor.course.lib.bean.AudioDirectoryBean;
import com.pelrelor.course.lib.bus.UpdateCodeEvent;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;

class AudioFirstSourceClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final AudioFirstAdapter adapter;
    final AudioDirectoryBean item;

    static {
        // onClickStaticPart must be ready before any onClick, so it is filled when the class is
        // initialised.
        preClinit();
    }

    private static void preClinit() {
        Factory factory = new Factory("AudioFirstAdapter.java", AudioFirstSourceClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.pelrelor.course.lib.audio.directory.AudioFirstAdapter$1",
                        "android.view.View", "view", "", "void"), 60);
    }

    AudioFirstSourceClickListener(AudioFirstAdapter adapter, AudioDirectoryBean item) {
        this.adapter = adapter;
        this.item = item;
    }

    static final void onClickBody(AudioFirstSourceClickListener listener, View view, JoinPoint point) {
        // A leaf with a non-null resourceList is posted on the default EventBus as an
        // UpdateCodeEvent for subscribers; otherwise only a short toast is shown.
        if (listener.item.resourceList != null) {
            EventBus.getDefault().post(new UpdateCodeEvent(listener.item));
        } else {
            Toasty.normal(view.getContext(), "暂无资源~").show();
        }
    }

    @Override
    public void onClick(View view) {
        //防抖动
        try {
            JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, view);
            ClickLimitAspect aspect = ClickLimitAspect.aspectOf();
            Object[] args = {this, view, point};
            aspect.processJoinPoint(new AudioFirstSourceClickListener$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
