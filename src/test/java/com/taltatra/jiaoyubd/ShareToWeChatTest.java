package com.taltatra.jiaoyubd;

import static org.junit.Assert.assertNull;

import android.webkit.WebView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelrelor.common.ui.lib.base.WebActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.lang.reflect.Method;

import testsupport.AppRule;

import static com.pelrelor.mine.MineScreens.*;

/**
 * COM-04: an H5 page asks the app to share a WeChat mini program and to open one. No WeChat client
 * is installed here: the share tells the user so, and opening the mini program starts nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareToWeChatTest {

    @Rule
    public AppRule app = new AppRule();

    private static void pageCalls(WebView page, String msg) throws Exception {
        Object bridge = Shadows.shadowOf(page).getJavascriptInterface("xtapp");
        Method call = bridge.getClass().getMethod("h5CallNative", String.class);
        call.setAccessible(true);
        call.invoke(bridge, msg);
        AppRule.waitUntil(() -> true);
    }

    @Test
    public void miniProgramShareSaysWeChatIsMissingAndOpeningOneStartsNothing() throws Exception {
        ARouter.getInstance().build("/base/web").withString("url", "https://m.school.example/group/1").navigation();
        WebView page = next(WebActivity.class).findViewById(R.id.webView);

        pageCalls(page, "{\"methodName\":\"shareWXMiniProgram\",\"callbackId\":1,\"data\":{\"id\":\"gh_0a1b2c3d4e5f\","
                + "\"path\":\"course/pages/productGroupDetail/index?code=G175b16b49b80c01\",\"url\":\"https://m.school.example/group/1\","
                + "\"title\":\"消防设施操作员（初级）精品课\",\"content\":\"一起学\",\"imageUrl\":\"https://img.example/g1.png\"}}");
        waitToast("WEIXIN 分享失败啦，请确定已安装应用");

        pageCalls(page, "{\"methodName\":\"openMiniProgram\",\"callbackId\":2,\"data\":{\"userName\":\"gh_0a1b2c3d4e5f\","
                + "\"path\":\"pages/index\"}}");
        assertNull(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
