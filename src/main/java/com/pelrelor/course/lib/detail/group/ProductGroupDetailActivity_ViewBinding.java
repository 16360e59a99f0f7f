/*
 * Binds the views of the product group detail screen to fields of ProductGroupDetailActivity with
 * ButterKnife, wires eight click targets to its handler methods, and undoes all of it in unbind.
 * The constructor looks up each view by resource id inside a source view and assigns it to the
 * activity field. For clickable views it also keeps a private reference so unbind can detach the
 * listener later. The constructor must run after the activity's layout is in place, because every
 * lookup is required and fails if the id is absent. Unbind may be called at most once, since the
 * nulled target marks the binding as cleared.
 */
package com.pelrelor.course.lib.detail.group;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.pelrelor.common.ui.lib.widget.tab.SmartTabLayout;
import com.pelrelor.course.lib.R;

public class ProductGroupDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value is how a second unbind is detected.
   */
  private ProductGroupDetailActivity target;

  /**
   * This and the next seven fields hold the views that got click listeners, solely so unbind can
   * remove those listeners; the imgMore views live only here because the activity has no fields
   * for them.
   */
  private View tvConsultView;

  private View tvBuyNowView;

  private View tvMaterialsView;

  private View llServiceContentView;

  private View tvCouponsView;

  private View tvContractView;

  private View imgMoreMaterialsView;

  private View imgMoreServicesView;

  /**
   * Uses the window's decor view as the lookup root, so views anywhere in the activity's content
   * can be found; the window must already hold the inflated layout.
   */
  public ProductGroupDetailActivity_ViewBinding(ProductGroupDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProductGroupDetailActivity_ViewBinding(ProductGroupDetailActivity target, View source) {
    this.target = target;

    // Reused for each clickable view, which is first fetched untyped so the same instance can be
    // both cast into a field and given a listener.
    View view;
    // Fails with an exception naming this field if the id is missing from source or the view is
    // not an ImageView; the same holds for every required lookup below.
    target.ivCourseDetailTop = Utils.findRequiredViewAsType(source, R.id.ivCourseDetailTop, "field 'ivCourseDetailTop'", ImageView.class);
    target.tvCourseDetailName = Utils.findRequiredViewAsType(source, R.id.tvCourseDetailName, "field 'tvCourseDetailName'", TextView.class);
    target.tvCoursePeriodValidity = Utils.findRequiredViewAsType(source, R.id.tvCoursePeriodValidity, "field 'tvCoursePeriodValidity'", TextView.class);
    target.smartTab = Utils.findRequiredViewAsType(source, R.id.smartTab, "field 'smartTab'", SmartTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tvPriceMain = Utils.findRequiredViewAsType(source, R.id.tvPriceMain, "field 'tvPriceMain'", TextView.class);
    // The description mentions both the field and the handler method, so a missing view reports
    // which binding needed it.
    view = Utils.findRequiredView(source, R.id.tvConsult, "field 'tvConsult' and method 'onTvConsultClicked'");
    target.tvConsult = Utils.castView(view, R.id.tvConsult, "field 'tvConsult'", TextView.class);
    tvConsultView = view;
    // ButterKnife's debouncing listener ignores a click that arrives before the main thread has
    // handled the re-enable posted by the previous accepted click, so near-simultaneous taps do
    // not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvConsultClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvBuyNow, "field 'tvBuyNow' and method 'buyNow'");
    target.tvBuyNow = Utils.castView(view, R.id.tvBuyNow, "field 'tvBuyNow'", TextView.class);
    tvBuyNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buyNow(p0);
      }
    });
    target.tvPriceFollow = Utils.findRequiredViewAsType(source, R.id.tvPriceFollow, "field 'tvPriceFollow'", TextView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.llFeatureLabels = Utils.findRequiredViewAsType(source, R.id.llFeatureLabels, "field 'llFeatureLabels'", LinearLayout.class);
    // The materials text and the imgMoreMaterials icon bound further down both call
    // onImgMoreMaterialsClicked, so the handler can tell them apart only through its View
    // argument.
    view = Utils.findRequiredView(source, R.id.tvMaterials, "field 'tvMaterials' and method 'onImgMoreMaterialsClicked'");
    target.tvMaterials = Utils.castView(view, R.id.tvMaterials, "field 'tvMaterials'", TextView.class);
    tvMaterialsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImgMoreMaterialsClicked(p0);
      }
    });
    target.llMaterials = Utils.findRequiredViewAsType(source, R.id.llMaterials, "field 'llMaterials'", LinearLayout.class);
    // The whole service content row is clickable and shares onImgMoreServicesClicked with the
    // imgMoreServices icon bound at the end.
    view = Utils.findRequiredView(source, R.id.llServiceContent, "field 'llServiceContent' and method 'onImgMoreServicesClicked'");
    target.llServiceContent = Utils.castView(view, R.id.llServiceContent, "field 'llServiceContent'", LinearLayout.class);
    llServiceContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImgMoreServicesClicked(p0);
      }
    });
    target.llServices = Utils.findRequiredViewAsType(source, R.id.llServices, "field 'llServices'", LinearLayout.class);
    target.tvProtocolType = Utils.findRequiredViewAsType(source, R.id.tvProtocolType, "field 'tvProtocolType'", TextView.class);
    target.tvProtocol = Utils.findRequiredViewAsType(source, R.id.tvProtocol, "field 'tvProtocol'", TextView.class);
    target.llProtocol = Utils.findRequiredViewAsType(source, R.id.llProtocol, "field 'llProtocol'", LinearLayout.class);
    target.llProtections = Utils.findRequiredViewAsType(source, R.id.llProtections, "field 'llProtections'", LinearLayout.class);
    target.llShareImg = Utils.findRequiredViewAsType(source, R.id.llShareImg, "field 'llShareImg'", LinearLayout.class);
    target.ivAtag = Utils.findRequiredViewAsType(source, R.id.ivAtag, "field 'ivAtag'", AppCompatImageView.class);
    target.tvD = Utils.findRequiredViewAsType(source, R.id.tvD, "field 'tvD'", TextView.class);
    target.tvH = Utils.findRequiredViewAsType(source, R.id.tvH, "field 'tvH'", TextView.class);
    target.tvM = Utils.findRequiredViewAsType(source, R.id.tvM, "field 'tvM'", TextView.class);
    target.tvS = Utils.findRequiredViewAsType(source, R.id.tvS, "field 'tvS'", TextView.class);
    target.tvHuodongTitle = Utils.findRequiredViewAsType(source, R.id.tvHuodongTitle, "field 'tvHuodongTitle'", TextView.class);
    target.llLimitedTimeOffers = Utils.findRequiredViewAsType(source, R.id.llLimitedTimeOffers, "field 'llLimitedTimeOffers'", LinearLayout.class);
    target.tvRefundType = Utils.findRequiredViewAsType(source, R.id.tvRefundType, "field 'tvRefundType'", TextView.class);
    target.tvRefund = Utils.findRequiredViewAsType(source, R.id.tvRefund, "field 'tvRefund'", TextView.class);
    target.llRefund = Utils.findRequiredViewAsType(source, R.id.llRefund, "field 'llRefund'", LinearLayout.class);
    target.tvScholarshipType = Utils.findRequiredViewAsType(source, R.id.tvScholarshipType, "field 'tvScholarshipType'", TextView.class);
    target.tvScholarship = Utils.findRequiredViewAsType(source, R.id.tvScholarship, "field 'tvScholarship'", TextView.class);
    target.llScholarship = Utils.findRequiredViewAsType(source, R.id.llScholarship, "field 'llScholarship'", LinearLayout.class);
    target.tvCouponFirst = Utils.findRequiredViewAsType(source, R.id.tvCouponFirst, "field 'tvCouponFirst'", TextView.class);
    target.tvCouponSecond = Utils.findRequiredViewAsType(source, R.id.tvCouponSecond, "field 'tvCouponSecond'", TextView.class);
    target.tvCouponThird = Utils.findRequiredViewAsType(source, R.id.tvCouponThird, "field 'tvCouponThird'", TextView.class);
    // Only tvCoupons carries a listener; the three tvCoupon text views above and the reCoupons
    // container are bound as plain fields.
    view = Utils.findRequiredView(source, R.id.tvCoupons, "field 'tvCoupons' and method 'receiveCoupons'");
    target.tvCoupons = Utils.castView(view, R.id.tvCoupons, "field 'tvCoupons'", TextView.class);
    tvCouponsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.receiveCoupons(p0);
      }
    });
    target.reCoupons = Utils.findRequiredViewAsType(source, R.id.reCoupons, "field 'reCoupons'", RelativeLayout.class);
    // The contract text routes to onProtocolClicked, while tvProtocol and llProtocol above get no
    // listener.
    view = Utils.findRequiredView(source, R.id.tvContract, "field 'tvContract' and method 'onProtocolClicked'");
    target.tvContract = Utils.castView(view, R.id.tvContract, "field 'tvContract'", TextView.class);
    tvContractView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProtocolClicked(p0);
      }
    });
    target.llRights = Utils.findRequiredViewAsType(source, R.id.llRights, "field 'llRights'", LinearLayout.class);
    // Only the handler is bound here, so the lookup result is kept locally and never assigned to
    // the activity.
    view = Utils.findRequiredView(source, R.id.imgMoreMaterials, "method 'onImgMoreMaterialsClicked'");
    imgMoreMaterialsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImgMoreMaterialsClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgMoreServices, "method 'onImgMoreServicesClicked'");
    imgMoreServicesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImgMoreServicesClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local before nulling so the field assignments below still have an activity to
    // write to.
    ProductGroupDetailActivity target = this.target;
    // A second call throws instead of silently passing, since this.target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to the view tree; any code reading
    // these fields after unbind gets null.
    target.ivCourseDetailTop = null;
    target.tvCourseDetailName = null;
    target.tvCoursePeriodValidity = null;
    target.smartTab = null;
    target.viewPager = null;
    target.tvPriceMain = null;
    target.tvConsult = null;
    target.tvBuyNow = null;
    target.tvPriceFollow = null;
    target.appBarLayout = null;
    target.llFeatureLabels = null;
    target.tvMaterials = null;
    target.llMaterials = null;
    target.llServiceContent = null;
    target.llServices = null;
    target.tvProtocolType = null;
    target.tvProtocol = null;
    target.llProtocol = null;
    target.llProtections = null;
    target.llShareImg = null;
    target.ivAtag = null;
    target.tvD = null;
    target.tvH = null;
    target.tvM = null;
    target.tvS = null;
    target.tvHuodongTitle = null;
    target.llLimitedTimeOffers = null;
    target.tvRefundType = null;
    target.tvRefund = null;
    target.llRefund = null;
    target.tvScholarshipType = null;
    target.tvScholarship = null;
    target.llScholarship = null;
    target.tvCouponFirst = null;
    target.tvCouponSecond = null;
    target.tvCouponThird = null;
    target.tvCoupons = null;
    target.reCoupons = null;
    target.tvContract = null;
    target.llRights = null;

    // Each anonymous listener holds the activity, so clearing the listener breaks the link from
    // the view back to the activity before the reference field itself is dropped.
    tvConsultView.setOnClickListener(null);
    tvConsultView = null;
    tvBuyNowView.setOnClickListener(null);
    tvBuyNowView = null;
    tvMaterialsView.setOnClickListener(null);
    tvMaterialsView = null;
    llServiceContentView.setOnClickListener(null);
    llServiceContentView = null;
    tvCouponsView.setOnClickListener(null);
    tvCouponsView = null;
    tvContractView.setOnClickListener(null);
    tvContractView = null;
    imgMoreMaterialsView.setOnClickListener(null);
    imgMoreMaterialsView = null;
    imgMoreServicesView.setOnClickListener(null);
    imgMoreServicesView = null;
  }
}
