/*
 * Handles taps on the high-compression option of SelectCompressLevelDialog. onClick does not act
 * directly: it builds a join point from the static part prepared when the class loads, packs the
 * listener, view and join point into a CompressHighClickClosure and hands it to ClickLimitAspect.
 * The real work in onClickAroundBody runs only if the aspect proceeds through that closure, and it
 * reports level 1 to the dialog's callback before dismissing the dialog.
 */
package com.pelrelor.player.player.vod.view;

import android.view.View;

import com.pelrelor.common.ui.lib.click.aspectj.ClickLimitAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CompressHighClickListener implements View.OnClickListener {

    final SelectCompressLevelDialog dialog;

    CompressHighClickListener(SelectCompressLevelDialog dialog) {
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
            aspect.processJoinPoint(new CompressHighClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any Throwable, checked or not, leaves onClick as it was thrown; rethrow never
            // returns, so the throw here only satisfies the compiler.
            throw rethrow(throwable);
        }
    }

    private static JoinPoint.StaticPart clickJoinPoint = null;
    static
    {
        preClinit();
    }

    private static void preClinit() {
        Factory factory = new Factory("SelectCompressLevelDialog.java", CompressHighClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.pelrelor.player.player.vod.view.CompressHighClickListener", "android.view.View", "v", "", "void"), 55);
    }

    // 实际的点击逻辑
    static final  void onClickAroundBody(CompressHighClickListener compressHighClickListener,
                                                 View v, JoinPoint joinPoint) {

        // With no callback set, the tap does nothing and the dialog stays open.
        if (compressHighClickListener.dialog.selectCompressLevel != null) {
            compressHighClickListener.dialog.selectCompressLevel.selectedCompressLevel(1);
            compressHighClickListener.dialog.dismiss();
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
