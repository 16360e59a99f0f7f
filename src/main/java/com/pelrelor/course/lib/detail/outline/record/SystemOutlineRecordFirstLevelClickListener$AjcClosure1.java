/*
 * Packs the record listener, the clicked view and the join point into its state array for
 * ClickLimitAspect; when the aspect proceeds, run casts the three entries back in that order,
 * calls onClickAroundBody and returns null.
 */
package com.pelrelor.course.lib.detail.outline.record;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SystemOutlineRecordFirstLevelClickListener$AjcClosure1 extends AroundClosure {

    public SystemOutlineRecordFirstLevelClickListener$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        SystemOutlineRecordFirstLevelClickListener.onClickAroundBody((SystemOutlineRecordFirstLevelClickListener) state[0],
                (View) state[1],
                (JoinPoint) state[2]);
        return null;
    }

}
