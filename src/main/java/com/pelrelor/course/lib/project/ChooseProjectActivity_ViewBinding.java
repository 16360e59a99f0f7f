/*
 * Binds the activity's rvProjects field to the view with id rvProjects, failing if that view is
 * missing, and clears the field again on unbind.
 */
package com.pelrelor.course.lib.project;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrelor.course.lib.R;

public class ChooseProjectActivity_ViewBinding implements Unbinder {
    private ChooseProjectActivity target;

    @UiThread
    public ChooseProjectActivity_ViewBinding(ChooseProjectActivity target) {
        // Searches the window's decor view, so the activity's layout must already be set when this
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChooseProjectActivity_ViewBinding(ChooseProjectActivity target, View source) {
        this.target = target;

        target.rvProjects = Utils.findRequiredViewAsType(source, R.id.rvProjects, "field 'rvProjects'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChooseProjectActivity target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvProjects = null;
    }
}
