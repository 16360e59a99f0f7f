/*
 * Connects QB_ChooseProjectActivity's two list fields to views in its layout, and clears them on
 * unbind. Lookup throws if a view is missing or has the wrong type, and a second unbind throws.
 */
package com.pelrelor.questionbank.lib.project;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrelor.questionbank.lib.R;

public class QB_ChooseProjectActivity_ViewBinding implements Unbinder {
    private QB_ChooseProjectActivity target;

    public QB_ChooseProjectActivity_ViewBinding(QB_ChooseProjectActivity target) {
        // The decor view is the window's root, so every view of the content layout can be found
        // under it.
        this(target, target.getWindow().getDecorView());
    }

    public QB_ChooseProjectActivity_ViewBinding(QB_ChooseProjectActivity target, View source) {
        this.target = target;

        target.rvCategory = Utils.findRequiredViewAsType(source, R.id.rvCategory, "field 'rvCategory'", RecyclerView.class);
        target.rvProjects = Utils.findRequiredViewAsType(source, R.id.rvProjects, "field 'rvProjects'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        QB_ChooseProjectActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind call throw.
        this.target = null;

        target.rvCategory = null;
        target.rvProjects = null;
    }
}
