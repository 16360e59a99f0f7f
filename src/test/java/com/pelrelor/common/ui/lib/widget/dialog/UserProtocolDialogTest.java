/*
 * Starts the splash screen with the consent flag removed so the first-start dialog shows. It then
 * follows the privacy-policy link in the dialog text and checks that the shared web screen is
 * asked to open with the matching title.
 */
package com.pelrelor.common.ui.lib.widget.dialog;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.pelrelor.common.ui.lib.R;
import com.pelrelor.common.ui.lib.base.WebActivity;
import com.pelrelor.common.ui.lib.http.util.SPUtils;
import com.taltatra.jiaoyubd.SplashActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import testsupport.AppRule;

/**
 * The consent dialog of the first start: its privacy-policy link opens the shared web page.
 */
@RunWith(RobolectricTestRunner.class)
public class UserProtocolDialogTest {

    @Rule
    public AppRule app = new AppRule();

    @Test
    public void privacyLinkOpensTheWebPage() {
        // Removing the agreed flag puts the app back in its first-start state, the state in which
        // the splash shows the consent dialog.
        SPUtils.getInstance().remove("sp_is_protocol_agreed_161", true);
        Robolectric.buildActivity(SplashActivity.class).setup();
        TextView content = ShadowDialog.getLatestDialog().findViewById(R.id.tv_content);
        Spanned text = (Spanned) content.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        // links[1] is the second clickable span in the text; its covered text is checked first, so
        // the click below is sure to hit the privacy link.
        assertEquals("《隐私政策》", text.subSequence(text.getSpanStart(links[1]), text.getSpanEnd(links[1])).toString());

        links[1].onClick(content);

        AppRule.waitUntil(() -> Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent web = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("隐私政策", web.getStringExtra("title"));
    }
}
