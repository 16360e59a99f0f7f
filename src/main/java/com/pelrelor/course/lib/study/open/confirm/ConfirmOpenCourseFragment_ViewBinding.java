/*
 * Connects ConfirmOpenCourseFragment to its layout. The constructor looks up each required view by
 * id, assigns it to the matching fragment field, and attaches click listeners that forward to the
 * fragment's handlers. unbind reverses this by clearing those fields and detaching the listeners.
 * It can run only once per instance, because a second call finds target already null and throws.
 * The click views are kept in their own fields because unbind still needs them after the fragment
 * fields are cleared.
 */
package com.pelrelor.course.lib.study.open.confirm;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrelor.common.ui.lib.widget.image.RoundImageView;
import com.pelrelor.course.lib.R;

public class ConfirmOpenCourseFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, and that is how a repeated unbind is
   * detected.
   */
  private ConfirmOpenCourseFragment target;

  /**
   * Views that received click listeners, kept so unbind can remove each listener.
   */
  private View rLNoAddressClickView;

  private View rLHaveAddressClickView;

  private View tvLastClickView;

  private View tvSureOpenClickView;

  public ConfirmOpenCourseFragment_ViewBinding(final ConfirmOpenCourseFragment target, View source) {
    this.target = target;

    // The findRequired lookups throw an exception naming the field when the layout lacks the id or
    // the view has another type, so the layout and the fields must match.
    target.tvNoAddress = Utils.findRequiredViewAsType(source, R.id.tvNoAddress, "field 'tvNoAddress'", TextView.class);
    View view;
    // This view serves two handlers, so its one listener calls onViewClick first and then
    // onRLNoAddressClicked; the debouncing listener drops rapid repeat clicks.
    view = Utils.findRequiredView(source, R.id.rLNoAddress, "field 'rLNoAddress', method 'onViewClick', and method 'onRLNoAddressClicked'");
    target.rLNoAddress = Utils.castView(view, R.id.rLNoAddress, "field 'rLNoAddress'", RelativeLayout.class);
    rLNoAddressClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
        target.onRLNoAddressClicked(v);
      }
    });
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tvUserPhone, "field 'tvUserPhone'", TextView.class);
    target.tvDefault = Utils.findRequiredViewAsType(source, R.id.tvDefault, "field 'tvDefault'", TextView.class);
    target.llUserInfo = Utils.findRequiredViewAsType(source, R.id.llUserInfo, "field 'llUserInfo'", LinearLayout.class);
    target.tvUserAddress = Utils.findRequiredViewAsType(source, R.id.tvUserAddress, "field 'tvUserAddress'", TextView.class);
    target.imgAddressArrow = Utils.findRequiredViewAsType(source, R.id.imgAddressArrow, "field 'imgAddressArrow'", ImageView.class);
    // Only onRLHaveAddressClicked is called for this view, since onViewClick does not list it.
    view = Utils.findRequiredView(source, R.id.rLHaveAddress, "field 'rLHaveAddress' and method 'onRLHaveAddressClicked'");
    target.rLHaveAddress = Utils.castView(view, R.id.rLHaveAddress, "field 'rLHaveAddress'", RelativeLayout.class);
    rLHaveAddressClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRLHaveAddressClicked(v);
      }
    });
    target.layoutAddress = Utils.findRequiredViewAsType(source, R.id.layoutAddress, "field 'layoutAddress'", RelativeLayout.class);
    target.ivCourseImg = Utils.findRequiredViewAsType(source, R.id.ivCourseImg, "field 'ivCourseImg'", RoundImageView.class);
    target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tvCourseName, "field 'tvCourseName'", TextView.class);
    target.tvCourseData = Utils.findRequiredViewAsType(source, R.id.tvCourseData, "field 'tvCourseData'", TextView.class);
    target.tvCourseContent = Utils.findRequiredViewAsType(source, R.id.tvCourseContent, "field 'tvCourseContent'", TextView.class);
    target.ivCourseContentMore = Utils.findRequiredViewAsType(source, R.id.ivCourseContentMore, "field 'ivCourseContentMore'", ImageView.class);
    target.reCourseContent = Utils.findRequiredViewAsType(source, R.id.reCourseContent, "field 'reCourseContent'", RelativeLayout.class);
    target.tvTestRegion = Utils.findRequiredViewAsType(source, R.id.tvTestRegion, "field 'tvTestRegion'", TextView.class);
    target.tvCourseTime = Utils.findRequiredViewAsType(source, R.id.tvCourseTime, "field 'tvCourseTime'", TextView.class);
    // tvLast and tvSureOpen both forward to onViewClick, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.tvLast, "field 'tvLast' and method 'onViewClick'");
    target.tvLast = Utils.castView(view, R.id.tvLast, "field 'tvLast'", TextView.class);
    tvLastClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSureOpen, "field 'tvSureOpen' and method 'onViewClick'");
    target.tvSureOpen = Utils.castView(view, R.id.tvSureOpen, "field 'tvSureOpen'", TextView.class);
    tvSureOpenClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.llTestRegion = Utils.findRequiredViewAsType(source, R.id.llTestRegion, "field 'llTestRegion'", LinearLayout.class);
    target.tvCourseTimeDesc = Utils.findRequiredViewAsType(source, R.id.tvCourseTimeDesc, "field 'tvCourseTimeDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    ConfirmOpenCourseFragment target = this.target;
    // A second unbind throws here, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every bound field, so later access in the fragment sees null rather than a detached
    // view.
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
    target.ivCourseImg = null;
    target.tvCourseName = null;
    target.tvCourseData = null;
    target.tvCourseContent = null;
    target.ivCourseContentMore = null;
    target.reCourseContent = null;
    target.tvTestRegion = null;
    target.tvCourseTime = null;
    target.tvLast = null;
    target.tvSureOpen = null;
    target.llTestRegion = null;
    target.tvCourseTimeDesc = null;

    // Removing the listeners also drops their references to the fragment, which each one captured
    // as target.
    rLNoAddressClickView.setOnClickListener(null);
    rLNoAddressClickView = null;
    rLHaveAddressClickView.setOnClickListener(null);
    rLHaveAddressClickView = null;
    tvLastClickView.setOnClickListener(null);
    tvLastClickView = null;
    tvSureOpenClickView.setOnClickListener(null);
    tvSureOpenClickView = null;
  }
}
