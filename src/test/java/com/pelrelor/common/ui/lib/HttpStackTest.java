package com.pelrelor.common.ui.lib;



import com.pelrelor.common.ui.lib.env.EnvSwitchActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.AppRule;

/**
 * A presenter's request through RetrofitHelper's whole interceptor chain (base url by key, JSON
 * body and signature, AES both ways) to the backend replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class HttpStackTest {

    @Rule
    public AppRule app = new AppRule();

    @Test
    public void logoutRequestReachesTheBackendSignedAndEncrypted() {
        String token = app.login("13800138000");
        EnvSwitchActivity activity = Robolectric.buildActivity(EnvSwitchActivity.class).setup().get();

        activity.mPresenter.logout();

        AppRule.waitUntil(() -> app.store().userByToken(token) == null);
    }
}
