/*
 * Wires SelectionCourseActivity's view fields and back-click handler from its view tree, and
 * clears them again on unbind.
 */
package com.pelrelor.course.lib.selection;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrelor.common.ui.lib.widget.tab.SmartTabLayout;
import com.pelrelor.course.lib.R;

public class SelectionCourseActivity_ViewBinding implements Unbinder {
  private SelectionCourseActivity target;

  private View imgBackView;

  public SelectionCourseActivity_ViewBinding(SelectionCourseActivity target) {
    // Uses the window's decor view as the root to search for views.
    this(target, target.getWindow().getDecorView());
  }

  public SelectionCourseActivity_ViewBinding(final SelectionCourseActivity target, View source) {
    this.target = target;

    View view;
    // Fails with the given description if the view is absent from the layout.
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onBack'");
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
    // Kept so unbind can detach the click listener later.
    imgBackView = view;
    // The debouncing listener drops rapid repeat clicks before calling onBack.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBack(clicked);
      }
    });
    target.smartTab = Utils.findRequiredViewAsType(source, R.id.smartTab, "field 'smartTab'", SmartTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    SelectionCourseActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.smartTab = null;
    target.viewPager = null;

    // Detaches the listener so the view no longer calls back into the activity.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
