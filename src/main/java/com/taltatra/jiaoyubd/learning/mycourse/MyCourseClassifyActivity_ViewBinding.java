/*
 * Looks up the views of MyCourseClassifyActivity into fourteen fields and attaches debounced click
 * listeners to six views. Those listeners route to four handlers: onViewClicked serves
 * vShadowLayout, rlMore and toolbarLeft, while tvSwitchPackage, llProgress and imgClose each have
 * their own handler. The one-argument constructor searches the window's decor view, and every
 * lookup throws if its id is missing or has the wrong type. unbind nulls the fields and clears
 * each listener, and it can run only once per binding.
 */
package com.taltatra.jiaoyubd.learning.mycourse;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taltatra.jiaoyubd.R;
import com.pelrelor.common.ui.lib.widget.tab.SmartTabLayout;
import com.pelrelor.common.ui.lib.widget.tag.TagContainerLayout;

public class MyCourseClassifyActivity_ViewBinding implements Unbinder {
  private MyCourseClassifyActivity target;

  /**
   * The six view fields below hold the click targets, in order vShadowLayout, tvSwitchPackage,
   * rlMore, toolbarLeft, llProgress and imgClose, so unbind can detach each listener.
   */
  private View view7f090b36;

  private View view7f0909fc;

  private View view7f090619;

  private View view7f09077f;

  private View view7f0903c2;

  private View view7f0901ee;

  @UiThread
  public MyCourseClassifyActivity_ViewBinding(MyCourseClassifyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCourseClassifyActivity_ViewBinding(MyCourseClassifyActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", RelativeLayout.class);
    target.smartTab = Utils.findRequiredViewAsType(source, R.id.smartTab, "field 'smartTab'", SmartTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.ivMore, "field 'ivMore'", AppCompatImageView.class);
    target.rlTab = Utils.findRequiredViewAsType(source, R.id.rlTab, "field 'rlTab'", RelativeLayout.class);
    target.tagSubjectContainer = Utils.findRequiredViewAsType(source, R.id.tagSubjectContainer, "field 'tagSubjectContainer'", TagContainerLayout.class);
    // vShadowLayout is both a field and a click target. Its field is typed as plain View, so no
    // cast check is made.
    view = Utils.findRequiredView(source, R.id.vShadowLayout, "field 'vShadowLayout' and method 'onViewClicked'");
    target.vShadowLayout = view;
    view7f090b36 = view;
    // onViewClicked also receives clicks from rlMore and toolbarLeft, so that handler has to tell
    // the sources apart by the view it is given.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTagLayout = Utils.findRequiredViewAsType(source, R.id.rlTagLayout, "field 'rlTagLayout'", RelativeLayout.class);
    target.tvStudyProgress = Utils.findRequiredViewAsType(source, R.id.tvStudyProgress, "field 'tvStudyProgress'", TextView.class);
    target.tvContinue = Utils.findRequiredViewAsType(source, R.id.tvContinue, "field 'tvContinue'", TextView.class);
    target.imgCourse = Utils.findRequiredViewAsType(source, R.id.imgCourse, "field 'imgCourse'", ImageView.class);
    target.layoutProgress = Utils.findRequiredViewAsType(source, R.id.layoutProgress, "field 'layoutProgress'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvSwitchPackage, "field 'tvSwitchPackage' and method 'tvSwitchPackageClick'");
    // castView throws if the view found under this id is not a TextView.
    target.tvSwitchPackage = Utils.castView(view, R.id.tvSwitchPackage, "field 'tvSwitchPackage'", TextView.class);
    view7f0909fc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvSwitchPackageClick(p0);
      }
    });
    // rlMore, toolbarLeft, llProgress and imgClose get no activity field. They are found only to
    // attach listeners, so unbind only has to clear those listeners.
    view = Utils.findRequiredView(source, R.id.rlMore, "method 'onViewClicked'");
    view7f090619 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The left toolbar view shares the same onViewClicked entry point as the shadow and more
    // views.
    view = Utils.findRequiredView(source, R.id.toolbarLeft, "method 'onViewClicked'");
    view7f09077f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Progress-area clicks go to their own handler rather than the shared onViewClicked.
    view = Utils.findRequiredView(source, R.id.llProgress, "method 'onProgressClicked'");
    view7f0903c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProgressClicked(p0);
      }
    });
    // The close image has its own handler as well.
    view = Utils.findRequiredView(source, R.id.imgClose, "method 'onCloseClicked'");
    view7f0901ee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCourseClassifyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind hits the exception above instead
    // of nulling fields twice.
    this.target = null;

    target.titleBar = null;
    target.smartTab = null;
    target.viewPager = null;
    target.ivMore = null;
    target.rlTab = null;
    target.tagSubjectContainer = null;
    target.vShadowLayout = null;
    target.rlTagLayout = null;
    target.tvStudyProgress = null;
    target.tvContinue = null;
    target.imgCourse = null;
    target.layoutProgress = null;
    target.tvTitle = null;
    target.tvSwitchPackage = null;

    // Each stored view loses its listener and then its reference, so no click can reach the
    // activity after unbinding.
    view7f090b36.setOnClickListener(null);
    view7f090b36 = null;
    view7f0909fc.setOnClickListener(null);
    view7f0909fc = null;
    view7f090619.setOnClickListener(null);
    view7f090619 = null;
    view7f09077f.setOnClickListener(null);
    view7f09077f = null;
    view7f0903c2.setOnClickListener(null);
    view7f0903c2 = null;
    view7f0901ee.setOnClickListener(null);
    view7f0901ee = null;
  }
}
