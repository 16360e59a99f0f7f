// Stand-in for CC's livemodule demo module, which can't be had here.
package com.bokecc.livemodule;

import android.app.Application;

import com.bokecc.sdk.mobile.live.DWLiveEngine;

/** Initialises CC's live and replay SDK for the application. */
public class LiveSDKHelper {
    public static void initSDK(Application app) {
        DWLiveEngine.init(app);
    }
}
