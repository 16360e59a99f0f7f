/*
 * Logs in on /mine/login by SMS code or by password and checks the saved session. The shared
 * codeSent step opens the screen, requests a code and reads it from the server log into the code
 * field, and loginByCode then types it and submits. Other cases cover a refused code, going on to
 * the gated feedback page after login, and the WeChat button when WeChat is missing.
 */
package com.pelrelor.mine.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelrelor.common.ui.lib.bean.UserBean;
import com.pelrelor.common.ui.lib.http.util.SPUtils;
import com.pelrelor.common.ui.lib.provide.PageRouter;
import com.pelrelor.common.ui.lib.provide.interceptor.LoginNavigationCallbackImpl;
import com.pelrelor.mine.R;
import com.pelrelor.mine.feedback.FeedBackActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.AppRule;

import static com.pelrelor.mine.MineScreens.*;

/**
 * MINE-01: logging in on /mine/login by SMS code and by password; a wrong code is refused with
 * the server's message; after logging in the screen goes on to the gated page it was opened for.
 */
@RunWith(RobolectricTestRunner.class)
public class MineLoginTest {

    private static final String MOBILE = "13800138000";

    @Rule
    public AppRule app = new AppRule();

    /**
     * Ticks the agreement box before tapping login, as the flow requires.
     */
    private void loginByCode(LoginActivity login, String code) {
        type(login.findViewById(R.id.etCode), code);
        tap(login, R.id.cbAgreement);
        tap(login, R.id.btnLogin);
    }

    /**
     * Set by codeSent to the latest SMS code sent to MOBILE.
     */
    private String code;

    /**
     * smsCode returns only a code not read before for this store and number, so this always gets
     * the code just requested.
     */
    private LoginActivity codeSent() {
        LoginActivity login = open("/mine/login", LoginActivity.class);
        type(login.findViewById(R.id.etMobile), MOBILE);
        tap(login, R.id.btnSendCode);
        code = smsCode(app, MOBILE);
        return login;
    }

    @Test
    public void smsCodeLoginStoresTheSession() {
        LoginActivity login = codeSent();

        loginByCode(login, code);

        AppRule.waitUntil(() -> SPUtils.getInstance().getBoolean("sp_is_login"));
        UserBean bean = SPUtils.getInstance().getObjFromJsonString("userBean", UserBean.class);
        // The saved token has to resolve to the same server user as the mobile number.
        assertEquals(app.store().userByMobile(MOBILE), app.store().userByToken(bean.getUserToken()));
        assertEquals(MOBILE, SPUtils.getInstance().getString("mobile"));
        assertTrue(login.isFinishing());
    }

    @Test
    public void passwordLogin() {
        LoginActivity login = open("/mine/login", LoginActivity.class);
        // The fresh screen shows neither tvLoadWeb nor tvShowDialog.
        assertFalse(login.findViewById(R.id.tvLoadWeb).isShown() || login.findViewById(R.id.tvShowDialog).isShown());
        // Switches to the password form, which has its own account and password fields.
        tap(login, R.id.tvLoginTypeSwitch);
        type(login.findViewById(R.id.etAccount), MOBILE);
        type(login.findViewById(R.id.etPassword), "Xt123456");
        tap(login, R.id.cbAgreement);
        tap(login, R.id.btnLogin);

        AppRule.waitUntil(() -> SPUtils.getInstance().getBoolean("sp_is_login"));
        assertEquals("林同学", SPUtils.getInstance().getObjFromJsonString("userBean", UserBean.class).getNickName());
    }

    @Test
    public void wrongCodeIsRefusedWithTheServersMessage() {
        LoginActivity login = codeSent();
        // Picks a code that differs from the real one: 000000, or 111111 when the real code
        // happens to be 000000.
        loginByCode(login, code.equals("000000") ? "111111" : "000000");

        waitToast("验证码错误或已过期");
        assertFalse(SPUtils.getInstance().getBoolean("sp_is_login"));
        assertFalse(login.isFinishing());
    }

    @Test
    public void loginGoesOnToTheGatedPage() {
        // A bare activity serves as the caller context for the navigation.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // The feedback route is opened with no session, and next then asserts that login was
        // started instead.
        ARouter.getInstance().build(PageRouter.MINE_FEEDBACK).navigation(caller, new LoginNavigationCallbackImpl());
        LoginActivity login = next(LoginActivity.class);
        tap(login, R.id.tvLoginTypeSwitch);
        type(login.findViewById(R.id.etAccount), MOBILE);
        type(login.findViewById(R.id.etPassword), "Xt123456");
        tap(login, R.id.cbAgreement);
        tap(login, R.id.btnLogin);

        // After logging in, the next started screen is feedback, the page originally asked for.
        assertEquals(FeedBackActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void weChatLoginSaysWeChatIsMissing() {
        LoginActivity login = open("/mine/login", LoginActivity.class);
        // No WeChat app exists in the test environment, so tapping WeChat login shows the toast
        // and login stays open.
        tap(login, R.id.imgWxLogin);

        waitToast("未安装微信，请使用手机号登录");
        assertFalse(login.isFinishing());
    }
}
