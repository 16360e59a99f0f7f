/*
 * Fills the fragment's recyclerView field from the inflated layout in the constructor and empties
 * it in unbind. The constructor must run on a layout that contains that id, or binding fails at
 * once.
 */
package com.pelrelor.questionbank.lib.myqb.docs;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrelor.questionbank.lib.R;

/**
 * Connects the fragment's recyclerView field to its view in the inflated layout.
 */
public class DocsFragment_ViewBinding implements Unbinder {
    private DocsFragment target;

    @UiThread
    public DocsFragment_ViewBinding(DocsFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DocsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // After this, the binding holds no fragment, and any later unbind call throws because
        // target is already null.
        this.target = null;

        target.recyclerView = null;
    }
}
