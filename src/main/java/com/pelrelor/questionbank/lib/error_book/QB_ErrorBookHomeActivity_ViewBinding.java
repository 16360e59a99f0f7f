/*
 * Binds the error-book screen's views. The constructor looks up each required view by id under the
 * source view, stores it in the activity's fields and routes taps on the clear-all text to
 * clearAll through a debouncing listener. unbind undoes this by nulling those fields and removing
 * the listener, and it may run only once.
 */
package com.pelrelor.questionbank.lib.error_book;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrelor.questionbank.lib.R;

public class QB_ErrorBookHomeActivity_ViewBinding implements Unbinder {
  private QB_ErrorBookHomeActivity target;

  private View tvClearAllView;

  public QB_ErrorBookHomeActivity_ViewBinding(QB_ErrorBookHomeActivity target) {
    // For an activity, the window's decor view is the root that is searched for each id.
    this(target, target.getWindow().getDecorView());
  }

  public QB_ErrorBookHomeActivity_ViewBinding(final QB_ErrorBookHomeActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view has another type; the quoted text names the field in
    // that error.
    target.rvQuestionType = Utils.findRequiredViewAsType(source, R.id.rvQuestionType, "field 'rvQuestionType'", RecyclerView.class);
    target.rvQuestions = Utils.findRequiredViewAsType(source, R.id.rvQuestions, "field 'rvQuestions'", RecyclerView.class);
    target.tvClearedNum = Utils.findRequiredViewAsType(source, R.id.tvClearedNum, "field 'tvClearedNum'", TextView.class);
    target.tvTotalErrorNum = Utils.findRequiredViewAsType(source, R.id.tvTotalErrorNum, "field 'tvTotalErrorNum'", TextView.class);
    target.nsl = Utils.findRequiredViewAsType(source, R.id.nsl, "field 'nsl'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.tvClearAll, "method 'clearAll'");
    // Kept so that unbind can detach the listener later.
    tvClearAllView = view;
    // Debouncing drops rapid repeated taps, so one burst of taps calls clearAll only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clearAll();
      }
    });
  }

  @Override
  public void unbind() {
    QB_ErrorBookHomeActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvQuestionType = null;
    target.rvQuestions = null;
    target.tvClearedNum = null;
    target.tvTotalErrorNum = null;
    target.nsl = null;

    tvClearAllView.setOnClickListener(null);
    tvClearAllView = null;
  }
}
