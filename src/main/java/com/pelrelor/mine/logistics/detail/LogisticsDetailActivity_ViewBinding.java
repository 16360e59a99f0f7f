/*
 * Connects LogisticsDetailActivity's view fields to views found by id under a root view, and sends
 * clicks on four of those views to the activity's onViewClick. unbind undoes both steps. The
 * constructor must run after the activity's layout is in place, because each lookup is required
 * and ButterKnife throws if an id is missing or the view has the wrong type. unbind may run only
 * once; a second call throws.
 */
package com.pelrelor.mine.logistics.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrelor.mine.R;

public class LogisticsDetailActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. unbind sets this to null, and that null is how a
     * repeated unbind is detected.
     */
    private LogisticsDetailActivity target;

    /**
     * Each of these four fields holds a view that has a click listener attached, so unbind can
     * detach it. tvCancelModify and tvModify are held only here, not in activity fields.
     */
    private View view7f0a0204;

    private View view7f0a069e;
    private View view7f0a0698;
    private View view7f0a0687;

    public LogisticsDetailActivity_ViewBinding(LogisticsDetailActivity target) {
        // The window's decor view is the root, so every lookup searches the activity's whole view
        // tree.
        this(target, target.getWindow().getDecorView());
    }

    public LogisticsDetailActivity_ViewBinding(final LogisticsDetailActivity target, View source) {
        this.target = target;

        View view;
        target.tvNoAddress = Utils.findRequiredViewAsType(source, R.id.tvNoAddress, "field 'tvNoAddress'", TextView.class);
        target.rLNoAddress = Utils.findRequiredViewAsType(source, R.id.rLNoAddress, "field 'rLNoAddress'", RelativeLayout.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
        target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tvUserPhone, "field 'tvUserPhone'", TextView.class);
        target.tvDefault = Utils.findRequiredViewAsType(source, R.id.tvDefault, "field 'tvDefault'", TextView.class);
        target.llUserInfo = Utils.findRequiredViewAsType(source, R.id.llUserInfo, "field 'llUserInfo'", LinearLayout.class);
        target.tvUserAddress = Utils.findRequiredViewAsType(source, R.id.tvUserAddress, "field 'tvUserAddress'", TextView.class);
        target.imgAddressArrow = Utils.findRequiredViewAsType(source, R.id.imgAddressArrow, "field 'imgAddressArrow'", ImageView.class);
        target.rLHaveAddress = Utils.findRequiredViewAsType(source, R.id.rLHaveAddress, "field 'rLHaveAddress'", RelativeLayout.class);
        // A single lookup serves both the field and the click listener. The description string
        // names both, for the error message if the id is absent.
        view = Utils.findRequiredView(source, R.id.layoutAddress, "field 'layoutAddress' and method 'onViewClick'");
        target.layoutAddress = Utils.castView(view, R.id.layoutAddress, "field 'layoutAddress'", RelativeLayout.class);
        view7f0a0687 = view;
        // DebouncingOnClickListener ignores repeat clicks that arrive before it is re-enabled on
        // the main thread, so a fast double tap reaches onViewClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All four clickable views share onViewClick, so that method must tell them apart
                // by the view passed in.
                target.onViewClick(p0);
            }
        });
        target.tvPackageType = Utils.findRequiredViewAsType(source, R.id.tvPackageType, "field 'tvPackageType'", TextView.class);
        target.tvLogisticsState = Utils.findRequiredViewAsType(source, R.id.tvLogisticsState, "field 'tvLogisticsState'", TextView.class);
        target.llLogisticsContent = Utils.findRequiredViewAsType(source, R.id.llLogisticsContent, "field 'llLogisticsContent'", LinearLayout.class);
        target.llLogisticsUnSend = Utils.findRequiredViewAsType(source, R.id.llLogisticsUnSend, "field 'llLogisticsUnSend'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tvBackLogistics, "field 'tvBackLogistics' and method 'onViewClick'");
        target.tvBackLogistics = Utils.castView(view, R.id.tvBackLogistics, "field 'tvBackLogistics'", TextView.class);
        view7f0a0204 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.rvLogistics = Utils.findRequiredViewAsType(source, R.id.rv_logistics, "field 'rvLogistics'", RecyclerView.class);
        target.llLogisticsInfo = Utils.findRequiredViewAsType(source, R.id.llLogisticsInfo, "field 'llLogisticsInfo'", LinearLayout.class);
        target.llModifyAddress = Utils.findRequiredViewAsType(source, R.id.llModifyAddress, "field 'llModifyAddress'", LinearLayout.class);
        // This view is bound for its click only; the activity has no field for it.
        view = Utils.findRequiredView(source, R.id.tvCancelModify, "method 'onViewClick'");
        view7f0a069e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvModify, "method 'onViewClick'");
        view7f0a0698 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is copied to a local before this.target is cleared, so the rest of the method
        // can still null the activity's fields.
        LogisticsDetailActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before anything else makes any later unbind reach the exception above.
        this.target = null;

        // Nulling the fields drops the activity's references to the bound views.
        target.tvNoAddress = null;
        target.rLNoAddress = null;
        target.tvUserName = null;
        target.tvUserPhone = null;
        target.tvDefault = null;
        target.llUserInfo = null;
        target.tvUserAddress = null;
        target.imgAddressArrow = null;
        target.rLHaveAddress = null;
        target.layoutAddress = null;
        target.tvPackageType = null;
        target.tvLogisticsState = null;
        target.llLogisticsContent = null;
        target.llLogisticsUnSend = null;
        target.tvBackLogistics = null;
        target.rvLogistics = null;
        target.llLogisticsInfo = null;
        target.llModifyAddress = null;

        // Removing the listeners leaves the views no longer holding the anonymous classes, and
        // those classes reference the activity.
        view7f0a0687.setOnClickListener(null);
        view7f0a0687 = null;
        view7f0a0204.setOnClickListener(null);
        view7f0a0204 = null;
        view7f0a069e.setOnClickListener(null);
        view7f0a069e = null;
        view7f0a0698.setOnClickListener(null);
        view7f0a0698 = null;
    }
}
