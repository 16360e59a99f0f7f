/*
 * Both tests share codeSent, which opens the forgot-password screen and requests a code. It lets
 * pageAnswers answer the bridge web view so the code goes out, then types the code read back from
 * the stub store. One test then submits it and sets a new password. The other swaps in a wrong
 * code and expects the stored password to stay as seeded.
 */
package com.pelrelor.mine.password;

import static com.pelrelor.mine.MineScreens.*;
import static org.junit.Assert.assertEquals;

import android.webkit.WebView;
import android.widget.EditText;

import com.pelrelor.mine.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.AppRule;

/**
 * MINE-03: a forgotten password is replaced on /mine/forget_password (code sent once the hidden
 * check page answers) and /mine/forget_reset_password.
 */
@RunWith(RobolectricTestRunner.class)
public class MineForgetPasswordTest {

    private static final String MOBILE = "13800138000";

    @Rule
    public AppRule app = new AppRule();

    private ForgetPasswordActivity codeSent() {
        ForgetPasswordActivity forget = open("/mine/forget_password", ForgetPasswordActivity.class);
        type(forget.findViewById(R.id.etMobile), MOBILE);
        tap(forget, R.id.btnSendCode);
        // Has to run before smsCode is read, since the code is only sent once the check page
        // answers.
        pageAnswers((WebView) forget.findViewById(R.id.bridgeWebView));
        type(forget.findViewById(R.id.etCode), smsCode(app, MOBILE));
        return forget;
    }

    @Test
    public void newPasswordReplacesTheOld() {
        ForgetPasswordActivity forget = codeSent();
        tap(forget, R.id.btnNext);

        ForgetSetNewPasswordActivity reset = next(ForgetSetNewPasswordActivity.class);
        type(reset.findViewById(R.id.etPassword), "New12345");
        tap(reset, R.id.btnNext);

        waitToast("密码设置成功");
        assertEquals("New12345", app.store().userByMobile(MOBILE).password);
    }

    @Test
    public void wrongCodeStopsAtTheFirstStep() {
        ForgetPasswordActivity forget = codeSent();
        String code = ((EditText) forget.findViewById(R.id.etCode)).getText().toString();
        // Any value other than the real code works as a wrong code: this picks 111111 when the
        // real code happens to be 000000, and 000000 otherwise.
        type(forget.findViewById(R.id.etCode), code.equals("000000") ? "111111" : "000000");
        tap(forget, R.id.btnNext);

        waitToast("验证码错误或已过期");
        // Xt123456 is the seeded password for this number; it being unchanged shows the reset
        // never reached the store.
        assertEquals("Xt123456", app.store().userByMobile(MOBILE).password);
    }
}
