/*
 * Binds the fragment's five view fields from its inflated layout and sends taps on tvClearAll to
 * clearAll through a debouncing listener. unbind undoes this by nulling the fields and detaching
 * the listener.
 */
package com.pelrelor.questionbank.lib.myqb.error;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrelor.questionbank.lib.R;

public class ErrorBookFragment_ViewBinding implements Unbinder {
  private ErrorBookFragment target;

  /**
   * Holds the clear-all view so unbind can remove its click listener.
   */
  private View view7f0b025f;

  public ErrorBookFragment_ViewBinding(final ErrorBookFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the layout lacks the id or the view has a different type.
    target.rvQuestionType = Utils.findRequiredViewAsType(source, R.id.rvQuestionType, "field 'rvQuestionType'", RecyclerView.class);
    target.tvTotalErrorNum = Utils.findRequiredViewAsType(source, R.id.tvTotalErrorNum, "field 'tvTotalErrorNum'", TextView.class);
    target.tvClearedNum = Utils.findRequiredViewAsType(source, R.id.tvClearedNum, "field 'tvClearedNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvClearAll, "field 'tvClearAll' and method 'clearAll'");
    target.tvClearAll = Utils.castView(view, R.id.tvClearAll, "field 'tvClearAll'", AppCompatTextView.class);
    view7f0b025f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearAll();
      }
    });
    target.rvQuestions = Utils.findRequiredViewAsType(source, R.id.rvQuestions, "field 'rvQuestions'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ErrorBookFragment target = this.target;
    // Bindings can be cleared only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvQuestionType = null;
    target.tvTotalErrorNum = null;
    target.tvClearedNum = null;
    target.tvClearAll = null;
    target.rvQuestions = null;

    view7f0b025f.setOnClickListener(null);
    view7f0b025f = null;
  }
}
