/*
 * Looks up the activity's tab strip and pager by id and assigns them to its fields, throwing with
 * the field's name if a view is missing or has the wrong type. unbind clears both fields and may
 * run only once.
 */
package com.pelrelor.course.lib.open;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrelor.common.ui.lib.widget.tab.SmartTabLayout;
import com.pelrelor.course.lib.R;

public class OpenCourseActivity_ViewBinding implements Unbinder {
  private OpenCourseActivity target;

  public OpenCourseActivity_ViewBinding(OpenCourseActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public OpenCourseActivity_ViewBinding(OpenCourseActivity target, View source) {
    this.target = target;

    target.smartTab = Utils.findRequiredViewAsType(source, R.id.smartTab, "field 'smartTab'", SmartTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    OpenCourseActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartTab = null;
    target.viewPager = null;
  }
}
