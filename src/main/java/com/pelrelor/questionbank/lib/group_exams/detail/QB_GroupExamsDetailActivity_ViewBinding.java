/*
 * Binds the detail activity's four view fields by ID and routes taps on tvSubmit to onViewClicked.
 * The one-argument constructor searches the window's decor view, and the two-argument form
 * searches any given root. Each lookup fails with an exception naming the field if the view is
 * missing or has the wrong type. unbind reverses this once: it nulls the fields and detaches the
 * click listener, and a second call throws.
 */
package com.pelrelor.questionbank.lib.group_exams.detail;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrelor.questionbank.lib.R;

public class QB_GroupExamsDetailActivity_ViewBinding implements Unbinder {
  private QB_GroupExamsDetailActivity target;

  private View view7f0b02fd;

  public QB_GroupExamsDetailActivity_ViewBinding(QB_GroupExamsDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QB_GroupExamsDetailActivity_ViewBinding(final QB_GroupExamsDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvSelectNum = Utils.findRequiredViewAsType(source, R.id.tvSelectNum, "field 'tvSelectNum'", AppCompatTextView.class);
    target.rlSelectNum = Utils.findRequiredViewAsType(source, R.id.rlSelectNum, "field 'rlSelectNum'", RelativeLayout.class);
    target.rvKnowledge = Utils.findRequiredViewAsType(source, R.id.rvKnowledge, "field 'rvKnowledge'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tvSubmit, "field 'tvSubmit'", AppCompatTextView.class);
    // The submit view is kept so unbind can remove its listener.
    view7f0b02fd = view;
    // The debouncing listener suppresses rapid repeat clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override public void unbind() {
    QB_GroupExamsDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSelectNum = null;
    target.rlSelectNum = null;
    target.rvKnowledge = null;
    target.tvSubmit = null;

    view7f0b02fd.setOnClickListener(null);
    view7f0b02fd = null;
  }
}
