/*
 * Handles taps on the no-compression option of SelectCompressLevelDialog. onClick builds a join
 * point from the static part prepared when the class loads, packs the listener, view and join
 * point into a CompressNoneClickClosure and hands it to ClickLimitAspect. The body in
 * onClickAroundBody runs only if the aspect proceeds through that closure, and it reports level 0
 * to the dialog's callback before dismissing the dialog.
 */
package com.pelrelor.player.player.vod.view;

import android.view.View;

import com.pelrelor.common.ui.lib.click.aspectj.ClickLimitAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CompressNoneClickListener implements View.OnClickListener {

    final SelectCompressLevelDialog dialog;

    CompressNoneClickListener(SelectCompressLevelDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // 点击交由ClickLimitAspect处理
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            ClickLimitAspect aspect = ClickLimitAspect.aspectOf();
            // The order this, v, joinPoint must match the indexes 0, 1, 2 that the closure's run
            // reads back.
            Object[] args = {this, v, joinPoint};
            aspect.processJoinPoint(new CompressNoneClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any Throwable, checked or not, leaves onClick unchanged; rethrow never returns, so
            // the throw here only satisfies the compiler.
            throw rethrow(throwable);
        }
    }

    private static JoinPoint.StaticPart clickJoinPoint = null;
    static
    {
        preClinit();
    }

    private static void preClinit() {
        Factory factory = new Factory("SelectCompressLevelDialog.java", CompressNoneClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.pelrelor.player.player.vod.view.CompressNoneClickListener", "android.view.View", "v", "", "void"), 45);
    }

    // 实际的点击逻辑
    static final  void onClickAroundBody(CompressNoneClickListener compressNoneClickListener,
                                                 View v, JoinPoint joinPoint) {

        // With no callback set, the tap does nothing and the dialog stays open.
        if (compressNoneClickListener.dialog.selectCompressLevel != null) {
            compressNoneClickListener.dialog.selectCompressLevel.selectedCompressLevel(0);
            compressNoneClickListener.dialog.dismiss();
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
