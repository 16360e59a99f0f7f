/*
 * Checks the report Qb.practise returns after one B answer on a four-question section. The header
 * counts 0 right, 1 wrong and 3 unanswered. The wrong-answer analysis opens the question screen
 * with only the wrong question, showing the B that was given. The retest button closes the report
 * and starts the section again from question 1 of 4.
 */
package com.pelrelor.questionbank.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.pelrelor.questionbank.lib.questions.QB_DoQuestionActivity;
import com.pelrelor.questionbank.lib.report.QB_QuestionReportActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


/**
 * QB-12: the report's counts, the analysis of the wrong answers alone, and practising the section
 * again from the report.
 */
@RunWith(RobolectricTestRunner.class)
public class QbReportTest {

    @Rule
    public Qb.App app = new Qb.App();

    @Test
    public void wrongAnswersAnalysedAndSectionRedone() {
        Qb.loginWithProject(app);
        QB_QuestionReportActivity report = Qb.practise("B");
        // Row 0 of the report list is the header that holds the counts.
        View header = Qb.row(report.findViewById(R.id.rv), 0);
        assertEquals("0", Qb.textOf(header, R.id.tvCardRightNum));
        assertEquals("1", Qb.textOf(header, R.id.tvCardWrongNum));
        assertEquals("3", Qb.textOf(header, R.id.tvCardUnanswerNum));
        assertEquals("重新练习", Qb.textOf(header, R.id.tvRetest));

        Qb.tap(report, R.id.tvWrongAnalysis);
        QB_DoQuestionActivity analysis = Qb.started(QB_DoQuestionActivity.class);
        // The pager has one page, so the analysis holds only the wrong answers.
        assertEquals(1, ((ViewPager) analysis.findViewById(R.id.vp)).getAdapter().getCount());
        assertEquals("回答错误", Qb.textOf(Qb.page(analysis), R.id.tvUserAnswerState));
        assertEquals("B", Qb.textOf(Qb.page(analysis), R.id.tvUserAnswer));

        // header is still the row read before the analysis opened. Tapping its retest button
        // finishes the report and opens the section anew.
        Qb.tap(header.findViewById(R.id.tvRetest));
        assertTrue(report.isFinishing());
        QB_DoQuestionActivity again = Qb.started(QB_DoQuestionActivity.class);
        assertEquals("1", Qb.textOf(again, R.id.tvCurrentIndex));
        // The retest covers the whole section again, all 4 questions and not only the wrong one.
        assertEquals("4", Qb.textOf(again, R.id.tvTotalCount));
    }
}
