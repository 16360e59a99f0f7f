/*
 * Connects CoursewareListActivity's annotated fields and click handlers to views found under a
 * root view, and clears them again in unbind. The one-argument constructor uses the activity
 * window's decor view as that root. Every lookup is for a required view, so a layout missing one
 * of these ids fails with an exception naming the field or method.
 */
package com.pelrelor.course.lib.coursedownload.courseware;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrelor.course.lib.R;

public class CoursewareListActivity_ViewBinding implements Unbinder {
  private CoursewareListActivity target;

  private View ivCloseView;

  private View toDownloadingView;

  @UiThread
  public CoursewareListActivity_ViewBinding(CoursewareListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CoursewareListActivity_ViewBinding(final CoursewareListActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitleLeft = Utils.findRequiredViewAsType(source, R.id.tvTitleLeft, "field 'tvTitleLeft'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivClose, "field 'ivClose' and method 'onIvCloseClick'");
    target.ivClose = Utils.castView(view, R.id.ivClose, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    // A debounced listener ignores a click that arrives right after another one, so the close
    // action runs once for a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvCloseClick();
      }
    });
    target.reTitle = Utils.findRequiredViewAsType(source, R.id.reTitle, "field 'reTitle'", RelativeLayout.class);
    target.rvWares = Utils.findRequiredViewAsType(source, R.id.rvWares, "field 'rvWares'", RecyclerView.class);
    target.llToDownloading = Utils.findRequiredViewAsType(source, R.id.llToDownloading, "field 'llToDownloading'", LinearLayout.class);
    target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
    target.llNotNetwork = Utils.findRequiredViewAsType(source, R.id.ll_not_network, "field 'llNotNetwork'", LinearLayout.class);
    target.btnReload = Utils.findRequiredViewAsType(source, R.id.btn_reload, "field 'btnReload'", TextView.class);
    // tvToDownloading has no field; the view is kept only so that unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.tvToDownloading, "method 'onToDownloadingClick'");
    toDownloadingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onToDownloadingClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CoursewareListActivity target = this.target;
    // A second unbind throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleLeft = null;
    target.ivClose = null;
    target.reTitle = null;
    target.rvWares = null;
    target.llToDownloading = null;
    target.llNodata = null;
    target.llNotNetwork = null;
    target.btnReload = null;

    // Listeners are detached so the views no longer call back into the finished activity.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    toDownloadingView.setOnClickListener(null);
    toDownloadingView = null;
  }
}
