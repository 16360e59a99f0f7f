/*
 * Opens the Mine tab of a started MainActivity for a user prepared in the stub store, then checks
 * what the tab shows and where its views lead. Tests log in and may place an unpaid order with
 * Purchase.order or a paid one with Purchase.buy. They then switch tabs through mineTab and read
 * the tab's TextViews through text. Counts and the banner fill in asynchronously, so they are
 * awaited with AppRule.waitUntil, and taps are checked through the next started Intent or a toast.
 */
package com.taltatra.jiaoyubd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.pelrelor.common.ui.lib.base.WebActivity;
import com.pelrelor.common.ui.lib.http.util.SPUtils;
import com.pelrelor.common.ui.lib.widget.MsgBubbleView;
import com.pelrelor.mine.find.FindTeacherActivity;
import com.pelrelor.mine.login.LoginActivity;
import com.stx.xhb.androidx.XBanner;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import stubserver.Store;
import testsupport.AppRule;
import testsupport.Purchase;

import static com.pelrelor.mine.MineScreens.*;
import static com.taltatra.jiaoyubd.AppScreens.*;

/**
 * APP-06: the Mine tab shows the user, the counts of unpaid orders, shipments waiting on the user
 * and unread messages, the referral offer and the banner; the banner and the points mall open
 * their pages; logging out is local and leaves a header that offers login.
 */
@RunWith(RobolectricTestRunner.class)
public class AppMineTabTest {

    @Rule
    public AppRule app = new AppRule();

    /**
     * Taps the bottom navigation item and idles the main looper so the fragment transaction has
     * run before the visible tab's view is read; calling it again after switching away brings the
     * tab back.
     */
    private static View mineTab(MainActivity main) {
        tap(main.findViewById(R.id.navigation_mine));
        ShadowLooper.idleMainLooper();
        return shownTab(main).getView();
    }

    /**
     * The id must name a TextView in the tab, or the cast fails.
     */
    private static String text(View tab, int id) {
        return ((TextView) tab.findViewById(id)).getText().toString();
    }

    @Test
    public void countsAndReferralOfferOfALoggedInUser() {
        Store.User user = app.store().userByMobile("13800138000");
        app.login(user.mobile);
        // One order is left unpaid and another is paid for, so both counts the tab shows are
        // expected to be 1.
        Purchase.order(app, "G175b16b49b80c01", "P1dfcf6422fc9d4f");
        Purchase.buy(app, "G175b16b49b80c02", "P13b329afe25758d");
        // Counts stored messages whose readStatus is 1 as unread; for example, three messages with
        // two of them at 1 give 2.
        int unread = 0;
        for (JsonObject msg : app.store().records(user, "messages")) {
            unread += msg.get("readStatus").getAsInt() == 1 ? 1 : 0;
        }
        // Copied into an effectively final local so the lambda below can capture it.
        int expectedUnread = unread;

        View tab = mineTab(main());

        assertEquals("林同学", text(tab, R.id.tvUserName));
        // All three texts are awaited together because they fill in asynchronously.
        AppRule.waitUntil(() -> "1".equals(text(tab, R.id.tvOrderNum)) && "1".equals(text(tab, R.id.tvNoPayCount))
                && "申请立得100积分".equals(text(tab, R.id.tvUnIntegration)));
        AppRule.waitUntil(() -> ((MsgBubbleView) tab.findViewById(R.id.msgNum)).getMsg_num() == expectedUnread);
        assertEquals(View.VISIBLE, tab.findViewById(R.id.reTurnToIntroduce).getVisibility());
    }

    @Test
    public void bannerAndPointsMallOpenTheirPages() {
        app.login("13800138000");
        View tab = mineTab(main());
        XBanner banner = tab.findViewById(R.id.ivOperation);
        // The banner stays hidden until its data arrives, and the child of its first child is the
        // item view that gets tapped.
        AppRule.waitUntil(() -> banner.getVisibility() == View.VISIBLE);
        tap(((ViewGroup) banner.getChildAt(0)).getChildAt(0));
        assertEquals(FindTeacherActivity.class.getName(), nextStarted().getComponent().getClassName());

        tap(tab.findViewById(R.id.tvIntegralMall));
        Intent mall = nextStarted();
        assertEquals(WebActivity.class.getName(), mall.getComponent().getClassName());
        assertEquals("积分商城", mall.getStringExtra("title"));
        // The URL carries the user id, a timestamp and a 32-hex-digit sign; the pattern accepts
        // any timestamp and sign because they vary.
        assertTrue(mall.getStringExtra("url"), mall.getStringExtra("url")
                .matches("https://mall\\.example/points/autologin\\?appKey=xt-points-app&uid=U10001&timestamp=\\d+&sign=[0-9a-f]{32}"));

        tap(tab.findViewById(R.id.tvUnbindMobile));
        // For this user the unbind action only shows this toast.
        waitToast("当前账号未绑定微信，无需解绑");
    }

    @Test
    public void theUnpaidOrderCountIsGoneWhenTheTabComesBackAfterLogout() {
        app.login("13800138000");
        Purchase.order(app, "G175b16b49b80c01", "P1dfcf6422fc9d4f");
        MainActivity main = main();
        View tab = mineTab(main);
        AppRule.waitUntil(() -> "1".equals(text(tab, R.id.tvOrderNum)));

        tap(tab.findViewById(R.id.tvLogout));
        tap(main.findViewById(R.id.navigation_learning));
        mineTab(main);

        // tab still refers to the view captured before logout, which the test expects to show
        // again with the order count hidden rather than left at 1.
        assertEquals(View.GONE, tab.findViewById(R.id.tvOrderNum).getVisibility());
    }

    @Test
    public void logoutIsLocalAndTheHeaderThenOffersLogin() {
        String token = app.login("13800138000");
        View tab = mineTab(main());
        assertEquals(View.VISIBLE, tab.findViewById(R.id.tvLogout).getVisibility());

        tap(tab.findViewById(R.id.tvLogout));

        // Logout clears the stored login flag and user bean.
        assertFalse(SPUtils.getInstance().getBoolean("sp_is_login"));
        assertEquals("", SPUtils.getInstance().getString("userBean"));
        // The token still resolves to a user in the store, which shows that logout never reached
        // the server.
        assertNotNull(app.store().userByToken(token));
        assertEquals("登录/注册", text(tab, R.id.tvUserName));
        assertEquals(View.GONE, tab.findViewById(R.id.tvLogout).getVisibility());
        // The header now leads to LoginActivity.
        tap(tab.findViewById(R.id.layoutUser));
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
