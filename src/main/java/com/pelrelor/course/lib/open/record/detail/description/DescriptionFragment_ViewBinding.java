/*
 * Butter Knife binding for DescriptionFragment: the constructor finds R.id.webView in the inflated
 * view and assigns it to the fragment, and unbind clears it.
 */
package com.pelrelor.course.lib.open.record.detail.description;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.pelrelor.common.ui.lib.widget.LollipopFixedWebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrelor.course.lib.R;

/**
 * Connects the fragment's webView field to its view in the inflated layout.
 */
public class DescriptionFragment_ViewBinding implements Unbinder {
    private DescriptionFragment target;

    @UiThread
    public DescriptionFragment_ViewBinding(DescriptionFragment target, View source) {
        this.target = target;

        // Binding fails here if the layout lacks this id or the view is not a
        // LollipopFixedWebView.
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", LollipopFixedWebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DescriptionFragment target = this.target;
        // target is cleared on the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webView = null;
    }
}
