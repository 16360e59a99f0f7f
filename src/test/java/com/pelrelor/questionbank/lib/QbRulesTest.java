/*
 * Checks rules that the question-bank screens rely on. The login test routes to each home while
 * logged out and expects only a login screen that carries the route. The multiple-choice test
 * answers a set in reverse order and expects it scored right. The A-plan test reads the counts one
 * practice leaves on the package home. The paid-chapter test opens a paid section before and after
 * buying.
 */
package com.pelrelor.questionbank.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelrelor.common.ui.lib.provide.interceptor.LoginNavigationCallbackImpl;
import com.pelrelor.course.lib.aplan.main.APlanMainActivity;
import com.pelrelor.questionbank.lib.error_book.QB_ErrorBookHomeActivity;
import com.pelrelor.questionbank.lib.questions.QB_DoQuestionActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Rules the question bank's jobs rest on: the login gate on its homes, scoring a multiple choice
 * as a whole set, and the server's refusal of a paid chapter's questions until it is bought.
 */
@RunWith(RobolectricTestRunner.class)
public class QbRulesTest {

    @Rule
    public Qb.App app = new Qb.App();

    @Test
    public void loggedOutUsersAreStoppedBeforeTheQuestionBankHomes() throws InterruptedException {
        // Every path is tried in the same logged-out state. The test fails at the first one that
        // opens anything but the login screen or loses its route.
        for (String path : new String[]{"/qb/error_book", "/qb/favorites", "/qb/do_record", "/qb/chapter_exercises",
                "/qb/daily_practice ", "/qb/group_exams", "/qb/high_error"}) {
            ARouter.getInstance().build(path).withString("subjectCode", Qb.SUBJECT)
                    .navigation(RuntimeEnvironment.getApplication(), new LoginNavigationCallbackImpl());
            // ARouter runs its interceptors off the main thread. The loop sleeps 20 ms and drains
            // the main looper, up to twenty times, so the interception has time to post its start
            // of the login screen back.
            for (int i = 0; i < 20; i++) {
                Thread.sleep(20);
                shadowOf(android.os.Looper.getMainLooper()).idle();
            }
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // Only the login screen may open, told where to go on.
            assertEquals(path, started.getStringExtra("path"));
            // The class-name check keeps any question-bank screen from counting as the login
            // screen.
            assertFalse(path, started.getComponent().getClassName().startsWith("com.pelrelor.questionbank"));
        }
        // Once logged in, the same route reaches the error book home.
        app.login(Qb.MOBILE);
        ARouter.getInstance().build("/qb/error_book").withString("subjectCode", Qb.SUBJECT)
                .navigation(RuntimeEnvironment.getApplication(), new LoginNavigationCallbackImpl());
        Qb.started(QB_ErrorBookHomeActivity.class);
    }

    @Test
    public void multipleChoiceCountsOnlyAsTheWholeSetInAnyOrder() {
        Qb.loginWithProject(app);
        QB_DoQuestionActivity questions = Qb.chapterQuestions(Qb.FREE_SECTION);
        ((ViewPager) questions.findViewById(R.id.vp)).setCurrentItem(2);
        Qb.settle(questions);
        Qb.choose(questions, "C", "B", "A");    // 702: A B C
        View header = Qb.row(Qb.finish(questions).findViewById(R.id.rv), 0);
        // The full set, picked in reverse order, still counts as right, so one of four is right
        // and the error book stays empty.
        assertEquals("1/4", Qb.textOf(header, R.id.tvRightNo));
        assertEquals("0", Qb.textOf(Qb.errorBook(), R.id.tvTotalErrorNum));
    }

    @Test
    public void practiceCountsInThePackagesAPlanHome() {
        Qb.loginWithProject(app);
        // The rightId of the purchase goes to the A-plan home as its userProductId.
        int right = Qb.buy(app, Qb.PRODUCT).rightId;
        Qb.practise("B");
        ARouter.getInstance().build("/curse/a/main").withInt("packageType", 1).withString("packageCode", Qb.PACKAGE)
                .withInt("userProductId", right).withString("projectCode", Qb.PROJECT)
                .navigation(RuntimeEnvironment.getApplication(), new LoginNavigationCallbackImpl());
        APlanMainActivity home = Qb.started(APlanMainActivity.class);
        // One B answer leaves one question in the error book and one in the records, and none
        // among the favourites.
        assertEquals("1题", Qb.textOf(home, com.pelrelor.course.lib.R.id.tvErrorBookNum));
        assertEquals("1题", Qb.textOf(home, com.pelrelor.course.lib.R.id.tvDoRecordNum));
        assertEquals("0题", Qb.textOf(home, com.pelrelor.course.lib.R.id.tvFavoriteNum));
    }

    @Test
    public void paidChapterQuestionsAreRefusedUntilBought() {
        Qb.loginWithProject(app);
        QB_DoQuestionActivity questions = Qb.chapterQuestions(Qb.PAID_SECTION);
        // Before the purchase the server refuses the questions: the pager is empty and the no-data
        // view shows.
        assertEquals(0, ((ViewPager) questions.findViewById(R.id.vp)).getAdapter().getCount());
        assertEquals(View.VISIBLE, questions.findViewById(com.pelrelor.common.ui.lib.R.id.ll_nodata).getVisibility());

        Qb.buy(app, Qb.PRODUCT);
        questions = Qb.chapterQuestions(Qb.PAID_SECTION);
        // After buying, the same section loads its 2 questions and the screen stays open.
        assertEquals(2, ((ViewPager) questions.findViewById(R.id.vp)).getAdapter().getCount());
        assertFalse(questions.isFinishing());
    }
}
