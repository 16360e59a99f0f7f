/*
 * Drives a past paper through practice mode from start to finish. The test logs in, opens the
 * paper from the exams list and answers with each answer checked at once. It favourites a
 * question, leaves with the save-for-later choice, then reopens the paper and checks that the
 * saved place and earlier answers came back. openPastPaper is called twice, so both passes take
 * the same route and list row, and the second pass depends on the first having been saved.
 */
package com.pelrelor.questionbank.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelrelor.common.ui.lib.provide.interceptor.LoginNavigationCallbackImpl;
import com.pelrelor.questionbank.lib.exams.QB_ExamsHomeActivity;
import com.pelrelor.questionbank.lib.exams.detail.QB_ExamsDetailActivity;
import com.pelrelor.questionbank.lib.questions.QB_DoQuestionActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


/**
 * QB-10: a past paper in practice mode shows each answer checked as it is given, favourites a
 * question, and is saved to go on later from where it stopped.
 */
@RunWith(RobolectricTestRunner.class)
public class QbAnswerQuestionsTest {

    @Rule
    public Qb.App app = new Qb.App();

    /**
     * Routes to the exams list with the subject and a fixed questionBankConst value, then taps the
     * paper in the list's first row. The login navigation callback is passed along, which is why
     * the test logs in before calling this.
     */
    private QB_ExamsDetailActivity openPastPaper() {
        ARouter.getInstance().build("/qb/exams").withString("subjectCode", Qb.SUBJECT).withInt("questionBankConst", 3)
                .navigation(RuntimeEnvironment.getApplication(), new LoginNavigationCallbackImpl());
        QB_ExamsHomeActivity home = Qb.started(QB_ExamsHomeActivity.class);
        Qb.tap(home, Qb.row(home.findViewById(R.id.rvExams), 0));
        return Qb.started(QB_ExamsDetailActivity.class);
    }

    @Test
    public void practiceModeChecksAnswersAndSavesForLater() {
        Qb.loginWithProject(app);
        QB_ExamsDetailActivity detail = openPastPaper();
        Qb.tap(detail, R.id.llPracticeMode);
        QB_DoQuestionActivity questions = Qb.started(QB_DoQuestionActivity.class);

        // In practice mode a single choice shows the answer and parse panel straight away. B is
        // wrong here, so the state reads 回答错误 (answered wrong).
        Qb.choose(questions, "B");                          // 701
        assertEquals(View.VISIBLE, Qb.page(questions).findViewById(R.id.llAnswerAndParse).getVisibility());
        assertEquals("回答错误", Qb.textOf(Qb.page(questions), R.id.tvUserAnswerState));
        Qb.tap(questions, R.id.llCollect);
        assertTrue(((CheckBox) questions.findViewById(R.id.cbCollect)).isChecked());

        Qb.tap(questions, R.id.llNextQuestion);
        // A multiple-choice question is checked only when the answer is asked for. Choosing C, A,
        // B in that order still counts as right.
        Qb.choose(questions, "C", "A", "B");                // 702
        Qb.tap(questions, R.id.llShowAnswer);
        assertEquals("回答正确", Qb.textOf(Qb.page(questions), R.id.tvUserAnswerState));

        // Leaving through the toolbar's back button asks whether to end the practice. 下次继续
        // (continue next time) keeps the place and closes the page.
        Qb.tap(questions, com.pelrelor.common.ui.lib.R.id.re_toolbar_left);
        assertEquals("确定要结束练习吗？", Qb.dialogText());
        Qb.confirm(questions, "下次继续");
        assertTrue(questions.isFinishing());

        // Two questions were answered, so the reopened paper offers 继续做题 (continue) and resumes on
        // question 3.
        detail = openPastPaper();
        assertEquals("继续做题", Qb.textOf(detail, R.id.tvDoPracticeQuestion));
        Qb.tap(detail, R.id.llPracticeMode);
        questions = Qb.started(QB_DoQuestionActivity.class);
        assertEquals("3", Qb.textOf(questions, R.id.tvCurrentIndex));
        // Picking 错误 on the true/false question and then showing the answer gives letters to its
        // options. The right answer is recorded as A and the user's answer as B.
        Qb.tap(questions, Qb.text(Qb.page(questions), "错误"));     // 703 判断: 正确 is right
        Qb.tap(questions, R.id.llShowAnswer);
        ViewGroup options = Qb.page(questions).findViewById(R.id.ovQuestionOptions);
        assertNotNull("正确 reads A", Qb.text(options.getChildAt(0), "A"));
        assertNotNull("错误 reads B", Qb.text(options.getChildAt(1), "B"));
        assertEquals("A", Qb.textOf(Qb.page(questions), R.id.tvRightAnswer));
        assertEquals("B", Qb.textOf(Qb.page(questions), R.id.tvUserAnswer));
        // One page back, the multiple-choice answer reads ABC, sorted rather than in the C, A, B
        // order it was chosen.
        Qb.tap(questions, R.id.llPreviousQuestion);
        assertEquals("ABC", Qb.textOf(Qb.page(questions), R.id.tvUserAnswer));
    }
}
