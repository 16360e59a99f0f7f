package com.pelrelor.player.player.aliyun;

import static com.pelrelor.mine.MineScreens.tap;
import static com.pelrelor.player.Players.*;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.pelrelor.course.lib.PlayerUtil;
import com.pelrelor.course.lib.myvideo.MyVideoCourseBean;
import com.pelrelor.player.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Store;
import testsupport.AppRule;

/**
 * PLY-02: the Aliyun player (/vod/ali_player), for a course "my videos" lists as played there: a
 * bought lesson gets its play auth and plays, at the speed picked in the settings.
 */
@RunWith(RobolectricTestRunner.class)
public class AliyunPlayerTest {

    @Rule
    public AppRule app = new AppRule();

    @Test
    public void boughtLessonPlaysAtThePickedSpeed() {
        Store.Order order = pay(app);
        signIn(app);
        MyVideoCourseBean course = videoCourse(order, "ST175b16b49b80c62", "K175b16b49b80202", "K175b16b49b80202");
        // as the course's row in "my videos" starts it
        PlayerUtil.startRecordPlayPackage("K175b16b49b80202", course.getCourseCode(), null, null, course.getResourceType(), 0L, 0, course.getPlaySource());
        AliyunPlayerView player = started(AliyunPlayerActivity.class).get().findViewById(R.id.aliPlayerView);
        waitFor(player::isPlaying);
        tap(player.findViewById(R.id.llMoreSettings));
        waitFor(() -> ShadowDialog.getLatestDialog().isShowing());
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.rbSpeed150));
        assertEquals("1.5X", ((TextView) player.findViewById(R.id.tvSpeed)).getText().toString());
    }
}
