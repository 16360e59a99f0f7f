/*
 * Connects QB_YesterdayFragment to its inflated layout. The constructor looks up each view by id
 * and stores it in the fragment's fields. It also attaches click listeners that forward to
 * onClicked and onViewClicked. unbind undoes this by clearing every field and listener, and may be
 * called only once per binding.
 */
package com.pelrelor.questionbank.lib.daily_practice;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrelor.questionbank.lib.R;

public class QB_YesterdayFragment_ViewBinding implements Unbinder {
  private QB_YesterdayFragment target;

  private View rlClockInView;

  private View tvLookQuestionView;

  public QB_YesterdayFragment_ViewBinding(final QB_YesterdayFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type. The quoted field name goes into that error message.
    target.ivClockStatus = Utils.findRequiredViewAsType(source, R.id.ivClockStatus, "field 'ivClockStatus'", AppCompatImageView.class);
    target.tvDailyPractice = Utils.findRequiredViewAsType(source, R.id.tvDailyPractice, "field 'tvDailyPractice'", AppCompatTextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", AppCompatTextView.class);
    target.tvClockInNum = Utils.findRequiredViewAsType(source, R.id.tvClockInNum, "field 'tvClockInNum'", AppCompatTextView.class);
    target.tvChallengeNum = Utils.findRequiredViewAsType(source, R.id.tvChallengeNum, "field 'tvChallengeNum'", AppCompatTextView.class);
    target.tvGoClockIn = Utils.findRequiredViewAsType(source, R.id.tvGoClockIn, "field 'tvGoClockIn'", AppCompatTextView.class);
    target.tvClockStatus = Utils.findRequiredViewAsType(source, R.id.tvClockStatus, "field 'tvClockStatus'", AppCompatTextView.class);
    View view;
    // The view is kept in a separate field so unbind can remove its listener after the fragment's
    // own reference is cleared.
    view = Utils.findRequiredView(source, R.id.rlClockIn, "field 'rlClockIn' and method 'onClicked'");
    target.rlClockIn = Utils.castView(view, R.id.rlClockIn, "field 'rlClockIn'", RelativeLayout.class);
    rlClockInView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has finished.
    // Accepted clicks reach the fragment's handler.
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
  public void unbind() {
    QB_YesterdayFragment target = this.target;
    // A second unbind fails fast, because target is set to null on the first call.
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

    // Removing the listeners stops the views from keeping the fragment reachable after unbinding.
    rlClockInView.setOnClickListener(null);
    rlClockInView = null;
    tvLookQuestionView.setOnClickListener(null);
    tvLookQuestionView = null;
  }
}
