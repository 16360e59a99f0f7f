/*
 * Sends a tap on the close icon of JDAddressSelect through ClickLimitAspect before closing the
 * popup. onClick wraps this listener, the view and a join point in a CloseClickListenerClosure,
 * and the aspect's call to run reaches handleClick. No tab state is read or changed.
 */
package com.pelrelor.mine.widget;

import android.view.View;

import com.pelrelor.common.ui.lib.click.aspectj.ClickLimitAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CloseClickListener implements View.OnClickListener {
    /**
     * Set once by initJoinPoint in the static block and reused by every click to build its join
     * point.
     */
    private static JoinPoint.StaticPart joinPointPart = null;
    final JDAddressSelect owner;

    static {
        initJoinPoint();
    }

    CloseClickListener(JDAddressSelect select) {
        this.owner = select;
    }

    static final void handleClick(CloseClickListener listener, View view, JoinPoint joinPoint) {
        // dismiss acts only while the popup is showing. The dismiss listener set in init then
        // brings the background alpha back to 1.
        listener.owner.dismiss();
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("JDAddressSelect.java", CloseClickListener.class);
        joinPointPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.pelrelor.mine.widget.JDAddressSelect$5", "android.view.View", "view", "", "void"), 178);
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(joinPointPart, this, this, view);
            ClickLimitAspect aspect = ClickLimitAspect.aspectOf();
            Object[] state = new Object[]{this, view, joinPoint};
            // 经点击限制切面处理后再执行 handleClick
            aspect.processJoinPoint((new CloseClickListenerClosure(state)).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Rethrows anything from the aspect unchanged, checked exceptions included, since
            // onClick declares none.
            throw sneakyThrow(throwable);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The unchecked cast lets a checked Throwable pass through a method with no throws clause.
        throw (T) throwable;
    }
}
