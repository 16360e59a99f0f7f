package com.pelrelor.common.ui.lib.widget.dialog;

import android.view.View;

import com.pelrelor.common.ui.lib.click.aspectj.ClickLimitAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Cancels the dialog it was built with, but only through ClickLimitAspect, which decides whether
 * the click goes through.
 */
class CancelClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPointStaticPart = null;
    final CommonProgressDialog outer;

    static {
        // The static part is built once, when the class loads, and onClick reuses it for every
        // click.
        preClinit();
    }
    private static  void preClinit() {
        Factory factory = new Factory("CommonProgressDialog.java", CancelClickListener.class);
        joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.pelrelor.common.ui.lib.widget.dialog.CommonProgressDialog$1", "android.view.View", "view", "", "void"), 91);
    }

    CancelClickListener(CommonProgressDialog dialog){ outer = dialog;
    }

    /**
     * The actual click body, reached only through the closure's run().
     */
    static final  void onClick_aroundBody0(CancelClickListener listener, View view, JoinPoint joinPoint) {
        listener.outer.cancel();
    }

    // Runs the click through ClickLimitAspect, which decides whether to proceed to onClick_aroundBody0
    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, view);
            ClickLimitAspect aspect = ClickLimitAspect.aspectOf();
            Object[] args = {this, view, joinPoint};
            aspect.processJoinPoint(new CancelClickListener$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * T erases to Throwable, so this rethrows any checked exception unchanged without declaring
     * it. The RuntimeException return type only lets callers write "throw rethrow(...)".
     */
    private static  <T extends Throwable> RuntimeException rethrow(Throwable x) throws T {
        throw (T)x;
    }
}
