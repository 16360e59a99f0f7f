package com.pelrelor.common.ui.lib;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  @Deprecated
  public static final String APPLICATION_ID = "com.pelrelor.common.ui.lib";
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.pelrelor.common.ui.lib";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 117;
  public static final String VERSION_NAME = "1.1.7";
  // Fields from default config.
  public static final String env = "release";
  public static final String WX_APP_ID = "YOUR_WX_APP_ID";
}
