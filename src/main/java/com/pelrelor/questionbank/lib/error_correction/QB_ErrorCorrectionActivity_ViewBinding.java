/*
 * Connects the activity's annotated fields to views in its layout. The constructor looks up each
 * checkbox and the text field by id and stores them on the activity. It also attaches a click
 * listener to the commit view that calls onCommit. unbind reverses this exactly once, clearing the
 * fields and detaching the listener.
 */
package com.pelrelor.questionbank.lib.error_correction;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrelor.questionbank.lib.R;

public class QB_ErrorCorrectionActivity_ViewBinding implements Unbinder {
  private QB_ErrorCorrectionActivity target;

  private View commitView;

  public QB_ErrorCorrectionActivity_ViewBinding(QB_ErrorCorrectionActivity target) {
    // With no explicit root, views are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public QB_ErrorCorrectionActivity_ViewBinding(final QB_ErrorCorrectionActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup fails with an error naming the field if the id is missing or the view has a
    // different type.
    target.cbAnswerError = Utils.findRequiredViewAsType(source, R.id.cbAnswerError, "field 'cbAnswerError'", CheckBox.class);
    target.cbPicLost = Utils.findRequiredViewAsType(source, R.id.cbPicLost, "field 'cbPicLost'", CheckBox.class);
    target.cbExpire = Utils.findRequiredViewAsType(source, R.id.cbExpire, "field 'cbExpire'", CheckBox.class);
    target.cbTextError = Utils.findRequiredViewAsType(source, R.id.cbTextError, "field 'cbTextError'", CheckBox.class);
    target.cbAnalyseError = Utils.findRequiredViewAsType(source, R.id.cbAnalyseError, "field 'cbAnalyseError'", CheckBox.class);
    target.cbChapterError = Utils.findRequiredViewAsType(source, R.id.cbChapterError, "field 'cbChapterError'", CheckBox.class);
    target.cbNotComplete = Utils.findRequiredViewAsType(source, R.id.cbNotComplete, "field 'cbNotComplete'", CheckBox.class);
    target.cbAboveLevel = Utils.findRequiredViewAsType(source, R.id.cbAboveLevel, "field 'cbAboveLevel'", CheckBox.class);
    target.cbOthers = Utils.findRequiredViewAsType(source, R.id.cbOthers, "field 'cbOthers'", CheckBox.class);
    target.etErrorContent = Utils.findRequiredViewAsType(source, R.id.etErrorContent, "field 'etErrorContent'", EditText.class);
    // Kept in commitView only so that unbind can detach the listener later.
    view = Utils.findRequiredView(source, R.id.tvCommit, "method 'onCommit'");
    commitView = view;
    // A debouncing listener, so clicks that arrive in rapid succession do not fire onCommit
    // repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCommit();
      }
    });
  }

  @Override
  public void unbind() {
    QB_ErrorCorrectionActivity target = this.target;
    // A second call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbAnswerError = null;
    target.cbPicLost = null;
    target.cbExpire = null;
    target.cbTextError = null;
    target.cbAnalyseError = null;
    target.cbChapterError = null;
    target.cbNotComplete = null;
    target.cbAboveLevel = null;
    target.cbOthers = null;
    target.etErrorContent = null;

    commitView.setOnClickListener(null);
    commitView = null;
  }
}
