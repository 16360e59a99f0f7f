/*
 * Finds the ranking activity's views in its window, stores them in the activity's fields, and
 * clears those fields again on unbind. Every lookup is required, so a layout missing any of these
 * ids fails at bind time instead of leaving a field null.
 */
package com.pelrelor.questionbank.lib.daily_practice.ranking;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrelor.questionbank.lib.R;

public class QB_RankingActivity_ViewBinding implements Unbinder {
  private QB_RankingActivity target;

  @UiThread
  public QB_RankingActivity_ViewBinding(QB_RankingActivity target) {
    // With no root view given, the window's decor view is searched, so the content layout must
    // already be set when binding happens.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QB_RankingActivity_ViewBinding(QB_RankingActivity target, View source) {
    this.target = target;

    target.tvRankLevel = Utils.findRequiredViewAsType(source, R.id.tvRankLevel, "field 'tvRankLevel'", AppCompatTextView.class);
    target.ivUserHeading = Utils.findRequiredViewAsType(source, R.id.ivUserHeading, "field 'ivUserHeading'", AppCompatImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", AppCompatTextView.class);
    target.tvWillNum = Utils.findRequiredViewAsType(source, R.id.tvWillNum, "field 'tvWillNum'", AppCompatTextView.class);
    target.tvStarNum = Utils.findRequiredViewAsType(source, R.id.tvStarNum, "field 'tvStarNum'", AppCompatTextView.class);
    target.llHead = Utils.findRequiredViewAsType(source, R.id.llHead, "field 'llHead'", LinearLayout.class);
    target.rvRanking = Utils.findRequiredViewAsType(source, R.id.rvRanking, "field 'rvRanking'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QB_RankingActivity target = this.target;
    // The target is cleared on the first call, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each field to null drops the activity's references to its views.
    target.tvRankLevel = null;
    target.ivUserHeading = null;
    target.tvUserName = null;
    target.tvWillNum = null;
    target.tvStarNum = null;
    target.llHead = null;
    target.rvRanking = null;
  }
}
