// Stand-in for the CC (bokecc) VOD SDK, which can't be had here.
package com.bokecc.sdk.mobile.play;

import android.app.Application;

/** One-time SDK initialisation; the stand-in holds what it is given. */
public class InitializeManager {
    private static InitializeManager instance;
    private final Application application;
    private boolean debug;
    private VerificationMode verificationMode;

    private InitializeManager(Application application) {
        this.application = application;
    }

    public static synchronized InitializeManager getInstance(Application application) {
        if (instance == null) {
            instance = new InitializeManager(application);
        }
        return instance;
    }

    public void initialize(boolean debug, VerificationMode verificationMode) {
        this.debug = debug;
        this.verificationMode = verificationMode;
    }
}
