/*
 * Exercises the practice-records list against practice made within the same test: daily practice,
 * a submitted chapter practice and a chapter practice saved for later. records() opens the list
 * through the login callback and returns the started activity, so each call gives a newly loaded
 * list. Each row has three buttons whose labels follow the record's state, so the tests read a
 * label before tapping its button. The last test checks that a row which first showed a submitted
 * practice starts nothing from its second and third buttons once the reloaded list shows a saved
 * one in it.
 */
package com.pelrelor.questionbank.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelrelor.common.ui.lib.provide.interceptor.LoginNavigationCallbackImpl;
import com.pelrelor.questionbank.lib.daily_practice.QB_DailyPracticeHomeActivity;
import com.pelrelor.questionbank.lib.do_record.QB_DoRecordHomeActivity;
import com.pelrelor.questionbank.lib.questions.QB_DoQuestionActivity;
import com.pelrelor.questionbank.lib.report.QB_QuestionReportActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


/**
 * QB-09: practice saved for later shows among the records as unfinished, and continuing it brings
 * back the answers given, on the first question left; a submitted one is redone from a clean
 * sheet, and each button of its row opens what it names.
 */
@RunWith(RobolectricTestRunner.class)
public class QbPracticeRecordsTest {

    @Rule
    public Qb.App app = new Qb.App();

    /**
     * Routes with the subject code through the login callback, so the user must already be logged
     * in for the records home to start.
     */
    private QB_DoRecordHomeActivity records() {
        ARouter.getInstance().build("/qb/do_record").withString("subjectCode", Qb.SUBJECT)
                .navigation(RuntimeEnvironment.getApplication(), new LoginNavigationCallbackImpl());
        return Qb.started(QB_DoRecordHomeActivity.class);
    }

    @Test
    public void submittedPracticeRedoneFromACleanSheet() {
        Qb.loginWithProject(app);
        // The daily practice home starts a day's questions from tvDoQuestion.
        ARouter.getInstance().build("/qb/daily_practice ").withString("subjectCode", Qb.SUBJECT)
                .navigation(RuntimeEnvironment.getApplication(), new LoginNavigationCallbackImpl());
        QB_DailyPracticeHomeActivity daily = Qb.started(QB_DailyPracticeHomeActivity.class);
        Qb.tap(daily, R.id.tvDoQuestion);
        QB_DoQuestionActivity day = Qb.started(QB_DoQuestionActivity.class);
        // Three questions are answered with A, then Qb.finish ends the day's practice before a
        // chapter practice is made, so the records hold both.
        for (int i = 0; i < 3; i++) {
            Qb.answer(day, "A");
        }
        Qb.finish(day);
        Qb.practise("B");

        // The chapter practice from Qb.practise was made later and sits in row 0, so the daily
        // practice is row 1. Only its analysis button remains.
        View daysRow = Qb.row(records().findViewById(R.id.rvDoRecord), 1);
        assertEquals("每日一练", Qb.textOf(daysRow, R.id.tvRecordTypeDes));
        assertFalse("a daily practice is not redone", daysRow.findViewById(R.id.llFirst).isShown());
        assertEquals("查看解析", Qb.textOf(daysRow, R.id.tvSecond));

        // A second records() call gives a fresh list to tap through.
        QB_DoRecordHomeActivity records = records();
        View row = Qb.row(records.findViewById(R.id.rvDoRecord), 0);
        assertEquals("查看解析", Qb.textOf(row, R.id.tvSecond));
        Qb.tap(row.findViewById(R.id.llSecond));
        // The analysis shows the B that Qb.practise gave.
        assertEquals("B", Qb.textOf(Qb.page(Qb.started(QB_DoQuestionActivity.class)), R.id.tvUserAnswer));
        // The same row view is read again after the analysis opened, and its third button offers
        // the report.
        assertEquals("查看报告", Qb.textOf(row, R.id.tvThird));
        Qb.tap(row.findViewById(R.id.llThird));
        Qb.started(QB_QuestionReportActivity.class);

        // A submitted practice's first button redoes it.
        assertEquals("重新做题", Qb.textOf(row, R.id.tvFirst));
        Qb.tap(row.findViewById(R.id.llFirst));
        QB_DoQuestionActivity again = Qb.started(QB_DoQuestionActivity.class);
        // The redo starts at question 1 with no analysis shown and every option box unchecked, so
        // the earlier B is not carried over.
        assertEquals("1", Qb.textOf(again, R.id.tvCurrentIndex));
        assertFalse(Qb.page(again).findViewById(R.id.llAnswerAndParse).isShown());
        LinearLayout options = Qb.page(again).findViewById(R.id.ovQuestionOptions);
        for (int i = 0; i < options.getChildCount(); i++) {
            assertFalse(((CheckBox) options.getChildAt(i).findViewById(R.id.cbOptionIndex)).isChecked());
        }
    }

    @Test
    public void savedPracticeContinuesWhereItStopped() {
        Qb.loginWithProject(app);
        // A practice on the free section is answered once with A. The toolbar's back button then
        // raises the leave dialog, and 下次继续 saves the practice instead of submitting it.
        QB_DoQuestionActivity questions = Qb.chapterQuestions(Qb.FREE_SECTION);
        Qb.answer(questions, "A");
        Qb.tap(questions, com.pelrelor.common.ui.lib.R.id.re_toolbar_left);
        Qb.confirm(questions, "下次继续");

        ARouter.getInstance().build("/qb/do_record").withString("subjectCode", Qb.SUBJECT)
                .navigation(RuntimeEnvironment.getApplication(), new LoginNavigationCallbackImpl());
        QB_DoRecordHomeActivity records = Qb.started(QB_DoRecordHomeActivity.class);
        View row = Qb.row(records.findViewById(R.id.rvDoRecord), 0);
        // The saved row names its section, offers 继续做题 on the first button and marks itself 未完成 on
        // the second.
        assertEquals("第一节 燃烧的本质与条件", Qb.textOf(row, R.id.tvEvaluationName));
        assertEquals("继续做题", Qb.textOf(row, R.id.tvFirst));
        assertEquals("未完成", Qb.textOf(row, R.id.tvSecond));

        Qb.tap(row.findViewById(R.id.llFirst));
        QB_DoQuestionActivity again = Qb.started(QB_DoQuestionActivity.class);
        // Continuing lands on question 2, the first one left. Stepping back to question 1 shows
        // the A that was saved.
        assertEquals("2", Qb.textOf(again, R.id.tvCurrentIndex));
        Qb.tap(again, R.id.llPreviousQuestion);
        assertEquals("A", Qb.textOf(Qb.page(again), R.id.tvUserAnswer));
    }

    @Test
    public void aRowShowingASavedPracticeAfterASubmittedOneOnlyContinues() {
        Qb.loginWithProject(app);
        // A submitted practice comes first, so row 0 shows the analysis button before anything is
        // saved.
        Qb.practise("B");
        QB_DoRecordHomeActivity records = records();
        View row = Qb.row(records.findViewById(R.id.rvDoRecord), 0);
        assertEquals("查看解析", Qb.textOf(row, R.id.tvSecond));
        QB_DoQuestionActivity questions = Qb.chapterQuestions(Qb.FREE_SECTION);
        Qb.answer(questions, "A");
        Qb.tap(questions, com.pelrelor.common.ui.lib.R.id.re_toolbar_left);
        Qb.confirm(questions, "下次继续");

        // 章节练习 reloads the list: the row that showed the submitted practice now shows the saved one.
        Qb.tap(Qb.row(records.findViewById(R.id.rvQuestionType), 1));
        row = Qb.row(records.findViewById(R.id.rvDoRecord), 0);
        // After the reload, row 0 shows the saved practice, marked 未完成.
        assertEquals("未完成", Qb.textOf(row, R.id.tvSecond));
        Qb.tap(row.findViewById(R.id.llSecond));
        Qb.tap(row.findViewById(R.id.llThird));
        // A null here means neither of the two taps above started an activity.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
