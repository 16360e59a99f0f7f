/*
 * Connects a LearningFragment to its inflated layout. The constructor looks up each required view
 * by id, stores it in the matching fragment field, and attaches debounced click listeners to the
 * reset and confirm views; those listeners call back into the fragment. unbind reverses this: it
 * clears every bound field and detaches both listeners, and it may run only once per binding.
 */
package com.taltatra.jiaoyubd.learning;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taltatra.jiaoyubd.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pelrelor.common.ui.lib.widget.SmartDrawerLayout;

public class LearningFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private LearningFragment target;

  /**
   * Kept only so unbind can remove this view's click listener; the next field plays the same role
   * for the confirm view.
   */
  private View view7f09099b;

  private View view7f0907ec;

  public LearningFragment_ViewBinding(final LearningFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the quoted field or method, if source has no view with that id or
    // the view has another type, so the layout must contain all of these.
    target.rvCourse = Utils.findRequiredViewAsType(source, R.id.rvCourseList, "field 'rvCourse'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", AppCompatTextView.class);
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer, "field 'drawer'", LinearLayout.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", SmartDrawerLayout.class);
    target.rvProject = Utils.findRequiredViewAsType(source, R.id.rvProject, "field 'rvProject'", RecyclerView.class);
    target.rbAllType = Utils.findRequiredViewAsType(source, R.id.rbAllType, "field 'rbAllType'", RadioButton.class);
    target.rbFormalType = Utils.findRequiredViewAsType(source, R.id.rbFormalType, "field 'rbFormalType'", RadioButton.class);
    target.rbEspecialType = Utils.findRequiredViewAsType(source, R.id.rbEspecialType, "field 'rbEspecialType'", RadioButton.class);
    target.rbActivityType = Utils.findRequiredViewAsType(source, R.id.rbActivityType, "field 'rbActivityType'", RadioButton.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tvReset, "method 'onTvResetClicked'");
    view7f09099b = view;
    // DebouncingOnClickListener drops further clicks until it re-enables itself on the main
    // thread, so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvResetClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvConfirm, "method 'onTvConfirmClicked'");
    view7f0907ec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvConfirmClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LearningFragment target = this.target;
    // The target is cleared before any field, so a repeated unbind always reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCourse = null;
    target.tvTitle = null;
    target.drawer = null;
    target.drawerLayout = null;
    target.rvProject = null;
    target.rbAllType = null;
    target.rbFormalType = null;
    target.rbEspecialType = null;
    target.rbActivityType = null;
    target.refresh = null;

    // Removing the listeners stops these views from holding the fragment through their anonymous
    // listeners after unbind.
    view7f09099b.setOnClickListener(null);
    view7f09099b = null;
    view7f0907ec.setOnClickListener(null);
    view7f0907ec = null;
  }
}
