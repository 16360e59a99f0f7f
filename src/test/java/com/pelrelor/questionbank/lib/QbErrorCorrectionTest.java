/*
 * Sends an error report from the first question of a free section. With two error types ticked but
 * no text, the commit is refused with a toast and nothing is stored for the user. Once text is
 * typed, the thank-you dialog shows and one record is kept with the question's code, the types and
 * the text.
 */
package com.pelrelor.questionbank.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;

import com.pelrelor.questionbank.lib.error_correction.QB_ErrorCorrectionActivity;
import com.pelrelor.questionbank.lib.questions.QB_DoQuestionActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import testsupport.Screen;

import java.util.List;

/**
 * QB-13: an error report on the question shown is sent with its types and text and kept; without
 * text nothing is sent.
 */
@RunWith(RobolectricTestRunner.class)
public class QbErrorCorrectionTest {

    @Rule
    public Qb.App app = new Qb.App();

    @Test
    public void errorReportKeptWithTypesAndText() {
        Qb.loginWithProject(app);
        QB_DoQuestionActivity questions = Qb.chapterQuestions(Qb.FREE_SECTION);
        Qb.tap(Qb.page(questions).findViewById(R.id.tvErrorCorrection));
        QB_ErrorCorrectionActivity report = Qb.started(QB_ErrorCorrectionActivity.class);

        // Ticking boxes alone is not enough: the commit is refused because the content box is
        // empty.
        Qb.tap(report, R.id.cbAnswerError);
        Qb.tap(report, R.id.cbTextError);
        Qb.tap(report, R.id.tvCommit);
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        List<JsonObject> kept = app.store().records(app.store().userByMobile(Qb.MOBILE), "corrections");
        assertTrue(kept.isEmpty());

        // Text is typed into the content box before the second commit, which is then accepted.
        Screen.type(report.findViewById(R.id.etErrorContent), "选项B的说法也对");
        Qb.tap(report, R.id.tvCommit);
        assertEquals("非常感谢您的宝贵意见，我们会及时处理您所反馈的问题。", Qb.dialogText());
        assertEquals(1, kept.size());
        assertEquals("Q175b16b49b80701", kept.get(0).get("questionCode").getAsString());
        // The two ticked boxes are kept as wrongTypes "1" and "2", in the order they were ticked.
        assertEquals("[\"1\",\"2\"]", kept.get(0).get("wrongTypes").toString());
        assertEquals("选项B的说法也对", kept.get(0).get("content").getAsString());
    }
}
