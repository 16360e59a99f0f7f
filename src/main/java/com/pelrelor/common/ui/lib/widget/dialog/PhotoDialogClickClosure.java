/*
 * When run, passes the stored dialog, view and join point, in the order onClick built them, to
 * PhotoDialog.handleClick; the args parameter is ignored and null is returned.
 */
package com.pelrelor.common.ui.lib.widget.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PhotoDialogClickClosure extends AroundClosure {

    public PhotoDialogClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        PhotoDialog.handleClick((PhotoDialog) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
