/*
 * Connects a QB_TodayFragment's annotated fields to the views under a root view by resource id,
 * and routes clicks on rlClockIn and tvLookQuestion to onClicked and onViewClicked. unbind
 * releases the fragment, nulls every bound field and removes both click listeners, and it may be
 * called only once.
 */
package com.pelrelor.questionbank.lib.daily_practice;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrelor.questionbank.lib.R;

public class QB_TodayFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private QB_TodayFragment target;

  /**
   * Kept only so that unbind can remove the listeners set here.
   */
  private View rlClockInView;
  private View tvLookQuestionView;

  @UiThread
  public QB_TodayFragment_ViewBinding(final QB_TodayFragment target, View source) {
    this.target = target;

    View view;
    // A missing view, or one of the wrong type, throws with the quoted field description in the
    // message.
    target.ivClockStatus = Utils.findRequiredViewAsType(source, R.id.ivClockStatus, "field 'ivClockStatus'", AppCompatImageView.class);
    target.tvDailyPractice = Utils.findRequiredViewAsType(source, R.id.tvDailyPractice, "field 'tvDailyPractice'", AppCompatTextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", AppCompatTextView.class);
    target.tvClockInNum = Utils.findRequiredViewAsType(source, R.id.tvClockInNum, "field 'tvClockInNum'", AppCompatTextView.class);
    target.tvChallengeNum = Utils.findRequiredViewAsType(source, R.id.tvChallengeNum, "field 'tvChallengeNum'", AppCompatTextView.class);
    target.tvGoClockIn = Utils.findRequiredViewAsType(source, R.id.tvGoClockIn, "field 'tvGoClockIn'", AppCompatTextView.class);
    target.tvClockStatus = Utils.findRequiredViewAsType(source, R.id.tvClockStatus, "field 'tvClockStatus'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.rlClockIn, "field 'rlClockIn' and method 'onClicked'");
    target.rlClockIn = Utils.castView(view, R.id.rlClockIn, "field 'rlClockIn'", RelativeLayout.class);
    rlClockInView = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before onClicked is called.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvLookQuestion, "field 'tvLookQuestion' and method 'onViewClicked'");
    target.tvLookQuestion = Utils.castView(view, R.id.tvLookQuestion, "field 'tvLookQuestion'", AppCompatTextView.class);
    tvLookQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QB_TodayFragment target = this.target;
    // A second unbind throws instead of failing on the already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClockStatus = null;
    target.tvDailyPractice = null;
    target.tvTime = null;
    target.tvClockInNum = null;
    target.tvChallengeNum = null;
    target.tvGoClockIn = null;
    target.tvClockStatus = null;
    target.rlClockIn = null;
    target.tvLookQuestion = null;

    // Removing the listeners drops the anonymous classes that capture the fragment, so the views
    // no longer hold it.
    rlClockInView.setOnClickListener(null);
    rlClockInView = null;
    tvLookQuestionView.setOnClickListener(null);
    tvLookQuestionView = null;
  }
}
