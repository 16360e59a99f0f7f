/*
 * Binds the activity's two RecyclerViews and its empty-state layout to their fields by view id,
 * and clears them on unbind. The one-argument constructor searches the window's decor view, and
 * findRequiredViewAsType fails if an id is absent or has the wrong view type.
 */
package com.pelrelor.questionbank.lib.high_error;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrelor.questionbank.lib.R;

public class QB_HighErrorHomeActivity_ViewBinding implements Unbinder {
  private QB_HighErrorHomeActivity target;

  public QB_HighErrorHomeActivity_ViewBinding(QB_HighErrorHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QB_HighErrorHomeActivity_ViewBinding(QB_HighErrorHomeActivity target, View source) {
    this.target = target;

    target.rvQuestionType = Utils.findRequiredViewAsType(source, R.id.rvQuestionType, "field 'rvQuestionType'", RecyclerView.class);
    target.rvQuestions = Utils.findRequiredViewAsType(source, R.id.rvQuestions, "field 'rvQuestions'", RecyclerView.class);
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rlEmpty, "field 'rlEmpty'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    QB_HighErrorHomeActivity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvQuestionType = null;
    target.rvQuestions = null;
    target.rlEmpty = null;
  }
}
