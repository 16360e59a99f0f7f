/*
 * Looks up the activity's three views by id in a root view and assigns them to its fields; unbind
 * nulls those fields again.
 */
package com.pelrelor.questionbank.lib.do_record;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrelor.questionbank.lib.R;

public class QB_DoRecordHomeActivity_ViewBinding implements Unbinder {
  private QB_DoRecordHomeActivity target;

  public QB_DoRecordHomeActivity_ViewBinding(QB_DoRecordHomeActivity target) {
    // With no explicit root, lookups search the window's decor view, so the layout must already be
    // set or the required-view lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public QB_DoRecordHomeActivity_ViewBinding(QB_DoRecordHomeActivity target, View source) {
    this.target = target;

    target.rvQuestionType = Utils.findRequiredViewAsType(source, R.id.rvQuestionType, "field 'rvQuestionType'", RecyclerView.class);
    target.rvDoRecord = Utils.findRequiredViewAsType(source, R.id.rvDoRecord, "field 'rvDoRecord'", RecyclerView.class);
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rlEmpty, "field 'rlEmpty'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    QB_DoRecordHomeActivity target = this.target;
    // unbind works once; a second call throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvQuestionType = null;
    target.rvDoRecord = null;
    target.rlEmpty = null;
  }
}
