package com.pelrelor.player.player.vod;

import static com.pelrelor.player.Players.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.pelrelor.course.lib.PlayerUtil;
import com.pelrelor.player.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubserver.Store;
import testsupport.AppRule;

/**
 * PLY-01: the CC VOD player (/vod/player): a bought lesson plays and its study is uploaded when the
 * screen closes; a guest's trial stops at the allowed minutes.
 */
@RunWith(RobolectricTestRunner.class)
public class VodPlayerTest {

    @Rule
    public AppRule app = new AppRule();

    @Test
    public void boughtLessonPlaysFromItsCatalogAndIsRecorded() {
        pay(app);
        signIn(app);
        PlayerUtil.startRecordPlay(PRODUCT, RECORDED, LOCKED_DIR, LOCKED_RES, PlayerUtil.PlayerType.点播播放器.getType(), 0L, 0, 1);
        ActivityController<VodPlayerActivity> screen = Vod.playing();
        VodPlayerActivity vod = screen.get();
        assertTrue(vod.player.isPlaying());
        assertEquals(LOCKED_RES, vod.getCurrentResourceCode());
        play(45);
        screen.pause().stop().destroy();

        Store.User user = app.store().userByMobile("13800138000");
        waitFor(() -> !app.store().records(user, "studyRecords").isEmpty());
        JsonObject record = app.store().records(user, "studyRecords").get(0);
        assertEquals(LOCKED_DIR, record.get("directoryCode").getAsString());
        assertTrue(record.get("process").getAsInt() >= 45);
    }

    @Test
    public void guestTrialStopsAtTheAllowedMinutes() {
        PlayerUtil.startVodPlayerFreeWatch(lesson(RECORDED, TRIAL_DIR).resourceList.get(0).ccPoint, TRIAL_DIR, 5);
        VodPlayerActivity vod = Vod.playing().get();
        assertTrue(vod.player.isPlaying());
        play(5 * 60 + 2);
        assertFalse(vod.player.isPlaying());
        assertEquals(View.VISIBLE, vod.ll_pre_watch_over.getVisibility());
        assertEquals("5分钟试听结束，登录后可观看。", ((TextView) vod.findViewById(R.id.tv_pre_watch_over)).getText().toString());
    }
}
