/*
 * Binds the activity's tab strip and pager fields to views in its layout, and clears them again on
 * unbind. The one-argument constructor searches the window's decor view. findRequiredViewAsType
 * fails if a view is missing or has the wrong type.
 */
package com.pelrelor.course.lib.coursedownload.downloaded;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrelor.common.ui.lib.widget.tab.SmartTabLayout;
import com.pelrelor.course.lib.R;

public class CourseDownloadedActivity_ViewBinding implements Unbinder {
  private CourseDownloadedActivity target;

  public CourseDownloadedActivity_ViewBinding(CourseDownloadedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CourseDownloadedActivity_ViewBinding(CourseDownloadedActivity target, View source) {
    this.target = target;

    target.smartTab = Utils.findRequiredViewAsType(source, R.id.smartTab, "field 'smartTab'", SmartTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    CourseDownloadedActivity target = this.target;
    // A second unbind throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartTab = null;
    target.viewPager = null;
  }
}
