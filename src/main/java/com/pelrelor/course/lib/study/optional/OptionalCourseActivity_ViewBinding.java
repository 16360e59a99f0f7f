/*
 * Binds the optional-course activity's views by id. Clicks on the tips icon, subject label, reset
 * and confirm buttons all go to the activity's onViewClick, which tells them apart by id. The
 * one-argument constructor searches the window's decor view. ButterKnife's lookups throw when an
 * id is absent or the view has the wrong type, and the message names the field. unbind nulls every
 * bound field, detaches the four click listeners and may run only once per binding.
 */
package com.pelrelor.course.lib.study.optional;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrelor.common.ui.lib.widget.SmartDrawerLayout;
import com.pelrelor.common.ui.lib.widget.tab.SmartTabLayout;
import com.pelrelor.course.lib.R;

public class OptionalCourseActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so null marks the bindings as already released.
   */
  private OptionalCourseActivity target;

  /**
   * Holds the tv_subject view only so unbind can detach its click listener.
   */
  private View view2131429342;

  /**
   * Holds the tvConfirm view so unbind can detach its listener.
   */
  private View view2131428843;

  /**
   * Holds the tvReset view so unbind can detach its listener.
   */
  private View view2131429101;

  /**
   * Holds the iv_tips view so unbind can detach its listener.
   */
  private View view2131427892;

  @UiThread
  public OptionalCourseActivity_ViewBinding(OptionalCourseActivity target) {
    // Searches from the decor view so any id in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OptionalCourseActivity_ViewBinding(final OptionalCourseActivity target, View source) {
    this.target = target;

    View view;
    target.tvStatistics = Utils.findRequiredViewAsType(source, R.id.tv_statistics, "field 'tvStatistics'", TextView.class);
    // Looked up as a plain View first, so the same instance can be cast into the field, stored for
    // unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.iv_tips, "field 'ivTips' and method 'onViewClick'");
    target.ivTips = Utils.castView(view, R.id.iv_tips, "field 'ivTips'", ImageView.class);
    view2131427892 = view;
    // ButterKnife's debouncing listener ignores further clicks on any debounced view until its
    // re-enable task runs on the main thread. Then it passes the tapped view to onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvHasChoosedNum = Utils.findRequiredViewAsType(source, R.id.tv_has_choosed_num, "field 'tvHasChoosedNum'", TextView.class);
    target.llHasChoosedNum = Utils.findRequiredViewAsType(source, R.id.ll_has_choosed_num, "field 'llHasChoosedNum'", LinearLayout.class);
    target.tvCanChooseNum = Utils.findRequiredViewAsType(source, R.id.tv_can_choose_num, "field 'tvCanChooseNum'", TextView.class);
    target.llCanChooseNum = Utils.findRequiredViewAsType(source, R.id.ll_can_choose_num, "field 'llCanChooseNum'", LinearLayout.class);
    target.tvValidityTime = Utils.findRequiredViewAsType(source, R.id.tv_validity_time, "field 'tvValidityTime'", TextView.class);
    target.llValidityTime = Utils.findRequiredViewAsType(source, R.id.ll_validity_time, "field 'llValidityTime'", LinearLayout.class);
    target.smartTab = Utils.findRequiredViewAsType(source, R.id.smartTab, "field 'smartTab'", SmartTabLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_subject, "field 'tvSubject' and method 'onViewClick'");
    target.tvSubject = Utils.castView(view, R.id.tv_subject, "field 'tvSubject'", TextView.class);
    view2131429342 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer, "field 'drawer'", RelativeLayout.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", SmartDrawerLayout.class);
    target.rvProject = Utils.findRequiredViewAsType(source, R.id.rvProject, "field 'rvProject'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvReset, "field 'tvReset' and method 'onViewClick'");
    target.tvReset = Utils.castView(view, R.id.tvReset, "field 'tvReset'", TextView.class);
    view2131429101 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvConfirm, "field 'tvConfirm' and method 'onViewClick'");
    target.tvConfirm = Utils.castView(view, R.id.tvConfirm, "field 'tvConfirm'", TextView.class);
    view2131428843 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tvTips, "field 'tvTips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OptionalCourseActivity target = this.target;
    // A second unbind fails here instead of touching a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the guard above catches any later call.
    this.target = null;

    target.tvStatistics = null;
    target.ivTips = null;
    target.tvHasChoosedNum = null;
    target.llHasChoosedNum = null;
    target.tvCanChooseNum = null;
    target.llCanChooseNum = null;
    target.tvValidityTime = null;
    target.llValidityTime = null;
    target.smartTab = null;
    target.tvSubject = null;
    target.vp = null;
    target.drawer = null;
    target.drawerLayout = null;
    target.rvProject = null;
    target.tvReset = null;
    target.tvConfirm = null;
    target.tvTips = null;

    // Detaches each listener because every anonymous listener captures the activity as target.
    view2131427892.setOnClickListener(null);
    view2131427892 = null;
    view2131429342.setOnClickListener(null);
    view2131429342 = null;
    view2131429101.setOnClickListener(null);
    view2131429101 = null;
    view2131428843.setOnClickListener(null);
    view2131428843 = null;
  }
}
