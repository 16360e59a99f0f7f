/*
 * ButterKnife binder that connects CouponsDetailActivity's view fields to their views and later
 * releases them. The constructor looks up every field's view by id under a root view. Each lookup
 * is a required one: it throws if the view is missing or of the wrong type, naming the field in
 * the message. unbind nulls all those fields so the activity stops holding references to the
 * views.
 */
package com.pelrelor.course.lib.coupons.detail;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrelor.course.lib.R;

public class CouponsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind. unbind clears it, and it is the flag that detects a
   * second unbind.
   */
  private CouponsDetailActivity target;

  /**
   * Without an explicit root, the whole window's decor view is searched, which covers the
   * activity's full content.
   */
  public CouponsDetailActivity_ViewBinding(CouponsDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in declaration order, and the first missing or mistyped view throws, leaving later
   * fields unset.
   */
  public CouponsDetailActivity_ViewBinding(CouponsDetailActivity target, View source) {
    this.target = target;

    target.tvCash = Utils.findRequiredViewAsType(source, R.id.tvCash, "field 'tvCash'", TextView.class);
    target.llCash = Utils.findRequiredViewAsType(source, R.id.llCash, "field 'llCash'", LinearLayout.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tvDiscount, "field 'tvDiscount'", TextView.class);
    target.llDiscount = Utils.findRequiredViewAsType(source, R.id.llDiscount, "field 'llDiscount'", LinearLayout.class);
    target.tvUseMoneyRestrict = Utils.findRequiredViewAsType(source, R.id.tvUseMoneyRestrict, "field 'tvUseMoneyRestrict'", TextView.class);
    target.llCouponLeft = Utils.findRequiredViewAsType(source, R.id.llCouponLeft, "field 'llCouponLeft'", LinearLayout.class);
    target.tvCouponsName = Utils.findRequiredViewAsType(source, R.id.tvCouponsName, "field 'tvCouponsName'", TextView.class);
    target.tvLeftCount = Utils.findRequiredViewAsType(source, R.id.tvLeftCount, "field 'tvLeftCount'", TextView.class);
    target.llLeftCount = Utils.findRequiredViewAsType(source, R.id.llLeftCount, "field 'llLeftCount'", LinearLayout.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tvStartTime, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tvEndTime, "field 'tvEndTime'", TextView.class);
    target.llStartEndTime = Utils.findRequiredViewAsType(source, R.id.llStartEndTime, "field 'llStartEndTime'", LinearLayout.class);
    target.tvLeftTime = Utils.findRequiredViewAsType(source, R.id.tvLeftTime, "field 'tvLeftTime'", TextView.class);
    target.llLeftTime = Utils.findRequiredViewAsType(source, R.id.llLeftTime, "field 'llLeftTime'", LinearLayout.class);
    target.llTime = Utils.findRequiredViewAsType(source, R.id.llTime, "field 'llTime'", LinearLayout.class);
    // vLine is a plain View, so the untyped lookup is used and no cast is needed.
    target.vLine = Utils.findRequiredView(source, R.id.vLine, "field 'vLine'");
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.ivMore, "field 'ivMore'", CheckBox.class);
    target.reMore = Utils.findRequiredViewAsType(source, R.id.reMore, "field 'reMore'", RelativeLayout.class);
    target.llCoupon = Utils.findRequiredViewAsType(source, R.id.llCoupon, "field 'llCoupon'", LinearLayout.class);
    target.ivCuponChoosed = Utils.findRequiredViewAsType(source, R.id.ivCuponChoosed, "field 'ivCuponChoosed'", ImageView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
    target.tvReceiveProductRange = Utils.findRequiredViewAsType(source, R.id.tvReceiveProductRange, "field 'tvReceiveProductRange'", TextView.class);
    target.tvReduceHighest = Utils.findRequiredViewAsType(source, R.id.tvReduceHighest, "field 'tvReduceHighest'", TextView.class);
    target.llMore = Utils.findRequiredViewAsType(source, R.id.llMore, "field 'llMore'", LinearLayout.class);
    target.tvReceive = Utils.findRequiredViewAsType(source, R.id.tvReceive, "field 'tvReceive'", TextView.class);
    target.tvUse = Utils.findRequiredViewAsType(source, R.id.tvUse, "field 'tvUse'", TextView.class);
    target.cbProjectChange = Utils.findRequiredViewAsType(source, R.id.cbProjectChange, "field 'cbProjectChange'", CheckBox.class);
    target.llProduct = Utils.findRequiredViewAsType(source, R.id.llProduct, "field 'llProduct'", LinearLayout.class);
    target.llProductNoData = Utils.findRequiredViewAsType(source, R.id.llProductNoData, "field 'llProductNoData'", LinearLayout.class);
    target.frameContent = Utils.findRequiredViewAsType(source, R.id.frameContent, "field 'frameContent'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    CouponsDetailActivity target = this.target;
    // A second call to unbind fails here instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the binder itself no longer references the
    // activity.
    this.target = null;

    target.tvCash = null;
    target.llCash = null;
    target.tvDiscount = null;
    target.llDiscount = null;
    target.tvUseMoneyRestrict = null;
    target.llCouponLeft = null;
    target.tvCouponsName = null;
    target.tvLeftCount = null;
    target.llLeftCount = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.llStartEndTime = null;
    target.tvLeftTime = null;
    target.llLeftTime = null;
    target.llTime = null;
    target.vLine = null;
    target.ivMore = null;
    target.reMore = null;
    target.llCoupon = null;
    target.ivCuponChoosed = null;
    target.tvDesc = null;
    target.tvReceiveProductRange = null;
    target.tvReduceHighest = null;
    target.llMore = null;
    target.tvReceive = null;
    target.tvUse = null;
    target.cbProjectChange = null;
    target.llProduct = null;
    target.llProductNoData = null;
    target.frameContent = null;
  }
}
