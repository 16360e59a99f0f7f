package com.pelrelor.questionbank.lib;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelrelor.common.ui.lib.provide.interceptor.LoginNavigationCallbackImpl;
import com.pelrelor.questionbank.lib.do_record.QB_DoRecordHomeActivity;
import com.pelrelor.questionbank.lib.questions.QB_DoQuestionActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


/**
 * QB-09: practice saved for later shows among the records as unfinished, and continuing it brings
 * back the answers given, on the first question left.
 */
@RunWith(RobolectricTestRunner.class)
public class QbPracticeRecordsTest {

    @Rule
    public Qb.App app = new Qb.App();

    @Test
    public void savedPracticeContinuesWhereItStopped() {
        Qb.loginWithProject(app);
        QB_DoQuestionActivity questions = Qb.chapterQuestions(Qb.FREE_SECTION);
        Qb.answer(questions, "A");
        Qb.tap(questions, com.pelrelor.common.ui.lib.R.id.re_toolbar_left);
        Qb.confirm(questions, "下次继续");

        ARouter.getInstance().build("/qb/do_record").withString("subjectCode", Qb.SUBJECT)
                .navigation(RuntimeEnvironment.getApplication(), new LoginNavigationCallbackImpl());
        QB_DoRecordHomeActivity records = Qb.started(QB_DoRecordHomeActivity.class);
        View row = Qb.row(records.findViewById(R.id.rvDoRecord), 0);
        assertEquals("第一节 燃烧的本质与条件", Qb.textOf(row, R.id.tvEvaluationName));
        assertEquals("继续做题", Qb.textOf(row, R.id.tvFirst));
        assertEquals("未完成", Qb.textOf(row, R.id.tvSecond));

        Qb.tap(row.findViewById(R.id.llFirst));
        QB_DoQuestionActivity again = Qb.started(QB_DoQuestionActivity.class);
        assertEquals("2", Qb.textOf(again, R.id.tvCurrentIndex));
        Qb.tap(again, R.id.llPreviousQuestion);
        assertEquals("A", Qb.textOf(Qb.page(again), R.id.tvUserAnswer));
    }
}
