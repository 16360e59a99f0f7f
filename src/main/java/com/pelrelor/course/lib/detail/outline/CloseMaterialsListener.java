/*
 * Click handler for the close icon of CourseMaterialsDialog, routed through ClickLimitAspect.
 * onClick builds a join point, packs itself, the view and that join point into a
 * CloseMaterialsListenerClosure, and passes the closure to the aspect. The dismiss in
 * onClickAroundBody runs only when the closure's run is invoked.
 */
package com.pelrelor.course.lib.detail.outline;

import android.view.View;

import com.pelrelor.common.ui.lib.click.aspectj.ClickLimitAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CloseMaterialsListener implements View.OnClickListener {
    final CourseMaterialsDialog dialog;
    CloseMaterialsListener(CourseMaterialsDialog dialog) {
        this.dialog = dialog;
    }

    static final void onClickAroundBody(CloseMaterialsListener listener, View view, JoinPoint joinPoint) {
        listener.dialog.dismiss();
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            ClickLimitAspect aspect = ClickLimitAspect.aspectOf();
            Object[] args = new Object[]{this, view, joinPoint};
            aspect.processJoinPoint(new CloseMaterialsListenerClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // The generic cast lets the caught throwable, checked or not, leave onClick unchanged
            // even though onClick declares no exceptions.
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    // AspectJ相关
    private static JoinPoint.StaticPart onClickStaticPart;
    static {
        // The static part must exist before the first click, because onClick builds every join
        // point from it.
        preClinit();
    }
    private static void preClinit() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("CourseMaterialsDialog.java", CloseMaterialsListener.class);
        // Describes a method-execution join point for a public void onClick taking one View
        // argument named view.
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.pelrelor.course.lib.detail.outline.CourseMaterialsDialog$1", "android.view.View", "view", "", "void"),
                45);
    }
}
