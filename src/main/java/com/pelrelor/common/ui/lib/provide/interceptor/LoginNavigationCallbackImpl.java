/*
 * Navigation callback that, when a route is interrupted, opens the login page with the blocked
 * route's extras and its path under "path"; found, lost and arrival events are ignored.
 */
package com.pelrelor.common.ui.lib.provide.interceptor;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelrelor.common.ui.lib.provide.PageRouter;

public class LoginNavigationCallbackImpl implements NavigationCallback {

    @Override
    public void onInterrupt(Postcard postcard) {
        String path = postcard.getPath();
        Bundle bundle = postcard.getExtras();
        // navigation() is called here without a callback, so a failure to reach the login route is
        // not reported back.
        ARouter.getInstance().build(PageRouter.MINE_LOGIN).with(bundle).withString("path", path).navigation();
    }

    @Override
    public void onFound(Postcard postcard) {
    }

    @Override
    public void onLost(Postcard postcard) {
    }

    @Override
    public void onArrival(Postcard postcard) {

    }
}
