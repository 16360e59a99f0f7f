/*
 * Binds the player activity's views by id into its fields and routes clicks on the play button to
 * onViewClicked through a debouncing listener. The one-argument constructor binds from the
 * window's decor view. Each lookup throws if the view is missing or has another type. unbind
 * clears the target first, so a second call throws; it then nulls the fields and removes the click
 * listener.
 */
package com.pelrelor.course.lib.audio.audition;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrelor.course.lib.R;

public class AudioPlayerActivity_ViewBinding implements Unbinder {
  private AudioPlayerActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View ivStartOrPauseView;

  public AudioPlayerActivity_ViewBinding(AudioPlayerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AudioPlayerActivity_ViewBinding(final AudioPlayerActivity target, View source) {
    this.target = target;

    View view;
    target.ivVideoImg = Utils.findRequiredViewAsType(source, R.id.ivVideoImg, "field 'ivVideoImg'", AppCompatImageView.class);
    target.tvVideoName = Utils.findRequiredViewAsType(source, R.id.tvVideoName, "field 'tvVideoName'", AppCompatTextView.class);
    target.sbVideo = Utils.findRequiredViewAsType(source, R.id.sbVideo, "field 'sbVideo'", AppCompatSeekBar.class);
    target.tvPlayTime = Utils.findRequiredViewAsType(source, R.id.tvPlayTime, "field 'tvPlayTime'", AppCompatTextView.class);
    target.tvPlayTotalTime = Utils.findRequiredViewAsType(source, R.id.tvPlayTotalTime, "field 'tvPlayTotalTime'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.ivStartOrPause, "field 'ivStartOrPause' and method 'onViewClicked'");
    target.ivStartOrPause = Utils.castView(view, R.id.ivStartOrPause, "field 'ivStartOrPause'", AppCompatImageView.class);
    ivStartOrPauseView = view;
    // DebouncingOnClickListener drops clicks that come in quick succession; onViewClicked also
    // carries a ClickLimit annotation.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivPrevious = Utils.findRequiredViewAsType(source, R.id.ivPrevious, "field 'ivPrevious'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    AudioPlayerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivVideoImg = null;
    target.tvVideoName = null;
    target.sbVideo = null;
    target.tvPlayTime = null;
    target.tvPlayTotalTime = null;
    target.ivStartOrPause = null;
    target.ivPrevious = null;

    ivStartOrPauseView.setOnClickListener(null);
    ivStartOrPauseView = null;
  }
}
