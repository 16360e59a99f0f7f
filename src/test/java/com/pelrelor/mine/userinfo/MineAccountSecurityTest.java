/*
 * Both tests go through changeFrom, which signs in, checks the masked number on the
 * account-security screen, and opens the change-password screen. It then submits the given old
 * password with the same new password typed twice. One test expects the screen to close and the
 * store to hold the new password. The other expects the server's message and the seeded password
 * left unchanged.
 */
package com.pelrelor.mine.userinfo;

import static com.pelrelor.mine.MineScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.EditText;
import android.widget.TextView;

import com.pelrelor.mine.R;
import com.pelrelor.mine.userinfo.account.AccountSafeActivity;
import com.pelrelor.mine.userinfo.modify.ModifyPwByOldPwActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.AppRule;

/**
 * MINE-05: from /mine/account_safe a user with a password changes it with the old one; a wrong
 * old password is refused with the server's message.
 */
@RunWith(RobolectricTestRunner.class)
public class MineAccountSecurityTest {

    @Rule
    public AppRule app = new AppRule();

    private ModifyPwByOldPwActivity changeFrom(String oldPassword) {
        signIn(app, "13800138000");
        AccountSafeActivity safe = open("/mine/account_safe", AccountSafeActivity.class);
        // The bound number is shown masked, keeping the first three and last four digits.
        assertEquals("138****8000", ((TextView) safe.findViewById(R.id.tvMobile)).getText().toString());
        tap(safe, R.id.rePwd);
        ModifyPwByOldPwActivity modify = next(ModifyPwByOldPwActivity.class);
        // The new password and its confirmation always match, so only the old password decides the
        // outcome.
        type(modify.findViewById(R.id.etOldPwd), oldPassword);
        type(modify.findViewById(R.id.etNewPwd), "Fire2024");
        type(modify.findViewById(R.id.etSurePwd), "Fire2024");
        tap(modify, R.id.tvSureModify);
        return modify;
    }

    @Test
    public void passwordChangedWithTheOldOne() {
        ModifyPwByOldPwActivity modify = changeFrom("Xt123456");

        AppRule.waitUntil(modify::isFinishing);
        assertEquals("Fire2024", app.store().userByMobile("13800138000").password);
    }

    @Test
    public void wrongOldPasswordIsRefused() {
        ModifyPwByOldPwActivity modify = changeFrom("Wrong123");

        waitToast("原密码错误");
        // A refused change keeps the screen open for another try.
        assertFalse(modify.isFinishing());
        assertEquals("Xt123456", app.store().userByMobile("13800138000").password);
    }
}
