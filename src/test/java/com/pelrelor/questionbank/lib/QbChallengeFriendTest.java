package com.pelrelor.questionbank.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Instrumentation;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.taltatra.jiaoyubd.MainActivity;
import com.pelrelor.questionbank.lib.questions.QB_DoQuestionActivity;
import com.pelrelor.questionbank.lib.test_friends.TestFriendsActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import androidx.test.platform.app.InstrumentationRegistry;

import testsupport.AppRule;
import testsupport.Screen;


/**
 * QB-14: "考考好友" on a question opens the challenge screen with its QR card (the app version's QR
 * code, which the app's start fetched) and shares it; no
 * WeChat client is installed here, and the user is told so.
 */
@RunWith(RobolectricTestRunner.class)
public class QbChallengeFriendTest {

    @Rule
    public Qb.App app = new Qb.App();

    @Test
    public void challengeScreenOpensFromAQuestion() {
        Qb.loginWithProject(app);
        Robolectric.buildActivity(MainActivity.class).setup();     // the app's start fetches the version's QR code
        QB_DoQuestionActivity questions = Qb.chapterQuestions(Qb.FREE_SECTION);
        Qb.tap(Qb.page(questions).findViewById(R.id.tvTestFriends));
        TestFriendsActivity challenge = Qb.started(TestFriendsActivity.class);
        assertEquals("考一考朋友", Qb.textOf(challenge, com.pelrelor.common.ui.lib.R.id.tv_toolbar_title));
        Screen.reach(challenge.findViewById(R.id.llTestFriendsShare));     // the snapshot shared needs a size
        assertFalse(challenge.isFinishing());
        ImageView qr = challenge.findViewById(R.id.ivQrCode);
        AppRule.waitUntil(() -> qr.getDrawable() instanceof BitmapDrawable);
        assertEquals(0xFF333333, ((BitmapDrawable) qr.getDrawable()).getBitmap().getPixel(0, 0));
        assertTrue(org.robolectric.shadows.ShadowToast.showedToast("WEIXIN 分享失败啦，请确定已安装应用"));
    }

    /** Back from the share (WeChat over the screen, then gone), the screen stays and shares no more. */
    @Test
    public void comingBackFromTheShareSharesNoMore() {
        Qb.loginWithProject(app);
        Qb.tap(Qb.page(Qb.chapterQuestions(Qb.FREE_SECTION)).findViewById(R.id.tvTestFriends));
        TestFriendsActivity challenge = Qb.started(TestFriendsActivity.class);
        AppRule.waitUntil(() -> ShadowToast.showedToast("WEIXIN 分享失败啦，请确定已安装应用"));
        int shares = ShadowToast.shownToastCount();
        Instrumentation hands = InstrumentationRegistry.getInstrumentation();
        hands.callActivityOnPause(challenge);
        hands.callActivityOnStop(challenge);
        hands.callActivityOnRestart(challenge);
        hands.callActivityOnStart(challenge);
        hands.callActivityOnResume(challenge);
        Qb.settle(challenge);
        assertEquals(shares, ShadowToast.shownToastCount());
    }
}
