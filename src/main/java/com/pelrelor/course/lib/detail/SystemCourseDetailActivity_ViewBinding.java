/*
 * Looks up the views of a course detail screen by resource id, stores each in a field of the given
 * SystemCourseDetailActivity, and routes clicks on seven views to the activity's handler methods
 * through ButterKnife debouncing listeners. The constructor does all lookups and wiring in one
 * pass, and unbind later reverses it by nulling the activity's view fields and detaching every
 * listener. Both methods share the target reference and the seven stored click views, so unbind
 * can be called once, and only after construction has completed.
 */
package com.pelrelor.course.lib.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.pelrelor.common.ui.lib.widget.tab.SmartTabLayout;
import com.pelrelor.course.lib.R;

public class SystemCourseDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared at the start of unbind; a null here is how a second unbind
   * call is detected.
   */
  private SystemCourseDetailActivity target;

  /**
   * Each of the seven click views is kept here only so unbind can remove the listener it was
   * given; the activity may hold no field for some of them.
   */
  private View tvConsultView;

  private View tvBuyNowView;

  private View tvMaterialsView;

  private View llServiceContentView;

  private View llProtocolView;

  private View imgMoreMaterialsView;

  private View imgMoreServicesView;

  /**
   * Uses the window's decor view as the search root, so every id below must be found somewhere in
   * the activity's current content view.
   */
  public SystemCourseDetailActivity_ViewBinding(SystemCourseDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if its id is absent, and a cast throws if the view has another
   * class; the quoted text names the field or method in that error message, so a failure stops
   * binding partway through.
   */
  public SystemCourseDetailActivity_ViewBinding(final SystemCourseDetailActivity target,
      View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener, holding it long enough to cast
    // it, store it and attach the click handler.
    View view;
    target.ivCourseDetailTop = Utils.findRequiredViewAsType(source, R.id.ivCourseDetailTop, "field 'ivCourseDetailTop'", ImageView.class);
    target.tvCourseDetailName = Utils.findRequiredViewAsType(source, R.id.tvCourseDetailName, "field 'tvCourseDetailName'", TextView.class);
    target.tvCoursePeriodValidity = Utils.findRequiredViewAsType(source, R.id.tvCoursePeriodValidity, "field 'tvCoursePeriodValidity'", TextView.class);
    target.smartTab = Utils.findRequiredViewAsType(source, R.id.smartTab, "field 'smartTab'", SmartTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tvPriceMain = Utils.findRequiredViewAsType(source, R.id.tvPriceMain, "field 'tvPriceMain'", TextView.class);
    // Found untyped first because this view serves two bindings, the typed field and the click
    // handler, and the error text covers both.
    view = Utils.findRequiredView(source, R.id.tvConsult, "field 'tvConsult' and method 'onTvConsultClicked'");
    target.tvConsult = Utils.castView(view, R.id.tvConsult, "field 'tvConsult'", TextView.class);
    tvConsultView = view;
    // The debouncing base class lets one click through and ignores further clicks until it
    // re-enables itself, so quick double taps do not run the handler twice.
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
    // Shares its handler with imgMoreMaterials below, so tapping either the text or the image runs
    // the same onImgMoreMaterialsClicked.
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
    // Routes to onImgMoreServicesClicked, as imgMoreServices does further down, so the whole row
    // and its image act alike.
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
    view = Utils.findRequiredView(source, R.id.llProtocol, "field 'llProtocol' and method 'onProtocolClicked'");
    target.llProtocol = Utils.castView(view, R.id.llProtocol, "field 'llProtocol'", LinearLayout.class);
    llProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProtocolClicked(p0);
      }
    });
    target.llProtections = Utils.findRequiredViewAsType(source, R.id.llProtections, "field 'llProtections'", LinearLayout.class);
    target.llShareImg = Utils.findRequiredViewAsType(source, R.id.llShareImg, "field 'llShareImg'", LinearLayout.class);
    target.ivAtag = Utils.findRequiredViewAsType(source, R.id.ivAtag, "field 'ivAtag'", AppCompatImageView.class);
    target.tvD = Utils.findRequiredViewAsType(source, R.id.tvD, "field 'tvD'", TextView.class);
    target.tvH = Utils.findRequiredViewAsType(source, R.id.tvH, "field 'tvH'", TextView.class);
    target.tvM = Utils.findRequiredViewAsType(source, R.id.tvM, "field 'tvM'", TextView.class);
    target.tvS = Utils.findRequiredViewAsType(source, R.id.tvS, "field 'tvS'", TextView.class);
    target.tvHuodongTitle = Utils.findRequiredViewAsType(source, R.id.tvHuodongTitle, "field 'tvHuodongTitle'", TextView.class);
    target.llLimitedTimeOffers = Utils.findRequiredViewAsType(source, R.id.llLimitedTimeOffers, "field 'llLimitedTimeOffers'", LinearLayout.class);
    // Bound for its click only: no activity field is set, so the view is reachable afterwards only
    // through imgMoreMaterialsView.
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
    // The reference is copied to a local and the field is nulled before any field is cleared, so a
    // repeat call hits the exception instead of clearing twice.
    SystemCourseDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any activity code that reads these fields sees null, so such code must not run
    // after unbind.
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

    // Each anonymous listener holds the activity, so detaching it and dropping the stored view
    // releases both; this would fail with a null pointer if the constructor had not finished.
    tvConsultView.setOnClickListener(null);
    tvConsultView = null;
    tvBuyNowView.setOnClickListener(null);
    tvBuyNowView = null;
    tvMaterialsView.setOnClickListener(null);
    tvMaterialsView = null;
    llServiceContentView.setOnClickListener(null);
    llServiceContentView = null;
    llProtocolView.setOnClickListener(null);
    llProtocolView = null;
    imgMoreMaterialsView.setOnClickListener(null);
    imgMoreMaterialsView = null;
    imgMoreServicesView.setOnClickListener(null);
    imgMoreServicesView = null;
  }
}
