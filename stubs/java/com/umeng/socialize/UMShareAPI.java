// Stand-in for Umeng Share (com.umeng.socialize), which the Maven registry doesn't serve.
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

/** Share entry point; no share ever waits for an activity result here. */
public class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    /** No share is pending, so there is nothing to hand the result to. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
