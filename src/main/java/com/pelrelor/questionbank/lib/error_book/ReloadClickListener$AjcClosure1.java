/*
 * Wraps a ReloadClickListener click as an AspectJ AroundClosure. run ignores its argument and
 * passes the stored listener, view and join point to onClickBody.
 */
package com.pelrelor.questionbank.lib.error_book;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ReloadClickListener$AjcClosure1 extends AroundClosure {
  public ReloadClickListener$AjcClosure1(Object[] args) { super(args); }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    ReloadClickListener.onClickBody((ReloadClickListener) state[0],(View) state[1],(JoinPoint) state[2]);
    return null;
  }
}
