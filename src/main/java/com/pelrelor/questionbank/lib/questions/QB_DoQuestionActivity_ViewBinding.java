/*
 * Connects the do-question activity's view fields to the views found by id in a layout, and
 * disconnects them again. One constructor binds against the activity window's decor view, and the
 * other against any root view passed in. unbind sets every bound field back to null and can run
 * only once per binding.
 */
package com.pelrelor.questionbank.lib.questions;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrelor.common.ui.lib.widget.RichTextView;
import com.pelrelor.questionbank.lib.R;

public class QB_DoQuestionActivity_ViewBinding implements Unbinder {
  private QB_DoQuestionActivity target;

  public QB_DoQuestionActivity_ViewBinding(QB_DoQuestionActivity target) {
    // Reading the decor view here means the activity's content must already be set. Otherwise the
    // lookups below find nothing.
    this(target, target.getWindow().getDecorView());
  }

  public QB_DoQuestionActivity_ViewBinding(QB_DoQuestionActivity target, View source) {
    // The target is stored so that unbind can clear the same activity's fields later.
    this.target = target;

    // Each lookup throws if the id is missing from source or if the view is not of the given
    // class. The quoted field name appears in that error message.
    target.tvPaperName = Utils.findRequiredViewAsType(source, R.id.tvPaperName, "field 'tvPaperName'", RichTextView.class);
    target.tvCurrentIndex = Utils.findRequiredViewAsType(source, R.id.tvCurrentIndex, "field 'tvCurrentIndex'", TextView.class);
    target.tvSprit = Utils.findRequiredViewAsType(source, R.id.tvSprit, "field 'tvSprit'", TextView.class);
    target.tvTotalCount = Utils.findRequiredViewAsType(source, R.id.tvTotalCount, "field 'tvTotalCount'", TextView.class);
    target.cbCollect = Utils.findRequiredViewAsType(source, R.id.cbCollect, "field 'cbCollect'", CheckBox.class);
    target.rePaperName = Utils.findRequiredViewAsType(source, R.id.rePaperName, "field 'rePaperName'", RelativeLayout.class);
    // The ViewPager is bound like every other view, so it is also required to exist in the layout.
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.cbPreviousQuestion = Utils.findRequiredViewAsType(source, R.id.cbPreviousQuestion, "field 'cbPreviousQuestion'", CheckBox.class);
    target.llPreviousQuestion = Utils.findRequiredViewAsType(source, R.id.llPreviousQuestion, "field 'llPreviousQuestion'", LinearLayout.class);
    target.llQuestionCard = Utils.findRequiredViewAsType(source, R.id.llQuestionCard, "field 'llQuestionCard'", LinearLayout.class);
    target.llSubmitPaper = Utils.findRequiredViewAsType(source, R.id.llSubmitPaper, "field 'llSubmitPaper'", LinearLayout.class);
    target.cbNextQuestion = Utils.findRequiredViewAsType(source, R.id.cbNextQuestion, "field 'cbNextQuestion'", CheckBox.class);
    target.llNextQuestion = Utils.findRequiredViewAsType(source, R.id.llNextQuestion, "field 'llNextQuestion'", LinearLayout.class);
    target.llSubmitChpterPaper = Utils.findRequiredViewAsType(source, R.id.llSubmitChpterPaper, "field 'llSubmitChpterPaper'", LinearLayout.class);
    target.llCollect = Utils.findRequiredViewAsType(source, R.id.llCollect, "field 'llCollect'", LinearLayout.class);
    target.llShowAnswer = Utils.findRequiredViewAsType(source, R.id.llShowAnswer, "field 'llShowAnswer'", LinearLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.llBottom, "field 'llBottom'", LinearLayout.class);
    target.tvSubmitAnswer = Utils.findRequiredViewAsType(source, R.id.tvSubmitAnswer, "field 'tvSubmitAnswer'", TextView.class);
    target.qbTypeDesc = Utils.findRequiredViewAsType(source, R.id.qbTypeDesc, "field 'qbTypeDesc'", TextView.class);
    target.tvQuestionScore = Utils.findRequiredViewAsType(source, R.id.tvQuestionScore, "field 'tvQuestionScore'", TextView.class);
    target.qbTypeDescLine = Utils.findRequiredViewAsType(source, R.id.qbTypeDescLine, "field 'qbTypeDescLine'", TextView.class);
  }

  @Override
  public void unbind() {
    QB_DoQuestionActivity target = this.target;
    // A second call fails here because the target field is cleared right after. This makes a
    // repeated unbind an error rather than a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so the binding no longer refers to the activity
    // even while the fields are being nulled.
    this.target = null;

    // Nulling every field stops the activity from keeping references to its views after unbind.
    // Each field bound in the constructor needs a matching line here.
    target.tvPaperName = null;
    target.tvCurrentIndex = null;
    target.tvSprit = null;
    target.tvTotalCount = null;
    target.cbCollect = null;
    target.rePaperName = null;
    target.vp = null;
    target.cbPreviousQuestion = null;
    target.llPreviousQuestion = null;
    target.llQuestionCard = null;
    target.llSubmitPaper = null;
    target.cbNextQuestion = null;
    target.llNextQuestion = null;
    target.llSubmitChpterPaper = null;
    target.llCollect = null;
    target.llShowAnswer = null;
    target.llBottom = null;
    target.tvSubmitAnswer = null;
    target.qbTypeDesc = null;
    target.tvQuestionScore = null;
    target.qbTypeDescLine = null;
  }
}
