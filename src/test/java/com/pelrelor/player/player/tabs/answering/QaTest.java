/*
 * Drives the player's Q&A tab through a real ask-and-list round trip under Robolectric. Each test
 * buys the course, opens its first lesson from the videos list and switches to the comment tab. It
 * then taps the ask entry, builds the asking screen from the intent that tap started, types a
 * question and submits it. After that, the test checks the store's record and the tab's list. The
 * player is paused while the asking screen is in front and resumed only after that screen is
 * destroyed. The second test then picks another lesson in the catalogue and checks that the first
 * lesson's question is gone from the list.
 */
package com.pelrelor.player.player.tabs.answering;

import static com.pelrelor.mine.MineScreens.tap;
import static com.pelrelor.player.Players.*;
import static com.pelrelor.mine.MineScreens.tapText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.pelrelor.mine.qa.Asa.AsaQuestionActivity;
import com.pelrelor.player.R;
import com.pelrelor.player.player.tabs.answering.qa.QaFragment;
import com.pelrelor.player.player.tabs.catalog.CatalogComponent;
import com.pelrelor.player.player.vod.Vod;
import com.pelrelor.player.player.vod.VodPlayerActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubserver.Store;
import testsupport.AppRule;
import testsupport.Screen;

/**
 * PLY-07: from the player's Q&A tab a buyer asks the teacher about the lesson playing (/mine/Question
 * with the lesson's codes) and, back in the player, finds the question listed for that lesson.
 */
@RunWith(RobolectricTestRunner.class)
public class QaTest {

    @Rule
    public AppRule app = new AppRule();

    @Test
    public void questionAskedFromTheLessonIsListedThere() {
        Store.Order order = pay(app);
        fromVideos(app, order, 0, 0);
        ActivityController<VodPlayerActivity> screen = Vod.playing();
        tab(screen.get(), R.id.live_portrait_info_comment);
        // The fragment is looked up by its container id, so the comment tab has to be selected
        // first.
        QaFragment qa = (QaFragment) screen.get().getSupportFragmentManager().findFragmentById(R.id.questionsFragment);
        tap(qa.getView().findViewById(R.id.llToAsk));

        // Robolectric only records a started activity, so the test takes the intent here and
        // builds the asking screen itself.
        Intent ask = nextStarted();
        // The intent must carry the resource code of the lesson that is playing, or the question
        // would be filed against another lesson.
        assertEquals(TRIAL_RES, ask.getStringExtra("resourceCode"));
        ActivityController<AsaQuestionActivity> asking = Robolectric.buildActivity(AsaQuestionActivity.class, ask).setup();
        EditText content = asking.get().findViewById(com.pelrelor.mine.R.id.asaContent);
        waitFor(content::isShown);
        Screen.type(content, "灭火器的压力表指针在红区怎么办？");
        // Pausing the player matches a screen covering it while the question is submitted.
        screen.pause();
        tap(asking.get(), com.pelrelor.mine.R.id.asaSubmit);
        // Submitting is asynchronous, so the test waits for the screen to finish before tearing it
        // down.
        waitFor(asking.get()::isFinishing);
        asking.pause().stop().destroy();
        // The list is read only after the player resumes.
        screen.resume();

        // Index 0 is the only question this test created for the seed user.
        JsonObject question = app.store().records(app.store().userByMobile("13800138000"), "questions").get(0);
        assertEquals(TRIAL_DIR, question.get("courseDirectoryCode").getAsString());
        RecyclerView list = qa.getView().findViewById(R.id.rvQa);
        // Both an item count above zero and a row showing the text are needed.
        waitFor(() -> list.getAdapter().getItemCount() > 0 && shows(list, "灭火器的压力表指针在红区怎么办？"));
    }

    @Test
    public void anotherLessonPickedInTheCatalogueListsNoneOfTheFirstOnesQuestions() {
        Store.Order order = pay(app);
        fromVideos(app, order, 0, 0);
        ActivityController<VodPlayerActivity> screen = Vod.playing();
        VodPlayerActivity vod = screen.get();
        tab(vod, R.id.live_portrait_info_comment);
        QaFragment qa = (QaFragment) vod.getSupportFragmentManager().findFragmentById(R.id.questionsFragment);
        tap(qa.getView().findViewById(R.id.llToAsk));
        // Unlike the first test, the intent is used without checking its extras.
        ActivityController<AsaQuestionActivity> asking = Robolectric.buildActivity(AsaQuestionActivity.class, nextStarted()).setup();
        EditText content = asking.get().findViewById(com.pelrelor.mine.R.id.asaContent);
        waitFor(content::isShown);
        Screen.type(content, "干粉灭火器适用于哪类火灾？");
        screen.pause();
        tap(asking.get(), com.pelrelor.mine.R.id.asaSubmit);
        waitFor(asking.get()::isFinishing);
        asking.pause().stop().destroy();
        screen.resume();
        RecyclerView list = qa.getView().findViewById(R.id.rvQa);
        waitFor(() -> shows(list, "干粉灭火器适用于哪类火灾？"));

        // the second lesson has no questions: the first one's leave the list
        tab(vod, R.id.live_portrait_info_catalog);
        CatalogComponent catalog = find(vod.getWindow().getDecorView(), CatalogComponent.class);
        waitFor(() -> shows(catalog, "第二节 火灾的分类"));
        tapText(catalog, "第二节 火灾的分类");
        // The test waits until the player has switched to the picked lesson before going back to
        // the comment tab.
        waitFor(() -> "R175b16b49b80402".equals(vod.getCurrentResourceCode()));
        tab(vod, R.id.live_portrait_info_comment);
        // This is checked once, right after the tab is shown again, with no wait.
        assertFalse(shows(list, "干粉灭火器适用于哪类火灾？"));
    }
}
