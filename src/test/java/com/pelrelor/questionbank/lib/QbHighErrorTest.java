/*
 * Runs the high-error list end to end under Robolectric. A first wrong answer puts the question at
 * the head of the list with a 100% error rate. A correct retry from the list, judged by the
 * server, changes that rate. The login with a project and the practice must run before the list is
 * opened, because the list shows the answers they leave behind.
 */
package com.pelrelor.questionbank.lib;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelrelor.common.ui.lib.provide.interceptor.LoginNavigationCallbackImpl;
import com.pelrelor.questionbank.lib.high_error.QB_HighErrorHomeActivity;
import com.pelrelor.questionbank.lib.questions.QB_DoQuestionActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


/**
 * QB-06: a question answered wrong is listed with its error rate; answering it again from the list
 * is checked by the server and moves the rate.
 */
@RunWith(RobolectricTestRunner.class)
public class QbHighErrorTest {

    @Rule
    public Qb.App app = new Qb.App();

    /**
     * Each call routes through the login navigation callback and returns row 0 of a newly started
     * list. The second call, made after the retry, therefore reads the rate as it stands after
     * that retry.
     */
    private View firstQuestion() {
        ARouter.getInstance().build("/qb/high_error").withString("subjectCode", Qb.SUBJECT)
                .navigation(RuntimeEnvironment.getApplication(), new LoginNavigationCallbackImpl());
        QB_HighErrorHomeActivity list = Qb.started(QB_HighErrorHomeActivity.class);
        return Qb.row(list.findViewById(R.id.rvQuestions), 0);
    }

    @Test
    public void wrongAnswersListedByErrorRateAndRetried() {
        Qb.loginWithProject(app);
        Qb.practise("B");
        View row = firstQuestion();
        assertEquals("燃烧的三个必要条件是可燃物、助燃物和（ ）。", Qb.textOf(row, R.id.tvDesc));
        // One attempt, and it was wrong, gives 100%.
        assertEquals("100%", Qb.textOf(row, R.id.tvErrorNum));

        Qb.tap(row.findViewById(R.id.tvDo));
        QB_DoQuestionActivity question = Qb.started(QB_DoQuestionActivity.class);
        Qb.choose(question, "A");
        Qb.tap(question, R.id.tvSubmitAnswer);
        // Once the answer is submitted, the submit button is hidden.
        assertEquals(View.GONE, question.findViewById(R.id.tvSubmitAnswer).getVisibility());
        assertEquals("回答正确", Qb.textOf(Qb.page(question), R.id.tvUserAnswerState));
        // The retry adds one right attempt, so the count is one wrong out of two, which shows as
        // 50%.
        assertEquals("50%", Qb.textOf(firstQuestion(), R.id.tvErrorNum));
    }
}
