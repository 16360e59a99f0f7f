/*
 * Connects a QB_MainActivity to its layout. The constructor looks up each required view under a
 * root view, writes six of them into the activity's fields, and wires twelve views to the
 * activity's click handlers, keeping private references to those twelve. unbind() reverses this by
 * clearing the activity's fields and removing every listener. Binding must therefore come first,
 * and unbind may run only once. A click goes from the view through a debouncing listener into the
 * named method on the activity.
 */
package com.pelrelor.questionbank.lib;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrelor.common.ui.lib.widget.tag.TagContainerLayout;

public class QB_MainActivity_ViewBinding implements Unbinder {
  /**
   * This is the activity being bound. unbind() sets it to null, and that null is how a second
   * unbind() call is detected.
   */
  private QB_MainActivity target;

  /**
   * Each of these private View references is kept only so unbind() can detach the click listener
   * set on it. vEmpty is the one view also written into an activity field.
   */
  private View vEmptyView;

  private View tvToolbarTitleView;

  private View tvChapterExercisesView;

  private View ivMoreView;

  private View tvExamsTrueView;

  private View tvExamsSimulationView;

  private View tvDailyPracticeView;

  private View tvGroupExamsView;

  private View tvHighErrorView;

  private View tvErrorBookView;

  private View tvFavoritesView;

  private View tvDoRecordView;

  public QB_MainActivity_ViewBinding(QB_MainActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set, or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * If any of the seventeen ids is missing under source, the Butterknife lookup throws with the
   * description string naming the field or method. So the layout must contain every id used below.
   */
  public QB_MainActivity_ViewBinding(final QB_MainActivity target, View source) {
    this.target = target;

    View view;
    // The AsType lookups also check the view's class, so a view of the wrong type under that id
    // fails here rather than at first use.
    target.rvCategory = Utils.findRequiredViewAsType(source, R.id.rvCategory, "field 'rvCategory'", RecyclerView.class);
    target.rlTab = Utils.findRequiredViewAsType(source, R.id.rlTab, "field 'rlTab'", RelativeLayout.class);
    target.tagContainer = Utils.findRequiredViewAsType(source, R.id.tagContainer, "field 'tagContainer'", TagContainerLayout.class);
    view = Utils.findRequiredView(source, R.id.vEmpty, "field 'vEmpty' and method 'onViewClicked'");
    target.vEmpty = view;
    vEmptyView = view;
    // The debouncing listener drops further clicks that arrive before it re-enables itself, so a
    // quick double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // vEmpty and ivMore both call onViewClicked with the clicked view, so that handler has to
        // tell them apart by the view it receives.
        target.onViewClicked(v);
      }
    });
    target.rlTagLayout = Utils.findRequiredViewAsType(source, R.id.rlTagLayout, "field 'rlTagLayout'", RelativeLayout.class);
    target.imgTitleMid = Utils.findRequiredViewAsType(source, R.id.img_title_mid, "field 'imgTitleMid'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_toolbar_title, "method 'onTitleClicked'");
    tvToolbarTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Unlike every other handler here, onTitleClicked takes no view argument.
        target.onTitleClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chapter_exercises, "method 'onTvChapterExercisesClicked'");
    tvChapterExercisesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvChapterExercisesClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivMore, "method 'onViewClicked'");
    ivMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exams_true, "method 'onTvExamsTrueClicked'");
    tvExamsTrueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvExamsTrueClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exams_simulation, "method 'onTvExamsSimulationClicked'");
    tvExamsSimulationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvExamsSimulationClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_daily_practice, "method 'onTvDailyPracticeClicked'");
    tvDailyPracticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvDailyPracticeClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_group_exams, "method 'onTvGroupExamsClicked'");
    tvGroupExamsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvGroupExamsClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_high_error, "method 'onTvHighErrorClicked'");
    tvHighErrorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvHighErrorClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_error_book, "method 'onTvErrorBookClicked'");
    tvErrorBookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvErrorBookClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_favorites, "method 'onTvFavoritesClicked'");
    tvFavoritesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvFavoritesClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_do_record, "method 'onTvDoRecordClicked'");
    tvDoRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvDoRecordClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    QB_MainActivity target = this.target;
    // Because target is nulled before anything else, a repeated call fails at this check instead
    // of calling methods on views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's view fields so nothing reaches the old views through them after
    // unbinding.
    target.rvCategory = null;
    target.rlTab = null;
    target.tagContainer = null;
    target.vEmpty = null;
    target.rlTagLayout = null;
    target.imgTitleMid = null;

    // Removing each listener drops the anonymous listener, which captured the final target, so the
    // view no longer holds the activity.
    vEmptyView.setOnClickListener(null);
    vEmptyView = null;
    tvToolbarTitleView.setOnClickListener(null);
    tvToolbarTitleView = null;
    tvChapterExercisesView.setOnClickListener(null);
    tvChapterExercisesView = null;
    ivMoreView.setOnClickListener(null);
    ivMoreView = null;
    tvExamsTrueView.setOnClickListener(null);
    tvExamsTrueView = null;
    tvExamsSimulationView.setOnClickListener(null);
    tvExamsSimulationView = null;
    tvDailyPracticeView.setOnClickListener(null);
    tvDailyPracticeView = null;
    tvGroupExamsView.setOnClickListener(null);
    tvGroupExamsView = null;
    tvHighErrorView.setOnClickListener(null);
    tvHighErrorView = null;
    tvErrorBookView.setOnClickListener(null);
    tvErrorBookView = null;
    tvFavoritesView.setOnClickListener(null);
    tvFavoritesView = null;
    tvDoRecordView.setOnClickListener(null);
    tvDoRecordView = null;
  }
}
