/*
 * Tests the ask-a-teacher flow in two ways. The first test buys a product and follows the question
 * list's ask button into the question screen, built from the started intent. It picks the first
 * project and subject through picker dialogs and submits, then checks the stub store. Finally it
 * replays the result into the list and waits for the new question to appear as pending. The second
 * test opens the question screen without a purchase and expects the submit to be refused with a
 * toast while the screen stays open.
 */
package com.pelrelor.mine.qa;

import static com.pelrelor.mine.MineScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelrelor.mine.R;
import com.pelrelor.mine.qa.Asa.AsaQuestionActivity;
import com.pelrelor.mine.qa.list.QaListActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Store;
import testsupport.AppRule;
import testsupport.Purchase;

/**
 * MINE-10: from "my questions" (/mine/qa_list) a user who bought a subject asks a teacher
 * (/mine/question), and the question is listed; without a bought subject nothing can be asked.
 */
@RunWith(RobolectricTestRunner.class)
public class MineAskTeacherTest {

    @Rule
    public AppRule app = new AppRule();

    /** Opens a picker row's dialog and confirms its first choice. */
    private static void pickFirst(AsaQuestionActivity ask, int row) {
        // Relies on the latest dialog being the one this row tap just opened; tapping its tvRight
        // confirms without moving the selection.
        tap(ask, row);
        tap(ShadowDialog.getLatestDialog().findViewById(com.pelrelor.common.ui.lib.R.id.tvRight));
    }

    @Test
    public void questionIsAskedAndListed() {
        // The store user is fetched before sign-in so its stored questions can be counted after
        // the submit.
        Store.User user = app.store().userByMobile("13800138000");
        signIn(app, "13800138000");
        Purchase.buy(app, "G175b16b49b80c01", "P1dfcf6422fc9d4f");
        QaListActivity list = open("/mine/qa_list", QaListActivity.class);
        tap(list, R.id.llToAsk);
        Intent askIntent = nextStarted();
        AsaQuestionActivity ask = Robolectric.buildActivity(AsaQuestionActivity.class, askIntent).setup().get();
        // The project label showing its placeholder marks the screen as loaded before the pickers
        // are used.
        AppRule.waitUntil(() -> "选择项目".contentEquals(((TextView) ask.findViewById(R.id.asaprojects)).getText()));

        pickFirst(ask, R.id.llProject);
        pickFirst(ask, R.id.llSubject);
        // The block with the remaining-question count only shows once both pickers are confirmed;
        // 20 is the expected remaining count for the bought subject.
        AppRule.waitUntil(() -> ask.findViewById(R.id.reAsaConfig).getVisibility() == View.VISIBLE);
        assertEquals("20", ((TextView) ask.findViewById(R.id.tvLeftTimes)).getText().toString());
        type(ask.findViewById(R.id.asaContent), "建筑耐火等级怎么划分？");
        tap(ask, R.id.asaSubmit);

        // The question screen finishing is taken as the submit having succeeded; exactly one
        // question must then be stored.
        AppRule.waitUntil(ask::isFinishing);
        assertEquals(1, app.store().records(user, "questions").size());
        // Robolectric does not route the result back to the list, so it is fed in by hand before
        // the list is checked for the new question.
        Shadows.shadowOf(list).receiveResult(askIntent, Shadows.shadowOf(ask).getResultCode(), Shadows.shadowOf(ask).getResultIntent());
        RecyclerView rows = list.findViewById(R.id.rvQa);
        AppRule.waitUntil(() -> rows.getAdapter().getItemCount() > 0 && withText(row(rows, 0), "建筑耐火等级怎么划分？") != null);
        assertNotNull(withText(row(rows, 0), "待回复"));
    }

    @Test
    public void nothingCanBeAskedWithoutABoughtSubject() {
        signIn(app, "13800138000");
        // Opened directly with no purchase, the screen shows its no-data block instead of usable
        // pickers.
        AsaQuestionActivity ask = open("/mine/Question", AsaQuestionActivity.class);
        AppRule.waitUntil(() -> ask.findViewById(R.id.llQaNodata).getVisibility() == View.VISIBLE);
        type(ask.findViewById(R.id.asaContent), "能提问吗？");
        tap(ask, R.id.asaSubmit);

        waitToast("无提问权限");
        // A refused submit leaves the screen open, unlike the successful one above.
        assertFalse(ask.isFinishing());
    }
}
