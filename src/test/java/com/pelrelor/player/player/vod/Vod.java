package com.pelrelor.player.player.vod;

import static com.pelrelor.mine.MineScreens.tap;
import static com.pelrelor.player.Players.*;

import android.view.View;

import com.bokecc.sdk.mobile.play.DWMediaPlayer;
import com.pelrelor.player.R;

import org.robolectric.android.controller.ActivityController;

import testsupport.Screen;

/**
 * The VOD player screen as the app opened it, for the tabs' tests.
 */
public final class Vod {

    private Vod() {
    }

    /** The started screen, playing once prepared (on mobile data after the user agreed; 返回 shown with the prompt). */
    public static ActivityController<VodPlayerActivity> playing() {
        ActivityController<VodPlayerActivity> screen = started(VodPlayerActivity.class);
        VodPlayerActivity vod = screen.get();
        waitFor(() -> vod.isPrepared || vod.llIsUseMobileNetwork.getVisibility() == View.VISIBLE);
        if (!vod.isPrepared) {
            Screen.reach(vod.iv_back);
            tap(vod, R.id.tv_continue_play);
        }
        play(1);
        return screen;
    }

    public static DWMediaPlayer player(VodPlayerActivity vod) {
        return vod.player;
    }
}
