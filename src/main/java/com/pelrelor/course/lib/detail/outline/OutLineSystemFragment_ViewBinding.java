/*
 * Connects the fragment's annotated view fields to views found in the inflated layout, and routes
 * clicks on the more icon and the shadow to onViewClicked. The two clicked views are also kept
 * here, so unbind can detach their listeners after clearing every bound field. Each binding can be
 * unbound only once.
 */
package com.pelrelor.course.lib.detail.outline;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrelor.common.ui.lib.widget.tag.TagContainerLayout;
import com.pelrelor.course.lib.R;

public class OutLineSystemFragment_ViewBinding implements Unbinder {
    private OutLineSystemFragment target;

    private View ivMoreClickView;
    private View vShadowClickView;

    @UiThread
    public OutLineSystemFragment_ViewBinding(final OutLineSystemFragment target, View source) {
        this.target = target;

        View view;
        target.rvPackages = Utils.findRequiredViewAsType(source, R.id.rvPackages, "field 'rvPackages'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.ivMore, "field 'ivMore' and method 'onViewClicked'");
        target.ivMore = Utils.castView(view, R.id.ivMore, "field 'ivMore'", AppCompatImageView.class);
        ivMoreClickView = view;
        // A debouncing listener ignores a click that arrives before the previous click has been
        // reset, so a rapid double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlMore = Utils.findRequiredViewAsType(source, R.id.rlMore, "field 'rlMore'", RelativeLayout.class);
        target.rlTab = Utils.findRequiredViewAsType(source, R.id.rlTab, "field 'rlTab'", RelativeLayout.class);
        target.vLine = Utils.findRequiredView(source, R.id.vLine, "field 'vLine'");
        target.tagSubjectContainer = Utils.findRequiredViewAsType(source, R.id.tagSubjectContainer, "field 'tagSubjectContainer'", TagContainerLayout.class);
        view = Utils.findRequiredView(source, R.id.vShadowLayout, "field 'vShadowLayout' and method 'onViewClicked'");
        target.vShadowLayout = view;
        vShadowClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlTagLayout = Utils.findRequiredViewAsType(source, R.id.rlTagLayout, "field 'rlTagLayout'", RelativeLayout.class);
        target.rvDirectory = Utils.findRequiredViewAsType(source, R.id.rvDirectory, "field 'rvDirectory'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        OutLineSystemFragment target = this.target;
        // A second call throws instead of running again, because target is cleared on the first
        // call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvPackages = null;
        target.ivMore = null;
        target.rlMore = null;
        target.rlTab = null;
        target.vLine = null;
        target.tagSubjectContainer = null;
        target.vShadowLayout = null;
        target.rlTagLayout = null;
        target.rvDirectory = null;

        // Removing the listeners drops the callbacks that capture the fragment; after that, the
        // kept views are released too.
        ivMoreClickView.setOnClickListener(null);
        ivMoreClickView = null;
        vShadowClickView.setOnClickListener(null);
        vShadowClickView = null;
    }
}
