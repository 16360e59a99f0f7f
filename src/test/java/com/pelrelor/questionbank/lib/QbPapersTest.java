/*
 * Follows a mock paper from the subject's exam list to its scored report. openMockPaper routes to
 * the list, checks that the first row is the expected mock paper and opens its detail. The test
 * reads the detail's counts, then takes the paper in exam mode and answers two of its four
 * questions. It confirms the dialog for submitting with questions left and checks the report.
 * Reopening the detail afterwards shows that the submission was recorded.
 */
package com.pelrelor.questionbank.lib;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelrelor.common.ui.lib.provide.interceptor.LoginNavigationCallbackImpl;
import com.pelrelor.questionbank.lib.exams.QB_ExamsHomeActivity;
import com.pelrelor.questionbank.lib.exams.detail.QB_ExamsDetailActivity;
import com.pelrelor.questionbank.lib.questions.QB_DoQuestionActivity;
import com.pelrelor.questionbank.lib.report.QB_QuestionReportActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


/**
 * QB-03: the subject's mock papers, a paper's detail, the paper taken in exam mode (timed, submitted
 * with questions left) and its scored report.
 */
@RunWith(RobolectricTestRunner.class)
public class QbPapersTest {

    @Rule
    public Qb.App app = new Qb.App();

    private QB_ExamsDetailActivity openMockPaper() {
        // Under the file's own description, questionBankConst 4 makes this list the subject's mock
        // papers.
        ARouter.getInstance().build("/qb/exams").withString("subjectCode", Qb.SUBJECT).withInt("questionBankConst", 4)
                .navigation(RuntimeEnvironment.getApplication(), new LoginNavigationCallbackImpl());
        QB_ExamsHomeActivity home = Qb.started(QB_ExamsHomeActivity.class);
        View paper = Qb.row(home.findViewById(R.id.rvExams), 0);
        assertEquals("基础知识模拟试卷（一）", Qb.textOf(paper, R.id.tvExaminationName));
        Qb.tap(home, paper);
        return Qb.started(QB_ExamsDetailActivity.class);
    }

    @Test
    public void mockPaperTakenInExamModeIsScored() {
        Qb.loginWithProject(app);
        QB_ExamsDetailActivity detail = openMockPaper();
        assertEquals("4题", Qb.textOf(detail, R.id.tvQuestionNum));
        assertEquals("60分钟", Qb.textOf(detail, R.id.tvPagerTime));
        assertEquals("开始做题", Qb.textOf(detail, R.id.tvDoTestQuestion));

        Qb.tap(detail, R.id.llExamMode);
        QB_DoQuestionActivity exam = Qb.started(QB_DoQuestionActivity.class);
        // In exam mode the paper's submit bar is shown from the start.
        assertEquals(View.VISIBLE, exam.findViewById(R.id.llSubmitPaper).getVisibility());
        Qb.answer(exam, "A");       // 701 right
        Qb.answer(exam, "A");       // 704 right; 705 and 706 left
        Qb.tap(exam, R.id.llSubmitPaper);
        // Two questions are still unanswered, so submitting first asks for confirmation.
        // Confirming with 确定 goes on to the report.
        assertEquals("您还有题目未作答，确定要提交吗？", Qb.dialogText());
        Qb.confirm(exam, "确定");

        View header = Qb.row(Qb.started(QB_QuestionReportActivity.class).findViewById(R.id.rv), 0);
        // Two right answers out of four give a score of 2, 2 unanswered, and 2/4 right.
        assertEquals("2", Qb.textOf(header, R.id.tvUserScore));
        assertEquals("2", Qb.textOf(header, R.id.tvCardUnanswerNum));
        assertEquals("2/4", Qb.textOf(header, R.id.tvRightNo));
        // openMockPaper asserts the list row again on the way. The detail's button now offers to
        // redo the paper instead of starting it.
        assertEquals("重新做题", Qb.textOf(openMockPaper(), R.id.tvDoTestQuestion));
    }
}
