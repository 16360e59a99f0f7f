/*
 * AspectJ around-closure for the dialog's click: when the click aspect proceeds, run unpacks the
 * stored dialog, clicked view and join point and calls onClickBody with them.
 */
package com.pelrelor.mine.schoolInspector;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SchoolInspectorDialog$AjcClosure1 extends AroundClosure {
    public SchoolInspectorDialog$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        SchoolInspectorDialog.onClickBody((SchoolInspectorDialog)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;

    }
}
