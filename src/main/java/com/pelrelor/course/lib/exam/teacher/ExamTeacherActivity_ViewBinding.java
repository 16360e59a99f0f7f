/*
 * Connects ExamTeacherActivity's three view fields and its onViewClicked handler to the views with
 * matching ids, and undoes all of it in unbind. The single-argument constructor searches the
 * window's decor view, so it must run after the content view is set; unbind clears the activity's
 * fields and the stored click views so they no longer hold the activity.
 */
package com.pelrelor.course.lib.exam.teacher;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrelor.common.ui.lib.widget.image.RoundImageView;
import com.pelrelor.course.lib.R;

public class ExamTeacherActivity_ViewBinding implements Unbinder {
  private ExamTeacherActivity target;

  private View viewLlBack;

  private View viewTvAddWx;

  private View viewTvCall;

  public ExamTeacherActivity_ViewBinding(ExamTeacherActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExamTeacherActivity_ViewBinding(final ExamTeacherActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or, for typed lookups, the view is of
    // another class, so a layout change surfaces at bind time.
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.ivHeader, "field 'ivHeader'", RoundImageView.class);
    target.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tvTeacherName, "field 'tvTeacherName'", TextView.class);
    target.icQrCode = Utils.findRequiredViewAsType(source, R.id.icQrCode, "field 'icQrCode'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.llBack, "method 'onViewClicked'");
    viewLlBack = view;
    // The debouncing listener drops further clicks until the main thread has handled the first,
    // and all three views route through the one onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAddWx, "method 'onViewClicked'");
    viewTvAddWx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCall, "method 'onViewClicked'");
    viewTvCall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ExamTeacherActivity target = this.target;
    // A second unbind fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeader = null;
    target.tvTeacherName = null;
    target.icQrCode = null;

    viewLlBack.setOnClickListener(null);
    viewLlBack = null;
    viewTvAddWx.setOnClickListener(null);
    viewTvAddWx = null;
    viewTvCall.setOnClickListener(null);
    viewTvCall = null;
  }
}
