/*
 * Wires the exam sign-up fragment's layout to its fields in the constructor and clears them again
 * in unbind. Views that have a click handler are looked up, cast, kept in a private field and
 * given a debouncing listener that forwards to onViewClicked; the other views are looked up and
 * cast in one call. The constructor must run against an inflated view that contains every id.
 * unbind reverses both steps, so the fragment's fields are null afterwards.
 */
package com.taltatra.jiaoyubd.exam;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taltatra.jiaoyubd.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds ExamSignUpFragment's view fields and routes eight clickable views to its single
 * onViewClicked. unbind may run only once.
 */
public class ExamSignUpFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind nulls it first and uses that to reject a
   * second call.
   */
  private ExamSignUpFragment target;

  /**
   * Each click-bound view is held here, apart from the fragment's field, so unbind can still
   * detach its listener after the fragment's fields have been nulled.
   */
  private View tvZxView;
  private View tvVipView;
  private View llAreaView;
  private View llDistanceView;
  private View ivCloseView;
  private View tvChangeLocationView;
  private View ivClosePermissionView;
  private View tvLocationPermissionView;

  public ExamSignUpFragment_ViewBinding(final ExamSignUpFragment target, View source) {
    this.target = target;

    // findRequiredView throws IllegalStateException naming the field when the id is absent from
    // source, so a layout that lacks any of these ids fails at bind time instead of leaving a null
    // field.
    target.vStatusBar = Utils.findRequiredView(source, R.id.vStatusBar, "field 'vStatusBar'");
    View view;
    view = Utils.findRequiredView(source, R.id.tvZx, "field 'tvZx' and method 'onViewClicked'");
    // castView checks the found view against TextView and throws with the field name on a
    // mismatch, so changing the widget type in the layout means changing the field type too.
    target.tvZx = Utils.castView(view, R.id.tvZx, "field 'tvZx'", TextView.class);
    tvZxView = view;
    // ButterKnife's debouncing listener drops further clicks on any debounced view until the main
    // thread has handled the current one, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight listeners share onViewClicked, which has to tell them apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvVip, "field 'tvVip' and method 'onViewClicked'");
    target.tvVip = Utils.castView(view, R.id.tvVip, "field 'tvVip'", TextView.class);
    tvVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one call and are not kept in this class,
    // because they have no listener to remove.
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tvArea, "field 'tvArea'", TextView.class);
    target.ivAreaState = Utils.findRequiredViewAsType(source, R.id.ivAreaState, "field 'ivAreaState'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.llArea, "field 'llArea' and method 'onViewClicked'");
    target.llArea = Utils.castView(view, R.id.llArea, "field 'llArea'", LinearLayout.class);
    llAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tvDistance, "field 'tvDistance'", TextView.class);
    target.ivDistanceState = Utils.findRequiredViewAsType(source, R.id.ivDistanceState, "field 'ivDistanceState'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.llDistance, "field 'llDistance' and method 'onViewClicked'");
    target.llDistance = Utils.castView(view, R.id.llDistance, "field 'llDistance'", LinearLayout.class);
    llDistanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvExams = Utils.findRequiredViewAsType(source, R.id.rvExams, "field 'rvExams'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ivClose, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.ivClose, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tvLocation, "field 'tvLocation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvChangeLocation, "field 'tvChangeLocation' and method 'onViewClicked'");
    target.tvChangeLocation = Utils.castView(view, R.id.tvChangeLocation, "field 'tvChangeLocation'", TextView.class);
    tvChangeLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llLocation = Utils.findRequiredViewAsType(source, R.id.llLocation, "field 'llLocation'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ivClosePermission, "field 'ivClosePermission' and method 'onViewClicked'");
    target.ivClosePermission = Utils.castView(view, R.id.ivClosePermission, "field 'ivClosePermission'", ImageView.class);
    ivClosePermissionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvLocationPermission, "field 'tvLocationPermission' and method 'onViewClicked'");
    target.tvLocationPermission = Utils.castView(view, R.id.tvLocationPermission, "field 'tvLocationPermission'", TextView.class);
    tvLocationPermissionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llLocationPermission = Utils.findRequiredViewAsType(source, R.id.llLocationPermission, "field 'llLocationPermission'", LinearLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.llBottom, "field 'llBottom'", LinearLayout.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    // Reading target into a local before nulling the field lets the rest of the method clear the
    // fragment, while any later call sees null and throws.
    ExamSignUpFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the fragment's references to this view hierarchy, so the fragment
    // no longer holds the old views.
    target.vStatusBar = null;
    target.tvZx = null;
    target.tvVip = null;
    target.tvArea = null;
    target.ivAreaState = null;
    target.llArea = null;
    target.tvDistance = null;
    target.ivDistanceState = null;
    target.llDistance = null;
    target.rvExams = null;
    target.ivClose = null;
    target.tvLocation = null;
    target.tvChangeLocation = null;
    target.llLocation = null;
    target.ivClosePermission = null;
    target.tvLocationPermission = null;
    target.llLocationPermission = null;
    target.llBottom = null;
    target.refresh = null;

    // Each anonymous listener captures target, so removing it cuts the reference from the view
    // back to the fragment before the view reference is dropped as well.
    tvZxView.setOnClickListener(null);
    tvZxView = null;
    tvVipView.setOnClickListener(null);
    tvVipView = null;
    llAreaView.setOnClickListener(null);
    llAreaView = null;
    llDistanceView.setOnClickListener(null);
    llDistanceView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvChangeLocationView.setOnClickListener(null);
    tvChangeLocationView = null;
    ivClosePermissionView.setOnClickListener(null);
    ivClosePermissionView = null;
    tvLocationPermissionView.setOnClickListener(null);
    tvLocationPermissionView = null;
  }
}
