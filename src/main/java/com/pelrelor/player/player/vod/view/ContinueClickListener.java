/*
 * Handles the continue button of the mobile-network dialog. Each click is packed into an AspectJ
 * join point and closure, and ClickLimitAspect receives them. When the closure runs, handleClick
 * dismisses the dialog and resumes playback through the dialog's callback. The static join point
 * metadata is built once, when the class loads.
 */
package com.pelrelor.player.player.vod.view;

import android.view.View;

import com.pelrelor.common.ui.lib.click.aspectj.ClickLimitAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

class ContinueClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart clickJoinPoint;
    final IsUseMobileNetworkDialog dialog;
    static {
        preClinit();
    }

    private static void preClinit(){
        Factory factory = new Factory("IsUseMobileNetworkDialog.java", ContinueClickListener.class);
        // Describes the execution of a public void onClick(View v). The JoinPoint made for every
        // click reuses this static part.
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.pelrelor.player.player.vod.view.IsUseMobileNetworkDialog$2", "android.view.View", "v", "",
                "void"), 52);
    }
    ContinueClickListener(IsUseMobileNetworkDialog dialog){
        this.dialog=dialog;
    }

    final static void handleClick(ContinueClickListener listener, View v,
                                  JoinPoint joinPoint){
        //点击继续
        listener.dialog.dismiss();
        listener.dialog.isUseMobieNetwork.continuePlay();
    }
    @Override
    public void onClick(View view){
        try{
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint,this,this,view);

            // Routes the click through ClickLimitAspect, which runs handleClick via the closure
            ClickLimitAspect aspect=ClickLimitAspect.aspectOf();
            // The slot order must match the casts in ContinueClickClosure.run: listener, then
            // view, then join point.
            Object[] state=new Object[3];
            state[0]=this;
            state[1]=view;
            state[2]=joinPoint;
            AroundClosure closure=new ContinueClickClosure(state);

            aspect.processJoinPoint(closure.linkClosureAndJoinPoint(69648));
        }catch(Throwable thrown){
            throw rethrow(thrown);
        }
    }

    /**
     * Type erasure makes this cast unchecked, so any Throwable, checked or not, passes through
     * without wrapping. The RuntimeException return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
