/*
 * Binds the learning-course fragment's views and its two drawer buttons. It fills eleven fragment
 * fields by finding each required view by id and casting it to the field's type. It also attaches
 * debouncing click listeners on the reset and confirm views that call the fragment's handlers.
 * Those two views have no fragment field and are held only here, so unbind can remove their
 * listeners. unbind nulls every bound field, clears both listeners and may run only once; a second
 * call throws IllegalStateException.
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

public class LearningCourseFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which unbind itself uses to detect a repeat call.
   */
  private LearningCourseFragment target;

  private View tvResetView;
  private View tvConfirmView;

  public LearningCourseFragment_ViewBinding(final LearningCourseFragment target, View source) {
    this.target = target;

    View view;
    // The field rvCourse is bound to the layout id rvCourseList, so renaming either side means
    // changing this line.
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
    // vStatusBar is bound as a plain View, so no cast is needed.
    target.vStatusBar = Utils.findRequiredView(source, R.id.vStatusBar, "field 'vStatusBar'");
    // tvReset is bound only for its click method, not to a field. The reference is kept here so
    // unbind can clear the listener.
    view = Utils.findRequiredView(source, R.id.tvReset, "method 'onTvResetClicked'");
    tvResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The debouncing listener drops rapid repeat taps before forwarding the view to the
        // fragment's handler.
        target.onTvResetClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvConfirm, "method 'onTvConfirmClicked'");
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvConfirmClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LearningCourseFragment target = this.target;
    // A second unbind call throws here instead of touching already-cleared state.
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
    target.vStatusBar = null;

    // Removing both listeners drops the anonymous objects that reference the fragment.
    tvResetView.setOnClickListener(null);
    tvResetView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
