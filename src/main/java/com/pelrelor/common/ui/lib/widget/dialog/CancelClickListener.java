package com.pelrelor.common.ui.lib.widget.dialog;

import android.app.Dialog;
import android.view.View;

import com.pelrelor.common.ui.lib.click.aspectj.ClickLimitAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

/**
 * Cancels the dialog it was built with (CommonProgressDialog or CommonTitleDialog), but only
 * through ClickLimitAspect, which decides whether the click goes through.
 */
class CancelClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart progressStaticPart = null;
    private static JoinPoint.StaticPart titleStaticPart;
    final Dialog dialog;
    /** CommonTitleDialog's listener runs through CancelClickClosure, CommonProgressDialog's through CancelClickListener$AjcClosure1. */
    private final boolean titleDialog;

    static {
        // The static parts are built once, when the class loads, and onClick reuses them for every
        // click.
        preClinit();
    }
    private static  void preClinit() {
        Factory factory = new Factory("CommonProgressDialog.java", CancelClickListener.class);
        progressStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.pelrelor.common.ui.lib.widget.dialog.CommonProgressDialog$1", "android.view.View", "view", "", "void"), 91);
        Factory titleFactory = new Factory("CommonTitleDialog.java", CancelClickListener.class);
        titleStaticPart = titleFactory.makeSJP("method-execution",
                titleFactory.makeMethodSig( "1", "onClick","com.pelrelor.common.ui.lib.widget.dialog.CommonTitleDialog$1","android.view.View","view","", "void"), 67);
    }

    CancelClickListener(CommonProgressDialog dialog){ this.dialog = dialog; titleDialog = false;
    }

    CancelClickListener(CommonTitleDialog dialog){
        this.dialog = dialog;
        this.titleDialog = true;
    }

    /**
     * The actual click body, reached only through the closure's run().
     */
    static final  void onClickBody(CancelClickListener listener, View view, JoinPoint joinPoint) {
        listener.dialog.cancel();
    }

    /**
     * The click body for CommonTitleDialog, reached through CancelClickClosure. view and joinPoint
     * are unused; cancel() also fires any cancel listener.
     */
    static final void handleClick(CancelClickListener cancelClickListener, View view, JoinPoint joinPoint) {
        cancelClickListener.dialog.cancel();
    }

    // Runs the click through ClickLimitAspect, which decides whether to proceed to the click body
    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(titleDialog ? titleStaticPart : progressStaticPart, this, this, view);
            ClickLimitAspect aspect = ClickLimitAspect.aspectOf();
            // The array order must match the slot indexes read by both closures' run().
            Object[] args = {this, view, joinPoint};
            AroundClosure closure = titleDialog ? new CancelClickClosure(args) : new CancelClickListener$AjcClosure1(args);
            aspect.processJoinPoint(closure.linkClosureAndJoinPoint(69648));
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
