/*
 * Binds ContractSignActivity's five @BindView fields to views found by id and clears them on
 * unbind. The one-argument constructor searches the window's decor view; the two-argument one
 * searches any given root. The findRequired calls throw if an id is missing or the view has the
 * wrong type, naming the field in the message.
 */
package com.pelrelor.mine.logistics.sign;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrelor.mine.R;

public class ContractSignActivity_ViewBinding implements Unbinder {
    private ContractSignActivity target;

    @UiThread
    public ContractSignActivity_ViewBinding(ContractSignActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ContractSignActivity_ViewBinding(ContractSignActivity target, View source) {
        this.target = target;

        target.tvNumOne = Utils.findRequiredViewAsType(source, R.id.tvNumOne, "field 'tvNumOne'", TextView.class);
        target.vLine = Utils.findRequiredView(source, R.id.vLine, "field 'vLine'");
        target.tvNumTwo = Utils.findRequiredViewAsType(source, R.id.tvNumTwo, "field 'tvNumTwo'", TextView.class);
        target.tvDescOne = Utils.findRequiredViewAsType(source, R.id.tvDescOne, "field 'tvDescOne'", TextView.class);
        target.tvDescTwo = Utils.findRequiredViewAsType(source, R.id.tvDescTwo, "field 'tvDescTwo'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ContractSignActivity target = this.target;
        // A second unbind throws instead of passing silently. The target reference is dropped
        // first, so the binding no longer holds the activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvNumOne = null;
        target.vLine = null;
        target.tvNumTwo = null;
        target.tvDescOne = null;
        target.tvDescTwo = null;
    }
}
