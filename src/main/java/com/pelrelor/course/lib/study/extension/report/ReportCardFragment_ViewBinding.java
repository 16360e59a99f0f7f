/*
 * Binds ReportCardFragment's annotated fields to views found in the given source and sends clicks
 * on the add and submit views to onViewClick; unbind undoes this. The constructor looks up each
 * required view by id and casts it to the field's type, and it keeps the two clicked views in its
 * own fields. unbind clears the fragment's fields first and then detaches those click listeners.
 */
package com.pelrelor.course.lib.study.extension.report;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrelor.course.lib.R;

public class ReportCardFragment_ViewBinding implements Unbinder {
  private ReportCardFragment target;

  /**
   * Kept here because unbind needs them to remove the listeners after the fragment's fields are
   * already null.
   */
  private View llCardAddView;
  private View tvSubmitView;

  public ReportCardFragment_ViewBinding(final ReportCardFragment target, View source) {
    this.target = target;

    View view;
    target.tvReportTips = Utils.findRequiredViewAsType(source, R.id.tvReportTips, "field 'tvReportTips'", TextView.class);
    target.ivUpload = Utils.findRequiredViewAsType(source, R.id.ivUpload, "field 'ivUpload'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.llCardAdd, "field 'llCardAdd' and method 'onViewClick'");
    target.llCardAdd = Utils.castView(view, R.id.llCardAdd, "field 'llCardAdd'", LinearLayout.class);
    llCardAddView = view;
    // Each click is forwarded to onViewClick, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.llUpload = Utils.findRequiredViewAsType(source, R.id.llUpload, "field 'llUpload'", RelativeLayout.class);
    target.tvUploadTips = Utils.findRequiredViewAsType(source, R.id.tvUploadTips, "field 'tvUploadTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onViewClick'");
    target.tvSubmit = Utils.castView(view, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReportCardFragment target = this.target;
    // Unbinding works once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvReportTips = null;
    target.ivUpload = null;
    target.llCardAdd = null;
    target.llUpload = null;
    target.tvUploadTips = null;
    target.tvSubmit = null;

    llCardAddView.setOnClickListener(null);
    llCardAddView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
