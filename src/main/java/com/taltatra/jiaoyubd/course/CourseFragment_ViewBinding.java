/*
 * Connects CourseFragment's annotated view fields to the views in its inflated layout and later
 * clears them. The constructor looks up each id in the given root view and stores the typed result
 * on the fragment. unbind nulls the same six fields and drops the fragment reference, so it can
 * succeed only once per binding.
 */
package com.taltatra.jiaoyubd.course;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taltatra.jiaoyubd.R;
import com.stx.xhb.androidx.XBanner;
import com.pelrelor.common.ui.lib.widget.tab.SmartTabLayout;

public class CourseFragment_ViewBinding implements Unbinder {

  private CourseFragment target;

  public CourseFragment_ViewBinding(CourseFragment courseFragment, View source) {
    this.target = courseFragment;
    // Each lookup fails with an error naming the field if the id is missing or the view has
    // another type.
    courseFragment.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", AppCompatTextView.class);
    courseFragment.tvSelectProjectDes = Utils.findRequiredViewAsType(source, R.id.tvSelectProjectDes, "field 'tvSelectProjectDes'", AppCompatTextView.class);
    courseFragment.rlTitle = Utils.findRequiredViewAsType(source, R.id.rlTitle, "field 'rlTitle'", RelativeLayout.class);
    courseFragment.xBanner = Utils.findRequiredViewAsType(source, R.id.xBanner, "field 'xBanner'", XBanner.class);
    courseFragment.smartTab = Utils.findRequiredViewAsType(source, R.id.smartTab, "field 'smartTab'", SmartTabLayout.class);
    courseFragment.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    CourseFragment courseFragment = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (courseFragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      this.target = null;
      courseFragment.tvTitle = null;
      courseFragment.tvSelectProjectDes = null;
      courseFragment.rlTitle = null;
      courseFragment.xBanner = null;
      courseFragment.smartTab = null;
      courseFragment.viewPager = null;
    }
  }
}
