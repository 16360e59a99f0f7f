/*
 * Sets ExamSignUpDetailActivity's view fields from views found under a source view and sends
 * clicks on five views to onViewClicked through debouncing listeners. The one-argument constructor
 * uses the window's decor view as that source. unbind nulls the fields and removes the five click
 * listeners, and it can run only once. The fields view2 to view5 keep tvCollect, tvError, llCall
 * and tvToMap. The reused local field view ends up holding slShare, so all five listeners are
 * reachable for removal.
 */
package com.pelrelor.course.lib.exam.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrelor.common.ui.lib.widget.tab.SmartTabLayout;
import com.pelrelor.course.lib.R;

public class ExamSignUpDetailActivity_ViewBinding implements Unbinder {
  private ExamSignUpDetailActivity target;

  private View view;

  private View view2;

  private View view3;

  private View view4;

  private View view5;

  @UiThread
  public ExamSignUpDetailActivity_ViewBinding(ExamSignUpDetailActivity target) {
    // The decor view must already contain the activity's layout, because every lookup below
    // requires its view to be present.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExamSignUpDetailActivity_ViewBinding(final ExamSignUpDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has a different type, so the
    // layout must contain every bound id with a matching type.
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
    // view is reused for each clickable view; the copy kept in view2 to view5 is what unbind later
    // detaches.
    view = Utils.findRequiredView(source, R.id.tvCollect, "field 'tvCollect' and method 'onViewClicked'");
    target.tvCollect = Utils.castView(view, R.id.tvCollect, "field 'tvCollect'", TextView.class);
    view2 = view;
    // Clicks pass through ButterKnife's DebouncingOnClickListener, which filters rapid repeats,
    // and then go to onViewClicked with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvError, "field 'tvError' and method 'onViewClicked'");
    target.tvError = Utils.castView(view, R.id.tvError, "field 'tvError'", TextView.class);
    view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvMap and llToMap are bound as fields only and get no click listener here.
    target.tvMap = Utils.findRequiredViewAsType(source, R.id.tvMap, "field 'tvMap'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.llCall, "field 'llCall' and method 'onViewClicked'");
    target.llCall = Utils.castView(view, R.id.llCall, "field 'llCall'", LinearLayout.class);
    view4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tvLocation, "field 'tvLocation'", TextView.class);
    target.llToMap = Utils.findRequiredViewAsType(source, R.id.llToMap, "field 'llToMap'", LinearLayout.class);
    target.smartTab = Utils.findRequiredViewAsType(source, R.id.smartTab, "field 'smartTab'", SmartTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.llExamNoData = Utils.findRequiredViewAsType(source, R.id.llExamNoData, "field 'llExamNoData'", LinearLayout.class);
    // tvToMap and slShare have no activity field; they are looked up only to attach click
    // listeners.
    view = Utils.findRequiredView(source, R.id.tvToMap, "method 'onViewClicked'");
    view5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // slShare is kept only in view, not in one of the view2 to view5 slots.
    view = Utils.findRequiredView(source, R.id.slShare, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamSignUpDetailActivity target = this.target;
    // A second unbind throws instead of clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
    target.tvName = null;
    target.tvDesc = null;
    target.tvCollect = null;
    target.tvError = null;
    target.tvMap = null;
    target.llCall = null;
    target.tvLocation = null;
    target.llToMap = null;
    target.smartTab = null;
    target.viewPager = null;
    target.llExamNoData = null;

    // Listeners are removed from the kept views so a later click cannot call into the unbound
    // activity.
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
    view4.setOnClickListener(null);
    view4 = null;
    view5.setOnClickListener(null);
    view5 = null;
    // view still holds slShare from the constructor, so this removes the last of the five
    // listeners.
    view.setOnClickListener(null);
    view = null;
  }
}
