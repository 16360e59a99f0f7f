package com.pelrelor.course.lib.calendar;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelrelor.common.ui.lib.click.aspectj.ClickLimitAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Listener for the empty view's tvLookLive button. A tap goes through ClickLimitAspect before the
 * "/course/open_home" route opens.
 */
class LookLiveClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final CalendarLiveActivity activity;

    LookLiveClickListener(CalendarLiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        try {
            // The aspect decides whether to proceed; onClickBody runs only when the aspect
            // invokes this closure.
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            ClickLimitAspect aspect = ClickLimitAspect.aspectOf();
            Object[] state = new Object[]{this, view, joinPoint};
            aspect.processJoinPoint((new LookLiveClickListener$AjcClosure1(state)).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * The click action itself. None of its arguments is used.
     */
    static final void onClickBody(LookLiveClickListener listener, View view, JoinPoint joinPoint) {
        ARouter.getInstance().build("/course/open_home").navigation();
    }

    // Rethrows checked exceptions from the aspect without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Builds the static join-point descriptor once. onClickStaticPart is null until this runs, and onClick
     * passes it to makeJP.
     */
    private static void preClinit() {
        Factory factory = new Factory("CalendarLiveActivity.java", LookLiveClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.pelrelor.course.lib.calendar.CalendarLiveActivity$1", "android.view.View", "view", "", "void"), 158);
    }

    static {
        // Runs at class initialization, so the descriptor exists before any click.
        preClinit();
    }
}
