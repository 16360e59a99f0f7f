/*
 * Wires a QB_ChapterExercisesHomeActivity to its layout with ButterKnife. The constructor looks up
 * each required view by id under a source view, casts it where a type is needed and stores it in
 * the activity's field. It also attaches debounced click listeners that forward to the activity's
 * handlers. unbind reverses this by nulling every bound field and detaching the four listeners.
 * Every lookup is required, so construction fails if an id is missing from the source. unbind may
 * run only once.
 */
package com.pelrelor.questionbank.lib.chapter_exercises;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrelor.common.ui.lib.widget.tag.TagContainerLayout;
import com.pelrelor.questionbank.lib.R;

public class QB_ChapterExercisesHomeActivity_ViewBinding implements Unbinder {

  /**
   * Activity whose fields are filled in. unbind sets it to null, which also marks this binding as
   * cleared.
   */
  private QB_ChapterExercisesHomeActivity target;

  /**
   * The clicked views are kept here so unbind can detach their listeners, including llDoAgain,
   * which has no field on the activity.
   */
  private View ivMoreClickedView;

  private View tvBuyClickedView;

  private View vShadowLayoutClickedView;

  private View llDoAgainClickedView;

  /**
   * Uses the window's decor view as the lookup root, so any id in the activity's window can be
   * found.
   */
  public QB_ChapterExercisesHomeActivity_ViewBinding(QB_ChapterExercisesHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QB_ChapterExercisesHomeActivity_ViewBinding(final QB_ChapterExercisesHomeActivity target,
      View source) {
    this.target = target;

    target.rvSubject = Utils
        .findRequiredViewAsType(source, R.id.rvSubject, "field 'rvSubject'", RecyclerView.class);
    View view;
    // The description names both the field and the handler, so a failed lookup reports which
    // binding needed the view.
    view = Utils.findRequiredView(source, R.id.ivMore, "field 'ivMore' and method 'onViewClicked'");
    target.ivMore = Utils
        .castView(view, R.id.ivMore, "field 'ivMore'", AppCompatImageView.class);
    ivMoreClickedView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous click's handling
    // has been reset, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // ivMore, vShadowLayout and llDoAgain all forward to onViewClicked, which must tell them
        // apart by the view it is passed.
        target.onViewClicked(p0);
      }
    });
    target.rlTab = Utils.findRequiredViewAsType(source, R.id.rlTab, "field 'rlTab'", RelativeLayout.class);
    target.tvBuyDesc = Utils.findRequiredViewAsType(source, R.id.tvBuyDesc, "field 'tvBuyDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvBuy, "field 'tvBuy' and method 'onTvBuyClicked'");
    target.tvBuy = Utils.castView(view, R.id.tvBuy, "field 'tvBuy'", TextView.class);
    tvBuyClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvBuyClicked(p0);
      }
    });
    target.llBuyState = Utils.findRequiredViewAsType(source, R.id.llBuyState, "field 'llBuyState'", LinearLayout.class);
    target.tvFinishedChapters = Utils.findRequiredViewAsType(source, R.id.tvFinishedChapters, "field 'tvFinishedChapters'", TextView.class);
    target.tvTotalChapters = Utils.findRequiredViewAsType(source, R.id.tvTotalChapters, "field 'tvTotalChapters'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
    target.tvGotStars = Utils.findRequiredViewAsType(source, R.id.tvGotStars, "field 'tvGotStars'", TextView.class);
    target.tvTotalStars = Utils.findRequiredViewAsType(source, R.id.tvTotalStars, "field 'tvTotalStars'", TextView.class);
    target.tvStarDesc = Utils.findRequiredViewAsType(source, R.id.tvStarDesc, "field 'tvStarDesc'", TextView.class);
    target.llCount = Utils.findRequiredViewAsType(source, R.id.llCount, "field 'llCount'", LinearLayout.class);
    target.rvExercises = Utils.findRequiredViewAsType(source, R.id.rvExercises, "field 'rvExercises'", RecyclerView.class);
    // vLine is stored as a plain View, so no type check is made for it.
    target.vLine = Utils.findRequiredView(source, R.id.vLine, "field 'vLine'");
    target.tagSubjectContainer = Utils.findRequiredViewAsType(source, R.id.tagSubjectContainer, "field 'tagSubjectContainer'", TagContainerLayout.class);
    view = Utils.findRequiredView(source, R.id.vShadowLayout, "field 'vShadowLayout' and method 'onViewClicked'");
    // Like vLine, vShadowLayout is assigned without a cast, unlike ivMore and tvBuy.
    target.vShadowLayout = view;
    vShadowLayoutClickedView = view;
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
    // llDoAgain only gets a click handler and is not stored on the activity, so this class holds
    // the only reference to it.
    view = Utils.findRequiredView(source, R.id.llDoAgain, "method 'onViewClicked'");
    llDoAgainClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    QB_ChapterExercisesHomeActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding must be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before touching any field marks the binding as used, even if a later step
    // throws.
    this.target = null;

    target.rvSubject = null;
    target.ivMore = null;
    target.rlTab = null;
    target.tvBuyDesc = null;
    target.tvBuy = null;
    target.llBuyState = null;
    target.tvFinishedChapters = null;
    target.tvTotalChapters = null;
    target.tvDesc = null;
    target.tvGotStars = null;
    target.tvTotalStars = null;
    target.tvStarDesc = null;
    target.llCount = null;
    target.rvExercises = null;
    target.vLine = null;
    target.tagSubjectContainer = null;
    target.vShadowLayout = null;
    target.rlTagLayout = null;
    target.llQbLastDo = null;
    target.tvQbType = null;
    target.tvLastPaperName = null;
    target.tvDONum = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer reference it.
    ivMoreClickedView.setOnClickListener(null);
    ivMoreClickedView = null;
    tvBuyClickedView.setOnClickListener(null);
    tvBuyClickedView = null;
    vShadowLayoutClickedView.setOnClickListener(null);
    vShadowLayoutClickedView = null;
    llDoAgainClickedView.setOnClickListener(null);
    llDoAgainClickedView = null;
  }
}
