/*
 * Drives the shared in-app web screens under Robolectric: each test routes to a path with ARouter,
 * takes the intent the application was asked to start, and builds the activity from that intent so
 * its extras reach it. The bridge tests then call the page's JavaScript interface by reflection,
 * as a page script would. They read the script the web view evaluated last, which carries the
 * native answer back to the page. AppRule supplies the app state each test starts from.
 */
package com.pelrelor.common.ui.lib.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.webkit.WebView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelrelor.common.ui.lib.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Method;

import testsupport.AppRule;

/**
 * In-app web pages (/base/web) and the H5 bridge: the page is loaded with its title, and an H5
 * call reaches JsBridgeNative, whose answer goes back to the page through handleH5Callback; the web
 * dialog (/base/dialog_web) loads the url it is given.
 */
@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

    @Rule
    public AppRule app = new AppRule();

    /**
     * The intent is taken out of the application's queue rather than only peeked at, so a later
     * step sees only newer starts; setup() runs the activity through create, start and resume, so
     * the web view has loaded its url before the test reads it.
     */
    private WebActivity open() {
        ARouter.getInstance().build("/base/web").withString("title", "隐私政策")
                .withString("url", "https://www.app-host.example/registerProtocol.html").navigation();
        AppRule.waitUntil(() -> Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(WebActivity.class, intent).setup().get();
    }

    /**
     * Looks up the interface registered under the name xtapp and calls its h5CallNative by
     * reflection, since the test has no page script; setAccessible lets the call through even when
     * the bridge class is not public.
     */
    private static String callFromPage(WebView webView, String msg) throws Exception {
        Object bridge = Shadows.shadowOf(webView).getJavascriptInterface("xtapp");
        Method call = bridge.getClass().getMethod("h5CallNative", String.class);
        call.setAccessible(true);
        call.invoke(bridge, msg);
        // The condition is already true, so this wait returns at its first check before the
        // evaluated script is read.
        AppRule.waitUntil(() -> true);
        return ((ShadowWebView) Shadows.shadowOf(webView)).getLastEvaluatedJavascript();
    }

    @Test
    public void pageLoadsWithItsTitleAndAnswersTheBridge() throws Exception {
        WebActivity activity = open();
        WebView webView = activity.findViewById(R.id.webView);
        assertEquals("https://www.app-host.example/registerProtocol.html", Shadows.shadowOf(webView).getLastLoadedUrl());
        assertEquals("隐私政策", activity.tvToolbarTitle.getText().toString());

        String js = callFromPage(webView, "{\"methodName\":\"userInfo\",\"callbackId\":7}");

        // The answer must be handed to the page's handleH5Callback and must echo callbackId 7, so
        // the page can pair it with its request.
        assertTrue(js, js.startsWith("javascript:window.xtapp.handleH5Callback("));
        assertTrue(js, js.contains("\"code\":-1") && js.contains("\"callbackId\":7"));
    }

    @Test
    public void unknownBridgeMethodAnswersFailure() throws Exception {
        WebView webView = open().findViewById(R.id.webView);

        String js = callFromPage(webView, "{\"methodName\":\"noSuchMethod\",\"callbackId\":3}");

        assertTrue(js, js.contains("\"code\":0") && js.contains("\"callbackId\":3"));
    }

    @Test
    public void theWebDialogLoadsTheUrlItIsGiven() {
        ARouter.getInstance().build("/base/dialog_web").withString("url", "https://www.app-host.example/awsc.html").navigation();
        AppRule.waitUntil(() -> Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        DialogWebActivity dialog = Robolectric.buildActivity(DialogWebActivity.class, intent).setup().get();

        WebView webView = dialog.findViewById(R.id.bridgeWebView);
        assertEquals("https://www.app-host.example/awsc.html", Shadows.shadowOf(webView).getLastLoadedUrl());
    }
}
