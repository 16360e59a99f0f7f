/*
 * Seeds a chosen category and project into SPUtils, runs CheckProjectService once through
 * Robolectric, and checks which stored keys the check clears. It also checks whether the check
 * posts the sticky event_choose_project String event. choose removes all sticky events first, so a
 * test sees only what the check itself posts.
 */
package com.taltatra.jiaoyubd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.pelrelor.common.ui.lib.http.util.SPUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.AppRule;

/**
 * APP-02: the background check started from the splash screen keeps a chosen category and project
 * the server still lists, and forgets those it no longer lists.
 */
@RunWith(RobolectricTestRunner.class)
public class AppProjectCheckTest {

    @Rule
    public AppRule app = new AppRule();

    private static void choose(String category, String project) {
        SPUtils.getInstance().putString("key_category_code", category);
        SPUtils.getInstance().putString("key_category_name", "类目");
        SPUtils.getInstance().putString("key_project_code", project);
        SPUtils.getInstance().putString("key_project_name", "项目");
        EventBus.getDefault().removeAllStickyEvents();
    }

    private static void runCheck() {
        // Builds the service and delivers a single start command with flags 0 and startId 1; the
        // work finishes asynchronously, so callers wait on its effects.
        Robolectric.buildService(CheckProjectService.class).create().startCommand(0, 1);
    }

    @Test
    public void aProjectNoLongerListedIsForgotten() {
        choose("T178b58be468000d", "T1b174d663294dd9");

        runCheck();

        // The category is still listed, so only the project is cleared, its name is emptied too,
        // and a sticky event asks for a new choice.
        AppRule.waitUntil(() -> SPUtils.getInstance().getString("key_project_code").isEmpty());
        assertEquals("T178b58be468000d", SPUtils.getInstance().getString("key_category_code"));
        assertEquals("", SPUtils.getInstance().getString("key_project_name"));
        assertEquals("event_choose_project", EventBus.getDefault().getStickyEvent(String.class));
    }

    @Test
    public void aCategoryNoLongerListedIsForgottenWithItsProject() {
        choose("T178b58be468ffff", "T170d59aa463b70d");

        runCheck();

        // An unlisted category is cleared along with its project.
        AppRule.waitUntil(() -> SPUtils.getInstance().getString("key_category_code").isEmpty());
        assertEquals("", SPUtils.getInstance().getString("key_project_code"));
    }

    @Test
    public void aListedSelectionIsKept() throws InterruptedException {
        choose("T178b58be468001e", "T11819e800bb8915");

        runCheck();
        // In the kept case no key changes, so there is nothing to wait on; a fixed sleep gives the
        // check time to finish before asserting that nothing changed.
        Thread.sleep(1000);
        AppRule.waitUntil(() -> true);

        assertEquals("T11819e800bb8915", SPUtils.getInstance().getString("key_project_code"));
        // No sticky String event means no new choice was requested.
        assertNull(EventBus.getDefault().getStickyEvent(String.class));
    }
}
