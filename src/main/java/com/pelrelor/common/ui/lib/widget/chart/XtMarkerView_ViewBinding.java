/*
 * Links XtMarkerView's eight package-private view fields to the views with matching ids under a
 * source view, then clears them on unbind. The one-argument constructor uses the marker itself as
 * the source, because the marker inflates its layout into itself.
 */
package com.pelrelor.common.ui.lib.widget.chart;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrelor.common.ui.lib.R;

public class XtMarkerView_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind runs; null marks the bindings as already cleared.
   */
  private XtMarkerView target;

  public XtMarkerView_ViewBinding(XtMarkerView target) {
    this(target, target);
  }

  public XtMarkerView_ViewBinding(XtMarkerView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted field name is used in that error message.
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvFirstChart = Utils.findRequiredViewAsType(source, R.id.tvFirstChart, "field 'tvFirstChart'", TextView.class);
    target.tvSecondChart = Utils.findRequiredViewAsType(source, R.id.tvSecondChart, "field 'tvSecondChart'", TextView.class);
    target.tvDateLeft = Utils.findRequiredViewAsType(source, R.id.tvDateLeft, "field 'tvDateLeft'", TextView.class);
    target.tvFirstChartLeft = Utils.findRequiredViewAsType(source, R.id.tvFirstChartLeft, "field 'tvFirstChartLeft'", TextView.class);
    target.tvSecondChartLeft = Utils.findRequiredViewAsType(source, R.id.tvSecondChartLeft, "field 'tvSecondChartLeft'", TextView.class);
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.llLeft, "field 'llLeft'", LinearLayout.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.llRight, "field 'llRight'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    XtMarkerView target = this.target;
    // A second unbind call fails here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so the binding no longer holds the
    // marker.
    this.target = null;

    target.tvDate = null;
    target.tvFirstChart = null;
    target.tvSecondChart = null;
    target.tvDateLeft = null;
    target.tvFirstChartLeft = null;
    target.tvSecondChartLeft = null;
    target.llLeft = null;
    target.llRight = null;
  }
}
