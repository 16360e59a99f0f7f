/*
 * Checks how a project is chosen and then used on the question bank home. The first test picks a
 * category and a project on the choose screen, then reads back what was kept in preferences and
 * the result handed to the caller. The second test logs in with a project and opens and closes the
 * subject popup from the home title.
 */
package com.pelrelor.questionbank.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelrelor.common.ui.lib.http.util.SPUtils;
import com.pelrelor.questionbank.lib.project.QB_ChooseProjectActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


/**
 * QB-01: the categories and their projects come from the server; choosing a project keeps it (with
 * its subjects) and hands it back to the caller; the question bank home's title lists those subjects.
 */
@RunWith(RobolectricTestRunner.class)
public class QbChooseProjectTest {

    @Rule
    public Qb.App app = new Qb.App();

    @Test
    public void choosingAProjectKeepsItWithItsSubjects() {
        ARouter.getInstance().build("/qb/choose_project").navigation();
        QB_ChooseProjectActivity screen = Qb.started(QB_ChooseProjectActivity.class);
        assertEquals("安全类", Qb.textOf(Qb.row(screen.findViewById(R.id.rvCategory), 1), R.id.tvCategoryName));

        // Tapping category 1 lists its projects. The test then goes back to category 0 and picks
        // its first project, so the project kept belongs to category 0, not to the category just
        // viewed.
        Qb.tap(screen, Qb.row(screen.findViewById(R.id.rvCategory), 1));
        assertEquals("注册安全工程师", Qb.textOf(Qb.row(screen.findViewById(R.id.rvProjects), 0), R.id.tv));
        Qb.tap(screen, Qb.row(screen.findViewById(R.id.rvCategory), 0));
        Qb.tap(screen, Qb.row(screen.findViewById(R.id.rvProjects), 0));

        // The choice is kept under key_project_code and key_project_bean. The bean carries the
        // project's subjects, which is why it contains the subject code.
        assertEquals(Qb.PROJECT, SPUtils.getInstance().getString("key_project_code"));
        assertTrue(SPUtils.getInstance().getString("key_project_bean").contains(Qb.SUBJECT));
        assertTrue(screen.isFinishing());
        // The screen finishes with result code 99 and the project's name as an extra in the result
        // intent.
        assertEquals(99, shadowOf(screen).getResultCode());
        assertEquals("消防设施操作员", shadowOf(screen).getResultIntent().getStringExtra("projectName"));
    }

    @Test
    public void theHomeTitleOpensAndClosesTheChosenProjectsSubjects() {
        Qb.loginWithProject(app);
        ARouter.getInstance().build("/qb/main").navigation();
        QB_MainActivity home = Qb.started(QB_MainActivity.class);

        Qb.tap(home, R.id.tv_toolbar_title);
        // The popup is the latest one the application showed, read through its Robolectric shadow.
        // Its subject list must hold at least one entry.
        PopupWindow subjects = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(subjects.isShowing());
        RecyclerView list = subjects.getContentView().findViewById(R.id.rvSwitch);
        assertTrue(list.getAdapter().getItemCount() > 0);

        // A second tap on the title closes the same popup rather than opening another.
        Qb.tap(home, R.id.tv_toolbar_title);
        assertFalse(subjects.isShowing());
    }
}
