/*
 * Lets the click aspect resume a share-dialog cancel tap by calling
 * ShareCancelClickListener.onClickBody with the state that onClick packed into the array.
 */
package com.pelrelor.common.ui.lib.widget.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

//生成的环绕通知类
public class ShareCancelClickClosure extends AroundClosure {

    public ShareCancelClickClosure(Object[] state) {
        super(state);
    }

    //由切面回调，执行原始的点击逻辑
    @Override
    public Object run(Object[] args) {

        // The indices must match the array order built in onClick; the args handed to run are
        // ignored, so only the captured state reaches the body.
        View view = (View) this.state[1];

        JoinPoint joinPoint = (JoinPoint) this.state[2];

        ShareCancelClickListener.onClickBody((ShareCancelClickListener) this.state[0], view, joinPoint);
        return null;
    }
}
