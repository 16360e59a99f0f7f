/*
 * Looks up the daily practice home screen's views by resource id, stores each one in a field of
 * the activity, and sends twelve tappable views to the activity's single onViewClicked method. A
 * binding is built once with either the activity or an explicit root view. It keeps its own
 * references to the clickable views so that unbind can later clear the activity's fields, detach
 * the listeners and drop every reference, in that order. unbind may be called only once per
 * binding.
 */
package com.pelrelor.questionbank.lib.daily_practice;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrelor.common.ui.lib.widget.tag.TagContainerLayout;
import com.pelrelor.questionbank.lib.R;

/**
 * Implements Unbinder, so whoever creates a binding holds it and calls unbind when the views
 * should be released, typically when the activity is torn down.
 */
public class QB_DailyPracticeHomeActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity whose fields are filled in; it is null after unbind, and that null is how a
   * second unbind call is detected.
   */
  private QB_DailyPracticeHomeActivity target;

  /**
   * Each of these twelve View fields holds one view that received a click listener, kept only so
   * unbind can remove that listener. The activity's own field may already be null by then.
   */
  private View ivMoreView;

  private View vShadowLayoutView;

  private View rlOneView;

  private View rlTwoView;

  private View rlThreeView;

  private View rlFourView;

  private View rlFiveView;

  private View rlSixView;

  private View rlTodayView;

  private View llGoRankingView;

  private View tvDoQuestionView;

  private View tvFindReportView;

  /**
   * Uses the window's decor view as the search root, so every id looked up below must be somewhere
   * in the activity's whole window hierarchy.
   */
  public QB_DailyPracticeHomeActivity_ViewBinding(QB_DailyPracticeHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The target fields are assigned directly, so they must be visible to this class (not private),
   * and each lookup throws if the id is missing from source. The exception text names the field,
   * and the method too for click targets.
   */
  public QB_DailyPracticeHomeActivity_ViewBinding(final QB_DailyPracticeHomeActivity target,
      View source) {
    this.target = target;

    // Reused scratch variable holding the view just found for each clickable entry, between
    // lookup, field assignment, retention and listener setup.
    View view;
    // findRequiredViewAsType combines lookup and cast; a view of the wrong class fails here
    // instead of later in the activity.
    target.rvSubject = Utils.findRequiredViewAsType(source, R.id.rvSubject, "field 'rvSubject'", RecyclerView.class);
    // For clickable views, the lookup and the cast are separate steps so the uncast View can also
    // be stored in this binding's own field for unbind.
    view = Utils.findRequiredView(source, R.id.ivMore, "field 'ivMore' and method 'onViewClicked'");
    // castView checks the type against AppCompatImageView and reports the id and field name if the
    // layout declares a different class.
    target.ivMore = Utils.castView(view, R.id.ivMore, "field 'ivMore'", AppCompatImageView.class);
    ivMoreView = view;
    // DebouncingOnClickListener drops further clicks that arrive before it re-enables itself on
    // the main thread, so a fast double tap on any of these views reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All twelve listeners call the same method with the tapped view, so onViewClicked has to
        // tell the cases apart by the view or its id.
        target.onViewClicked(v);
      }
    });
    target.rlMore = Utils.findRequiredViewAsType(source, R.id.rlMore, "field 'rlMore'", RelativeLayout.class);
    target.rlTab = Utils.findRequiredViewAsType(source, R.id.rlTab, "field 'rlTab'", RelativeLayout.class);
    // No type is given, so vLine is only checked to exist and is stored as a plain View.
    target.vLine = Utils.findRequiredView(source, R.id.vLine, "field 'vLine'");
    target.tagSubjectContainer = Utils.findRequiredViewAsType(source, R.id.tagSubjectContainer, "field 'tagSubjectContainer'", TagContainerLayout.class);
    view = Utils.findRequiredView(source, R.id.vShadowLayout, "field 'vShadowLayout' and method 'onViewClicked'");
    // vShadowLayout is stored uncast as a plain View, yet it still gets a click handler like the
    // typed views.
    target.vShadowLayout = view;
    vShadowLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlTagLayout = Utils.findRequiredViewAsType(source, R.id.rlTagLayout, "field 'rlTagLayout'", RelativeLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", HorizontalScrollView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", AppCompatTextView.class);
    target.tvOneClock = Utils.findRequiredViewAsType(source, R.id.tvOneClock, "field 'tvOneClock'", AppCompatTextView.class);
    target.tvOneTime = Utils.findRequiredViewAsType(source, R.id.tvOneTime, "field 'tvOneTime'", AppCompatTextView.class);
    // The six numbered rows and the today row each pair a clock and a time text with a clickable
    // RelativeLayout; only the row container, not its texts, gets the click listener.
    view = Utils.findRequiredView(source, R.id.rlOne, "field 'rlOne' and method 'onViewClicked'");
    target.rlOne = Utils.castView(view, R.id.rlOne, "field 'rlOne'", RelativeLayout.class);
    rlOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTwoClock = Utils.findRequiredViewAsType(source, R.id.tvTwoClock, "field 'tvTwoClock'", AppCompatTextView.class);
    target.tvTwoTime = Utils.findRequiredViewAsType(source, R.id.tvTwoTime, "field 'tvTwoTime'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.rlTwo, "field 'rlTwo' and method 'onViewClicked'");
    target.rlTwo = Utils.castView(view, R.id.rlTwo, "field 'rlTwo'", RelativeLayout.class);
    rlTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvThreeClock = Utils.findRequiredViewAsType(source, R.id.tvThreeClock, "field 'tvThreeClock'", AppCompatTextView.class);
    target.tvThreeTime = Utils.findRequiredViewAsType(source, R.id.tvThreeTime, "field 'tvThreeTime'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.rlThree, "field 'rlThree' and method 'onViewClicked'");
    target.rlThree = Utils.castView(view, R.id.rlThree, "field 'rlThree'", RelativeLayout.class);
    rlThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvFourClock = Utils.findRequiredViewAsType(source, R.id.tvFourClock, "field 'tvFourClock'", AppCompatTextView.class);
    target.tvFourTime = Utils.findRequiredViewAsType(source, R.id.tvFourTime, "field 'tvFourTime'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.rlFour, "field 'rlFour' and method 'onViewClicked'");
    target.rlFour = Utils.castView(view, R.id.rlFour, "field 'rlFour'", RelativeLayout.class);
    rlFourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvFiveClock = Utils.findRequiredViewAsType(source, R.id.tvFiveClock, "field 'tvFiveClock'", AppCompatTextView.class);
    target.tvFiveTime = Utils.findRequiredViewAsType(source, R.id.tvFiveTime, "field 'tvFiveTime'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.rlFive, "field 'rlFive' and method 'onViewClicked'");
    target.rlFive = Utils.castView(view, R.id.rlFive, "field 'rlFive'", RelativeLayout.class);
    rlFiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvSixClock = Utils.findRequiredViewAsType(source, R.id.tvSixClock, "field 'tvSixClock'", AppCompatTextView.class);
    target.tvSixTime = Utils.findRequiredViewAsType(source, R.id.tvSixTime, "field 'tvSixTime'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.rlSix, "field 'rlSix' and method 'onViewClicked'");
    target.rlSix = Utils.castView(view, R.id.rlSix, "field 'rlSix'", RelativeLayout.class);
    rlSixView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTodayClock = Utils.findRequiredViewAsType(source, R.id.tvTodayClock, "field 'tvTodayClock'", AppCompatTextView.class);
    target.tvTodayTime = Utils.findRequiredViewAsType(source, R.id.tvTodayTime, "field 'tvTodayTime'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.rlToday, "field 'rlToday' and method 'onViewClicked'");
    target.rlToday = Utils.castView(view, R.id.rlToday, "field 'rlToday'", RelativeLayout.class);
    rlTodayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These date, weekly clock count, rate and rank texts are bound without listeners, so tapping
    // them does nothing unless a parent handles it.
    target.llDate = Utils.findRequiredViewAsType(source, R.id.llDate, "field 'llDate'", LinearLayout.class);
    target.tvWeekClock = Utils.findRequiredViewAsType(source, R.id.tvWeekClock, "field 'tvWeekClock'", AppCompatTextView.class);
    target.tvClockNum = Utils.findRequiredViewAsType(source, R.id.tvClockNum, "field 'tvClockNum'", AppCompatTextView.class);
    target.tvRateTip = Utils.findRequiredViewAsType(source, R.id.tvRateTip, "field 'tvRateTip'", AppCompatTextView.class);
    target.tvRate = Utils.findRequiredViewAsType(source, R.id.tvRate, "field 'tvRate'", AppCompatTextView.class);
    target.tvRankTip = Utils.findRequiredViewAsType(source, R.id.tvRankTip, "field 'tvRankTip'", AppCompatTextView.class);
    target.tvRank = Utils.findRequiredViewAsType(source, R.id.tvRank, "field 'tvRank'", AppCompatTextView.class);
    target.tvGoRanking = Utils.findRequiredViewAsType(source, R.id.tvGoRanking, "field 'tvGoRanking'", AppCompatTextView.class);
    // The ranking LinearLayout, not the tvGoRanking text inside it, is the click target.
    view = Utils.findRequiredView(source, R.id.llGoRanking, "field 'llGoRanking' and method 'onViewClicked'");
    target.llGoRanking = Utils.castView(view, R.id.llGoRanking, "field 'llGoRanking'", LinearLayout.class);
    llGoRankingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The last two clickable views are the do-question and find-report texts, which also route to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.tvDoQuestion, "field 'tvDoQuestion' and method 'onViewClicked'");
    target.tvDoQuestion = Utils.castView(view, R.id.tvDoQuestion, "field 'tvDoQuestion'", AppCompatTextView.class);
    tvDoQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvFindReport, "field 'tvFindReport' and method 'onViewClicked'");
    target.tvFindReport = Utils.castView(view, R.id.tvFindReport, "field 'tvFindReport'", AppCompatTextView.class);
    tvFindReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Must run on the same thread that owns the views. After it returns, any activity code that
   * touches these fields gets null.
   */
  @Override
  public void unbind() {
    QB_DailyPracticeHomeActivity target = this.target;
    // A second call, or a call on a binding whose target was already cleared, fails fast with
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so even if a later step throws, a repeated unbind still
    // reports the bindings as cleared.
    this.target = null;

    // Nulls every field assigned in the constructor, 43 in all, so the activity no longer holds
    // the view tree through its fields.
    target.rvSubject = null;
    target.ivMore = null;
    target.rlMore = null;
    target.rlTab = null;
    target.vLine = null;
    target.tagSubjectContainer = null;
    target.vShadowLayout = null;
    target.rlTagLayout = null;
    target.scrollView = null;
    target.tvDate = null;
    target.tvOneClock = null;
    target.tvOneTime = null;
    target.rlOne = null;
    target.tvTwoClock = null;
    target.tvTwoTime = null;
    target.rlTwo = null;
    target.tvThreeClock = null;
    target.tvThreeTime = null;
    target.rlThree = null;
    target.tvFourClock = null;
    target.tvFourTime = null;
    target.rlFour = null;
    target.tvFiveClock = null;
    target.tvFiveTime = null;
    target.rlFive = null;
    target.tvSixClock = null;
    target.tvSixTime = null;
    target.rlSix = null;
    target.tvTodayClock = null;
    target.tvTodayTime = null;
    target.rlToday = null;
    target.llDate = null;
    target.tvWeekClock = null;
    target.tvClockNum = null;
    target.tvRateTip = null;
    target.tvRate = null;
    target.tvRankTip = null;
    target.tvRank = null;
    target.tvGoRanking = null;
    target.llGoRanking = null;
    target.tvDoQuestion = null;
    target.tvFindReport = null;

    // Each anonymous listener captures the final target, so removing it from the view stops the
    // view tree from keeping the activity reachable; the binding's own reference is then dropped.
    ivMoreView.setOnClickListener(null);
    ivMoreView = null;
    vShadowLayoutView.setOnClickListener(null);
    vShadowLayoutView = null;
    rlOneView.setOnClickListener(null);
    rlOneView = null;
    rlTwoView.setOnClickListener(null);
    rlTwoView = null;
    rlThreeView.setOnClickListener(null);
    rlThreeView = null;
    rlFourView.setOnClickListener(null);
    rlFourView = null;
    rlFiveView.setOnClickListener(null);
    rlFiveView = null;
    rlSixView.setOnClickListener(null);
    rlSixView = null;
    rlTodayView.setOnClickListener(null);
    rlTodayView = null;
    llGoRankingView.setOnClickListener(null);
    llGoRankingView = null;
    tvDoQuestionView.setOnClickListener(null);
    tvDoQuestionView = null;
    // This is the last of the twelve listeners set in the constructor; a clickable view added
    // there needs a matching pair of lines here.
    tvFindReportView.setOnClickListener(null);
    tvFindReportView = null;
  }
}
