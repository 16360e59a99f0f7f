/*
 * Binds the activity's views from its layout into its fields and routes the ivMore, vShadowLayout
 * and llDoAgain clicks to onViewClicked. The constructor looks up each view by id, stores the
 * three clickable views and attaches debouncing listeners. unbind later nulls the fields and
 * detaches those listeners. One instance binds one target, and unbind can run only once.
 */
package com.pelrelor.questionbank.lib.exams;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrelor.common.ui.lib.widget.tag.TagContainerLayout;
import com.pelrelor.questionbank.lib.R;

public class QB_ExamsHomeActivity_ViewBinding implements Unbinder {
  private QB_ExamsHomeActivity target;

  private View ivMoreView;

  private View vShadowLayoutView;

  private View llDoAgainView;

  public QB_ExamsHomeActivity_ViewBinding(QB_ExamsHomeActivity target) {
    // Without an explicit root, views are looked up in the window's decor view, so the content
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public QB_ExamsHomeActivity_ViewBinding(final QB_ExamsHomeActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type, so a layout
    // change breaks binding at once rather than on first use.
    target.tvFinishPagerNum = Utils.findRequiredViewAsType(source, R.id.tvFinishPagerNum, "field 'tvFinishPagerNum'", AppCompatTextView.class);
    target.tvPagerNum = Utils.findRequiredViewAsType(source, R.id.tvPagerNum, "field 'tvPagerNum'", AppCompatTextView.class);
    target.tvPagerNameDes = Utils.findRequiredViewAsType(source, R.id.tvPagerNameDes, "field 'tvPagerNameDes'", AppCompatTextView.class);
    target.tvUserStarNum = Utils.findRequiredViewAsType(source, R.id.tvUserStarNum, "field 'tvUserStarNum'", AppCompatTextView.class);
    target.tvTotalStarNum = Utils.findRequiredViewAsType(source, R.id.tvTotalStarNum, "field 'tvTotalStarNum'", AppCompatTextView.class);
    target.llCount = Utils.findRequiredViewAsType(source, R.id.llCount, "field 'llCount'", LinearLayout.class);
    target.rvExams = Utils.findRequiredViewAsType(source, R.id.rvExams, "field 'rvExams'", RecyclerView.class);
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rlEmpty, "field 'rlEmpty'", RelativeLayout.class);
    target.rvSubject = Utils.findRequiredViewAsType(source, R.id.rvSubject, "field 'rvSubject'", RecyclerView.class);
    // The view is kept in ivMoreView so unbind can remove its listener after the field is nulled.
    view = Utils.findRequiredView(source, R.id.ivMore, "field 'ivMore' and method 'onViewClicked'");
    target.ivMore = Utils.castView(view, R.id.ivMore, "field 'ivMore'", AppCompatImageView.class);
    ivMoreView = view;
    // The debouncing listener drops further clicks that arrive before the first one has been
    // handled, so a double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTab = Utils.findRequiredViewAsType(source, R.id.rlTab, "field 'rlTab'", RelativeLayout.class);
    target.tagSubjectContainer = Utils.findRequiredViewAsType(source, R.id.tagSubjectContainer, "field 'tagSubjectContainer'", TagContainerLayout.class);
    view = Utils.findRequiredView(source, R.id.vShadowLayout, "field 'vShadowLayout' and method 'onViewClicked'");
    target.vShadowLayout = view;
    vShadowLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTagLayout = Utils.findRequiredViewAsType(source, R.id.rlTagLayout, "field 'rlTagLayout'", RelativeLayout.class);
    target.llQbLastDo = Utils.findRequiredViewAsType(source, R.id.llQbLastDo, "field 'llQbLastDo'", LinearLayout.class);
    target.tvQbType = Utils.findRequiredViewAsType(source, R.id.tvQbType, "field 'tvQbType'", TextView.class);
    target.tvLastPaperName = Utils.findRequiredViewAsType(source, R.id.tvLastPaperName, "field 'tvLastPaperName'", TextView.class);
    target.tvDONum = Utils.findRequiredViewAsType(source, R.id.tvDONum, "field 'tvDONum'", TextView.class);
    // llDoAgain has no field on the target. It is bound only for its click, and llDoAgainView is
    // the only reference to it.
    view = Utils.findRequiredView(source, R.id.llDoAgain, "method 'onViewClicked'");
    llDoAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    QB_ExamsHomeActivity target = this.target;
    // A second unbind throws, because target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so the binding no longer refers to the activity.
    this.target = null;

    target.tvFinishPagerNum = null;
    target.tvPagerNum = null;
    target.tvPagerNameDes = null;
    target.tvUserStarNum = null;
    target.tvTotalStarNum = null;
    target.llCount = null;
    target.rvExams = null;
    target.rlEmpty = null;
    target.rvSubject = null;
    target.ivMore = null;
    target.rlTab = null;
    target.tagSubjectContainer = null;
    target.vShadowLayout = null;
    target.rlTagLayout = null;
    target.llQbLastDo = null;
    target.tvQbType = null;
    target.tvLastPaperName = null;
    target.tvDONum = null;

    // Removing the listeners drops their references to the target, so the views no longer hold on
    // to the activity.
    ivMoreView.setOnClickListener(null);
    ivMoreView = null;
    vShadowLayoutView.setOnClickListener(null);
    vShadowLayoutView = null;
    llDoAgainView.setOnClickListener(null);
    llDoAgainView = null;
  }
}
