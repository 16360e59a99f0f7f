/*
 * A closure whose state array holds the listener, the clicked view and the join point. run unpacks
 * them in that order, calls onClickBody, and returns null because the body returns nothing.
 */
package com.pelrelor.common.ui.lib.widget.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CommonSelectDialogCancelListener$AjcClosure1 extends AroundClosure {
   public CommonSelectDialogCancelListener$AjcClosure1(Object[] args) {
      super(args);
   }

   @Override
   public Object run(Object[] args) {
      Object[] state = this.state;
      CommonSelectDialogCancelListener.onClickBody((CommonSelectDialogCancelListener)state[0], (View)state[1], (JoinPoint)state[2]);
      return null;
   }
}
