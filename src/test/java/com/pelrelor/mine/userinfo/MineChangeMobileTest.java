/*
 * Marks the stored user as real-name verified before signing in. It then walks through account
 * security, the way picker, the old-number code screen with its bridge page answered, and the
 * new-number screen. It ends by checking that the same store user is found under the new number
 * only and that the login flag is cleared.
 */
package com.pelrelor.mine.userinfo;

import static com.pelrelor.mine.MineScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.pelrelor.common.ui.lib.http.util.SPUtils;
import com.pelrelor.mine.R;
import com.pelrelor.mine.userinfo.account.AccountSafeActivity;
import com.pelrelor.mine.userinfo.modify.mobile.ModifyWayActivity;
import com.pelrelor.mine.userinfo.modify.mobile.code.ModifyMsgCodeActivity;
import com.pelrelor.mine.userinfo.modify.mobile.face.ModifyMobileActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;
import testsupport.AppRule;

/**
 * MINE-06: a verified user changes the bound number by SMS: a code to the old number
 * (/mine/modify_msg_code), then one to the new number (/mine/modify_mobile); the session ends.
 */
@RunWith(RobolectricTestRunner.class)
public class MineChangeMobileTest {

    private static final String OLD = "13800138000";
    private static final String NEW = "13700137000";

    @Rule
    public AppRule app = new AppRule();

    @Test
    public void numberChangedBySmsCodes() {
        // Setting the real name, the ID number and certificationType 1 on the store record makes
        // this account a verified user.
        Store.User user = app.store().userByMobile(OLD);
        user.realName = "林晓";
        user.idNumber = "11010519491231002X";
        user.certificationType = 1;
        signIn(app, OLD);
        AccountSafeActivity safe = open("/mine/account_safe", AccountSafeActivity.class);
        tap(safe, R.id.reMobile);
        ModifyWayActivity way = next(ModifyWayActivity.class);
        tap(way, R.id.tvMsgCode);

        ModifyMsgCodeActivity oldCode = next(ModifyMsgCodeActivity.class);
        assertEquals("138****8000", ((TextView) oldCode.findViewById(R.id.tvMobile)).getText().toString());
        tap(oldCode, R.id.btnSendCode);
        // As in the forgot-password flow, the code to the old number goes out only after the
        // hidden check page answers.
        pageAnswers((WebView) oldCode.findViewById(R.id.bridgeWebView));
        type(oldCode.findViewById(R.id.etCode), smsCode(app, OLD));
        tap(oldCode, R.id.tvNext);

        ModifyMobileActivity newNumber = next(ModifyMobileActivity.class);
        type(newNumber.findViewById(R.id.etMobile), NEW);
        tap(newNumber, R.id.btnSendCode);
        // The send button being disabled is taken as the new number's code having been requested,
        // before smsCode reads it.
        AppRule.waitUntil(() -> !newNumber.findViewById(R.id.btnSendCode).isEnabled());
        type(newNumber.findViewById(R.id.etCode), smsCode(app, NEW));
        tap(newNumber, R.id.btnSubmit);

        waitToast("手机号换绑成功");
        // The record found under the new number equals the one held before the change, so the
        // account was moved rather than a new one created.
        assertEquals(user, app.store().userByMobile(NEW));
        assertNull(app.store().userByMobile(OLD));
        assertFalse(SPUtils.getInstance().getBoolean("sp_is_login"));
    }
}
