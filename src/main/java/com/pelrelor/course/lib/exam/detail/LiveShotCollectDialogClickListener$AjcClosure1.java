/*
 * ClickLimitAspect runs this closure to execute the collect dialog's click body; run returns null
 * because onClick is void.
 */
package com.pelrelor.course.lib.exam.detail;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LiveShotCollectDialogClickListener$AjcClosure1 extends AroundClosure {
  public LiveShotCollectDialogClickListener$AjcClosure1(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    // The casts follow the order onClick packs state: listener, view, join point.
    LiveShotCollectDialogClickListener.onClickBody((LiveShotCollectDialogClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
    return null;
  }
}
