// Stand-in for the CC (bokecc) live SDK, which can't be had here.
package com.bokecc.sdk.mobile.live;

import android.app.Application;

/** The live SDK's process-wide engine; the stand-in holds the application between init and onTerminate. */
public class DWLiveEngine {
    private static final DWLiveEngine INSTANCE = new DWLiveEngine();
    private Application application;

    public static DWLiveEngine getInstance() {
        return INSTANCE;
    }

    public static void init(Application app) {
        INSTANCE.application = app;
    }

    public void onTerminate() {
        application = null;
    }
}
