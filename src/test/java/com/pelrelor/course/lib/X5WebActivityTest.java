/*
 * Opens the generic web route with a url and a title and checks the screen it builds. The page
 * loads in a web view found inside the X5 container. A call through the page's xtapp interface
 * starts the course detail screen. Both tests work on the system web view, which the X5 view draws
 * through when its own core is missing.
 */
package com.pelrelor.course.lib;

import static com.pelrelor.mine.MineScreens.*;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.lang.reflect.Method;

import testsupport.AppRule;

/**
 * CRS-30: the generic web page (/curse/base_web, as the player's intro tab opens a link) loads its
 * url in the X5 web view, and the page's H5 bridge reaches the app's JsBridgeNative.
 */
@RunWith(RobolectricTestRunner.class)
public class X5WebActivityTest {

    private static final String PAGE = "https://www.course.example/intro/K175b16b49b80201.html";

    @Rule
    public AppRule app = new AppRule();

    /** The system web view the X5 view draws with when its own core is not installed. */
    private static WebView systemView(View view) {
        // Depth-first search: returns the view itself if it is a WebView, else the first WebView
        // found among its children in order, or null when there is none.
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = systemView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static X5WebActivity open(String title) {
        ARouter.getInstance().build("/curse/base_web").withString("url", PAGE).withString("title", title).navigation();
        return next(X5WebActivity.class);
    }

    @Test
    public void thePageLoadsItsUrlUnderItsTitle() {
        X5WebActivity page = open("课程简介");
        WebView web = systemView(page.findViewById(R.id.webViewContainer));

        assertEquals(PAGE, Shadows.shadowOf(web).getLastLoadedUrl());
        assertEquals("课程简介", ((TextView) page.findViewById(R.id.tv_toolbar_title)).getText().toString());
    }

    @Test
    public void thePagesBridgeOpensACourseDetail() throws Exception {
        // The title is left null, since this test looks only at the bridge.
        WebView web = systemView(open(null).findViewById(R.id.webViewContainer));
        Object bridge = Shadows.shadowOf(web).getJavascriptInterface("xtapp");
        Method call = bridge.getClass().getMethod("h5CallNative", String.class);
        call.setAccessible(true);

        // The data field is itself a JSON string inside the JSON message, which is why its quotes
        // are escaped twice.
        call.invoke(bridge, "{\"methodName\":\"jumpActivityCourseDetail\",\"callbackId\":4,\"data\":\"{\\\"courseCode\\\":\\\"G175b16b49b80c01\\\"}\"}");

        Intent detail = nextStarted();
        assertEquals("com.pelrelor.course.lib.detail.group.ProductGroupDetailActivity", detail.getComponent().getClassName());
        assertEquals("G175b16b49b80c01", detail.getStringExtra("collectionCode"));
        // The detail opens as a course group: collectionCode carries the courseCode the page sent,
        // and stageType must be 2, not the default 0 that the lookup falls back to.
        assertEquals(2, detail.getIntExtra("stageType", 0));
    }
}
