// Stand-in for the Getui push SDK (com.igexin.sdk), which the Maven registry doesn't serve.
package com.igexin.sdk;

import android.content.Context;

/** The push SDK; its service can't be reached from here, so no client id is ever given. */
public class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context) {
    }

    /** Null: the device never registered with the push service. */
    public String getClientid(Context context) {
        return null;
    }
}
