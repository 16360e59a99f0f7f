package com.pelrelor.player.player.vod;

import static com.pelrelor.player.Players.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubserver.Store;
import testsupport.AppRule;

/**
 * PLY-01: the CC VOD player (/vod/player), opened from the course's row in the study centre's
 * 视频课 list: a bought lesson plays and its study is uploaded when the screen closes.
 */
@RunWith(RobolectricTestRunner.class)
public class VodPlayerTest {

    @Rule
    public AppRule app = new AppRule();

    @Test
    public void boughtLessonPlaysFromItsCatalogAndIsRecorded() {
        Store.Order order = pay(app);
        fromVideos(app, order, 0, 0);
        ActivityController<VodPlayerActivity> screen = Vod.playing();
        VodPlayerActivity vod = screen.get();
        assertTrue(vod.player.isPlaying());
        assertEquals(TRIAL_RES, vod.getCurrentResourceCode());
        play(45);
        screen.pause().stop().destroy();

        Store.User user = app.store().userByMobile("13800138000");
        waitFor(() -> !app.store().records(user, "studyRecords").isEmpty());
        JsonObject record = app.store().records(user, "studyRecords").get(0);
        assertEquals(TRIAL_DIR, record.get("directoryCode").getAsString());
        assertTrue(record.get("process").getAsInt() >= 45);
    }
}
