/*
 * Looks up the audio detail screen's views by resource id under a root view, assigns them to
 * fields of the AudioDetailActivity, and wires four of them (rlLeft, ivStartOrPause, ivPrevious,
 * ivNext) to the activity's onViewClicked through debouncing click listeners. Each of those four
 * clickable views is also kept in a private field so that unbind can detach its listener later.
 * The constructor fails on any id missing under the root, so the layout must already be in place.
 * unbind undoes the binding and may be called only once.
 */
package com.pelrelor.course.lib.audio;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrelor.common.ui.lib.widget.tab.SmartTabLayout;
import com.pelrelor.course.lib.R;

public class AudioDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private AudioDetailActivity target;

  /**
   * The four clickable views are held here only so unbind can still reach them to clear their
   * listeners after the activity's own fields have been nulled.
   */
  private View view7f0b049a;

  private View view7f0b01e6;

  private View view7f0b01d6;

  private View view7f0b01ce;

  public AudioDetailActivity_ViewBinding(AudioDetailActivity target) {
    // Uses the window's decor view as the root, so a lookup can find any view in the activity's
    // whole window hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  public AudioDetailActivity_ViewBinding(final AudioDetailActivity target, View source) {
    this.target = target;

    View view;
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    // The plain View is fetched first because it is needed twice, once cast into the typed field
    // and once to attach the click listener; the description string names both the field and the
    // method for the error message.
    view = Utils.findRequiredView(source, R.id.rlLeft, "field 'rlLeft' and method 'onViewClicked'");
    target.rlLeft = Utils.castView(view, R.id.rlLeft, "field 'rlLeft'", RelativeLayout.class);
    view7f0b049a = view;
    // DebouncingOnClickListener suppresses clicks that arrive in quick succession, so a rapid
    // double tap reaches the activity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same onViewClicked and pass the clicked view, so the
        // activity must tell them apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rlTitle, "field 'rlTitle'", RelativeLayout.class);
    target.tvPlayerName = Utils.findRequiredViewAsType(source, R.id.tvPlayerName, "field 'tvPlayerName'", AppCompatTextView.class);
    target.sbVideo = Utils.findRequiredViewAsType(source, R.id.sbVideo, "field 'sbVideo'", AppCompatSeekBar.class);
    target.tvPlayTime = Utils.findRequiredViewAsType(source, R.id.tvPlayTime, "field 'tvPlayTime'", AppCompatTextView.class);
    target.tvPlayTotalTime = Utils.findRequiredViewAsType(source, R.id.tvPlayTotalTime, "field 'tvPlayTotalTime'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.ivStartOrPause, "field 'ivStartOrPause' and method 'onViewClicked'");
    target.ivStartOrPause = Utils.castView(view, R.id.ivStartOrPause, "field 'ivStartOrPause'", AppCompatImageView.class);
    view7f0b01e6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivPrevious, "field 'ivPrevious' and method 'onViewClicked'");
    target.ivPrevious = Utils.castView(view, R.id.ivPrevious, "field 'ivPrevious'", AppCompatImageView.class);
    view7f0b01d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivNext, "field 'ivNext' and method 'onViewClicked'");
    target.ivNext = Utils.castView(view, R.id.ivNext, "field 'ivNext'", AppCompatImageView.class);
    view7f0b01ce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlButton = Utils.findRequiredViewAsType(source, R.id.rlButton, "field 'rlButton'", RelativeLayout.class);
    target.tvCourseDesc = Utils.findRequiredViewAsType(source, R.id.tvCourseDesc, "field 'tvCourseDesc'", AppCompatTextView.class);
    target.pbLearnRate = Utils.findRequiredViewAsType(source, R.id.pbLearnRate, "field 'pbLearnRate'", ProgressBar.class);
    target.tvLearnRate = Utils.findRequiredViewAsType(source, R.id.tvLearnRate, "field 'tvLearnRate'", AppCompatTextView.class);
    target.smartTab = Utils.findRequiredViewAsType(source, R.id.smartTab, "field 'smartTab'", SmartTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    AudioDetailActivity target = this.target;
    // A second call throws rather than passing silently, because the first call already nulled
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.rlLeft = null;
    target.rlTitle = null;
    target.tvPlayerName = null;
    target.sbVideo = null;
    target.tvPlayTime = null;
    target.tvPlayTotalTime = null;
    target.ivStartOrPause = null;
    target.ivPrevious = null;
    target.ivNext = null;
    target.rlButton = null;
    target.tvCourseDesc = null;
    target.pbLearnRate = null;
    target.tvLearnRate = null;
    target.smartTab = null;
    target.viewPager = null;

    // Listeners are removed through the held views, not through the activity fields, since those
    // fields were just set to null above.
    view7f0b049a.setOnClickListener(null);
    view7f0b049a = null;
    view7f0b01e6.setOnClickListener(null);
    view7f0b01e6 = null;
    view7f0b01d6.setOnClickListener(null);
    view7f0b01d6 = null;
    view7f0b01ce.setOnClickListener(null);
    view7f0b01ce = null;
  }
}
