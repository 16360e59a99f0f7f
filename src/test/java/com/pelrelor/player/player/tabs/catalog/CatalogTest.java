package com.pelrelor.player.player.tabs.catalog;

import static com.pelrelor.mine.MineScreens.row;
import static com.pelrelor.mine.MineScreens.tapText;
import static com.pelrelor.player.Players.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelrelor.common.ui.lib.provide.interceptor.LoginNavigationCallbackImpl;
import com.pelrelor.course.lib.studyrecord.StudyRecordListActivity;
import com.pelrelor.player.R;
import com.pelrelor.player.player.vod.Vod;
import com.pelrelor.player.player.vod.VodPlayerActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubserver.Store;
import testsupport.AppRule;

/**
 * PLY-05: the player's catalogue tab (/course/catalogcomponentimpl) picks the lesson to play from
 * the course, and on coming back from the listening history resumes the lesson where it was left,
 * showing the study in its rows and the course count at the top.
 */
@RunWith(RobolectricTestRunner.class)
public class CatalogTest {

    @Rule
    public AppRule app = new AppRule();

    @Test
    public void studyIsResumedAndShownInTheCatalogue() {
        Store.Order order = pay(app);
        // the course row of the 视频课 list opens the course with no lesson named
        fromVideos(app, order, 0, 0);
        ActivityController<VodPlayerActivity> first = Vod.playing();
        assertEquals(TRIAL_RES, first.get().getCurrentResourceCode());
        play(60);
        first.pause().stop().destroy();
        // its record uploaded
        loaded();

        // back to it from the listening history
        ARouter.getInstance().build("/course/study_record").withString("productCode", PRODUCT)
                .navigation(RuntimeEnvironment.getApplication(), new LoginNavigationCallbackImpl());
        RecyclerView history = started(StudyRecordListActivity.class).get().findViewById(com.pelrelor.course.lib.R.id.srv);
        waitFor(() -> history.getAdapter().getItemCount() == 1);
        tapText(row(history, 0), "上次观看至第一节 燃烧的本质与条件");
        ActivityController<VodPlayerActivity> again = Vod.playing();
        VodPlayerActivity vod = again.get();
        assertEquals(TRIAL_RES, vod.getCurrentResourceCode());
        assertTrue(Vod.player(vod).getCurrentPosition() >= 60_000);
        CatalogComponent catalog = find(vod.getWindow().getDecorView(), CatalogComponent.class);
        // the lesson's state comes with the catalogue, the count with the course's progress
        TextView count = vod.findViewById(R.id.tvStudyNum);
        waitFor(() -> shows(catalog, "学习中") && count.length() > 0);
        assertEquals("0/2", count.getText().toString());
    }
}
