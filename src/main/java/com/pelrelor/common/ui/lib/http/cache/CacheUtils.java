/*
 * Stores and reads cached payloads as files named by MD5Utils.getMd5 of a URL or other key,
 * Base64-encoding the content on write and decoding it on read. The typed variants go through Gson
 * JSON, while the String and byte[] variants store the raw content. NetPostCacheInterceptor writes
 * response strings with writeCache and reads them back with readCacheToBytes. Every read and write
 * swallows exceptions, reporting failure as false, null or an empty string.
 */
package com.pelrelor.common.ui.lib.http.cache;

import android.text.TextUtils;
import android.util.Base64;

import com.google.gson.Gson;
import com.pelrelor.common.ui.lib.util.FileUtils;
import com.pelrelor.common.ui.lib.util.MD5Utils;

public class CacheUtils {


    public static boolean isCacheExist(String url) {

        return FileUtils.isCacheFileExit(MD5Utils.getMd5(url));

    }

    /**
     * Serialises bean to JSON with Gson, then Base64-encodes the bytes of that JSON in the
     * platform default charset; returns false if any step throws.
     */
    public static <T> boolean writeCache(String url, T bean) {
        try {
            return FileUtils.writeCacheFileFromString(MD5Utils.getMd5(url), Base64.encodeToString(new Gson().toJson(bean).getBytes(), Base64.DEFAULT));

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Returns null both when the cache file is missing or empty and when decoding or Gson parsing
     * fails, so a caller cannot tell a miss from unreadable data.
     */
    public static <T> T readCache(String url, Class<T> cla) {

        try {
            String s = FileUtils.readCacheFileByFileName(MD5Utils.getMd5(url));
            if (TextUtils.isEmpty(s)) {
                return null;
            }
            byte[] decode = Base64.decode(s, Base64.DEFAULT);

            String json = new String(decode);


            return new Gson().fromJson(json, cla);

        } catch (Exception e) {
            e.printStackTrace();
        }


        return null;
    }

    public static boolean writeCache(String url, String data) {
        try {
            return FileUtils.writeCacheFileFromString(MD5Utils.getMd5(url), Base64.encodeToString(data.getBytes(), Base64.DEFAULT));

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }


    public static boolean writeCache(String url, byte[] data) {
        try {
            return FileUtils.writeCacheFileFromString(MD5Utils.getMd5(url), Base64.encodeToString(data, Base64.DEFAULT));

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }


    /**
     * Unlike the other readers, a miss or a failure yields an empty string rather than null.
     */
    public static String readCache(String url) {
        String s = "";
        try {
            String cache = FileUtils.readCacheFileByFileName(MD5Utils.getMd5(url));
            if (TextUtils.isEmpty(cache)) {
                return "";
            }
            byte[] decode = Base64.decode(cache, Base64.DEFAULT);

            s = new String(decode);


        } catch (Exception e) {
            e.printStackTrace();
        }


        return s;
    }

    public static byte[] readCacheToBytes(String url) {

        try {
            String s = FileUtils.readCacheFileByFileName(MD5Utils.getMd5(url));
            if (TextUtils.isEmpty(s)) {
                return null;
            }
            return Base64.decode(s, Base64.DEFAULT);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }


    public static final String SUPPORT_CACHE = "supportCache";

}
