/*
 * Sends a tap on the district tab of JDAddressSelect through ClickLimitAspect before acting on it.
 * onClick builds a join point from the static part prepared once per class. It packs this
 * listener, the view and the join point into an AreaTabClickListenerClosure and hands that to the
 * aspect, and the closure's run calls handleClick. handleClick writes the owner's shared tabIndex
 * and switches the visible list only when a district list is loaded.
 */
package com.pelrelor.mine.widget;

import android.view.View;

import com.pelrelor.common.ui.lib.click.aspectj.ClickLimitAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class AreaTabClickListener implements View.OnClickListener {
    /**
     * Set once by initJoinPoint in the static block and reused by every click to build its join
     * point.
     */
    private static JoinPoint.StaticPart joinPointPart = null;
    final JDAddressSelect owner;

    static {
        initJoinPoint();
    }

    AreaTabClickListener(JDAddressSelect select) {
        this.owner = select;
    }

    static final void handleClick(AreaTabClickListener listener, View view, JoinPoint joinPoint) {
        // A second tap on a tab that is already selected does nothing. With a null or empty
        // district list, tabIndex still becomes 2, but no list is shown, the indicator does not
        // move and no fetch starts.
        if(listener.owner.tabIndex != 2) {
            listener.owner.tabIndex = 2;
            if(listener.owner.mAreaList != null && listener.owner.mAreaList.size() != 0) {
                listener.owner.showIndexRecyclerView(listener.owner.tabIndex);
            }
        }

    }

    private static void initJoinPoint() {
        Factory factory = new Factory("JDAddressSelect.java", AreaTabClickListener.class);
        joinPointPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.pelrelor.mine.widget.JDAddressSelect$4", "android.view.View", "view", "", "void"), 164);
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(joinPointPart, this, this, view);
            ClickLimitAspect aspect = ClickLimitAspect.aspectOf();
            Object[] state = new Object[]{this, view, joinPoint};
            // 经点击限制切面处理后再执行 handleClick
            aspect.processJoinPoint((new AreaTabClickListenerClosure(state)).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Rethrows whatever the aspect or closure threw, checked exceptions included, without
            // wrapping, because onClick cannot declare them.
            throw sneakyThrow(throwable);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The unchecked cast lets a checked Throwable leave a method that does not declare it; the
        // return type only lets callers write throw.
        throw (T) throwable;
    }
}
