/*
 * Connects the activity's view fields to views found by id in its layout and clears them again on
 * unbind.
 */
package com.pelrelor.questionbank.lib.report;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrelor.questionbank.lib.R;

public class QB_QuestionReportActivity_ViewBinding implements Unbinder {
  private QB_QuestionReportActivity target;

  /**
   * Searches the window's decor view, so the activity's content must already be set when this
   * runs.
   */
  public QB_QuestionReportActivity_ViewBinding(QB_QuestionReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QB_QuestionReportActivity_ViewBinding(QB_QuestionReportActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing, or, for typed
    // lookups, if the view has another type.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tvAllAnalysis = Utils.findRequiredViewAsType(source, R.id.tvAllAnalysis, "field 'tvAllAnalysis'", TextView.class);
    target.tvWrongAnalysis = Utils.findRequiredViewAsType(source, R.id.tvWrongAnalysis, "field 'tvWrongAnalysis'", TextView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.llBottom, "field 'llBottom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    QB_QuestionReportActivity target = this.target;
    // unbind works only once: it clears the target so a second call throws, and it nulls every
    // bound field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.tvAllAnalysis = null;
    target.tvWrongAnalysis = null;
    target.line = null;
    target.llBottom = null;
  }
}
