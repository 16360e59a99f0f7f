/*
 * Looks up the main screen's views in a view tree and stores each one in the matching field of a
 * MainActivityCopy. It also wires ivClose and slLatelyLearn to the activity's onViewClicked. The
 * constructor must run before unbind. unbind nulls every field the constructor set and detaches
 * both click listeners. A second unbind call throws instead of clearing again.
 */
package com.taltatra.jiaoyubd;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.pelrelor.common.ui.lib.widget.ShadowLayout;

public class MainActivityCopy_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and kept until unbind. A null value means the bindings have already
   * been cleared.
   */
  private MainActivityCopy target;

  /**
   * Kept only so unbind can remove the click listener installed on this view.
   */
  private View ivCloseView;

  private View slLatelyLearnView;

  /**
   * Binds against the window's decor view, so the content view must already be set or every
   * required lookup fails.
   */
  public MainActivityCopy_ViewBinding(MainActivityCopy target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if the id is absent from source or the view has another type. The
   * description string names the field, and the method where there is one, in that error.
   */
  public MainActivityCopy_ViewBinding(final MainActivityCopy target, View source) {
    this.target = target;

    View view;
    target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragmentContainer, "field 'fragmentContainer'", FrameLayout.class);
    target.bottomNav = Utils.findRequiredViewAsType(source, R.id.bottomNav, "field 'bottomNav'", BottomNavigationView.class);
    // Fetched as a plain View first because the same view both fills the field and receives the
    // click listener.
    view = Utils.findRequiredView(source, R.id.ivClose, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.ivClose, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    // The debounced listener drops rapid repeat taps. It captures target, which is why unbind must
    // remove it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivTeacherHead = Utils.findRequiredViewAsType(source, R.id.ivTeacherHead, "field 'ivTeacherHead'", AppCompatImageView.class);
    target.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tvTeacherName, "field 'tvTeacherName'", TextView.class);
    target.ivCourseTag = Utils.findRequiredViewAsType(source, R.id.ivCourseTag, "field 'ivCourseTag'", ImageView.class);
    target.tvLastResourceName = Utils.findRequiredViewAsType(source, R.id.tvLastResourceName, "field 'tvLastResourceName'", TextView.class);
    target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tvCourseName, "field 'tvCourseName'", TextView.class);
    target.studyProgress = Utils.findRequiredViewAsType(source, R.id.studyProgress, "field 'studyProgress'", ProgressBar.class);
    target.tvStartPlay = Utils.findRequiredViewAsType(source, R.id.tvStartPlay, "field 'tvStartPlay'", TextView.class);
    target.llLatelyLearnCourse = Utils.findRequiredViewAsType(source, R.id.llLatelyLearnCourse, "field 'llLatelyLearnCourse'", LinearLayout.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tvProgress, "field 'tvProgress'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tvTotal, "field 'tvTotal'", TextView.class);
    // Same pattern as ivClose: one view feeds both the field and the shared onViewClicked handler.
    view = Utils.findRequiredView(source, R.id.slLatelyLearn, "field 'slLatelyLearn' and method 'onViewClicked'");
    target.slLatelyLearn = Utils.castView(view, R.id.slLatelyLearn, "field 'slLatelyLearn'", ShadowLayout.class);
    slLatelyLearnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.reMain = Utils.findRequiredViewAsType(source, R.id.reMain, "field 'reMain'", RelativeLayout.class);
    target.llExam = Utils.findRequiredViewAsType(source, R.id.llExam, "field 'llExam'", LinearLayout.class);
    target.llLearning = Utils.findRequiredViewAsType(source, R.id.llLearning, "field 'llLearning'", LinearLayout.class);
    target.llOperation = Utils.findRequiredViewAsType(source, R.id.llOperation, "field 'llOperation'", LinearLayout.class);
    target.llMine = Utils.findRequiredViewAsType(source, R.id.llMine, "field 'llMine'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The field is read into a local before being nulled, so this call can still clear the
    // activity's view fields.
    MainActivityCopy target = this.target;
    // Only a previous unbind leaves target null, so calling unbind twice fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmentContainer = null;
    target.bottomNav = null;
    target.ivClose = null;
    target.ivTeacherHead = null;
    target.tvTeacherName = null;
    target.ivCourseTag = null;
    target.tvLastResourceName = null;
    target.tvCourseName = null;
    target.studyProgress = null;
    target.tvStartPlay = null;
    target.llLatelyLearnCourse = null;
    target.tvProgress = null;
    target.tvTotal = null;
    target.slLatelyLearn = null;
    target.reMain = null;
    target.llExam = null;
    target.llLearning = null;
    target.llOperation = null;
    target.llMine = null;

    // Detaching the listeners drops their hold on the activity, so later taps can no longer reach
    // onViewClicked.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    slLatelyLearnView.setOnClickListener(null);
    slLatelyLearnView = null;
  }
}
