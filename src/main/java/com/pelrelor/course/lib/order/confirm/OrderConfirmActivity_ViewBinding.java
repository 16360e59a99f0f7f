/*
 * Binds OrderConfirmActivity's annotated view fields and click handlers to the views under a given
 * root, and undoes this in unbind. The constructor looks up each id as a required view and casts
 * it to the field's type. For the four clickable rows it also keeps the view, so unbind can remove
 * its listener. Clicks go through debouncing listeners into the activity's handler methods. unbind
 * may run once: it nulls the target, then every view field, then detaches and drops the kept
 * views.
 */
package com.pelrelor.course.lib.order.confirm;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrelor.common.ui.lib.widget.ShadowLayout;
import com.pelrelor.course.lib.R;

public class OrderConfirmActivity_ViewBinding implements Unbinder {
  private OrderConfirmActivity target;

  private View rLNoAddressView;

  private View rLHaveAddressView;

  private View tvConfirmView;

  private View reCouponsView;

  @UiThread
  public OrderConfirmActivity_ViewBinding(OrderConfirmActivity target) {
    // Binds against the window's decor view, so it must run after the content view is set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderConfirmActivity_ViewBinding(final OrderConfirmActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if an id is absent from the layout or holds another view type. The
    // string names the field in that error.
    target.layoutAddress = Utils.findRequiredViewAsType(source, R.id.layoutAddress, "field 'layoutAddress'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rLNoAddress, "field 'rLNoAddress' and method 'onRLNoAddressClicked'");
    target.rLNoAddress = Utils.castView(view, R.id.rLNoAddress, "field 'rLNoAddress'", RelativeLayout.class);
    // Kept only so that unbind can clear this listener.
    rLNoAddressView = view;
    // The debouncing listener drops further clicks until the main thread re-enables it, so a quick
    // double tap reaches onRLNoAddressClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRLNoAddressClicked(p0);
      }
    });
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tvUserPhone, "field 'tvUserPhone'", TextView.class);
    target.tvUserAddress = Utils.findRequiredViewAsType(source, R.id.tvUserAddress, "field 'tvUserAddress'", TextView.class);
    target.tvDefault = Utils.findRequiredViewAsType(source, R.id.tvDefault, "field 'tvDefault'", TextView.class);
    target.imgAddressArrow = Utils.findRequiredViewAsType(source, R.id.imgAddressArrow, "field 'imgAddressArrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rLHaveAddress, "field 'rLHaveAddress' and method 'onRLHaveAddressClicked'");
    target.rLHaveAddress = Utils.castView(view, R.id.rLHaveAddress, "field 'rLHaveAddress'", RelativeLayout.class);
    rLHaveAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRLHaveAddressClicked(p0);
      }
    });
    target.rvCourse = Utils.findRequiredViewAsType(source, R.id.rvCourse, "field 'rvCourse'", RecyclerView.class);
    target.tvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tvOriginalPrice, "field 'tvOriginalPrice'", TextView.class);
    target.tvCurrentPrice = Utils.findRequiredViewAsType(source, R.id.tvCurrentPrice, "field 'tvCurrentPrice'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tvTotalPrice, "field 'tvTotalPrice'", TextView.class);
    target.tvPriceSign = Utils.findRequiredViewAsType(source, R.id.tvPriceSign, "field 'tvPriceSign'", TextView.class);
    target.tvPriceMain = Utils.findRequiredViewAsType(source, R.id.tvPriceMain, "field 'tvPriceMain'", TextView.class);
    target.tvPriceFollow = Utils.findRequiredViewAsType(source, R.id.tvPriceFollow, "field 'tvPriceFollow'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvConfirm, "field 'tvConfirm' and method 'onTvConfirmClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tvConfirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    // This debouncing comes on top of the ClickLimit annotation on onTvConfirmClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvConfirmClicked(p0);
      }
    });
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layoutBottom, "field 'layoutBottom'", ShadowLayout.class);
    target.tvCouponAmount = Utils.findRequiredViewAsType(source, R.id.tvCouponAmount, "field 'tvCouponAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.reCoupons, "field 'reCoupons' and method 'onClickReCoupons'");
    target.reCoupons = Utils.castView(view, R.id.reCoupons, "field 'reCoupons'", RelativeLayout.class);
    reCouponsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickReCoupons(p0);
      }
    });
    target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tvCoupon, "field 'tvCoupon'", TextView.class);
    target.llOrderOut = Utils.findRequiredViewAsType(source, R.id.llOrderOut, "field 'llOrderOut'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderConfirmActivity target = this.target;
    // A second unbind throws, because target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any use of these fields in the activity fails with NullPointerException instead
    // of touching stale views.
    target.layoutAddress = null;
    target.rLNoAddress = null;
    target.tvUserName = null;
    target.tvUserPhone = null;
    target.tvUserAddress = null;
    target.tvDefault = null;
    target.imgAddressArrow = null;
    target.rLHaveAddress = null;
    target.rvCourse = null;
    target.tvOriginalPrice = null;
    target.tvCurrentPrice = null;
    target.tvTotalPrice = null;
    target.tvPriceSign = null;
    target.tvPriceMain = null;
    target.tvPriceFollow = null;
    target.tvConfirm = null;
    target.layoutBottom = null;
    target.tvCouponAmount = null;
    target.reCoupons = null;
    target.tvCoupon = null;
    target.llOrderOut = null;

    // Each anonymous listener holds the final target, so detaching them stops these views from
    // referencing the activity.
    rLNoAddressView.setOnClickListener(null);
    rLNoAddressView = null;
    rLHaveAddressView.setOnClickListener(null);
    rLHaveAddressView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    reCouponsView.setOnClickListener(null);
    reCouponsView = null;
  }
}
