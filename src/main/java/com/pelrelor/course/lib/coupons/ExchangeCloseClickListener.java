/*
 * Closes the ExchangeCouponsDialog when its close icon is tapped, routing the tap through
 * ClickLimitAspect instead of dismissing directly. onClick packs the listener, the view and a
 * fresh join point into an ExchangeCloseClickListenerClosure and passes it to the aspect. The
 * dismiss in onClickBody happens only when that closure's run is invoked.
 */
package com.pelrelor.course.lib.coupons;

import android.view.View;

import com.pelrelor.common.ui.lib.click.aspectj.ClickLimitAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ExchangeCloseClickListener implements View.OnClickListener {
  /**
   * Built once when the class loads and shared by every click; each click builds its own join
   * point from it.
   */
  private static final  JoinPoint.StaticPart joinPoint = initJoinPoint();
  private static  JoinPoint.StaticPart initJoinPoint() {
    org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("ExchangeCouponsDialog.java",ExchangeCloseClickListener.class);
    return factory.makeSJP("method-execution",factory.makeMethodSig("1","onClick","com.pelrelor.course.lib.coupons.ExchangeCloseClickListener","android.view.View","view","","void") ,87);
  }
  final ExchangeCouponsDialog dialog;

  ExchangeCloseClickListener(ExchangeCouponsDialog dialog) {
    this.dialog = dialog;
  }

  // The click body runs through ClickLimitAspect.
  @Override
  public void onClick(View view) {
    ClickLimitAspect
        aspect;
    try {
      // The state array order, listener, then view, then join point, must match the casts in the
      // closure's run.
      JoinPoint point = Factory.makeJP(joinPoint, this, this, view);
      aspect = ClickLimitAspect.aspectOf();
      Object[] closureState = new Object[]{this, view, point};
      aspect.processJoinPoint(new ExchangeCloseClickListenerClosure(closureState).linkClosureAndJoinPoint(69648));
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }

  }

  static final void onClickBody(ExchangeCloseClickListener _this, View view, JoinPoint point) {
    _this.dialog.dismiss();
  }

  /**
   * T is inferred as RuntimeException, so a checked Throwable escapes onClick undeclared. The
   * return type lets the caller write throw, which shows the compiler the branch ends.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
