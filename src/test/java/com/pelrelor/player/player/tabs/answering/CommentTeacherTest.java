package com.pelrelor.player.player.tabs.answering;

import static com.pelrelor.mine.MineScreens.tap;
import static com.pelrelor.player.Players.*;
import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.pelrelor.player.R;
import com.pelrelor.player.player.vod.Vod;
import com.pelrelor.player.player.vod.VodPlayerActivity;
import com.pelrelor.player.player.tabs.answering.comment.CommentTeacherFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stubserver.Store;
import testsupport.AppRule;
import testsupport.Screen;

/**
 * PLY-08: a buyer rates the lesson's teacher from a recorded lesson's rating tab, once per lesson;
 * the tab lists the ratings.
 */
@RunWith(RobolectricTestRunner.class)
public class CommentTeacherTest {

    @Rule
    public AppRule app = new AppRule();

    private static View ratingTab(FragmentActivity player) {
        return ((CommentTeacherFragment) player.getSupportFragmentManager().findFragmentById(R.id.commentTeacherFragment)).getView();
    }

    private List<JsonObject> ratings() {
        return app.store().records(app.store().userByMobile("13800138000"), "evaluations");
    }

    @Test
    public void ratingFromTheTabIsListedAndGivenOnce() {
        Store.Order order = pay(app);
        fromVideos(app, order, 0, 0);
        VodPlayerActivity vod = Vod.playing().get();
        tab(vod, R.id.live_portrait_info_comment);
        tap(vod, R.id.rbComments);
        View tab = ratingTab(vod);
        waitFor(() -> shows(tab, "陈老师"));
        tap(tab.findViewById(R.id.star3));
        Screen.type(tab.findViewById(R.id.etComment), "答疑及时");
        tap(tab.findViewById(R.id.btnCommit));
        waitToast("提交成功！");
        RecyclerView list = tab.findViewById(R.id.rvComments);
        waitFor(() -> shows(list, "答疑及时"));
        assertEquals(3, ratings().get(0).get("score").getAsInt());

        Screen.type(tab.findViewById(R.id.etComment), "再评一次");
        tap(tab.findViewById(R.id.btnCommit));
        waitToast("您已评价过本节课的老师");
        assertEquals(1, ratings().size());
    }
}
