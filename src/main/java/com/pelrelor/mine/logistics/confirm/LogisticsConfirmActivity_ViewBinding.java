/*
 * Connects LogisticsConfirmActivity's annotated fields to views found by id under a source view,
 * and routes clicks on the address card and the confirm button to onConfirmClick. The constructor
 * does every lookup at once, so each id must exist in the layout with the expected type or the
 * findRequired call fails. unbind reverses the work: it clears the target's view fields and both
 * click listeners, and it may run only once.
 */
package com.pelrelor.mine.logistics.confirm;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrelor.mine.R;

public class LogisticsConfirmActivity_ViewBinding implements Unbinder {
  private LogisticsConfirmActivity target;

  /**
   * layoutAddressView and tvConfirmView keep the clickable views so unbind can still remove their
   * listeners after the target's fields are nulled.
   */
  private View layoutAddressView;

  private View tvConfirmView;

  public LogisticsConfirmActivity_ViewBinding(LogisticsConfirmActivity target) {
    // Uses the window's decor view as the search root, so lookups cover the whole activity
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public LogisticsConfirmActivity_ViewBinding(final LogisticsConfirmActivity target, View source) {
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
    // The view is looked up once, stored in the field as a RelativeLayout and kept as a plain View
    // for the listener.
    view = Utils.findRequiredView(source, R.id.layoutAddress, "field 'layoutAddress' and method 'onConfirmClick'");
    target.layoutAddress = Utils.castView(view, R.id.layoutAddress, "field 'layoutAddress'", RelativeLayout.class);
    layoutAddressView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onConfirmClick(clicked);
      }
    });
    target.tvPackageType = Utils.findRequiredViewAsType(source, R.id.tvPackageType, "field 'tvPackageType'", TextView.class);
    target.tvLogisticsType = Utils.findRequiredViewAsType(source, R.id.tvLogisticsType, "field 'tvLogisticsType'", TextView.class);
    target.llLogisticsContent = Utils.findRequiredViewAsType(source, R.id.llLogisticsContent, "field 'llLogisticsContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvConfirm, "field 'tvConfirm' and method 'onConfirmClick'");
    target.tvConfirm = Utils.castView(view, R.id.tvConfirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    // Same wiring for the confirm button; both listeners call the same method, which tells them
    // apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onConfirmClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    LogisticsConfirmActivity target = this.target;
    // Clearing target first makes a second unbind fail here instead of touching views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
    target.tvLogisticsType = null;
    target.llLogisticsContent = null;
    target.tvConfirm = null;

    // Removing the listeners drops their references to the activity, which each anonymous listener
    // holds through target.
    layoutAddressView.setOnClickListener(null);
    layoutAddressView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
