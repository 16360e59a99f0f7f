/*
 * Checks where a login-gated route lands, depending on whether AppRule has logged a user in:
 * ARouter navigates from a bare activity with the login callback, and the test reads which intent
 * was started as a result.
 */
package com.pelrelor.common.ui.lib.provide;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelrelor.common.ui.lib.provide.interceptor.LoginNavigationCallbackImpl;
import com.pelrelor.mine.feedback.FeedBackActivity;
import com.pelrelor.mine.login.LoginActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import testsupport.AppRule;

/**
 * Login-gated navigation (LoginInterceptorImpl, LoginNavigationCallbackImpl): without a session a
 * gated screen leads to the login screen, which is told where the user wanted to go.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginGateTest {

    @Rule
    public AppRule app = new AppRule();

    /**
     * The start may be recorded on the activity or on the application, so the wait accepts either
     * and the activity's queue is read first; getNextStartedActivity removes the intent it
     * returns.
     */
    private static Intent openFrom(Activity activity, String path) {
        ARouter.getInstance().build(path).navigation(activity, new LoginNavigationCallbackImpl());
        AppRule.waitUntil(() -> Shadows.shadowOf(activity).peekNextStartedActivity() != null
                || Shadows.shadowOf(activity.getApplication()).peekNextStartedActivity() != null);
        Intent intent = Shadows.shadowOf(activity).getNextStartedActivity();
        return intent != null ? intent : Shadows.shadowOf(activity.getApplication()).getNextStartedActivity();
    }

    @Test
    public void gatedScreenWithoutSessionOpensLoginWithTheWantedPath() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        Intent intent = openFrom(activity, PageRouter.MINE_FEEDBACK);

        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        // The wanted route travels to the login screen as the string extra path, here the feedback
        // route.
        assertEquals(PageRouter.MINE_FEEDBACK, intent.getStringExtra("path"));
    }

    @Test
    public void gatedScreenWithSessionOpensDirectly() {
        // With a session in place the route is let through, so the started intent names the
        // feedback screen itself.
        app.login("13800138000");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        Intent intent = openFrom(activity, PageRouter.MINE_FEEDBACK);

        assertEquals(FeedBackActivity.class.getName(), intent.getComponent().getClassName());
    }
}
