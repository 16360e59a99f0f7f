/*
 * Sends a tap on the city tab of JDAddressSelect through ClickLimitAspect before acting on it.
 * onClick wraps this listener, the view and a join point in a CityTabClickListenerClosure, whose
 * run calls handleClick. handleClick sets the owner's tabIndex to 1. It then shows the loaded city
 * list or starts a new province fetch.
 */
package com.pelrelor.mine.widget;

import android.view.View;

import com.pelrelor.common.ui.lib.click.aspectj.ClickLimitAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CityTabClickListener implements View.OnClickListener {
    /**
     * Set once by initJoinPoint in the static block and reused by every click to build its join
     * point.
     */
    private static JoinPoint.StaticPart joinPointPart = null;
    final JDAddressSelect owner;

    static {
        initJoinPoint();
    }

    CityTabClickListener(JDAddressSelect select) {
        this.owner = select;
    }

    static final void handleClick(CityTabClickListener listener, View view, JoinPoint joinPoint) {
        // Repeat taps on the city tab do nothing. If no city list is loaded, getProVinceList runs
        // instead, and its success path shows list 0 while tabIndex stays 1.
        if(listener.owner.tabIndex != 1) {
            listener.owner.tabIndex = 1;
            if(listener.owner.mCityList != null && listener.owner.mCityList.size() != 0) {
                listener.owner.showIndexRecyclerView(listener.owner.tabIndex);
            } else {
                listener.owner.getProVinceList();
            }
        }

    }

    private static void initJoinPoint() {
        Factory factory = new Factory("JDAddressSelect.java", CityTabClickListener.class);
        joinPointPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.pelrelor.mine.widget.JDAddressSelect$3", "android.view.View", "view", "", "void"), 150);
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(joinPointPart, this, this, view);
            ClickLimitAspect aspect = ClickLimitAspect.aspectOf();
            Object[] state = new Object[]{this, view, joinPoint};
            // 经点击限制切面处理后再执行 handleClick
            aspect.processJoinPoint((new CityTabClickListenerClosure(state)).linkClosureAndJoinPoint(69648));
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
