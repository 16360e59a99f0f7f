package com.pelrelor.course.lib.studyrecord;

import static com.pelrelor.course.lib.detail.CourseScreens.row;
import static com.pelrelor.mine.MineScreens.*;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelrelor.common.ui.lib.provide.interceptor.LoginNavigationCallbackImpl;
import com.pelrelor.course.lib.R;
import com.pelrelor.course.lib.study.Study;
import com.pelrelor.player.Players;
import com.yanzhenjie.recyclerview.SwipeMenuLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.AppRule;

/**
 * CRS-25: the listening history lists the lessons heard; an entry resumes its lesson
 * in the player after the course is checked valid, and can be deleted.
 */
@RunWith(RobolectricTestRunner.class)
public class StudyRecordListTest {

    @Rule
    public AppRule app = new AppRule();

    @Test
    public void historyResumesAndDeletesHeardLessons() {
        Study.studied(app, Study.paidRight(app, Study.FULL));

        RecyclerView list = history();
        assertEquals(1, list.getAdapter().getItemCount());

        tapText(row(list, 0), "上次观看至第一节 燃烧的本质与条件");
        Intent player = nextStarted();
        assertEquals("D175b16b49b80311", player.getStringExtra("directoryCode"));
        assertEquals("R175b16b49b80401", player.getStringExtra("resourceCode"));

        // the first entry swiped open as a finger does, its menu's 删除 tapped; the history opened again lists nothing
        SwipeMenuLayout entry = (SwipeMenuLayout) row(list, 0);
        entry.smoothOpenRightMenu(0);
        entry.computeScroll();
        tapText(entry, "删除");
        AppRule.waitUntil(() -> list.getAdapter().getItemCount() == 0);
        assertEquals(0, history().getAdapter().getItemCount());
    }

    /** The listening history as its route opens it, once its replies are in. */
    private static RecyclerView history() {
        ARouter.getInstance().build("/course/study_record").withString("productCode", Study.FULL)
                .navigation(RuntimeEnvironment.getApplication(), new LoginNavigationCallbackImpl());
        RecyclerView list = next(StudyRecordListActivity.class).findViewById(R.id.srv);
        Players.loaded();
        return list;
    }
}
