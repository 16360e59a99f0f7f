/*
 * Reads the running app's version and the OS release, checks whether other packages are installed,
 * and hands APK files or URLs to other apps through ACTION_VIEW intents. Version and install
 * checks use the PackageManager of the Application from ApplicationUtils.getApp(), so they need no
 * Context from the caller. The two launching methods take a Context and add
 * FLAG_ACTIVITY_NEW_TASK, so a non-Activity Context can start them.
 */
package com.pelrelor.common.ui.lib.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;
import androidx.core.content.pm.PackageInfoCompat;

import java.io.File;

/**
 * 应用信息、安装包安装与外部跳转
 */
public class AppUtils {

    private AppUtils() {
    }

    /**
     * Flags 0 asks only for the basic PackageInfo fields, which is all the two version getters
     * read.
     */
    private static PackageInfo packageInfo() throws PackageManager.NameNotFoundException {
        Context app = ApplicationUtils.getApp();
        return app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
    }

    /**
     * 当前版本号（versionCode），取不到时为 0。
     */
    public static int getAppVersionCode() {
        try {
            // PackageInfoCompat reads the long version code on every API level; the cast keeps
            // only its low 32 bits.
            return (int) PackageInfoCompat.getLongVersionCode(packageInfo());
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /**
     * 当前版本名（versionName），取不到时为 ""。
     */
    public static String getAppVersionName() {
        try {
            String name = packageInfo().versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * 系统版本，例如 "12"。
     */
    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * 是否安装了包名为 packageName 的应用。
     */
    public static boolean isInstalled(String packageName) {
        try {
            ApplicationUtils.getApp().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 打开系统安装界面安装 apk；apk 经由 authority 对应的 FileProvider 交给安装器。
     */
    public static void installApk(Context context, String authority, File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // FLAG_GRANT_READ_URI_PERMISSION lets the installer read the content URI from the
        // FileProvider; authority must match a provider declared in the manifest that covers apk's
        // folder, or getUriForFile throws IllegalArgumentException.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Uri uri = FileProvider.getUriForFile(context, authority, apk);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }

    /**
     * 交给能处理该地址（第三方应用的 scheme 或浏览器）的应用打开；已交出去或没有应用能处理时都返回
     * true，WebView 不再自己加载它。
     */
    public static boolean openScheme(Context context, String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            LogUtils.e("openScheme", "no app for " + url);
        }
        return true;
    }
}
