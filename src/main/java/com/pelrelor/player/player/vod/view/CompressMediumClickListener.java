/*
 * Handles taps on the medium-compression option of SelectCompressLevelDialog. Instead of acting at
 * once, onClick builds a join point from the static part prepared when the class loads, packs the
 * listener, view and join point into a CompressMediumClickClosure and passes it to
 * ClickLimitAspect. Only if the aspect proceeds does onClickAroundBody run, reporting level 2 to
 * the dialog's callback and dismissing the dialog.
 */
package com.pelrelor.player.player.vod.view;

import android.view.View;

import com.pelrelor.common.ui.lib.click.aspectj.ClickLimitAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CompressMediumClickListener implements View.OnClickListener {

    final SelectCompressLevelDialog dialog;

    CompressMediumClickListener(SelectCompressLevelDialog dialog) {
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
            aspect.processJoinPoint(new CompressMediumClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any Throwable is passed on unchanged, checked ones included; rethrow never returns,
            // so the throw only satisfies the compiler.
            throw rethrow(throwable);
        }
    }

    private static JoinPoint.StaticPart clickJoinPoint = null;
    static
    {
        preClinit();
    }

    private static void preClinit() {
        Factory factory = new Factory("SelectCompressLevelDialog.java", CompressMediumClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.pelrelor.player.player.vod.view.CompressMediumClickListener", "android.view.View", "v", "", "void"), 65);
    }

    // 实际的点击逻辑
    static final  void onClickAroundBody(CompressMediumClickListener compressMediumClickListener,
                                                 View v, JoinPoint joinPoint) {

        // Without a callback the tap is ignored and the dialog is not dismissed.
        if (compressMediumClickListener.dialog.selectCompressLevel != null) {
            compressMediumClickListener.dialog.selectCompressLevel.selectedCompressLevel(2);
            compressMediumClickListener.dialog.dismiss();
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
