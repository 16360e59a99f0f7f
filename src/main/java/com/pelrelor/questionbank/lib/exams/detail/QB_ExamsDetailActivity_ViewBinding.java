/*
 * Connects the activity's annotated view fields and click handler to the views in its layout. The
 * constructor looks up every view by id in a source view, the window's decor view by default,
 * casts it to the field's type and assigns it. Both mode layouts get a debouncing click listener
 * that forwards to the activity's onClicked. unbind reverses this by nulling every field and
 * detaching both listeners, and may be called only once.
 */
package com.pelrelor.questionbank.lib.exams.detail;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrelor.common.ui.lib.widget.RichTextView;
import com.pelrelor.questionbank.lib.R;

public class QB_ExamsDetailActivity_ViewBinding implements Unbinder {
    private QB_ExamsDetailActivity target;

    /**
     * These keep the two clickable layouts so unbind can remove their listeners after the
     * activity's own fields have been cleared.
     */
    private View view2131427625;
    private View view2131427605;

    public QB_ExamsDetailActivity_ViewBinding(QB_ExamsDetailActivity target) {
        // The whole window's decor view is searched, so every bound id must exist anywhere in the
        // activity's inflated content.
        this(target, target.getWindow().getDecorView());
    }

    public QB_ExamsDetailActivity_ViewBinding(final QB_ExamsDetailActivity target, View source) {
        this.target = target;

        View view;
        // The description string is used only in the error raised when the id is missing or has
        // the wrong type.
        target.tvPagerName = Utils.findRequiredViewAsType(source, R.id.tvPagerName, "field 'tvPagerName'", AppCompatTextView.class);
        target.tvPagerYear = Utils.findRequiredViewAsType(source, R.id.tvPagerYear, "field 'tvPagerYear'", AppCompatTextView.class);
        target.tvPagerType = Utils.findRequiredViewAsType(source, R.id.tvPagerType, "field 'tvPagerType'", AppCompatTextView.class);
        target.tvPagerTotalScore = Utils.findRequiredViewAsType(source, R.id.tvPagerTotalScore, "field 'tvPagerTotalScore'", AppCompatTextView.class);
        target.tvQuestionNum = Utils.findRequiredViewAsType(source, R.id.tvQuestionNum, "field 'tvQuestionNum'", AppCompatTextView.class);
        target.tvPagerTime = Utils.findRequiredViewAsType(source, R.id.tvPagerTime, "field 'tvPagerTime'", AppCompatTextView.class);
        target.tvDonePracticeNum = Utils.findRequiredViewAsType(source, R.id.tvDonePracticeNum, "field 'tvDonePracticeNum'", AppCompatTextView.class);
        target.tvDoPracticeQuestion = Utils.findRequiredViewAsType(source, R.id.tvDoPracticeQuestion, "field 'tvDoPracticeQuestion'", AppCompatTextView.class);
        // The layout is found once as a plain View, cast for the field, and the same instance is
        // kept for the listener and its later removal.
        view = Utils.findRequiredView(source, R.id.llPracticeMode, "field 'llPracticeMode' and method 'onClicked'");
        target.llPracticeMode = Utils.castView(view, R.id.llPracticeMode, "field 'llPracticeMode'", LinearLayout.class);
        view2131427625 = view;
        // The debouncing listener suppresses rapid repeated taps before they reach onClicked,
        // which would otherwise launch the question screen more than once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicked(v);
            }
        });
        target.tvThreeStarNum = Utils.findRequiredViewAsType(source, R.id.tvThreeStarNum, "field 'tvThreeStarNum'", AppCompatTextView.class);
        target.tvDoTestQuestion = Utils.findRequiredViewAsType(source, R.id.tvDoTestQuestion, "field 'tvDoTestQuestion'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.llExamMode, "field 'llExamMode' and method 'onClicked'");
        target.llExamMode = Utils.castView(view, R.id.llExamMode, "field 'llExamMode'", LinearLayout.class);
        view2131427605 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicked(v);
            }
        });
        target.rtIntroduce = Utils.findRequiredViewAsType(source, R.id.rtIntroduce, "field 'rtIntroduce'", RichTextView.class);
    }

    @Override
    public void unbind() {
        QB_ExamsDetailActivity target = this.target;
        // Clearing target first makes a second unbind fail with an exception instead of silently
        // running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPagerName = null;
        target.tvPagerYear = null;
        target.tvPagerType = null;
        target.tvPagerTotalScore = null;
        target.tvQuestionNum = null;
        target.tvPagerTime = null;
        target.tvDonePracticeNum = null;
        target.tvDoPracticeQuestion = null;
        target.llPracticeMode = null;
        target.tvThreeStarNum = null;
        target.tvDoTestQuestion = null;
        target.llExamMode = null;
        target.rtIntroduce = null;

        // Listeners are detached so the anonymous classes, which capture the activity, no longer
        // keep it reachable from the views.
        view2131427625.setOnClickListener(null);
        view2131427625 = null;
        view2131427605.setOnClickListener(null);
        view2131427605 = null;
    }
}
