/*
 * Binds the views of a question-asking screen into fields of an AsaQuestionActivity, sends their
 * clicks back to that activity, and undoes both on unbind. The constructor finds each view by
 * resource id under a root view and stores it in the activity's field. For seven clickable views
 * it also keeps a private reference and attaches a debouncing listener. Six of those listeners
 * pass the tapped view to onViewClicked, and one calls onClickQaSelectCourse. unbind may run once,
 * and it clears the activity's fields and every listener.
 */
package com.pelrelor.mine.qa.Asa;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrelor.mine.R;

public class AsaQuestionActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets this to null, so a second unbind call fails its
   * null check.
   */
  private AsaQuestionActivity target;

  /**
   * Each of these click views is held only so unbind can remove its listener. Three of them
   * (cancel, submit, select course) have no matching field on the activity.
   */
  private View projectClickView;

  private View subjectClickView;

  private View helperClickView;

  private View helperNoteClickView;

  private View cancelClickView;

  private View submitClickView;

  private View selectCourseClickView;

  /**
   * Uses the window's decor view as the lookup root, so every bound id must already be in the
   * activity's window when this runs. A missing id makes the required-view lookup throw.
   */
  public AsaQuestionActivity_ViewBinding(AsaQuestionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AsaQuestionActivity_ViewBinding(final AsaQuestionActivity target, View source) {
    this.target = target;

    // view is reused for each clickable view. It is looked up once and cast to the field's type,
    // and that same instance gets the listener and is kept for unbind.
    View view;
    target.asaprojects = Utils.findRequiredViewAsType(source, R.id.asaprojects, "field 'asaprojects'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.llProject, "field 'llProject' and method 'onViewClicked'");
    target.llProject = Utils.castView(view, R.id.llProject, "field 'llProject'", LinearLayout.class);
    projectClickView = view;
    // The debouncing listener ignores further clicks on any debounced view until the main thread
    // has run again, so a quick double tap reaches the activity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All six of these listeners share this one handler, so the activity tells the source
        // apart by v's id.
        target.onViewClicked(v);
      }
    });
    target.asaSubjects = Utils.findRequiredViewAsType(source, R.id.asaSubjects, "field 'asaSubjects'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.llSubject, "field 'llSubject' and method 'onViewClicked'");
    target.llSubject = Utils.castView(view, R.id.llSubject, "field 'llSubject'", LinearLayout.class);
    subjectClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Display-only views get no listener. Only their lookup and type cast are checked.
    target.asaContent = Utils.findRequiredViewAsType(source, R.id.asaContent, "field 'asaContent'", EditText.class);
    target.tvTextNum = Utils.findRequiredViewAsType(source, R.id.tvTextNum, "field 'tvTextNum'", TextView.class);
    target.asaqaimgs = Utils.findRequiredViewAsType(source, R.id.asaqaimgs, "field 'asaqaimgs'", RecyclerView.class);
    target.asaQuestionProject = Utils.findRequiredViewAsType(source, R.id.asaQuestion_project, "field 'asaQuestionProject'", LinearLayout.class);
    target.llQaNodata = Utils.findRequiredViewAsType(source, R.id.llQaNodata, "field 'llQaNodata'", LinearLayout.class);
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tvNote, "field 'tvNote'", TextView.class);
    target.cbNote = Utils.findRequiredViewAsType(source, R.id.cbNote, "field 'cbNote'", CheckBox.class);
    target.tvOnLineTeacherNum = Utils.findRequiredViewAsType(source, R.id.tvOnLineTeacherNum, "field 'tvOnLineTeacherNum'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tvLevel, "field 'tvLevel'", TextView.class);
    target.tvLeftTimes = Utils.findRequiredViewAsType(source, R.id.tvLeftTimes, "field 'tvLeftTimes'", TextView.class);
    target.tvAnswerTime = Utils.findRequiredViewAsType(source, R.id.tvAnswerTime, "field 'tvAnswerTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivHelper, "field 'ivHelper' and method 'onViewClicked'");
    target.ivHelper = Utils.castView(view, R.id.ivHelper, "field 'ivHelper'", ImageView.class);
    helperClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.reAsaConfig = Utils.findRequiredViewAsType(source, R.id.reAsaConfig, "field 'reAsaConfig'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tvHelperNote, "field 'tvHelperNote' and method 'onViewClicked'");
    target.tvHelperNote = Utils.castView(view, R.id.tvHelperNote, "field 'tvHelperNote'", TextView.class);
    helperNoteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvLevelTip = Utils.findRequiredViewAsType(source, R.id.tvLevelTip, "field 'tvLevelTip'", TextView.class);
    target.tvLeftTimesTip = Utils.findRequiredViewAsType(source, R.id.tvLeftTimesTip, "field 'tvLeftTimesTip'", TextView.class);
    target.tvAnswerTimeTip = Utils.findRequiredViewAsType(source, R.id.tvAnswerTimeTip, "field 'tvAnswerTimeTip'", TextView.class);
    // Cancel and submit are bound for clicks only. The activity gets no field for them, so each
    // view lives only in cancelClickView or submitClickView.
    view = Utils.findRequiredView(source, R.id.asacancel, "method 'onViewClicked'");
    cancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.asaSubmit, "method 'onViewClicked'");
    submitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The course-select handler takes no argument, so unlike the other listeners this one does not
    // pass v on.
    view = Utils.findRequiredView(source, R.id.btnQaSelectCourse, "method 'onClickQaSelectCourse'");
    selectCourseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickQaSelectCourse();
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target to a local and nulls the field before clearing anything, so a repeated call
    // throws at the check instead of clearing twice.
    AsaQuestionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor set, so the activity no longer holds these views after
    // unbinding.
    target.asaprojects = null;
    target.llProject = null;
    target.asaSubjects = null;
    target.llSubject = null;
    target.asaContent = null;
    target.tvTextNum = null;
    target.asaqaimgs = null;
    target.asaQuestionProject = null;
    target.llQaNodata = null;
    target.tvNote = null;
    target.cbNote = null;
    target.tvOnLineTeacherNum = null;
    target.tvLevel = null;
    target.tvLeftTimes = null;
    target.tvAnswerTime = null;
    target.ivHelper = null;
    target.reAsaConfig = null;
    target.tvHelperNote = null;
    target.tvLevelTip = null;
    target.tvLeftTimesTip = null;
    target.tvAnswerTimeTip = null;

    // The anonymous listeners capture target, so removing them cuts each view's link back to the
    // activity.
    projectClickView.setOnClickListener(null);
    projectClickView = null;
    subjectClickView.setOnClickListener(null);
    subjectClickView = null;
    helperClickView.setOnClickListener(null);
    helperClickView = null;
    helperNoteClickView.setOnClickListener(null);
    helperNoteClickView = null;
    cancelClickView.setOnClickListener(null);
    cancelClickView = null;
    submitClickView.setOnClickListener(null);
    submitClickView = null;
    selectCourseClickView.setOnClickListener(null);
    selectCourseClickView = null;
  }
}
