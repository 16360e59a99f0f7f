/*
 * Static analytics facade whose methods all have empty bodies, so every tracking, configuration
 * and page-view call returns without effect and every argument is ignored. StatisticsUtils
 * forwards page names to the pageView overloads, and nothing reaches any service from there. The
 * private constructor throws, so the class is reached only through its static methods.
 */
package com.pelrelor.common.ui.lib.statistics;

import android.content.Context;

import java.util.List;
import java.util.Map;

/**
 * Analytics facade; every call is currently a no-op.
 */
public class AnalysysUtils {

    private static final String TEST_KEY = "YOUR_TEST_APP_KEY";
    private static final String RELEASE_KEY = "YOUR_RELEASE_APP_KEY";

    /**
     * Throws even when reached through reflection, so no instance can exist.
     */
    private AnalysysUtils(){
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static void init(Context context, boolean isDebug) {
    }

    public static void track(Context context,String event) {
    }

    public static void track(Context context,String event, Map<String, Object> properties) {
    }

    public static void alias(Context context,String alias) {
    }

    public static void clearSuperProperties(Context context) {
    }

    public static void registerSuperProperties(Context context,Map<String, Object> superProperties) {
    }

    public static void registerSuperProperty(Context context,String name,Object value) {
    }

    public static void unRegisterSuperProperty(Context context,String superPropertyName) {
    }

    public static void setMaxCacheSize(Context context,long maxCacheSize) {
    }

    public static void setMaxEventSize(Context context,long maxEventSize) {
    }

    public static void setIntervalTime(Context context,long networkIntervalTime) {
    }

    public static void setUploadURL(Context context,String uploadUrl) {
    }


    public static void setUploadNetworkType(int uploadNetworkType) {
    }

    public static void setPageViewBlackListByPages(List<String> pages) {
    }

    public static void reset(Context context) {
    }

    public static void flush(Context context) {
    }

    public static void launchSource(int key) {
    }

    /**
     * Returns true for every context, since no login state is read.
     */
    public static boolean getLogin(Context context) {
        return true;
    }

    /**
     * Both pageView overloads do nothing, so the properties map passed by pageViewResumeYg is
     * neither read nor kept.
     */
    public static void pageView(Context context,String eventName,Map<String, Object> properties) {
    }

    public static void pageView(Context context,String eventName) {
    }

    public static void btnTrack(Context context,String eventName) {
    }
}
