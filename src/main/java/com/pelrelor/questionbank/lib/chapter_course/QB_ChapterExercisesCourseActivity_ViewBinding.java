/*
 * Finds the activity's nine bound views by id inside a root view, stores them in its fields, and
 * wires tvBuy's click to onTvBuyClicked. unbind reverses this by nulling the fields and removing
 * the click listener, and it can run only once per binding.
 */
package com.pelrelor.questionbank.lib.chapter_course;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrelor.questionbank.lib.R;

public class QB_ChapterExercisesCourseActivity_ViewBinding implements Unbinder {
  private QB_ChapterExercisesCourseActivity target;

  private View tvBuyView;

  public QB_ChapterExercisesCourseActivity_ViewBinding(QB_ChapterExercisesCourseActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public QB_ChapterExercisesCourseActivity_ViewBinding(final QB_ChapterExercisesCourseActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and names
    // the field in the message.
    target.tvBuyDesc = Utils.findRequiredViewAsType(source, R.id.tvBuyDesc, "field 'tvBuyDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvBuy, "field 'tvBuy' and method 'onTvBuyClicked'");
    target.tvBuy = Utils.castView(view, R.id.tvBuy, "field 'tvBuy'", TextView.class);
    // Kept so unbind can detach the listener after the field on the target has been cleared.
    tvBuyView = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the current one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onTvBuyClicked(clicked);
      }
    });
    target.tvChapterName = Utils.findRequiredViewAsType(source, R.id.tvChapterName, "field 'tvChapterName'", TextView.class);
    target.rvExercises = Utils.findRequiredViewAsType(source, R.id.rvExercises, "field 'rvExercises'", RecyclerView.class);
    target.llBuyState = Utils.findRequiredViewAsType(source, R.id.llBuyState, "field 'llBuyState'", LinearLayout.class);
    target.tvFinishedChapters = Utils.findRequiredViewAsType(source, R.id.tvFinishedChapters, "field 'tvFinishedChapters'", TextView.class);
    target.tvTotalChapters = Utils.findRequiredViewAsType(source, R.id.tvTotalChapters, "field 'tvTotalChapters'", TextView.class);
    target.tvGotStars = Utils.findRequiredViewAsType(source, R.id.tvGotStars, "field 'tvGotStars'", TextView.class);
    target.tvTotalStars = Utils.findRequiredViewAsType(source, R.id.tvTotalStars, "field 'tvTotalStars'", TextView.class);
  }

  @Override
  public void unbind() {
    QB_ChapterExercisesCourseActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBuyDesc = null;
    target.tvBuy = null;
    target.tvChapterName = null;
    target.rvExercises = null;
    target.llBuyState = null;
    target.tvFinishedChapters = null;
    target.tvTotalChapters = null;
    target.tvGotStars = null;
    target.tvTotalStars = null;

    tvBuyView.setOnClickListener(null);
    tvBuyView = null;
  }
}
