/*
 * Checks that each WeChat share in the app ends in the same no-client toast. The first test opens
 * WebActivity on the /base/web route and feeds its WebView JSON bridge messages via pageCalls,
 * each with a methodName, a callbackId and a data object. The second switches the bottom
 * navigation to the Mine tab and taps its two share rows.
 */
package com.taltatra.jiaoyubd;

import static org.junit.Assert.assertNull;

import android.view.View;
import android.webkit.WebView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelrelor.common.ui.lib.base.WebActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import testsupport.AppRule;

import static com.pelrelor.mine.MineScreens.*;
import static com.taltatra.jiaoyubd.AppScreens.*;

/**
 * COM-04: an H5 page asks the app to share a link and a WeChat mini program and to open one, and
 * the Mine tab shares its logs. No WeChat client is installed here: each share tells the user so,
 * and opening the mini program starts nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareToWeChatTest {

    /**
     * The toast every share in both tests is expected to end with, since no WeChat client is
     * installed on the host.
     */
    private static final String NO_WECHAT = "WEIXIN 分享失败啦，请确定已安装应用";

    @Rule
    public AppRule app = new AppRule();

    @Test
    public void pageSharesSayWeChatIsMissingAndOpeningAMiniProgramStartsNothing() throws Exception {
        ARouter.getInstance().build("/base/web").withString("url", "https://m.school.example/group/1").navigation();
        WebView page = next(WebActivity.class).findViewById(R.id.webView);

        pageCalls(page, "{\"methodName\":\"share\",\"callbackId\":1,\"data\":{\"url\":\"https://m.school.example/group/1\","
                + "\"title\":\"消防设施操作员（初级）精品课\",\"content\":\"一起学\",\"image\":\"https://img.example/g1.png\"}}");
        waitToast(NO_WECHAT);
        // Recorded toasts are cleared between shares so the next wait has to see a toast from the
        // next call, not the one just matched.
        ShadowToast.reset();
        pageCalls(page, "{\"methodName\":\"shareWXMiniProgram\",\"callbackId\":2,\"data\":{\"id\":\"gh_0a1b2c3d4e5f\","
                + "\"path\":\"course/pages/productGroupDetail/index?code=G175b16b49b80c01\",\"url\":\"https://m.school.example/group/1\","
                + "\"title\":\"消防设施操作员（初级）精品课\",\"content\":\"一起学\",\"imageUrl\":\"https://img.example/g1.png\"}}");
        waitToast(NO_WECHAT);

        // Opening a mini program shows no toast here; the test only checks that no activity was
        // started for it.
        pageCalls(page, "{\"methodName\":\"openMiniProgram\",\"callbackId\":3,\"data\":{\"userName\":\"gh_0a1b2c3d4e5f\","
                + "\"path\":\"pages/index\"}}");
        assertNull(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void mineTabSharesTheLogsAndSaysWeChatIsMissing() {
        MainActivity main = main();
        // Selecting the item only schedules the tab switch; idling the main looper commits it so
        // shownTab sees the Mine fragment and its view.
        main.getBottomNav().setSelectedItemId(R.id.navigation_mine);
        ShadowLooper.idleMainLooper();
        View tab = shownTab(main).getView();

        tap(tab.findViewById(R.id.tvShareLog));
        waitToast(NO_WECHAT);
        ShadowToast.reset();
        tap(tab.findViewById(R.id.tvShareHb));
        waitToast(NO_WECHAT);
    }
}
