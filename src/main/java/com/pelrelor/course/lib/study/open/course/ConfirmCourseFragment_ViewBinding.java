/*
 * Connects ConfirmCourseFragment's view fields to views found by id in the inflated layout. It
 * also routes clicks on tvData and tvNext to onViewClick, and unbind reverses all of this. Every
 * lookup is required, so the constructor throws if an id is missing or a view has the wrong type.
 */
package com.pelrelor.course.lib.study.open.course;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrelor.common.ui.lib.widget.tab.SmartTabLayout;
import com.pelrelor.course.lib.R;

public class ConfirmCourseFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as released.
   */
  private ConfirmCourseFragment target;

  /**
   * The two clickable views are kept so unbind can remove their listeners.
   */
  private View tvDataView;

  private View tvNextView;

  public ConfirmCourseFragment_ViewBinding(final ConfirmCourseFragment target, View source) {
    this.target = target;

    target.ivProduct = Utils.findRequiredViewAsType(source, R.id.ivProduct, "field 'ivProduct'", ImageView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tvProductName, "field 'tvProductName'", TextView.class);
    View view;
    // tvData is both a field and a click source, so it is found as a plain View, cast for the
    // field, and kept uncast for unbind.
    view = Utils.findRequiredView(source, R.id.tvData, "field 'tvData' and method 'onViewClick'");
    target.tvData = Utils.castView(view, R.id.tvData, "field 'tvData'", TextView.class);
    tvDataView = view;
    // The debouncing listener drops rapid repeated clicks before forwarding one to onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.llProductTop = Utils.findRequiredViewAsType(source, R.id.llProductTop, "field 'llProductTop'", LinearLayout.class);
    target.smartTab = Utils.findRequiredViewAsType(source, R.id.smartTab, "field 'smartTab'", SmartTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tvNext, "field 'tvNext' and method 'onViewClick'");
    target.tvNext = Utils.castView(view, R.id.tvNext, "field 'tvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ConfirmCourseFragment target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivProduct = null;
    target.tvProductName = null;
    target.tvData = null;
    target.llProductTop = null;
    target.smartTab = null;
    target.viewPager = null;
    target.tvNext = null;

    // Removing the listeners stops the views from keeping the fragment reachable through the
    // anonymous click handlers.
    tvDataView.setOnClickListener(null);
    tvDataView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
