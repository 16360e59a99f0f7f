package com.pelrelor.player.player.aliyun;

import static com.pelrelor.mine.MineScreens.tap;
import static com.pelrelor.player.Players.*;
import static org.junit.Assert.assertEquals;

import com.pelrelor.course.lib.PlayerUtil;
import com.pelrelor.player.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import testsupport.AppRule;

/**
 * PLY-02: the Aliyun player (/vod/ali_player, a course whose play source is 2): a bought lesson gets
 * its play auth and plays, at the speed picked in the side panel.
 */
@RunWith(RobolectricTestRunner.class)
public class AliyunPlayerTest {

    @Rule
    public AppRule app = new AppRule();

    private static AliyunPlayerView open(String directoryCode, String resourceCode) {
        PlayerUtil.startRecordPlay(PRODUCT, RECORDED, directoryCode, resourceCode, PlayerUtil.PlayerType.点播播放器.getType(), 0L, 0, 2);
        return started(AliyunPlayerActivity.class).get().findViewById(R.id.aliPlayerView);
    }

    @Test
    public void boughtLessonPlaysAtThePickedSpeed() {
        pay(app);
        signIn(app);
        AliyunPlayerView player = open(LOCKED_DIR, LOCKED_RES);
        waitFor(player::isPlaying);
        tap(player.findViewById(R.id.llMoreSettings));
        waitFor(() -> ShadowDialog.getLatestDialog().isShowing());
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.rbSpeed150));
        long from = player.getCurrentPosition();
        play(10);
        assertEquals(15000, player.getCurrentPosition() - from, 600);
    }
}
