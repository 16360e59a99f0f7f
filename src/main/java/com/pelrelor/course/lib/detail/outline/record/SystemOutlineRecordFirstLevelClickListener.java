/*
 * Handles taps on a recorded leaf row's listen button: onClick hands ClickLimitAspect a closure
 * around onClickAroundBody, together with a join point built from a static part created once when
 * the class loads. When the aspect lets the click through, the body asks the adapter to play the
 * row through goToPlayVideo.
 */
package com.pelrelor.course.lib.detail.outline.record;

import android.view.View;

import com.pelrelor.common.ui.lib.click.aspectj.ClickLimitAspect;
import com.pelrelor.course.lib.bean.DirectoryListBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SystemOutlineRecordFirstLevelClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final DirectoryListBean item;
    final SystemOutlineRecordFirstLevelAdapter adapter;

    static {
        // onClickStaticPart must be set before any click, because onClick builds its join point from it.
        preClinit();
    }

    SystemOutlineRecordFirstLevelClickListener(SystemOutlineRecordFirstLevelAdapter adapter, DirectoryListBean bean) {
        this.adapter = adapter;
        item = bean;

    }

    private static void preClinit() {
        Factory factory = new Factory("SystemOutlineRecordFirstLevelAdapter.java", SystemOutlineRecordFirstLevelClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.pelrelor.course.lib.detail.outline.record.SystemOutlineRecordFirstLevelAdapter$1", "android.view.View", "v", "", "void"), 58);
    }

    static final void onClickAroundBody(SystemOutlineRecordFirstLevelClickListener listener, View view, JoinPoint joinPoint) {
        // The view and join point go unused; the bound row alone selects what is played.
        listener.adapter.goToPlayVideo(listener.item);
    }

    @Override
    public void onClick(View view) {
        try {
            // The state array order of this, view and join point matches the casts in the
            // closure's run.
            ClickLimitAspect.aspectOf().processJoinPoint(new SystemOutlineRecordFirstLevelClickListener$AjcClosure1(new Object[]{this, view, Factory.makeJP(onClickStaticPart, this, this, view)}).linkClosureAndJoinPoint(69648));
        } catch (Throwable th) {
            // Throwables from the aspect escape unchanged, since onClick cannot declare checked
            // exceptions.
            throw sneakyThrow(th);
        }
    }

    /**
     * 不包装地重新抛出受检异常
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
