/*
 * Wires the order activity's five TextView fields to views found by id, and clears them again on
 * unbind. The single-argument constructor searches the activity's whole window. unbind may run
 * only once per binding: a second call throws. Each lookup fails fast if the view is missing or
 * has the wrong type, rather than leaving a null field.
 */
package com.pelrelor.questionbank.lib.chapter_exercises.order;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrelor.questionbank.lib.R;

public class QB_ChapterExercisesOrderActivity_ViewBinding implements Unbinder {
  private QB_ChapterExercisesOrderActivity target;

  @UiThread
  public QB_ChapterExercisesOrderActivity_ViewBinding(QB_ChapterExercisesOrderActivity target) {
    // Using the decor view as root lets ids anywhere in the activity's window be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QB_ChapterExercisesOrderActivity_ViewBinding(QB_ChapterExercisesOrderActivity target,
      View source) {
    this.target = target;

    // Throws if the id is missing from the layout or is not a TextView; the quoted field name
    // appears in that error.
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tvOrderNum, "field 'tvOrderNum'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tvOrderTime, "field 'tvOrderTime'", TextView.class);
    target.tvChapterName = Utils.findRequiredViewAsType(source, R.id.tvChapterName, "field 'tvChapterName'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tvTotalMoney, "field 'tvTotalMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QB_ChapterExercisesOrderActivity target = this.target;
    // A null target means unbind already ran, so a repeated call fails instead of silently
    // passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this binding no longer holds the
    // activity.
    this.target = null;

    // Nulling the view fields lets the views be collected once the activity is gone.
    target.tvOrderNum = null;
    target.tvOrderTime = null;
    target.tvChapterName = null;
    target.tvMoney = null;
    target.tvTotalMoney = null;
  }
}
