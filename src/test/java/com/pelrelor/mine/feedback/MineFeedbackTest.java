package com.pelrelor.mine.feedback;

import static com.pelrelor.mine.MineScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.pelrelor.mine.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Store;
import testsupport.AppRule;

/**
 * MINE-11: feedback sent from /mine/feedback is kept by the server and thanked for.
 */
@RunWith(RobolectricTestRunner.class)
public class MineFeedbackTest {

    @Rule
    public AppRule app = new AppRule();

    @Test
    public void feedbackIsStored() {
        signIn(app, "13800138000");
        FeedBackActivity feedback = open("/mine/feedback", FeedBackActivity.class);
        type(feedback.findViewById(R.id.etContent), "视频播放时偶尔卡顿");
        tap(feedback, R.id.tvSubmit);

        AppRule.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Store.User user = app.store().userByMobile("13800138000");
        assertEquals("视频播放时偶尔卡顿", app.store().records(user, "feedback").get(0).get("content").getAsString());
        assertTrue(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定") != null);
    }
}
