/*
 * Binds the downloaded-list activity's views by id, wires four click targets to its handlers, and
 * undoes both in unbind. Each lookup is required and fails if the id is missing from the layout.
 * Clicks pass through ButterKnife's DebouncingOnClickListener. The clicked views are kept in
 * fields so that unbind can remove their listeners. unbind also nulls the activity's view fields,
 * and a second call throws because target is already cleared.
 */
package com.pelrelor.course.lib.coursedownload.downloaded;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrelor.course.lib.R;

public class CoursewareDownloadedListActivity_ViewBinding implements Unbinder {
  private CoursewareDownloadedListActivity target;

  private View llDeleteClickedView;

  private View tvDeleteCancleClickedView;

  private View tvDeleteAllClickedView;

  private View tvDeleteClickedView;

  @UiThread
  public CoursewareDownloadedListActivity_ViewBinding(CoursewareDownloadedListActivity target) {
    // With only the activity given, the window's decor view is the root searched for ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CoursewareDownloadedListActivity_ViewBinding(final CoursewareDownloadedListActivity target,
      View source) {
    this.target = target;

    View view;
    target.rvDownloading = Utils.findRequiredViewAsType(source, R.id.rvDownloading, "field 'rvDownloading'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.llDelete, "field 'llDelete' and method 'dismiss'");
    target.llDelete = Utils.castView(view, R.id.llDelete, "field 'llDelete'", LinearLayout.class);
    llDeleteClickedView = view;
    // Clicking the llDelete bar calls dismiss, which drops any pending long-pressed item.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dismiss(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDeleteCancle, "field 'tvDeleteCancle' and method 'deleteCancle'");
    target.tvDeleteCancle = Utils.castView(view, R.id.tvDeleteCancle, "field 'tvDeleteCancle'", TextView.class);
    tvDeleteCancleClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteCancle(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDeleteAll, "field 'tvDeleteAll' and method 'deleteAll'");
    target.tvDeleteAll = Utils.castView(view, R.id.tvDeleteAll, "field 'tvDeleteAll'", TextView.class);
    tvDeleteAllClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteAll(p0);
      }
    });
    target.llDeleteAll = Utils.findRequiredViewAsType(source, R.id.llDeleteAll, "field 'llDeleteAll'", LinearLayout.class);
    // The tvDelete view gets a click handler but no field on the activity.
    view = Utils.findRequiredView(source, R.id.tvDelete, "method 'delete'");
    tvDeleteClickedView = view;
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
    CoursewareDownloadedListActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvDownloading = null;
    target.llDelete = null;
    target.tvDeleteCancle = null;
    target.tvDeleteAll = null;
    target.llDeleteAll = null;

    llDeleteClickedView.setOnClickListener(null);
    llDeleteClickedView = null;
    tvDeleteCancleClickedView.setOnClickListener(null);
    tvDeleteCancleClickedView = null;
    tvDeleteAllClickedView.setOnClickListener(null);
    tvDeleteAllClickedView = null;
    tvDeleteClickedView.setOnClickListener(null);
    tvDeleteClickedView = null;
  }
}
