/*
 * Binds PaySucActivity's view fields by id and attaches click listeners to its three buttons, and
 * unbind reverses both. Each button gets a DebouncingOnClickListener that forwards to the
 * activity's onClick. The button is also kept in a field so that unbind can detach the listener.
 * The Utils lookups throw when a view is missing or has another type, so every id here must exist
 * in the layout.
 */
package com.pelrelor.course.lib.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrelor.course.lib.R;

public class PaySucActivity_ViewBinding implements Unbinder {
  private PaySucActivity target;

  private View view3910;

  private View view3917;

  private View view3918;

  public PaySucActivity_ViewBinding(PaySucActivity target) {
    // Uses the activity's decor view as the search root, so the layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public PaySucActivity_ViewBinding(final PaySucActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvStartStudy, "field 'tvStartStudy' and method 'onClick'");
    target.tvStartStudy = Utils.castView(view, R.id.tvStartStudy, "field 'tvStartStudy'", TextView.class);
    // Kept only so that unbind can remove this button's listener.
    view3918 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.llNoTeacher = Utils.findRequiredViewAsType(source, R.id.llNoTeacher, "field 'llNoTeacher'", LinearLayout.class);
    target.llSucTop = Utils.findRequiredViewAsType(source, R.id.llSucTop, "field 'llSucTop'", LinearLayout.class);
    target.icQrCode = Utils.findRequiredViewAsType(source, R.id.icQrCode, "field 'icQrCode'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tvTips, "field 'tvTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvSave, "field 'tvSave' and method 'onClick'");
    target.tvSave = Utils.castView(view, R.id.tvSave, "field 'tvSave'", TextView.class);
    view3917 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvStartStudyTeacher, "field 'tvStartStudyTeacher' and method 'onClick'");
    target.tvStartStudyTeacher = Utils.castView(view, R.id.tvStartStudyTeacher, "field 'tvStartStudyTeacher'", TextView.class);
    view3910 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.llTeacher = Utils.findRequiredViewAsType(source, R.id.llTeacher, "field 'llTeacher'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PaySucActivity target = this.target;
    // A second unbind throws instead of passing silently, because target is nulled on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStartStudy = null;
    target.llNoTeacher = null;
    target.llSucTop = null;
    target.icQrCode = null;
    target.tvName = null;
    target.tvTips = null;
    target.tvSave = null;
    target.tvStartStudyTeacher = null;
    target.llTeacher = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which reference
    // the activity.
    view3918.setOnClickListener(null);
    view3918 = null;
    view3917.setOnClickListener(null);
    view3917 = null;
    view3910.setOnClickListener(null);
    view3910 = null;
  }
}
