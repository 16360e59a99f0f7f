/*
 * Assigns ExamsFragment's five view fields from the inflated layout by resource id, and nulls them
 * on unbind. The constructor fails if any required view is missing or has the wrong type.
 */
package com.pelrelor.questionbank.lib.myqb.exams;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrelor.questionbank.lib.R;

public class ExamsFragment_ViewBinding implements Unbinder {
  private ExamsFragment target;

  @UiThread
  public ExamsFragment_ViewBinding(ExamsFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.tvFinishedChapters = Utils.findRequiredViewAsType(source, R.id.tvFinishedChapters, "field 'tvFinishedChapters'", TextView.class);
    target.tvTotalChapters = Utils.findRequiredViewAsType(source, R.id.tvTotalChapters, "field 'tvTotalChapters'", TextView.class);
    target.tvGotStars = Utils.findRequiredViewAsType(source, R.id.tvGotStars, "field 'tvGotStars'", TextView.class);
    target.tvTotalStars = Utils.findRequiredViewAsType(source, R.id.tvTotalStars, "field 'tvTotalStars'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as used, so a second unbind throws
    // IllegalStateException instead of running twice.
    this.target = null;

    target.recyclerView = null;
    target.tvFinishedChapters = null;
    target.tvTotalChapters = null;
    target.tvGotStars = null;
    target.tvTotalStars = null;
  }
}
