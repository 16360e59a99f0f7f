/*
 * Looks up each of the activity's eight annotated view fields by id under a root view and assigns
 * it. unbind later sets every one of those fields back to null.
 */
package com.pelrelor.questionbank.lib.exams;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrelor.questionbank.lib.R;

public class QB_ExamsCourseActivity_ViewBinding implements Unbinder {
  private QB_ExamsCourseActivity target;

  @UiThread
  public QB_ExamsCourseActivity_ViewBinding(QB_ExamsCourseActivity target) {
    // With no root given, the window's decor view is used, so the activity's content must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QB_ExamsCourseActivity_ViewBinding(QB_ExamsCourseActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing from the layout or the view is not of the
    // expected class. The quoted field name appears in that error.
    target.tvPagerName = Utils.findRequiredViewAsType(source, R.id.tvPagerName, "field 'tvPagerName'", AppCompatTextView.class);
    target.tvFinishPagerNum = Utils.findRequiredViewAsType(source, R.id.tvFinishPagerNum, "field 'tvFinishPagerNum'", AppCompatTextView.class);
    target.tvPagerNum = Utils.findRequiredViewAsType(source, R.id.tvPagerNum, "field 'tvPagerNum'", AppCompatTextView.class);
    target.tvUserStarNum = Utils.findRequiredViewAsType(source, R.id.tvUserStarNum, "field 'tvUserStarNum'", AppCompatTextView.class);
    target.tvTotalStarNum = Utils.findRequiredViewAsType(source, R.id.tvTotalStarNum, "field 'tvTotalStarNum'", AppCompatTextView.class);
    target.rvExams = Utils.findRequiredViewAsType(source, R.id.rvExams, "field 'rvExams'", RecyclerView.class);
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rlEmpty, "field 'rlEmpty'", RelativeLayout.class);
    target.tvPagerNameDes = Utils.findRequiredViewAsType(source, R.id.tvPagerNameDes, "field 'tvPagerNameDes'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QB_ExamsCourseActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the binding no longer holds the activity.
    this.target = null;

    target.tvPagerName = null;
    target.tvFinishPagerNum = null;
    target.tvPagerNum = null;
    target.tvUserStarNum = null;
    target.tvTotalStarNum = null;
    target.rvExams = null;
    target.rlEmpty = null;
    target.tvPagerNameDes = null;
  }
}
