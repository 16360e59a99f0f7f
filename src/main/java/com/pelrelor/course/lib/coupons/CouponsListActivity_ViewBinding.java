/*
 * Binds the activity's rvCoupons field to the view with that id, found under the window's decor
 * view, and clears the field again on unbind.
 */
package com.pelrelor.course.lib.coupons;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrelor.course.lib.R;

public class CouponsListActivity_ViewBinding implements Unbinder {
    private CouponsListActivity target;

    public CouponsListActivity_ViewBinding(CouponsListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CouponsListActivity_ViewBinding(CouponsListActivity target, View source) {
        this.target = target;
        target.rvCoupons = Utils.findRequiredViewAsType(source, R.id.rvCoupons, "field 'rvCoupons'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        CouponsListActivity target = this.target;
        // A second unbind throws, because target is set to null after the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvCoupons = null;
    }
}
