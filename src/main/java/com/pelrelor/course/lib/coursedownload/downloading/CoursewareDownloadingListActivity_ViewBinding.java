/*
 * Binds the activity's RecyclerView and delete panel fields to views found by id under a root
 * view, and wires two click handlers through debouncing listeners: tapping llDelete calls dismiss,
 * and tapping tvDelete calls delete. unbind reverses all of this by clearing the fields and both
 * listeners.
 */
package com.pelrelor.course.lib.coursedownload.downloading;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrelor.course.lib.R;

public class CoursewareDownloadingListActivity_ViewBinding implements Unbinder {
  private CoursewareDownloadingListActivity target;

  private View view7f0b0628;

  private View view7f0b028d;

  @UiThread
  public CoursewareDownloadingListActivity_ViewBinding(CoursewareDownloadingListActivity target) {
    // Without a root view, the window's decor view is searched, so the bound views must already be
    // in that view tree or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CoursewareDownloadingListActivity_ViewBinding(final CoursewareDownloadingListActivity target,
      View source) {
    this.target = target;

    View view;
    target.rvDownloading = Utils.findRequiredViewAsType(source, R.id.rvDownloading, "field 'rvDownloading'", RecyclerView.class);
    // llDelete is looked up once and used both for the field and for the dismiss click, and the
    // description string names both in any missing-view error.
    view = Utils.findRequiredView(source, R.id.llDelete, "field 'llDelete' and method 'dismiss'");
    target.llDelete = Utils.castView(view, R.id.llDelete, "field 'llDelete'", LinearLayout.class);
    view7f0b028d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dismiss(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDelete, "method 'delete'");
    view7f0b0628 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.delete(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CoursewareDownloadingListActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvDownloading = null;
    target.llDelete = null;

    view7f0b028d.setOnClickListener(null);
    view7f0b028d = null;
    view7f0b0628.setOnClickListener(null);
    view7f0b0628 = null;
  }
}
