package com.pelrelor.player.player.vod;

import static com.pelrelor.mine.MineScreens.tap;
import static com.pelrelor.player.Players.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.pelrelor.player.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;
import testsupport.AppRule;

/**
 * PLY-01: the CC VOD player (/vod/player), opened from the course's row in the study centre's
 * 视频课 list: a bought lesson plays, on mobile data once the user agreed, at the speed picked; its
 * study is uploaded when the screen closes or the lesson ends, and the next lesson follows. A
 * guest's trial from the product's outline stops at its minutes, with no call refused for want of
 * a login, 返回 left to leave by.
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

    @Test
    public void anEndedLessonIsRecordedToItsEndAndTheNextPlaysOnTheDataAgreedTo() {
        Store.Order order = pay(app);
        fromVideos(app, order, 0, 0);
        VodPlayerActivity vod = Vod.playing().get();
        play(21 * 60);
        waitFor(() -> vod.player.isPlaying());
        assertEquals("R175b16b49b80402", vod.getCurrentResourceCode());
        assertEquals(980_000, vod.player.getDuration());
        assertEquals(View.GONE, vod.llIsUseMobileNetwork.getVisibility());

        Store.User user = app.store().userByMobile("13800138000");
        waitFor(() -> !app.store().records(user, "studyRecords").isEmpty());
        assertEquals(1260, app.store().records(user, "studyRecords").get(0).get("process").getAsInt());
    }

    @Test
    public void thePickedSpeedIsShownAndPlayed() {
        Store.Order order = pay(app);
        fromVideos(app, order, 0, 0);
        VodPlayerActivity vod = Vod.playing().get();
        tap(vod, R.id.tv_speed);
        waitFor(() -> ShadowDialog.getLatestDialog().isShowing());
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_one_point_five));
        // the dismiss listener labels the key; its message waits for the frame a layout asked for
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("1.5X", ((TextView) vod.findViewById(R.id.tv_speed)).getText().toString());
        long before = vod.player.getCurrentPosition();
        play(10);
        assertEquals(15_000, vod.player.getCurrentPosition() - before);
    }

    @Test
    public void guestTrialStopsAtItsMinutes() {
        trial(app);
        VodPlayerActivity vod = Vod.playing().get();
        play(10 * 60 - 5);
        assertTrue(vod.player.isPlaying());
        play(7);
        assertFalse(vod.player.isPlaying());
        assertEquals(View.VISIBLE, vod.ll_pre_watch_over.getVisibility());
        assertEquals("10分钟试听结束，登录后可观看。", ((TextView) vod.findViewById(R.id.tv_pre_watch_over)).getText().toString());
        // the 问答 tab's list, asked with no token, is a guest's empty one
        assertFalse(ShadowToast.showedToast("登录已失效，请重新登录"));
        tap(vod, R.id.iv_back);
        assertTrue(vod.isFinishing());
    }
}
