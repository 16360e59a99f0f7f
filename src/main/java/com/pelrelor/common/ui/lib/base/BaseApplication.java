package com.pelrelor.common.ui.lib.base;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.net.Uri;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.utils.Consts;
import com.pelrelor.common.ui.lib.BuildConfig;
import com.pelrelor.common.ui.lib.http.util.SPUtils;
import com.pelrelor.common.ui.lib.util.LogUtils;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.net.URL;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;

/**
 * The application every module shares: keeps the instance, tracks activities and starts ARouter.
 * The app module overrides the consent-gated SDK start, logout and server-sent routes.
 */
public class BaseApplication extends Application {

    private static BaseApplication instance;

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        registerActivityLifecycleCallbacks(new AppLifeCycleCallback());
    }

    public void initARouter() {
        if (BuildConfig.DEBUG) {
            ARouter.openLog();
            ARouter.openDebug();
        }
        cacheRouteIndex();
        ARouter.init(this);
    }

    /**
     * ARouter finds the modules' Root, Providers and Interceptors index classes by scanning dex
     * files. Where they are plain class files instead, they are listed here and handed to ARouter
     * through its router-map cache, which it reads when the version is unchanged.
     */
    private void cacheRouteIndex() {
        Set<String> names = new HashSet<>();
        try {
            Enumeration<URL> dirs = getClassLoader().getResources(Consts.ROUTE_ROOT_PAKCAGE.replace('.', '/'));
            while (dirs.hasMoreElements()) {
                URL dir = dirs.nextElement();
                String[] files = "file".equals(dir.getProtocol()) ? new File(dir.toURI()).list() : null;
                for (String file : files == null ? new String[0] : files) {
                    if (file.matches("ARouter\\$\\$(Root|Providers|Interceptors)\\$\\$\\w+\\.class")) {
                        names.add(Consts.ROUTE_ROOT_PAKCAGE + Consts.DOT + file.substring(0, file.length() - 6));
                    }
                }
            }
            if (!names.isEmpty()) {
                PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
                getSharedPreferences(Consts.AROUTER_SP_CACHE_KEY, MODE_PRIVATE).edit()
                        .putStringSet(Consts.AROUTER_SP_KEY_MAP, names)
                        .putString(Consts.LAST_VERSION_NAME, info.versionName)
                        .putInt(Consts.LAST_VERSION_CODE, info.versionCode)
                        .commit();
            }
        } catch (Exception e) {
            LogUtils.e("BaseApplication", "route index: " + e);
        }
    }

    /**
     * SDKs that may start only after the user accepts the protocol; the app module starts them.
     */
    public void secretInit() {
    }

    /**
     * Local logout: the login flag and the stored user go, and listeners hear of it.
     */
    public void logOut() {
        SPUtils.getInstance().putBoolean("sp_is_login", false);
        SPUtils.getInstance().remove("userBean", true);
        EventBus.getDefault().post("event_logout_account");
    }

    /**
     * Opens a route sent by the server or an H5 page.
     */
    public void jumpNativePage(String url) {
        ARouter.getInstance().build(Uri.parse(url)).navigation();
    }

    /**
     * The push switch. No push SDK is linked, so there is nothing to turn on or off here; the
     * caller stores the choice.
     */
    public void isPush(boolean isPush) {
    }
}
