/*
 * Binds QB_QuestionCardActivity's recycler view and submit button by id from a root view, and
 * clears them on unbind. The single-argument constructor uses the window's decor view as that
 * root.
 */
package com.pelrelor.questionbank.lib.question_card;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrelor.questionbank.lib.R;

public class QB_QuestionCardActivity_ViewBinding implements Unbinder {
  private QB_QuestionCardActivity target;

  @UiThread
  public QB_QuestionCardActivity_ViewBinding(QB_QuestionCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QB_QuestionCardActivity_ViewBinding(QB_QuestionCardActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from the layout, so a layout without
    // these views fails here rather than later.
    target.rvQuestionCard = Utils.findRequiredViewAsType(source, R.id.rvQuestionCard, "field 'rvQuestionCard'", RecyclerView.class);
    target.tvSubmitPaper = Utils.findRequiredViewAsType(source, R.id.tvSubmitPaper, "field 'tvSubmitPaper'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QB_QuestionCardActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvQuestionCard = null;
    target.tvSubmitPaper = null;
  }
}
