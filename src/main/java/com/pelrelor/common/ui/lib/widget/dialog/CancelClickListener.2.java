package com.pelrelor.common.ui.lib.widget.dialog;

import android.view.View;

import com.pelrelor.common.ui.lib.click.aspectj.ClickLimitAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Default CommonTitleDialog listener. A click cancels the dialog only if ClickLimitAspect lets the
 * closure run.
 */
class CancelClickListener implements View.OnClickListener {
    final CommonTitleDialog outer;

    CancelClickListener(CommonTitleDialog outer){
        this.outer = outer;
    }

    /**
     * The real click action. view and joinPoint are unused; cancel() also fires any cancel
     * listener.
     */
    static final void handleClick(CancelClickListener cancelClickListener, View view, JoinPoint joinPoint) {
        cancelClickListener.outer.cancel();
    }

    @Override
    public void onClick(View view) {
        try {
            // The array order must match the slot indexes read in CancelClickClosure.run.
            CancelClickClosure clickClosure = new CancelClickClosure(new Object[]{this, view,
                    Factory.makeJP(tjp, this, this, view)});
            // The click goes through ClickLimitAspect, which decides whether handleClick runs
            ClickLimitAspect.aspectOf().processJoinPoint(clickClosure.linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * The unchecked generic cast lets a checked Throwable leave onClick unwrapped. The
     * RuntimeException return type lets callers write "throw".
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static JoinPoint.StaticPart tjp;
    static {
        preClinit();
    }

    private static void preClinit(){
        Factory factory = new Factory("CommonTitleDialog.java", CancelClickListener.class);
        tjp = factory.makeSJP("method-execution",
                factory.makeMethodSig( "1", "onClick","com.pelrelor.common.ui.lib.widget.dialog.CommonTitleDialog$1","android.view.View","view","", "void"), 67);
    }
}
