/*
 * Handles the audition dialog button by passing each click through ClickLimitAspect before the
 * body runs. onClick builds a join point and a closure that holds the listener, the view and that
 * join point, and the aspect runs onClickBody through the closure. The body dismisses the dialog,
 * opens the login route when the stored login flag is false, and finishes the activity in either
 * case.
 */
package com.pelrelor.course.lib.audio.audition;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelrelor.common.ui.lib.click.aspectj.ClickLimitAspect;
import com.pelrelor.common.ui.lib.http.util.SPUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class AuditionDialogClickListener implements View.OnClickListener {

    /**
     * Built once in the static initializer; each click's join point is made from it.
     */
    private static JoinPoint.StaticPart onClickStaticPart;

    final AudioPlayerActivity activity;

    static {
        preClinit();
    }

    private static void preClinit() {
        Factory factory = new Factory("AudioPlayerActivity.java", AuditionDialogClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1",
                "onClick", "com.pelrelor.course.lib.audio.audition.AudioPlayerActivity$1", "android.view.View", "v", "", "void"), 334);
    }

    AuditionDialogClickListener(AudioPlayerActivity activity) {
        this.activity = activity;
    }

    static final void onClickBody(AuditionDialogClickListener listener, View view, JoinPoint joinPoint) {
        listener.activity.auditionDialog.dismiss();
        // Login state is read again here, not taken from the activity's cached flag.
        if (!SPUtils.getInstance().getBoolean("sp_is_login")) {
            ARouter.getInstance().build("/mine/login").navigation();
        }
        listener.activity.finish();
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            ClickLimitAspect aspect = ClickLimitAspect.aspectOf();
            Object args[] = new Object[3];
            args[0] = this;
            args[1] = view;
            args[2] = joinPoint;
            aspect.processJoinPoint((new AuditionDialogClickListener$AjcClosure1(args)).linkClosureAndJoinPoint(69648));
        } catch (Throwable t) {
            // Rethrows any Throwable unwrapped, checked ones included, because onClick cannot
            // declare them.
            throw sneakyRethrow(t);
        }
    }

    /**
     * The unchecked cast lets a checked Throwable leave a method that has no throws clause; the
     * return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable t) throws T {
        throw (T) t;
    }
}
