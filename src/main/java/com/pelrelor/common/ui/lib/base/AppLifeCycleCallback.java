/*
 * Listens to activity lifecycle events to keep ActivityStackManager current and to track whether
 * any activity is visible. Create and resume push the activity to the top of the stack, and
 * destroy removes it. Start and stop move a counter that drives a foreground flag.
 */
package com.pelrelor.common.ui.lib.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.pelrelor.common.ui.lib.util.LogUtils;

/**
 * Activity的生命周期回调
 */
public class AppLifeCycleCallback implements Application.ActivityLifecycleCallbacks {
    /**
     * Becomes false when the count of started activities drops to zero and true again on the next
     * start.
     */
    private boolean isForeground = true;
    /**
     * Counts starts minus stops. For example: A starts (1), B starts (2), A stops (1) and the app
     * is still foreground; B stops (0) and it is background.
     */
    private int activityCount = 0;
    private final String TAG = "AppLifeCycleCallback";

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // savedInstanceState is null on a fresh creation and non-null when the activity is
        // recreated.
        ActivityStackManager.getInstance().addActivity(activity);
        LogUtils.e(TAG, savedInstanceState + "===onActivityCreated===" + activity.getComponentName());
    }

    @Override
    public void onActivityStarted(Activity activity) {
        activityCount++;
        if (!isForeground) {
            this.isForeground = true;
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // addActivity removes before it pushes, so returning to an older activity moves it back to
        // the top instead of adding a second entry.
        ActivityStackManager.getInstance().addActivity(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {
        activityCount--;
        if (!isForegroundAppValue()) {
            this.isForeground = false;
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        ActivityStackManager.getInstance().removeActivity(activity);
    }

    private boolean isForegroundAppValue() {
        return activityCount > 0;
    }
}
