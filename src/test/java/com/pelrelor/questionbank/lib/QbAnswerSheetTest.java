/*
 * Answers the first question of a free chapter section, then uses the answer sheet twice: once to
 * jump to a question and once to hand in. The jump comes back as an activity result, so the test
 * passes the sheet's result to the question page itself before checking that the page moved.
 */
package com.pelrelor.questionbank.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.pelrelor.questionbank.lib.question_card.QB_QuestionCardActivity;
import com.pelrelor.questionbank.lib.questions.QB_DoQuestionActivity;
import com.pelrelor.questionbank.lib.report.QB_QuestionReportActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


/**
 * QB-11: the answer sheet lists the questions by type, a tapped number takes the question page
 * there, and handing in from the sheet closes both and shows the report.
 */
@RunWith(RobolectricTestRunner.class)
public class QbAnswerSheetTest {

    @Rule
    public Qb.App app = new Qb.App();

    @Test
    public void sheetJumpsToAQuestionAndHandsIn() {
        Qb.loginWithProject(app);
        QB_DoQuestionActivity questions = Qb.chapterQuestions(Qb.FREE_SECTION);
        Qb.answer(questions, "A");

        Qb.tap(questions, R.id.llQuestionCard);
        QB_QuestionCardActivity sheet = Qb.started(QB_QuestionCardActivity.class);
        assertEquals("单选题", Qb.textOf(Qb.row(sheet.findViewById(R.id.rvQuestionCard), 0), R.id.tvQuestionType));
        // Type headers take rows of their own, starting with the single-choice header at row 0, so
        // question 3 sits at row 4.
        View third = Qb.row(sheet.findViewById(R.id.rvQuestionCard), 4);    // 单选 1 2, 多选 3, 判断 4
        assertEquals("3", Qb.textOf(third, R.id.cbCardIndex));
        Qb.tap(sheet, third);
        assertTrue(sheet.isFinishing());
        // The finished sheet's result is handed to the question page by hand, and the page is
        // settled before its current index is read.
        shadowOf(questions).receiveResult(sheet.getIntent(), shadowOf(sheet).getResultCode(), shadowOf(sheet).getResultIntent());
        Qb.settle(questions);
        assertEquals("3", Qb.textOf(questions, R.id.tvCurrentIndex));

        Qb.tap(questions, R.id.llQuestionCard);
        sheet = Qb.started(QB_QuestionCardActivity.class);
        Qb.tap(sheet, R.id.tvSubmitPaper);
        assertEquals("确定要结束练习吗？", Qb.dialogText());
        Qb.confirm(sheet, "确定");
        View header = Qb.row(Qb.started(QB_QuestionReportActivity.class).findViewById(R.id.rv), 0);
        // Only the first question was answered, and answered right, so the report reads 1/4.
        // Handing in from the sheet finishes both the sheet and the question page.
        assertEquals("1/4", Qb.textOf(header, R.id.tvRightNo));
        assertTrue(questions.isFinishing());
        assertTrue(sheet.isFinishing());
    }
}
