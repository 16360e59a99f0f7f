/*
 * Opens the find-a-teacher screen by route and checks that its web view was given HTML containing
 * the text the server keeps.
 */
package com.pelrelor.mine.find;

import static com.pelrelor.mine.MineScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.webkit.WebView;

import com.pelrelor.mine.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowWebView;

import testsupport.AppRule;

/**
 * MINE-19: "find a teacher" (/mine/findteacher) shows the text the server keeps.
 */
@RunWith(RobolectricTestRunner.class)
public class MineFindTeacherTest {

    @Rule
    public AppRule app = new AppRule();

    /**
     * Waits until the page's WebView has received loadDataWithBaseURL, asserts the content is
     * text/html, and returns the markup, since the content can arrive after the screen is built.
     */
    private static String shown(Activity page) {
        WebView web = page.findViewById(R.id.webContent);
        AppRule.waitUntil(() -> Shadows.shadowOf(web).getLastLoadDataWithBaseURL() != null);
        ShadowWebView.LoadDataWithBaseURL loaded = Shadows.shadowOf(web).getLastLoadDataWithBaseURL();
        assertEquals("text/html", loaded.mimeType);
        return loaded.data;
    }

    @Test
    public void findTeacherTextIsShown() {
        // open starts the route and builds the started screen in one step.
        String html = shown(open("/mine/findteacher", FindTeacherActivity.class));
        assertTrue(html.contains("加入考友群"));
    }
}
