/*
 * Binds the views of the home screen layout into HomeNewFragment's fields and sends clicks on nine
 * of them to the fragment's onViewClicked. The constructor finds each id under the given root
 * view, casts it to the field's declared type and stores it on the target. For each clickable view
 * it also keeps its own reference, so the listener can be removed later. unbind() must come after
 * the constructor and run only once: it clears the target's fields, detaches the listeners and
 * drops its own references, and a second call throws.
 */
package com.taltatra.jiaoyubd.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taltatra.jiaoyubd.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.stx.xhb.androidx.XBanner;
import com.pelrelor.common.ui.lib.widget.BetterGesturesRecyclerView;

import me.relex.circleindicator.CircleIndicator;

public class HomeNewFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields get filled in. unbind() sets it to null, and that null is how a repeated
   * unbind() is detected.
   */
  private HomeNewFragment target;

  /**
   * Each of these nine fields holds a view that got a click listener in the constructor, so
   * unbind() can detach that listener later. Views bound without a listener need no such field.
   */
  private View tvSelectProjectView;

  private View ivAdOneView;

  private View ivAdTwoView;

  private View ivAdThreeView;

  private View ivAdFourView;

  private View rlMoreOpenView;

  private View rlMoreSystemView;

  private View rlMoreDataView;

  private View ivBottomAdView;

  /**
   * Binding runs top to bottom and stops at the first bad lookup. findRequiredView throws
   * IllegalStateException if an id is absent under source, and castView throws if the view is not
   * of the expected class. Fields assigned before the failure stay set on the target.
   */
  public HomeNewFragment_ViewBinding(final HomeNewFragment target, View source) {
    this.target = target;

    View view;
    // The description string is only used in the exception message if the lookup fails; it names
    // both the field and the click method tied to this id.
    view = Utils.findRequiredView(source, R.id.tvSelectProject, "field 'tvSelectProject' and method 'onViewClicked'");
    target.tvSelectProject = Utils.castView(view, R.id.tvSelectProject, "field 'tvSelectProject'", AppCompatTextView.class);
    tvSelectProjectView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has finished handling
    // the current one, so a fast double tap reaches onViewClicked once. Every clickable view
    // shares the same onViewClicked, which must tell them apart by the view it is passed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one step and need no extra field in this
    // class.
    target.rlProjectSelect = Utils.findRequiredViewAsType(source, R.id.rlProjectSelect, "field 'rlProjectSelect'", RelativeLayout.class);
    target.xBanner = Utils.findRequiredViewAsType(source, R.id.xBanner, "field 'xBanner'", XBanner.class);
    target.rlButton = Utils.findRequiredViewAsType(source, R.id.rlButton, "field 'rlButton'", RelativeLayout.class);
    target.menuViewPager = Utils.findRequiredViewAsType(source, R.id.menuViewPager, "field 'menuViewPager'", ViewPager.class);
    target.menuIndicator = Utils.findRequiredViewAsType(source, R.id.menuIndicator, "field 'menuIndicator'", CircleIndicator.class);
    view = Utils.findRequiredView(source, R.id.ivAdOne, "field 'ivAdOne' and method 'onViewClicked'");
    target.ivAdOne = Utils.castView(view, R.id.ivAdOne, "field 'ivAdOne'", AppCompatImageView.class);
    ivAdOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivAdTwo, "field 'ivAdTwo' and method 'onViewClicked'");
    target.ivAdTwo = Utils.castView(view, R.id.ivAdTwo, "field 'ivAdTwo'", AppCompatImageView.class);
    ivAdTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivAdThree, "field 'ivAdThree' and method 'onViewClicked'");
    target.ivAdThree = Utils.castView(view, R.id.ivAdThree, "field 'ivAdThree'", AppCompatImageView.class);
    ivAdThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivAdFour, "field 'ivAdFour' and method 'onViewClicked'");
    target.ivAdFour = Utils.castView(view, R.id.ivAdFour, "field 'ivAdFour'", AppCompatImageView.class);
    ivAdFourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlAds = Utils.findRequiredViewAsType(source, R.id.rlAds, "field 'rlAds'", RelativeLayout.class);
    target.tvMoreOpen = Utils.findRequiredViewAsType(source, R.id.tvMoreOpen, "field 'tvMoreOpen'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.rlMoreOpen, "field 'rlMoreOpen' and method 'onViewClicked'");
    target.rlMoreOpen = Utils.castView(view, R.id.rlMoreOpen, "field 'rlMoreOpen'", RelativeLayout.class);
    rlMoreOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llEmptyOpen = Utils.findRequiredViewAsType(source, R.id.llEmptyOpen, "field 'llEmptyOpen'", LinearLayout.class);
    target.rvOpen = Utils.findRequiredViewAsType(source, R.id.rvOpen, "field 'rvOpen'", BetterGesturesRecyclerView.class);
    target.rlOpen = Utils.findRequiredViewAsType(source, R.id.rlOpen, "field 'rlOpen'", LinearLayout.class);
    target.tvMoreSystem = Utils.findRequiredViewAsType(source, R.id.tvMoreSystem, "field 'tvMoreSystem'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.rlMoreSystem, "field 'rlMoreSystem' and method 'onViewClicked'");
    target.rlMoreSystem = Utils.castView(view, R.id.rlMoreSystem, "field 'rlMoreSystem'", RelativeLayout.class);
    rlMoreSystemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvSystem = Utils.findRequiredViewAsType(source, R.id.rvSystem, "field 'rvSystem'", BetterGesturesRecyclerView.class);
    target.rlSystem = Utils.findRequiredViewAsType(source, R.id.rlSystem, "field 'rlSystem'", LinearLayout.class);
    target.tvMoreData = Utils.findRequiredViewAsType(source, R.id.tvMoreData, "field 'tvMoreData'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.rlMoreData, "field 'rlMoreData' and method 'onViewClicked'");
    target.rlMoreData = Utils.castView(view, R.id.rlMoreData, "field 'rlMoreData'", RelativeLayout.class);
    rlMoreDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rvData, "field 'rvData'", RecyclerView.class);
    target.rlData = Utils.findRequiredViewAsType(source, R.id.rlData, "field 'rlData'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ivBottomAd, "field 'ivBottomAd' and method 'onViewClicked'");
    target.ivBottomAd = Utils.castView(view, R.id.ivBottomAd, "field 'ivBottomAd'", AppCompatImageView.class);
    ivBottomAdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Every lookup above is required, so a layout missing any of these ids never gets this far.
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  /**
   * Reverses the constructor. It releases the fragment first, then the fragment's view fields,
   * then the listeners and their held views.
   */
  @Override
  public void unbind() {
    HomeNewFragment target = this.target;
    // A null target means unbind() has already run, so a second call throws instead of clearing
    // things twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is released first, so this binding no longer references the fragment even if a
    // later step throws.
    this.target = null;

    // Nulling the fragment's view fields means the fragment stops holding the bound views.
    target.tvSelectProject = null;
    target.rlProjectSelect = null;
    target.xBanner = null;
    target.rlButton = null;
    target.menuViewPager = null;
    target.menuIndicator = null;
    target.ivAdOne = null;
    target.ivAdTwo = null;
    target.ivAdThree = null;
    target.ivAdFour = null;
    target.rlAds = null;
    target.tvMoreOpen = null;
    target.rlMoreOpen = null;
    target.llEmptyOpen = null;
    target.rvOpen = null;
    target.rlOpen = null;
    target.tvMoreSystem = null;
    target.rlMoreSystem = null;
    target.rvSystem = null;
    target.rlSystem = null;
    target.tvMoreData = null;
    target.rlMoreData = null;
    target.rvData = null;
    target.rlData = null;
    target.ivBottomAd = null;
    target.refresh = null;

    // Removing each listener breaks the link from the view back to the target, which the anonymous
    // listener captured, before the binding drops its own reference to the view.
    tvSelectProjectView.setOnClickListener(null);
    tvSelectProjectView = null;
    ivAdOneView.setOnClickListener(null);
    ivAdOneView = null;
    ivAdTwoView.setOnClickListener(null);
    ivAdTwoView = null;
    ivAdThreeView.setOnClickListener(null);
    ivAdThreeView = null;
    ivAdFourView.setOnClickListener(null);
    ivAdFourView = null;
    rlMoreOpenView.setOnClickListener(null);
    rlMoreOpenView = null;
    rlMoreSystemView.setOnClickListener(null);
    rlMoreSystemView = null;
    rlMoreDataView.setOnClickListener(null);
    rlMoreDataView = null;
    ivBottomAdView.setOnClickListener(null);
    ivBottomAdView = null;
  }
}
