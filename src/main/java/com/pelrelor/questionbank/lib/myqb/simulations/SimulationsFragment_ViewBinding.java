/*
 * Connects SimulationsFragment's five view fields to views found by id in the inflated layout, and
 * clears them again. The constructor fills every field and fails if a view is missing or has the
 * wrong type. unbind nulls the fields and may run only once.
 */
package com.pelrelor.questionbank.lib.myqb.simulations;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrelor.questionbank.lib.R;

public class SimulationsFragment_ViewBinding implements Unbinder {
    private SimulationsFragment target;

    public SimulationsFragment_ViewBinding(SimulationsFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent or the view is not of the given
        // class, naming the field in its message.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
        target.tvFinishedChapters = Utils.findRequiredViewAsType(source, R.id.tvFinishedChapters, "field 'tvFinishedChapters'", TextView.class);
        target.tvTotalChapters = Utils.findRequiredViewAsType(source, R.id.tvTotalChapters, "field 'tvTotalChapters'", TextView.class);
        target.tvGotStars = Utils.findRequiredViewAsType(source, R.id.tvGotStars, "field 'tvGotStars'", TextView.class);
        target.tvTotalStars = Utils.findRequiredViewAsType(source, R.id.tvTotalStars, "field 'tvTotalStars'", TextView.class);
    }

    @Override
    public void unbind() {
        SimulationsFragment target = this.target;
        // A second unbind finds target already null and throws, so callers must unbind exactly
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the fragment's references to the old view hierarchy.
        target.recyclerView = null;
        target.tvFinishedChapters = null;
        target.tvTotalChapters = null;
        target.tvGotStars = null;
        target.tvTotalStars = null;
    }
}
