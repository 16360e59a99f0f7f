/*
 * Binds PaymentChoiceActivity's views by id and wires the two payment rows to their click
 * handlers, then undoes all of it in unbind. Each lookup fails with an error naming the field if
 * the view is missing from the layout. The row views are kept in their own fields so unbind can
 * detach their listeners after the activity's fields are cleared.
 */
package com.pelrelor.common.ui.lib.pay.choice;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrelor.common.ui.lib.R;

/**
 * 支付选择
 */
public class PaymentChoiceActivity_ViewBinding implements Unbinder {
  private PaymentChoiceActivity target;

  public PaymentChoiceActivity_ViewBinding(PaymentChoiceActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public PaymentChoiceActivity_ViewBinding(final PaymentChoiceActivity target, View source) {
    this.target = target;

    View view;
    target.tvPriceSign = Utils.findRequiredViewAsType(source, R.id.tvPriceSign, "field 'tvPriceSign'", TextView.class);
    target.tvPriceMain = Utils.findRequiredViewAsType(source, R.id.tvPriceMain, "field 'tvPriceMain'", TextView.class);
    target.tvPriceFollow = Utils.findRequiredViewAsType(source, R.id.tvPriceFollow, "field 'tvPriceFollow'", TextView.class);

    view = Utils.findRequiredView(source, R.id.llZfb, "field 'llZfb' and method 'zfbClick'");
    target.llZfb = Utils.castView(view, R.id.llZfb, "field 'llZfb'", LinearLayout.class);
    zfbView = view;
    // The debouncing listener drops taps that follow another in quick succession, so a double tap
    // does not request payment twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.zfbClick(clicked);
      }
    });

    view = Utils.findRequiredView(source, R.id.llWx, "field 'llWx' and method 'wxClick'");
    target.llWx = Utils.castView(view, R.id.llWx, "field 'llWx'", LinearLayout.class);
    wxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.wxClick(clicked);
      }
    });

    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tvProductName, "field 'tvProductName'", TextView.class);
  }

  private View zfbView;
  private View wxView;

  @Override
  public void unbind() {
    PaymentChoiceActivity target = this.target;
    // A second unbind fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPriceSign = null;
    target.tvPriceMain = null;
    target.tvPriceFollow = null;
    target.llZfb = null;
    target.llWx = null;
    target.tvProductName = null;

    zfbView.setOnClickListener(null);
    zfbView = null;

    wxView.setOnClickListener(null);
    wxView = null;
  }
}
