/*
 * Drives two WeChat sign-in paths against the StubServer that AppRule starts for each test,
 * checking only toasts, finishing state and the stored login flag. The first builds the reply
 * WeChat would send through the SDK's own MMessageActV2 channel, feeds it to WXEntryActivity, and
 * checks that a success code still leaves the user signed out while a cancel code just ends. The
 * second opens the mobile-binding screen through ARouter, requests an SMS code, reads back the
 * code the server issued, and submits a wrong code and then the right one.
 */
package com.taltatra.jiaoyubd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import com.pelrelor.common.ui.lib.http.util.SPUtils;
import com.pelrelor.mine.wxlogin.VerifyMobileActivity;
import com.taltatra.jiaoyubd.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.AppRule;

import static com.pelrelor.mine.MineScreens.*;

/**
 * APP-09: WeChat's answer to a sign-in reaches WXEntryActivity, whose code goes to the server; the
 * server can't reach WeChat to exchange it, so no account signs in. Binding a mobile to a WeChat
 * account checks the SMS code and then finds no WeChat authorization to bind.
 */
@RunWith(RobolectricTestRunner.class)
public class AppWeChatLoginTest {

    /**
     * A new rule per test, so each test gets its own server, router and file state, and in-flight
     * calls are let finish before the server stops.
     */
    @Rule
    public AppRule app = new AppRule();

    /** The intent WeChat sends back to the app's WXEntryActivity, built with the SDK's own channel. */
    private static Intent fromWeChat(BaseResp resp) {
        Application context = RuntimeEnvironment.getApplication();
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        // MMessageActV2.send turns these args into an intent and starts it through the given
        // context, so whatever that context's startActivity receives is exactly what the app would
        // get.
        MMessageActV2.Args args = new MMessageActV2.Args();
        // Addressing the reply to this app's own package is what routes it to WXEntryActivity,
        // which answer() then asserts.
        args.targetPkgName = context.getPackageName();
        args.bundle = bundle;
        args.content = "weixin://sendresp";
        args.launchMode = 0;
        Intent[] sent = {null};
        // The wrapper reports the WeChat package as the sender and captures the intent instead of
        // launching it; the one-slot array lets the anonymous class hand the intent back.
        Context wechat = new ContextWrapper(context) {
            @Override
            public String getPackageName() {
                return "com.tencent.mm";
            }

            @Override
            public void startActivity(Intent intent) {
                sent[0] = intent;
            }
        };
        // If send refused the args, sent[0] would stay null, so its result is asserted before the
        // intent is returned.
        assertTrue(MMessageActV2.send(wechat, args));
        return sent[0];
    }

    /**
     * Builds an auth reply with the given errCode and a fixed code, then runs WXEntryActivity
     * through setup() (create, start, resume) so it handles the intent as on a real launch.
     */
    private static WXEntryActivity answer(int errCode) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = "wx-auth-code-1";
        Intent intent = fromWeChat(resp);
        assertEquals(WXEntryActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(WXEntryActivity.class, intent).setup().get();
    }

    @Test
    public void aWeChatCodeReachesTheServerWhichCannotExchangeIt() {
        // With ERR_OK the activity finishes at once, the server's exchange fails, and sp_is_login
        // must remain false.
        WXEntryActivity entry = answer(BaseResp.ErrCode.ERR_OK);
        assertTrue(entry.isFinishing());
        waitToast("微信授权服务不可用，请使用手机号登录");
        assertFalse(SPUtils.getInstance().getBoolean("sp_is_login"));

        // A cancelled reply also finishes the activity, but ends with the cancel toast instead.
        assertTrue(answer(BaseResp.ErrCode.ERR_USER_CANCEL).isFinishing());
        waitToast("已取消");
    }

    @Test
    public void bindingAMobileChecksItsCodeThenFindsNoAuthorization() {
        ARouter.getInstance().build("/mine/wx_verify_mobile").withInt("userAuthsId", 5).navigation();
        VerifyMobileActivity bind = next(VerifyMobileActivity.class);
        String mobile = "13900139000";
        ((EditText) bind.findViewById(R.id.etMobile)).setText(mobile);
        tap(bind, R.id.btnSendCode);
        pageAnswers((WebView) bind.findViewById(R.id.bridgeWebView));
        String code = smsCode(app, mobile);
        // The invite-code row becoming visible is the sign this test waits on before typing any
        // code.
        AppRule.waitUntil(() -> bind.findViewById(R.id.llInvitedCode).getVisibility() == View.VISIBLE);

        ((EditText) bind.findViewById(R.id.etCode)).setText(code.equals("000000") ? "111111" : "000000");
        tap(bind, R.id.btnRegister);
        waitToast("验证码错误或已过期");

        ((EditText) bind.findViewById(R.id.etCode)).setText(code);
        tap(bind, R.id.btnRegister);
        // The real code passes the SMS check and only then fails on the WeChat authorization, and
        // the binding screen stays open.
        waitToast("微信授权已失效，请重新授权");
        assertFalse(bind.isFinishing());
    }
}
