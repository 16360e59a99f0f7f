package com.pelrelor.common.ui.lib.util;

import android.app.Application;

/**
 * Gives code without a Context the running Application.
 */
public class ApplicationUtils {

    private ApplicationUtils() {
    }

    /**
     * The Application the framework is running, asked of ActivityThread each time, so it is always
     * the current one.
     */
    public static Application getApp() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            throw new IllegalStateException("no application is running", e);
        }
    }
}
