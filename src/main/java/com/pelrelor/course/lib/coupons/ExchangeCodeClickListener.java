/*
 * Redeems the code typed into ExchangeCouponsDialog when the exchange button is tapped, routing
 * the tap through ClickLimitAspect by way of an ExchangeCodeClickListenerClosure that holds the
 * listener, the view and the join point. onClickBody reads the dialog's package-visible
 * etExchangeCode and warns with a toast on empty input. Otherwise it checks the stored login flag:
 * a logged-in user's code goes to the dialog's orderConfirmPresenter, and anyone else gets a
 * warning toast.
 */
package com.pelrelor.course.lib.coupons;

import android.view.View;

import com.pelrelor.common.ui.lib.base.BaseApplication;
import com.pelrelor.common.ui.lib.click.aspectj.ClickLimitAspect;
import com.pelrelor.common.ui.lib.http.util.SPUtils;
import com.pelrelor.common.ui.lib.util.StringUtils;
import com.pelrelor.common.ui.lib.widget.toast.Toasty;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ExchangeCodeClickListener implements View.OnClickListener {
  private static final  JoinPoint.StaticPart joinPoint = initJoinPoint();
  private static  JoinPoint.StaticPart initJoinPoint() {
    org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("ExchangeCouponsDialog.java",ExchangeCodeClickListener.class);
    return factory.makeSJP("method-execution",factory.makeMethodSig("1","onClick","com.pelrelor.course.lib.coupons.ExchangeCodeClickListener","android.view.View","v","","void") ,145);
  }
  final private ExchangeCouponsDialog dialog;

  ExchangeCodeClickListener(ExchangeCouponsDialog dialog) {
    this.dialog = dialog;
  }

  // The click body runs through ClickLimitAspect.
  @Override
  public void onClick(View v) {
   ClickLimitAspect
       aspect;
   try {
     JoinPoint point = Factory.makeJP(joinPoint, this, this, v);
     aspect = ClickLimitAspect.aspectOf();
     Object[] closureState = new Object[]{this, v, point};
     aspect.processJoinPoint(new ExchangeCodeClickListenerClosure(closureState).linkClosureAndJoinPoint(69648));
  } catch (Throwable thrown) {
     throw rethrow(thrown);
  }

  }

  static final void onClickBody(ExchangeCodeClickListener _this, View v, JoinPoint point) {
    String exchangeCode = _this.dialog.etExchangeCode.getText().toString();
    if(StringUtils.isNullOrEmpty(exchangeCode)){
      Toasty.warning(BaseApplication.getInstance(),"请输入兑换码").show();
    }else{
      // Reads the flag saved under "sp_is_login". Only true sends the code on.
      boolean isLogin = SPUtils.getInstance().getBoolean("sp_is_login");
      if(isLogin){
        // orderConfirmPresenter must already be set through setOrderConfirmPresenter, or this call
        // fails with a NullPointerException.
        _this.dialog.orderConfirmPresenter.receiveExchangeCodeCoupons(exchangeCode);
      }else{
        Toasty.warning(BaseApplication.getInstance(),"未登录无法兑换").show();
      }
    }
  }

  /**
   * Rethrows any Throwable unchanged, including checked ones, because T is inferred as
   * RuntimeException at the call site.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
