/*
 * Connects ChooseExamAreaFragment's annotated fields to the views in its inflated layout and
 * routes clicks on tvLast and tvNext to onViewClick. The constructor does the lookups and attaches
 * the listeners; unbind reverses that, so the fragment stops holding the views.
 */
package com.pelrelor.course.lib.study.open.area;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrelor.common.ui.lib.widget.tag.TagContainerLayout;
import com.pelrelor.course.lib.R;

public class ChooseExamAreaFragment_ViewBinding implements Unbinder {
  private ChooseExamAreaFragment target;

  /**
   * The two clickable views are kept so that unbind can remove their listeners.
   */
  private View view7f0b066d;

  private View view7f0b069a;

  @UiThread
  public ChooseExamAreaFragment_ViewBinding(final ChooseExamAreaFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an IllegalStateException naming the field if the id is missing
    // or the view has the wrong type, so a layout change fails at bind time.
    target.tvChoosedArea = Utils.findRequiredViewAsType(source, R.id.tvChoosedArea, "field 'tvChoosedArea'", TextView.class);
    target.llAreaTop = Utils.findRequiredViewAsType(source, R.id.llAreaTop, "field 'llAreaTop'", LinearLayout.class);
    target.rvProvince = Utils.findRequiredViewAsType(source, R.id.rvProvince, "field 'rvProvince'", RecyclerView.class);
    target.tagCityContainer = Utils.findRequiredViewAsType(source, R.id.tagCityContainer, "field 'tagCityContainer'", TagContainerLayout.class);
    target.llAreaCenter = Utils.findRequiredViewAsType(source, R.id.llAreaCenter, "field 'llAreaCenter'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvLast, "field 'tvLast' and method 'onViewClick'");
    target.tvLast = Utils.castView(view, R.id.tvLast, "field 'tvLast'", TextView.class);
    view7f0b066d = view;
    // The debouncing listener suppresses a rapid second click, so a double tap calls onViewClick
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvNext, "field 'tvNext' and method 'onViewClick'");
    target.tvNext = Utils.castView(view, R.id.tvNext, "field 'tvNext'", TextView.class);
    view7f0b069a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.llAreaBottom = Utils.findRequiredViewAsType(source, R.id.llAreaBottom, "field 'llAreaBottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseExamAreaFragment target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field lets the views be released while the fragment object itself lives on.
    target.tvChoosedArea = null;
    target.llAreaTop = null;
    target.rvProvince = null;
    target.tagCityContainer = null;
    target.llAreaCenter = null;
    target.tvLast = null;
    target.tvNext = null;
    target.llAreaBottom = null;

    view7f0b066d.setOnClickListener(null);
    view7f0b066d = null;
    view7f0b069a.setOnClickListener(null);
    view7f0b069a = null;
  }
}
