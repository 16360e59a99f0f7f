/*
 * Connects the detail activity's annotated fields and toolbar click handler to views found under a
 * source view, and undoes that on unbind. The one-argument constructor uses the window's decor
 * view as the source. unbind may run only once; it clears the fields and removes the click
 * listener.
 */
package com.pelrelor.course.lib.open.record.detail;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrelor.common.ui.lib.widget.MsgBubbleView;
import com.pelrelor.common.ui.lib.widget.tab.SmartTabLayout;
import com.pelrelor.course.lib.R;

public class RecordedOpenCourseDetailActivity_ViewBinding implements Unbinder {
  private RecordedOpenCourseDetailActivity target;

  private View reToolbarRightView;

  public RecordedOpenCourseDetailActivity_ViewBinding(RecordedOpenCourseDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RecordedOpenCourseDetailActivity_ViewBinding(final RecordedOpenCourseDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup requires a view with that id and type in the source tree; the string names the
    // field in the error raised when the view is missing.
    target.ivCoursePic = Utils.findRequiredViewAsType(source, R.id.ivCoursePic, "field 'ivCoursePic'", AppCompatImageView.class);
    target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tvCourseName, "field 'tvCourseName'", AppCompatTextView.class);
    target.tvCourseCount = Utils.findRequiredViewAsType(source, R.id.tvCourseCount, "field 'tvCourseCount'", AppCompatTextView.class);
    target.smartTab = Utils.findRequiredViewAsType(source, R.id.smartTab, "field 'smartTab'", SmartTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tvToolbarMsgNum = Utils.findRequiredViewAsType(source, R.id.tvToolbarMsgNum, "field 'tvToolbarMsgNum'", MsgBubbleView.class);
    // The right toolbar view is kept so unbind can remove its listener; the debouncing listener
    // drops clicks that come too close together, then calls onToolbarRightClick.
    view = Utils.findRequiredView(source, R.id.re_toolbar_right, "method 'onToolbarRightClick'");
    reToolbarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onToolbarRightClick();
      }
    });
  }

  @Override
  public void unbind() {
    RecordedOpenCourseDetailActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCoursePic = null;
    target.tvCourseName = null;
    target.tvCourseCount = null;
    target.smartTab = null;
    target.viewPager = null;
    target.tvToolbarMsgNum = null;

    reToolbarRightView.setOnClickListener(null);
    reToolbarRightView = null;
  }
}
