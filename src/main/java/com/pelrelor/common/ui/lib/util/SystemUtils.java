/*
 * Static helpers that read device, process, display, network and app-package facts from Android
 * system services and turn them into plain strings or booleans for the rest of the UI library.
 * Identifiers (anonymous id, UUID) are cached through SPUtils so repeated calls return the same
 * value until cleared, and one variant also mirrors the id to a file. The three network predicates
 * share one scheme on API 21 and above: they walk every network and add 1, 2 or 4 into a code that
 * a switch then reads. The permission-screen helpers form a fallback chain, each catching a failed
 * launch and handing off to the next, ending at the system app-details page.
 */
package com.pelrelor.common.ui.lib.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.pelrelor.common.ui.lib.base.ActivityStackManager;
import com.pelrelor.common.ui.lib.base.BaseApplication;
import com.pelrelor.common.ui.lib.http.util.SPUtils;
import com.pelrelor.common.ui.lib.widget.toast.Toasty;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Locale;
import java.util.Properties;
import java.util.UUID;

public class SystemUtils {

    static String TAG = SystemUtils.class.getSimpleName();

    /**
     * 某些场景下需要先判断当前线程是不是主控进程
     *
     * @return
     */
    public static boolean isMainProcess(Context uiContext) {
        // The process named after the package is taken as the main one, so a secondary process
        // such as one whose name adds a suffix to the package compares unequal and yields false.
        String mainProcessName = uiContext.getPackageName();
        // This call can block, since getProcessName polls until the system lists the current pid.
        String currentProcessName = getProcessName(uiContext);
        LogUtils.e(mainProcessName + "====inMainProcess===" + currentProcessName);
        return mainProcessName.equals(currentProcessName);

    }

    /**
     * 获取当前进程
     *
     * @param uiContext
     * @return
     */
    public static final String getProcessName(Context uiContext) {
        ActivityManager am = ((ActivityManager) uiContext.getSystemService(Context.ACTIVITY_SERVICE));
        String processName = null;
        // Polls until the running-process list holds an entry whose pid matches this process,
        // sleeping 100 ms between tries; there is no retry limit, so the method returns only once
        // a non-empty name is found.
        while (true) {
            List<ActivityManager.RunningAppProcessInfo> processInfoList = am.getRunningAppProcesses();
            for (ActivityManager.RunningAppProcessInfo info : processInfoList) {
                if (info.pid == android.os.Process.myPid()) {
                    processName = info.processName;
                    break;
                }
            }
            if (!TextUtils.isEmpty(processName)) {
                return processName;
            }
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                // An interrupt is only printed and the loop keeps polling; the thread's interrupt
                // flag is not restored.
                e.printStackTrace();
            }
        }
    }

    /**
     * method for get devices IMEI
     */
    public static String getDeviceId(Context context) {
        String deviceId = null;
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // The no-argument getDeviceId is tried first; the slot-0 overload is used only when
            // that gives null or empty and the API level is at least 23.
            if (null != telephonyManager.getDeviceId() && !telephonyManager.getDeviceId().equals("")) {
                deviceId = telephonyManager.getDeviceId();
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    deviceId = telephonyManager.getDeviceId(0);
                }
            }
        } catch (SecurityException e) {
        }
        return StringUtils.getNotNullString(deviceId);
    }

    /**
     * method for get wlanMac
     */
    public static String getWlanMac(Context context) {
        String macAddress = null;
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        macAddress = wifiInfo.getMacAddress();
        return StringUtils.getNotNullString(macAddress);
    }

    public static String getOnlyId() {
        // Hashes the device id followed by the Wi-Fi MAC, so the result stays the same across
        // calls only while both inputs stay the same; either part may be whatever getNotNullString
        // returns for a missing value.
        return MD5Utils.getMd5(getDeviceId(ApplicationUtils.getApp()) + getWlanMac(ApplicationUtils.getApp()));
    }

    /**
     * 获取屏幕宽度（像素）
     *
     * @param context
     * @return
     */
    public static int getScreenWidth(Activity context) {
        DisplayMetrics dm = new DisplayMetrics();
        // Fills the metrics from the activity's default display; getScreenHeight reads the same
        // structure and returns the other field.
        context.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    /**
     * 获取屏幕高度（像素）
     *
     * @param context
     * @return
     */
    public static int getScreenHeight(Activity context) {
        DisplayMetrics dm = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }

    /**
     * 获取默认的系统语言 例：中文
     *
     * @return
     */
    public static String getSystemLanguage() {
        // Returns the language code of the default locale (for example "zh"), not a display name.
        return Locale.getDefault().getLanguage();
    }

    /**
     * 获取系统语言列表
     *
     * @return 当前系统所支持的语言列表
     */
    public static Locale[] getSystemLanguageList() {
        return Locale.getAvailableLocales();
    }

    /**
     * 获取系统版本号
     *
     * @return 系统版本号
     */
    public static String getSystemVersion() {
        return android.os.Build.VERSION.RELEASE;
    }

    /**
     * 获取手机型号
     *
     * @return 手机型号
     */
    public static String getSystemModel() {
        return android.os.Build.MODEL;
    }

    /**
     * 获取手机品牌
     *
     * @return 手机品牌
     */
    public static String getDeviceBrand() {
        return android.os.Build.BRAND;
    }

    /**
     * 获取app版本名
     *
     * @return app版本名
     */
    public static String getAppVersion() {
        try {
            PackageManager pm = ApplicationUtils.getApp().getPackageManager();
            PackageInfo pinfo = null;

            pinfo = pm.getPackageInfo(ApplicationUtils.getApp().getPackageName(), 0);

            return pinfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
            // On any failure a single space is returned rather than an empty string or null, so
            // callers that test for empty will not see the failure.
            return " ";
        }
    }

    /**
     * 获取网络连接信息1:wifi  2：移动网络 通用后台接口使用
     *
     * @return
     */
    public static String getNetWorkType() {
        ConnectivityManager cm = (ConnectivityManager) ApplicationUtils.getApp().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo aNet = cm.getActiveNetworkInfo(); // 获取代表联网状态的NetWorkInfo对象
        // No active network and Wi-Fi both map to "1"; only a connected non-Wi-Fi network yields
        // "2", so "1" doesn't mean a connection exists.
        if (aNet == null || !aNet.isConnected()) {// 如果未连接网络
            return "1";
        }
        // 如果连接上了网络
        if (aNet.getType() == ConnectivityManager.TYPE_WIFI) { // 如果是wifi连接
            return "1";
        }
        return "2";
    }

    /**
     * 获取网络连接类型
     *
     * @return
     */
    public static String getNetworkType() {
        ConnectivityManager cm = (ConnectivityManager) ApplicationUtils.getApp().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo aNet = cm.getActiveNetworkInfo(); // 获取代表联网状态的NetWorkInfo对象
        if (aNet == null || !aNet.isConnected()) {// 如果未连接网络
            // Empty string means no connected network; a connected network that is neither Wi-Fi
            // nor mobile also falls through to the empty return at the end.
            return "";
        }
        // 如果连接上了网络
        if (aNet.getType() == ConnectivityManager.TYPE_WIFI) { // 如果是wifi连接
            return "WIFI";
        }
        if (aNet.getType() == ConnectivityManager.TYPE_MOBILE) { // 如果是移动网络
            String strChn = aNet.getSubtypeName();
            // The subtype name is read before the switch because the default branch falls back to
            // it when the numeric subtype is unknown.
            LogUtils.d("cocos2d-x", new Object[]{6, "Network getSubtypeName : " + strChn});
            switch (aNet.getSubtype()) {
                case TelephonyManager.NETWORK_TYPE_1xRTT:
                    return "2G"; // ～ 50-100 kbps
                case TelephonyManager.NETWORK_TYPE_CDMA:
                    return "2G"; // ～ 14-64 kbps
                case TelephonyManager.NETWORK_TYPE_EDGE:
                    return "2G"; // ～ 50-100 kbps
                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    return "3G"; // ～ 400-1000 kbps
                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    return "3G"; // ～ 600-1400 kbps
                case TelephonyManager.NETWORK_TYPE_GPRS:
                    return "2G"; // ～ 100 kbps
                case TelephonyManager.NETWORK_TYPE_HSDPA:
                    return "3G"; // ～ 2-14 Mbps
                case TelephonyManager.NETWORK_TYPE_HSPA:
                    return "3G"; // ～ 700-1700 kbps
                case TelephonyManager.NETWORK_TYPE_HSUPA:
                    return "3G"; // ～ 1-23 Mbps
                case TelephonyManager.NETWORK_TYPE_UMTS:
                    return "3G"; // ～ 400-7000 kbps
                    /*
                     * 新的API里才有的：
					 */
                case TelephonyManager.NETWORK_TYPE_EHRPD:
                    return "3G"; // ～ 1-2 Mbps
                case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    return "3G"; // ～ 5 Mbps
                case TelephonyManager.NETWORK_TYPE_HSPAP:
                    return "3G"; // ～ 10-20 Mbps
                case TelephonyManager.NETWORK_TYPE_IDEN:
                    return "2G"; // ～25 kbps
                case TelephonyManager.NETWORK_TYPE_LTE:
                    return "4G"; // ～ 10+ Mbps
                default:
                    // 中国移动 联通 电信 三种3G制式
                    if (strChn.equalsIgnoreCase("TD-SCDMA") || strChn.equalsIgnoreCase("WCDMA") || strChn.equalsIgnoreCase("CDMA2000")) {
                        return "3G";
                    } else {
                        return strChn;
                    }
            }
        }
        return "";
    }

    /**
     * 判断是否是移动网络
     *
     * @return
     */
    public static boolean isMobileNet() {
        boolean isMobileNet = false;
        // Below API 21 the per-type getNetworkInfo calls are used; from 21 on all networks are
        // enumerated instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            ConnectivityManager manager = (ConnectivityManager) ApplicationUtils.getApp().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo wifiNetWorkInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobileNetWorkInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

            // Only the case of mobile connected with Wi-Fi not connected sets the flag; every
            // other branch leaves it false.
            if (wifiNetWorkInfo.isConnected() && mobileNetWorkInfo.isConnected()) {
                //wifi已连接，移动数据已连接
            } else if (wifiNetWorkInfo.isConnected() && !mobileNetWorkInfo.isConnected()) {
                //wifi连接上了，且移动数据已关闭
            } else if (!wifiNetWorkInfo.isConnected() && mobileNetWorkInfo.isConnected()) {
                //wifi没有已连接，移动数据已连接
                isMobileNet = true;
            } else {
                //两者都关闭
            }

        } else {
            ConnectivityManager manager = (ConnectivityManager) ApplicationUtils.getApp().getSystemService(Context.CONNECTIVITY_SERVICE);
            Network[] networks = manager.getAllNetworks();
            // Each network adds to the code: 1 for a mobile network that is down, 2 for one that
            // is up, 4 for any Wi-Fi network whether or not it is connected.
            int checkCode = 0;
            for (int i = 0; i < networks.length; i++) {
                NetworkInfo info = manager.getNetworkInfo(networks[i]);
                // A network with no info is skipped and does not affect the count.
                if (info == null) {
                    continue;
                }
                if (info.getType() == ConnectivityManager.TYPE_MOBILE && !info.isConnected()) {
                    checkCode++;
                }


                if (info.getType() == ConnectivityManager.TYPE_MOBILE && info.isConnected()) {
                    checkCode += 2;
                }


                if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                    checkCode += 4;
                }
            }
            if (checkCode != 0) {

                // Only a total of exactly 2 counts as mobile; for example Wi-Fi plus a connected
                // mobile network gives 4 + 2 = 6, which hits default and returns false, and a lone
                // disconnected mobile network gives 1, also false.
                switch (checkCode) {
                    case 2: //手机流量在连接 和 Wifi 全关
                        isMobileNet = true;
                        break;
                    case 4: //Wifi已经连接
                        break;
                    default:
                        break;
                }
            }

        }
        return isMobileNet;
    }

    /**
     * 判断是否是Wifi
     *
     * @return
     */
    public static boolean isWifiNet() {
        boolean isWifiNet = false;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            ConnectivityManager manager = (ConnectivityManager) ApplicationUtils.getApp().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo wifiNetWorkInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobileNetWorkInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

            // Wi-Fi connected makes this true whatever the mobile state is.
            if (wifiNetWorkInfo.isConnected() && mobileNetWorkInfo.isConnected()) {
                //wifi已连接，移动数据已连接
                isWifiNet = true;
            } else if (wifiNetWorkInfo.isConnected() && !mobileNetWorkInfo.isConnected()) {
                //wifi连接上了，且移动数据已关闭
                isWifiNet = true;
            } else if (!wifiNetWorkInfo.isConnected() && mobileNetWorkInfo.isConnected()) {
                //wifi没有已连接，移动数据已连接
            } else {
                //两者都关闭
            }

        } else {
            ConnectivityManager manager = (ConnectivityManager) ApplicationUtils.getApp().getSystemService(Context.CONNECTIVITY_SERVICE);
            Network[] networks = manager.getAllNetworks();
            int checkCode = 0;
            // Same encoding as isMobileNet: 1 for mobile down, 2 for mobile up, 4 for wifi. As
            // there, a network with null info is skipped.
            for (int i = 0; i < networks.length; i++) {
                NetworkInfo info = manager.getNetworkInfo(networks[i]);
                if (info == null) {
                    continue;
                }
                if (info.getType() == ConnectivityManager.TYPE_MOBILE && !info.isConnected()) {
                    checkCode++;
                }


                if (info.getType() == ConnectivityManager.TYPE_MOBILE && info.isConnected()) {
                    checkCode += 2;
                }


                if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                    checkCode += 4;
                }
            }
            if (checkCode != 0) {

                // Only 4 (wifi alone), 5 (wifi plus a disconnected mobile network) and 6 (wifi
                // plus a connected mobile network) count as wifi.
                switch (checkCode) {
                    case 1: //手机流量处于关闭状态
                        break;

                    case 2: //手机流量在连接 和 Wifi 全关
                        break;
                    case 4: //Wifi已经连接
                        isWifiNet = true;
                        break;

                    case 5:  //wifi 和 流量 都在打开状态
                    case 6:
                        isWifiNet = true;
                        break;

                    default:
                        break;
                }
            }

        }
        return isWifiNet;
    }

    /**
     * 检查网络是否可用
     *
     * @return
     */
    public static boolean isNetConnected() {
        // Despite its name the flag only records whether some network is connected; it says
        // nothing about the address family.
        boolean isIpv4 = false;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            ConnectivityManager manager = (ConnectivityManager) ApplicationUtils.getApp().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo wifiNetWorkInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobileNetWorkInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            // Below API 21 any connected Wi-Fi or mobile network makes the result true; only both
            // disconnected gives false.
            if (wifiNetWorkInfo.isConnected() && mobileNetWorkInfo.isConnected()) {
                //wifi已连接，移动数据已连接
                isIpv4 = true;
            } else if (wifiNetWorkInfo.isConnected() && !mobileNetWorkInfo.isConnected()) {
                //wifi连接上了，且移动数据已关闭
                isIpv4 = true;
            } else if (!wifiNetWorkInfo.isConnected() && mobileNetWorkInfo.isConnected()) {
                //wifi没有已连接，移动数据已连接
                isIpv4 = true;
            } else {
                //两者都关闭
                isIpv4 = false;
            }

        } else {
            ConnectivityManager manager = (ConnectivityManager) ApplicationUtils.getApp().getSystemService(Context.CONNECTIVITY_SERVICE);
            Network[] networks = manager.getAllNetworks();
            int checkCode = 0;
            for (int i = 0; i < networks.length; i++) {
                NetworkInfo info = manager.getNetworkInfo(networks[i]);
                // Networks that are null or not connected are skipped here, so only connected
                // mobile (2) and Wi-Fi (4) networks can add to the code.
                if (info == null || !info.isConnected()) {
                    continue;
                }
                if (info.getType() == ConnectivityManager.TYPE_MOBILE && !info.isConnected()) {
                    checkCode++;
                }


                if (info.getType() == ConnectivityManager.TYPE_MOBILE && info.isConnected()) {
                    checkCode += 2;
                }


                if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                    checkCode += 4;
                }
            }
            // 只要存在任一已连接的移动或 wifi 网络即视为可用
            if (checkCode != 0) {
                isIpv4 = true;
            }

        }
        return isIpv4;
    }

    /**
     * 判断是否安装微信软件
     */
    public static boolean isWeixinAvilible(Context context) {
        final PackageManager packageManager = context.getPackageManager();
        // Lists every installed package and compares names one by one; the result can depend on
        // the app's package-visibility rights on newer platforms.
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
        if (packageInfos != null) {
            for (int i = 0; i < packageInfos.size(); i++) {
                String packageName = packageInfos.get(i).packageName;
                // Exact, case-sensitive match on a fixed package name; the loop stops at the first
                // hit.
                if (packageName.equals("com.tencent.mm"))
                    return true;
            }
        }
        return false;
    }

    /**
     * 读取env 的值
     *
     * @return
     */
    public static String getPropertiesEnv() {
        Properties properties = new Properties();
        String env = null;
        try {
            // Reads the bundled env.properties asset on each call; a missing asset or parse error
            // is printed and leaves env null.
            properties.load(ApplicationUtils.getApp().getAssets().open("env.properties"));
            env = properties.getProperty("env");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Null is returned both when the asset can't be read and when it has no env key.
        return env;
    }

    /**
     * 更新配置文件
     *
     * @param env 环境名
     */
    public static void updatePropertiesEnv(String env) {
        FileWriter fileWriter = null;
        File myCaptureFile = new File("file:///android_asset/" + "env.properties");
        if (myCaptureFile.exists()) {
            myCaptureFile.delete();
        }
        try {
            myCaptureFile.mkdir();
            myCaptureFile.createNewFile();
            fileWriter = new FileWriter("file:///android_asset/" + "env.properties");
            BufferedWriter bufferedWriter = new BufferedWriter(fileWriter);
            bufferedWriter.write("env=" + env);
            fileWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
            LogUtils.d("==IOException===" + "SystemUtil" + "==IOException==" + e.toString());
            try {
                if (fileWriter != null) {
                    fileWriter.close();
                }
            } catch (IOException e1) {
                e1.printStackTrace();
            }

        }
    }

    public static String getEnv() {
        // Delegates straight to getPropertiesEnv, so it reads the asset anew every time.
        return getPropertiesEnv();
    }

    /**
     * isAllScreen
     *
     * @param activity
     * @return
     */
    public static boolean isAllScreen(Activity activity) {
        // Takes the longer side as height and the shorter as width so the test gives the same
        // answer in portrait and landscape.
        int notchScreenHeight = getScreenHeight(activity) >= getScreenWidth(activity) ? getScreenHeight(activity) : getScreenWidth(activity);
        int notchScreenWidth = getScreenHeight(activity) < getScreenWidth(activity) ? getScreenHeight(activity) : getScreenWidth(activity);
        LogUtils.d(getScreenHeight(activity) + "=====isAllScreen====" + getScreenWidth(activity));
        LogUtils.d((float) notchScreenHeight / (float) notchScreenWidth + "=====isAllScreen====" + (float) 16 / (float) 9);
        // True only when the long-to-short ratio strictly exceeds 16:9 (about 1.778); for example
        // 2340 by 1080 gives about 2.167 and returns true, while 1920 by 1080 is exactly 16:9 and
        // returns false.
        if ((float) notchScreenHeight / (float) notchScreenWidth > (float) 16 / (float) 9) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 获取当前activity
     *
     * @return ui框架中的当前activity
     */
    public static Activity getCurrentActivity() {
        // Delegates to the shared activity stack, so the result depends on what that stack
        // currently holds and may be null.
        return ActivityStackManager.getInstance().getCurrentActivity();
    }

    /**
     * 获取 IMEI
     */
    public static String getIMEI(Context context) {
        TelephonyManager telephonyManager = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE));
        try {
            Class clazz = telephonyManager.getClass();
            // The slot-indexed getImei method is looked up by reflection; if it is absent, access
            // is denied or the call fails, the exception is printed and the method returns the
            // empty string at the end.
            Method method = clazz.getMethod("getImei", int.class);
            String imei = (String) method.invoke(telephonyManager, 0);
            String imei2 = (String) method.invoke(telephonyManager, 1);
            // When the second slot is empty, slot 0's value is returned as is. When the first slot
            // is empty but the second is not, slot 1's value is returned.
            if (TextUtils.isEmpty(imei2)) {
                return imei;
            }
            if (TextUtils.isEmpty(imei)) {
                return imei2;
            }
            if (!TextUtils.isEmpty(imei)) {
                // With both slots set, the lexicographically smaller value wins, so the same id is
                // returned whichever slot holds which; for example "35..." beats "86...".
                return imei.compareTo(imei2) <= 0 ? imei : imei2;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * 获取anonymousId
     *
     * @return
     */
    public static synchronized String getAnonymousId() {
        // Synchronized so two threads can't each see an empty value and store different generated
        // ids.
        String anonymousId = SPUtils.getInstance().getString("anonymousId");
        if (StringUtils.isNullOrEmpty(anonymousId)) {
            // The id is the prefix, the current millisecond time, then the characters from index
            // 10 of a second time reading; for a 13-digit time 1234567890123 that tail is "123",
            // giving "10011234567890123123". The two clock reads may differ by a millisecond.
            anonymousId = "1001" + System.currentTimeMillis() + String.valueOf(System.currentTimeMillis()).substring(10);
            SPUtils.getInstance().putString("anonymousId", anonymousId);
        }
        return anonymousId;
    }

    /**
     * 获取anonymousId
     *
     * @return
     */
    public static synchronized String getAnonymousIdFromDisk() {
        // Looks first in preferences, then in the file on public storage, and only generates a new
        // id when both are empty.
        String anonymousId = SPUtils.getInstance().getString("anonymousId");
        String anonymousIdDiskPath = FileUtils.publicRootDir + "anonymousId.txt";
        if (StringUtils.isNullOrEmpty(anonymousId)) {
            if (FileUtils.isFileExists(anonymousIdDiskPath)) {
                // An id read from the file is returned without being written back to preferences,
                // so later calls read the file again until preferences get a value.
                anonymousId = FileUtils.readCacheFileByFileName(anonymousIdDiskPath);
            } else {
                anonymousId = "1001" + System.currentTimeMillis() + String.valueOf(System.currentTimeMillis()).substring(10);
                SPUtils.getInstance().putString("anonymousId", anonymousId);
            }
        }
        // The file is written only when it doesn't yet exist, so it keeps the first id ever stored
        // and is never overwritten by a later one.
        if (!FileUtils.isFileExists(anonymousIdDiskPath)) {
            FileUtils.createFile(anonymousIdDiskPath);
            FileUtils.writeFileFromStr(new File(FileUtils.publicRootDir + "anonymousId.txt"), anonymousId);
        }
        return anonymousId;
    }

    /**
     * 引导小米用户 到权限界面
     **/
    public static void gotoMiuiPermission(Activity mContext) {
        // First step of the permission-screen fallback chain: this explicit vendor component is
        // tried, and any launch failure passes control to the next helper.
        Intent localIntent = new Intent("miui.intent.action.APP_PERM_EDITOR");
        localIntent.setComponent(new ComponentName("com.miui.securitycenter", "com.miui.permcenter.permissions.AppPermissionsEditorActivity"));
        localIntent.putExtra("extra_pkgname", BaseApplication.getInstance().getPackageName());
        try {
            mContext.startActivity(localIntent);
        } catch (Exception e) {
            e.printStackTrace();
            // Falls through to the next vendor's screen; that helper in turn falls back to a third
            // vendor and finally to the app-details settings page.
            gotoMeizuPermission(mContext);
        }
    }


    /**
     * 引导魅族用户 跳转权限界面
     */
    private static void gotoMeizuPermission(Activity mContext) {
        // Launched by an implicit action with the package name as an extra; if no activity
        // resolves it, the next helper is tried.
        Intent intent = new Intent("com.meizu.safe.security.SHOW_APPSEC");
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.putExtra("packageName", BaseApplication.getInstance().getPackageName());
        try {
            mContext.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            gotoHuaweiPermission(mContext);
        }
    }

    /**
     * 华为的权限管理页面
     */
    private static void gotoHuaweiPermission(Activity mContext) {
        try {
            Intent intent = new Intent();
            // NEW_TASK is set even though an activity context is used; the final fallback intent
            // also carries this flag.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ComponentName comp = new ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.addviewmonitor.AddViewMonitorActivity");//华为权限管理
            intent.setComponent(comp);
            mContext.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            // Last step of the chain: this launch is not wrapped in try, so a failure here
            // propagates to the caller of gotoMiuiPermission.
            mContext.startActivity(getAppDetailSettingIntent());
        }
    }

    /**
     * 获取应用详情页面intent（如果找不到要跳转的界面，也可以先把用户引导到系统设置页面）
     *
     * @return
     */
    private static Intent getAppDetailSettingIntent() {
        Intent localIntent = new Intent();
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // API 9 and above opens the standard app-details settings screen keyed by a package URI;
        // levels 8 and below use the older settings activity with the package as an extra, so
        // every API level takes exactly one branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            localIntent.setData(Uri.fromParts("package", BaseApplication.getInstance().getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
            localIntent.setAction(Intent.ACTION_VIEW);
            localIntent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            localIntent.putExtra("com.android.settings.ApplicationPkgName", BaseApplication.getInstance().getPackageName());
        }
        return localIntent;
    }

    /***
     * 获取UUID
     *
     * @return
     * */
    public static String getUUID() {
        // Cached under a fixed preferences key; a random UUID is generated and stored only when
        // the stored value is null or empty.
        String uuid = SPUtils.getInstance().getString("xt_uuid");
        if (StringUtils.isNullOrEmpty(uuid)) {
            uuid = UUID.randomUUID().toString();
            SPUtils.getInstance().putString("xt_uuid", uuid);
        }
        return uuid;
    }

    /**
     * 清除UUID
     */
    public static void clearUUID() {
        // Storing an empty string rather than removing the key still works, because getUUID treats
        // empty as missing and generates a fresh id on its next call.
        SPUtils.getInstance().putString("xt_uuid", "");
    }

    /**
     * 获取 outTraceNum
     *
     * @return
     */
    public static String getOutTraceNum() {
        // Unlike getUUID, nothing is cached, so each call returns a new random UUID.
        return UUID.randomUUID().toString();
    }

    /**
     * 跳转地图导航
     *
     * @param address 目的地地址
     */
    public static void goToMapNav(Activity mContext, String address) {
        // The first map app's URI scheme is tried first. If no activity handles it, the second
        // scheme is tried, and only then is the toast shown. The address is percent-encoded into
        // the URI.
        try {
            // The latitude and longitude parameters are left empty, so the destination is given to
            // the map app only by its encoded name.
            Uri uri = Uri.parse("amapuri://route/plan/?dlat=&dlon=&dname=" + Uri.encode(address) + "" + "&dev=0&t=0");
            Intent intent = new Intent("android.intent.action.VIEW", uri);
            mContext.startActivity(intent);

        } catch (Exception e) {
            try {
                // Second scheme: coordinates are likewise empty and the name follows a separator
                // inside the destination value, with driving mode requested.
                Uri uri = Uri.parse("baidumap://map/direction?destination=latlng:"
                        + ",|name:" + Uri.encode(address)
                        + "&mode=driving");
                Intent intent = new Intent("android.intent.action.VIEW", uri);
                mContext.startActivity(intent);

            } catch (Exception e2) {
                // The warning toast uses the application instance as its context, so it doesn't
                // rely on the activity passed in.
                Toasty.warning(BaseApplication.getInstance(), "手机未安装 百度/高德 地图，无法导航").show();
            }
        }

    }

}
