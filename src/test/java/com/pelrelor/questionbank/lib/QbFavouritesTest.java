/*
 * Favourites the first question of a free section and finds it on the favourites home. The test
 * opens it from there, then takes the favourite back on the still-open question page and checks
 * that the list comes up empty.
 */
package com.pelrelor.questionbank.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelrelor.common.ui.lib.provide.interceptor.LoginNavigationCallbackImpl;
import com.pelrelor.questionbank.lib.favorites.QB_FavoritesHomeActivity;
import com.pelrelor.questionbank.lib.questions.QB_DoQuestionActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


/**
 * QB-08: a question favourited while practising is listed among the favourites and opens from
 * there; taking the favourite back empties the list.
 */
@RunWith(RobolectricTestRunner.class)
public class QbFavouritesTest {

    @Rule
    public Qb.App app = new Qb.App();

    /**
     * Routes to the favourites home with the subject and the login navigation callback, so the
     * test logs in first.
     */
    private QB_FavoritesHomeActivity open() {
        ARouter.getInstance().build("/qb/favorites").withString("subjectCode", Qb.SUBJECT)
                .navigation(RuntimeEnvironment.getApplication(), new LoginNavigationCallbackImpl());
        return Qb.started(QB_FavoritesHomeActivity.class);
    }

    @Test
    public void favouriteListedOpenedAndTakenBack() {
        Qb.loginWithProject(app);
        QB_DoQuestionActivity questions = Qb.chapterQuestions(Qb.FREE_SECTION);
        Qb.tap(questions, R.id.llCollect);
        assertTrue(((CheckBox) questions.findViewById(R.id.cbCollect)).isChecked());

        QB_FavoritesHomeActivity favourites = open();
        View row = Qb.row(favourites.findViewById(R.id.rvFavorites), 0);
        assertEquals("燃烧的三个必要条件是可燃物、助燃物和（ ）。", Qb.textOf(row, R.id.tvTitle));
        // Opened from the favourites, the question page shows when it was favourited in place of
        // the paper name, and its right answer reads A.
        Qb.tap(row.findViewById(R.id.tvAnalyse));
        QB_DoQuestionActivity favourite = Qb.started(QB_DoQuestionActivity.class);
        assertTrue(Qb.textOf(favourite, R.id.tvPaperName).startsWith("收藏时间："));
        assertEquals("A", Qb.textOf(Qb.page(favourite), R.id.rcTvRightAns));

        // The favourite is taken back on the first question page, which is still open. A newly
        // opened favourites screen then shows its empty view.
        Qb.tap(questions, R.id.llCollect);
        assertEquals(View.VISIBLE, open().findViewById(R.id.rlEmpty).getVisibility());
    }
}
