/*
 * Fixed settings for the update feature: HTTP timeout, APK file suffix, a thread name, and default
 * channel id and name.
 */
package com.pelrelor.common.ui.lib.util.update.config;

public final class UpdateConstant {

    public static final int HTTP_TIME_OUT = 1000 * 10;

    public static final String APK_SUFFIX = ".apk";

    public static final String THREAD_NAME = "xutian_thread_name";

    public static final String DEFAULT_CHANNEL_ID = "pelrelor_channel_id";

    public static final String DEFAULT_CHANNEL_NAME = "pelrelor_channel_name";


}
