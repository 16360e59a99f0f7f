package com.pelrelor.common.ui.lib.widget.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.pelrelor.common.ui.lib.R;
import com.pelrelor.common.ui.lib.base.WebActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import testsupport.AppRule;

/**
 * The consent dialog of the first start: its privacy-policy link opens the shared web page, and
 * agreeing hands the choice to the caller.
 */
@RunWith(RobolectricTestRunner.class)
public class UserProtocolDialogTest {

    @Rule
    public AppRule app = new AppRule();

    @Test
    public void privacyLinkOpensTheWebPageAndAgreeReachesTheCaller() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UserProtocolDialog dialog = new UserProtocolDialog(activity, true);
        boolean[] agreed = {false};
        dialog.setOnItemClickListener(new UserProtocolDialog.OnItemClickListener() {
            @Override
            public void onConfirm(UserProtocolDialog d, View view) {
                agreed[0] = true;
            }

            @Override
            public void onCancel(UserProtocolDialog d, View view) {
            }
        });
        dialog.show();

        TextView content = dialog.findViewById(R.id.tv_content);
        Spanned text = (Spanned) content.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals("《隐私政策》", text.subSequence(text.getSpanStart(links[1]), text.getSpanEnd(links[1])).toString());
        links[1].onClick(content);
        AppRule.waitUntil(() -> Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent web = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("隐私政策", web.getStringExtra("title"));

        dialog.findViewById(R.id.txt_agree_back).performClick();
        assertTrue(agreed[0]);
        assertFalse(dialog.isShowing());
    }
}
