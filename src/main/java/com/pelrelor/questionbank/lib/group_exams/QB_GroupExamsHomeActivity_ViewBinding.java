/*
 * Binds QB_GroupExamsHomeActivity to its layout. The constructor looks up each view by resource
 * id, casts it, stores it in the activity's fields and attaches debouncing click listeners that
 * call five activity methods. unbind reverses this by nulling every field and removing every
 * listener. Views that only receive clicks are kept in private fields here, so unbind can still
 * reach them after the activity's fields are cleared.
 */
package com.pelrelor.questionbank.lib.group_exams;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrelor.common.ui.lib.widget.tag.TagContainerLayout;
import com.pelrelor.questionbank.lib.R;

public class QB_GroupExamsHomeActivity_ViewBinding implements Unbinder {
  private QB_GroupExamsHomeActivity target;

  private View viewTvCreate;

  private View viewIvMore;

  private View viewShadowLayout;

  private View viewTvShare;

  private View viewLlHistory;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs.
   */
  public QB_GroupExamsHomeActivity_ViewBinding(QB_GroupExamsHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QB_GroupExamsHomeActivity_ViewBinding(final QB_GroupExamsHomeActivity target,
      View source) {
    this.target = target;

    // One local is reused for every view that needs both a field and a listener.
    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // description only feeds that error message.
    target.tvPageTip = Utils.findRequiredViewAsType(source, R.id.tvPageTip, "field 'tvPageTip'", TextView.class);
    target.etGroupExamName = Utils.findRequiredViewAsType(source, R.id.etGroupExamName, "field 'etGroupExamName'", EditText.class);
    target.rbEnsureCreate = Utils.findRequiredViewAsType(source, R.id.rbEnsureCreate, "field 'rbEnsureCreate'", RadioButton.class);
    target.rbCancelCreate = Utils.findRequiredViewAsType(source, R.id.rbCancelCreate, "field 'rbCancelCreate'", RadioButton.class);
    target.rgCreate = Utils.findRequiredViewAsType(source, R.id.rgCreate, "field 'rgCreate'", RadioGroup.class);
    target.llSelectPagerType = Utils.findRequiredViewAsType(source, R.id.llSelectPagerType, "field 'llSelectPagerType'", LinearLayout.class);
    target.tvSimulationPaperTime = Utils.findRequiredViewAsType(source, R.id.tvSimulationPaperTime, "field 'tvSimulationPaperTime'", TextView.class);
    target.llSimulationPaperTime = Utils.findRequiredViewAsType(source, R.id.llSimulationPaperTime, "field 'llSimulationPaperTime'", LinearLayout.class);
    target.tvCountLimit = Utils.findRequiredViewAsType(source, R.id.tvCountLimit, "field 'tvCountLimit'", TextView.class);
    target.etQuestionCount = Utils.findRequiredViewAsType(source, R.id.etQuestionCount, "field 'etQuestionCount'", EditText.class);
    target.rbTotalPoint = Utils.findRequiredViewAsType(source, R.id.rbTotalPoint, "field 'rbTotalPoint'", RadioButton.class);
    target.rbCustomPoint = Utils.findRequiredViewAsType(source, R.id.rbCustomPoint, "field 'rbCustomPoint'", RadioButton.class);
    target.rgPoint = Utils.findRequiredViewAsType(source, R.id.rgPoint, "field 'rgPoint'", RadioGroup.class);
    target.rgPopularity = Utils.findRequiredViewAsType(source, R.id.rgPopularity, "field 'rgPopularity'", RadioGroup.class);
    target.tvTimeLimit = Utils.findRequiredViewAsType(source, R.id.tvTimeLimit, "field 'tvTimeLimit'", TextView.class);
    target.etTime = Utils.findRequiredViewAsType(source, R.id.etTime, "field 'etTime'", EditText.class);
    target.llDetails = Utils.findRequiredViewAsType(source, R.id.llDetails, "field 'llDetails'", LinearLayout.class);
    target.tvLeftTimes = Utils.findRequiredViewAsType(source, R.id.tvLeftTimes, "field 'tvLeftTimes'", TextView.class);
    // Found untyped first because the same view is both cast into a field and given a listener.
    view = Utils.findRequiredView(source, R.id.tvCreate, "field 'tvCreate' and method 'createPaper'");
    target.tvCreate = Utils.castView(view, R.id.tvCreate, "field 'tvCreate'", TextView.class);
    // Kept here because unbind nulls target.tvCreate before it removes the listener.
    viewTvCreate = view;
    // A debouncing listener drops rapid repeat clicks, so a double tap does not start createPaper
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.createPaper(p0);
      }
    });
    target.rvSubject = Utils.findRequiredViewAsType(source, R.id.rvSubject, "field 'rvSubject'", RecyclerView.class);
    // ivMore and vShadowLayout both call onViewClicked, each passing its own view as the argument.
    view = Utils.findRequiredView(source, R.id.ivMore, "field 'ivMore' and method 'onViewClicked'");
    target.ivMore = Utils.castView(view, R.id.ivMore, "field 'ivMore'", AppCompatImageView.class);
    viewIvMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTab = Utils.findRequiredViewAsType(source, R.id.rlTab, "field 'rlTab'", RelativeLayout.class);
    // vLine is stored as a plain View, so no cast is needed.
    target.vLine = Utils.findRequiredView(source, R.id.vLine, "field 'vLine'");
    target.tagSubjectContainer = Utils.findRequiredViewAsType(source, R.id.tagSubjectContainer, "field 'tagSubjectContainer'", TagContainerLayout.class);
    view = Utils.findRequiredView(source, R.id.vShadowLayout, "field 'vShadowLayout' and method 'onViewClicked'");
    // vShadowLayout is a plain View field, so it is assigned directly without castView.
    target.vShadowLayout = view;
    viewShadowLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTagLayout = Utils.findRequiredViewAsType(source, R.id.rlTagLayout, "field 'rlTagLayout'", RelativeLayout.class);
    target.reGroupExams = Utils.findRequiredViewAsType(source, R.id.reGroupExams, "field 'reGroupExams'", RelativeLayout.class);
    target.llLeftTimes = Utils.findRequiredViewAsType(source, R.id.llLeftTimes, "field 'llLeftTimes'", LinearLayout.class);
    // tvShare has no field on the activity; viewTvShare is the only reference that unbind has for
    // clearing its listener.
    view = Utils.findRequiredView(source, R.id.tvShare, "method 'sharePaper'");
    viewTvShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sharePaper(p0);
      }
    });
    // The same applies to llHistory: it is bound only for its click and is held only in
    // viewLlHistory.
    view = Utils.findRequiredView(source, R.id.llHistory, "method 'doHistory'");
    viewLlHistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doHistory(p0);
      }
    });
  }

  @Override
  public void unbind() {
    QB_GroupExamsHomeActivity target = this.target;
    // A second call fails fast because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any repeated unbind hits the check above.
    this.target = null;

    target.tvPageTip = null;
    target.etGroupExamName = null;
    target.rbEnsureCreate = null;
    target.rbCancelCreate = null;
    target.rgCreate = null;
    target.llSelectPagerType = null;
    target.tvSimulationPaperTime = null;
    target.llSimulationPaperTime = null;
    target.tvCountLimit = null;
    target.etQuestionCount = null;
    target.rbTotalPoint = null;
    target.rbCustomPoint = null;
    target.rgPoint = null;
    target.rgPopularity = null;
    target.tvTimeLimit = null;
    target.etTime = null;
    target.llDetails = null;
    target.tvLeftTimes = null;
    target.tvCreate = null;
    target.rvSubject = null;
    target.ivMore = null;
    target.rlTab = null;
    target.vLine = null;
    target.tagSubjectContainer = null;
    target.vShadowLayout = null;
    target.rlTagLayout = null;
    target.reGroupExams = null;
    target.llLeftTimes = null;

    // Removing the listeners stops the views from keeping the anonymous listeners, and through
    // them the activity, reachable.
    viewTvCreate.setOnClickListener(null);
    viewTvCreate = null;
    viewIvMore.setOnClickListener(null);
    viewIvMore = null;
    viewShadowLayout.setOnClickListener(null);
    viewShadowLayout = null;
    viewTvShare.setOnClickListener(null);
    viewTvShare = null;
    viewLlHistory.setOnClickListener(null);
    viewLlHistory = null;
  }
}
