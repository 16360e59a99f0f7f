/*
 * Toolbar back-button listener whose clicks pass through ClickLimitAspect on their way to
 * X5WebActivity.leftClick. The static initializer builds one shared join-point descriptor. Each
 * onClick packs the listener, view and join point into a BackClickClosure and hands it to the
 * aspect, and the closure's run leads to onClickAroundBody.
 */
package com.pelrelor.course.lib;

import android.view.View;

import com.pelrelor.common.ui.lib.click.aspectj.ClickLimitAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class BackClickListener implements View.OnClickListener{
    final X5WebActivity activity;

    static {
        preClinit();
    }

    BackClickListener(X5WebActivity activity) {
            this.activity = activity;
        }

    /**
     * Real click body, reached through BackClickClosure.run rather than straight from onClick.
     */
    static final void onClickAroundBody(BackClickListener outerThis, View v, JoinPoint jp) {
            //  防暴击用
        outerThis.activity.leftClick();
        }

    private static void preClinit() {
        Factory factory = new Factory("X5WebActivity.java", BackClickListener.class);
        joinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.pelrelor.course.lib.BackClickListener", "android.view.View",
                        "v", "", "void"), 223);
    }

    public void onClick(View v) {
        JoinPoint jp = null;
        try {
            jp = Factory.makeJP(joinPoint, this, this, v);
            ClickLimitAspect aspect = ClickLimitAspect.aspectOf();
            Object[] args = new Object[]{this, v, jp};
            aspect.processJoinPoint(new BackClickClosure(args).linkClosureAndJoinPoint(69648));

        } catch (Throwable th) {

            // Whatever the aspect or closure threw, checked exceptions included, leaves onClick
            // unwrapped.
            throw rethrow(th);
        }
    }

    // 不经包装地重新抛出任意异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased, so the cast never fails and the original throwable propagates unchanged.
        throw (T) thrown;
    }

    private static JoinPoint.StaticPart joinPoint;
}
