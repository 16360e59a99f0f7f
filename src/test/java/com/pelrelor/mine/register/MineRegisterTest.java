/*
 * Covers two outcomes of an SMS login with a number not yet in the stub store. In the first,
 * signing in creates the user without a password and opens the set-password screen. Its submit
 * stores the password and leaves the session logged in. In the second, an unknown invite code
 * typed into the login form gets the login refused and no user created.
 */
package com.pelrelor.mine.register;

import static com.pelrelor.mine.MineScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.EditText;

import com.pelrelor.common.ui.lib.http.util.SPUtils;
import com.pelrelor.mine.R;
import com.pelrelor.mine.login.LoginActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.AppRule;

/**
 * MINE-02: a first SMS login registers the number and leads to /mine/register_set_password,
 * where the new account gets its password.
 */
@RunWith(RobolectricTestRunner.class)
public class MineRegisterTest {

    private static final String NEW_MOBILE = "13900139000";

    @Rule
    public AppRule app = new AppRule();

    @Test
    public void firstSmsLoginRegistersAndSetsAPassword() {
        signIn(app, NEW_MOBILE);
        RegisterSetPasswordActivity setPassword = next(RegisterSetPasswordActivity.class);
        // The account exists right after signIn, but its password is null, so the next screen is
        // what sets it.
        assertNull(app.store().userByMobile(NEW_MOBILE).password);
        type(setPassword.findViewById(R.id.etPassword), "Abc12345");
        tap(setPassword, R.id.btnNext);

        waitToast("设置成功");
        assertEquals("Abc12345", app.store().userByMobile(NEW_MOBILE).password);
        assertEquals(true, SPUtils.getInstance().getBoolean("sp_is_login"));
    }

    @Test
    public void aWrongInviteCodeIsRefused() {
        LoginActivity login = open("/mine/login", LoginActivity.class);
        type(login.findViewById(R.id.etMobile), NEW_MOBILE);
        tap(login, R.id.btnSendCode);
        type(login.findViewById(R.id.etCode), smsCode(app, NEW_MOBILE));
        // The invite-code row appears only after the code is typed for this new number; waiting
        // for it avoids typing into a hidden field.
        AppRule.waitUntil(() -> login.findViewById(R.id.llInvitedCode).isShown());
        type(login.findViewById(R.id.etInvitedCode), "U99999");
        // Ticked so that the invite code is the only thing wrong in the form.
        tap(login, R.id.cbAgreement);
        tap(login, R.id.btnLogin);

        waitToast("邀请码不存在");
        // Null means the refused login left no account behind.
        assertNull(app.store().userByMobile(NEW_MOBILE));
    }
}
