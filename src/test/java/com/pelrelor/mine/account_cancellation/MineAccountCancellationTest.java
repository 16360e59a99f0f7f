/*
 * Cancels a signed-in account from the profile. The SMS code send passes the hidden H5 check page,
 * the code read from the server log is typed in, and the confirmation dialog is accepted. The case
 * then checks that both the server's user and the local login flag are gone.
 */
package com.pelrelor.mine.account_cancellation;

import static com.pelrelor.mine.MineScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.pelrelor.common.ui.lib.http.util.SPUtils;
import com.pelrelor.mine.R;
import com.pelrelor.mine.userinfo.UserInfoActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import testsupport.AppRule;

/**
 * MINE-08: cancelling the account from the profile: a code to the bound number, a confirmation,
 * and the account is gone with the session.
 */
@RunWith(RobolectricTestRunner.class)
public class MineAccountCancellationTest {

    @Rule
    public AppRule app = new AppRule();

    @Test
    public void accountIsRemovedWithTheCode() {
        signIn(app, "13800138000");
        UserInfoActivity info = open("/mine/user_info", UserInfoActivity.class);
        tap(info, R.id.reLogOff);
        AccountCancellationActivity cancel = next(AccountCancellationActivity.class);
        // The bound number is shown with its middle four digits masked.
        assertEquals("138****8000", ((TextView) cancel.findViewById(R.id.tvUserPhone)).getText().toString());

        tap(cancel, R.id.btnSendCode);
        // Asking for the code goes through the hidden check page; pageAnswers replies to its last
        // callback so that the SMS is actually sent.
        pageAnswers((WebView) cancel.findViewById(R.id.bridgeWebView));
        // smsCode waits for a code not yet read for this number, so it skips the code that signing
        // in used.
        type(cancel.findViewById(R.id.etCode), smsCode(app, "13800138000"));
        tap(cancel, R.id.tvSure);
        // The cancellation only goes through after the latest dialog's positive button is tapped.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvPositive));

        waitToast("账号已注销");
        assertNull(app.store().userByMobile("13800138000"));
        // The session must end as well, so the stored login flag is expected to be false.
        assertFalse(SPUtils.getInstance().getBoolean("sp_is_login"));
    }
}
