/*
 * Connects the fragment's four view fields to views found in the inflated layout. It also routes
 * clicks on tvLoadMore to onViewClicked through a debouncing listener. unbind nulls those fields
 * and detaches the listener. A second call to unbind throws, because target is already cleared.
 */
package com.pelrelor.course.lib.open.live;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrelor.course.lib.R;

public class LivingOpenCourseFragment_ViewBinding implements Unbinder {
  private LivingOpenCourseFragment target;

  private View viewLoadMore;

  public LivingOpenCourseFragment_ViewBinding(final LivingOpenCourseFragment target,
      View source) {
    this.target = target;

    target.rvLive = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'rvLive'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tvLoadMore, "field 'tvLoadMore' and method 'onViewClicked'");
    target.tvLoadMore = Utils.castView(view, R.id.tvLoadMore, "field 'tvLoadMore'", TextView.class);
    // The view is kept so unbind can remove its listener later.
    viewLoadMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvClassDesc = Utils.findRequiredViewAsType(source, R.id.tvClassDesc, "field 'tvClassDesc'", TextView.class);
    target.rvRecommend = Utils.findRequiredViewAsType(source, R.id.rvCourse, "field 'rvRecommend'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LivingOpenCourseFragment target = this.target;
    // Guards against a second unbind, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvLive = null;
    target.tvLoadMore = null;
    target.tvClassDesc = null;
    target.rvRecommend = null;

    viewLoadMore.setOnClickListener(null);
    viewLoadMore = null;
  }
}
