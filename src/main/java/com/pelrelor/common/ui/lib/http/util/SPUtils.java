/*
 * Wraps one private SharedPreferences file behind a single shared instance. Every call looks the
 * file up again through ApplicationUtils.getApp(), so each call depends on the Application it
 * returns at that moment. Typed put methods take a fresh editor and save it. Objects go through
 * JsonUtil as JSON text and come back through parseJsonToBean.
 */
package com.pelrelor.common.ui.lib.http.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.pelrelor.common.ui.lib.util.ApplicationUtils;

/**
 * The app's key-value store: one SharedPreferences file of the running Application. Writes are
 * applied asynchronously unless isCommit asks for a synchronous commit. Missing keys read as "",
 * false, 0 or null (objects).
 */
public class SPUtils {

    private static final String SP_NAME = "xt_sp";
    private static final SPUtils INSTANCE = new SPUtils();

    private SPUtils() {
    }

    public static SPUtils getInstance() {
        return INSTANCE;
    }

    private SharedPreferences sp() {
        return ApplicationUtils.getApp().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * commit() blocks until the disk write ends, and its success result is ignored here; apply()
     * updates memory at once and writes to disk later.
     */
    private static void save(SharedPreferences.Editor editor, boolean isCommit) {
        if (isCommit) {
            editor.commit();
        } else {
            editor.apply();
        }
    }

    public void putString(String key, String value) {
        // Strings, ints and longs have no isCommit variant, so these writes are always applied
        // asynchronously.
        save(sp().edit().putString(key, value), false);
    }

    public String getString(String key) {
        return getString(key, "");
    }

    public String getString(String key, String defaultValue) {
        return sp().getString(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        putBoolean(key, value, false);
    }

    public void putBoolean(String key, boolean value, boolean isCommit) {
        save(sp().edit().putBoolean(key, value), isCommit);
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return sp().getBoolean(key, defaultValue);
    }

    public void putInt(String key, int value) {
        save(sp().edit().putInt(key, value), false);
    }

    public int getInt(String key) {
        return getInt(key, 0);
    }

    public int getInt(String key, int defaultValue) {
        return sp().getInt(key, defaultValue);
    }

    public void putLong(String key, long value) {
        save(sp().edit().putLong(key, value), false);
    }

    public long getLong(String key) {
        // Unlike getInt and getBoolean, there is no overload with a caller default, so a missing
        // key reads as 0.
        return sp().getLong(key, 0L);
    }

    /**
     * Stores obj as its JSON text.
     */
    public void putJsonString(String key, Object obj) {
        putJsonString(key, obj, false);
    }

    public void putJsonString(String key, Object obj, boolean isCommit) {
        // A null obj is stored as the text null, which getObjFromJsonString parses back to null.
        save(sp().edit().putString(key, JsonUtil.objToJson(obj)), isCommit);
    }

    /**
     * The object stored by putJsonString, or null when the key is missing or its text does not parse.
     */
    public <T> T getObjFromJsonString(String key, Class<T> cls) {
        // Reading with a null default tells a missing key apart from any stored text, so only
        // stored text reaches the parser.
        String json = sp().getString(key, null);
        return json == null ? null : JsonUtil.parseJsonToBean(json, cls);
    }

    public void remove(String key) {
        remove(key, false);
    }

    public void remove(String key, boolean isCommit) {
        save(sp().edit().remove(key), isCommit);
    }
}
