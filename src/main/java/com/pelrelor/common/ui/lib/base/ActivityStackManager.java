/*
 * Keeps one process-wide stack of live activities, with the most recently added or resumed
 * activity on top. The stack is created lazily on the first add and set back to null by
 * finishAllActivity, so every reader checks for null first. Lifecycle callbacks push activities on
 * create and resume and remove them on destroy. Callers can read the top activity, test whether an
 * activity is on top, or finish every activity at once.
 */
package com.pelrelor.common.ui.lib.base;

import android.app.Activity;

import java.util.Stack;

/**
 * Activity 栈
 */
public class ActivityStackManager {
    private ActivityStackManager() {
    }

    /**
     * Holder idiom: the JVM builds the instance once, when getInstance first touches this class.
     */
    private static class InstanceHolder {
        private static final ActivityStackManager sInstance = new ActivityStackManager();
    }

    public static ActivityStackManager getInstance() {
        return ActivityStackManager.InstanceHolder.sInstance;
    }

    /**
     * Stays null until the first addActivity, and becomes null again after finishAllActivity.
     */
    private Stack<Activity> activities;

    /**
     * 向栈里添加Activity
     */
    public void addActivity(Activity activity) {
        if (activities == null) {
            activities = new Stack<Activity>();
        }
        // Created and resumed both add it: it stands once, on top, so removing it takes it off
        activities.remove(activity);
        activities.push(activity);
    }

    /**
     * 移除Activity
     */
    public void removeActivity(Activity activity) {
        // Removing an activity that is not in the stack leaves the stack unchanged.
        if (activities != null && activities.size() > 0) {
            activities.remove(activity);
        }
    }

    /**
     * 关闭Activity
     */
    public void finishActivity(Activity activity) {
        if (activity != null) {
            // Taking the activity off the stack first means it is no longer reported before
            // onActivityDestroyed runs, and the later removal there does nothing.
            removeActivity(activity);
            activity.finish();
        }
    }

    /**
     * 获取当前Activity（栈里最后的activity）
     */
    public Activity getCurrentActivity() {
        // Returns null when the stack is missing or empty.
        Activity currentActivity = null;
        if (activities != null && activities.size() > 0) {
            currentActivity = activities.peek();
        }
        return currentActivity;
    }

    /**
     * 判断当前的activity 是否在栈顶
     */
    public boolean isTopActivity(Activity activity) {
        // With a missing or empty stack, any activity counts as the top one.
        if (activities != null && activities.size() > 0) {
            return activity.equals(activities.peek());
        }
        return true;
    }

    /**
     * 关闭所有Activity
     */
    public void finishAllActivity() {
        if (activities != null && activities.size() > 0) {
            // Pops from the top, so the newest activity is finished first. Later destroy callbacks
            // find the stack null and remove nothing, and the next addActivity starts a fresh
            // stack.
            while (!activities.empty()) {
                Activity activity = activities.pop();
                if (activity != null) {
                    activity.finish();
                }
            }
            activities.clear();
            activities = null;
        }
    }

    /**
     * Returns the live stack itself, or null, so any change a caller makes also changes the
     * manager's state.
     */
    public Stack<Activity> getActivityStack() {
        return activities;
    }
}
