package com.pelrelor.common.ui.lib.http.http;

import com.pelrelor.common.ui.lib.BuildConfig;
import com.pelrelor.common.ui.lib.Constant;
import com.pelrelor.common.ui.lib.http.util.SPUtils;
import com.pelrelor.common.ui.lib.util.LogUtils;

import java.io.InputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * Base urls (ending in "/") by the keys in Constant that requests name in their "BaseUrl" header,
 * for the environments release, pre-release, test and local. The local environment is the backend
 * replacement: <backend.url><key>/, backend.url being the Java system property, else
 * backend.properties. The starting environment is the stored "env", else the system property
 * app.env, else BuildConfig.env.
 */
public class HttpUrlManager {

    private static final String TAG = "HttpUrlManager";
    private static final String ENV_LOCAL = "local";
    private static final List<String> KEYS = Arrays.asList(Constant.KEY_USERS_BUSINESS_URL,
            Constant.KEY_CRM_BUSINESS_URL, Constant.KEY_PRODUCT_BUSINESS_URL,
            Constant.KEY_CONFIGURATION_BUSINESS_URL, Constant.KEY_QUESTION_BANK_URL,
            Constant.KEY_TALTATRA_SIMUL_EXAM_BUSINESS, Constant.KEY_MARKETING_BUSINESS_URL,
            Constant.KEY_MSG_URL, Constant.KEY_USER_URL, Constant.KEY_UPLOAD_URL, Constant.KEY_COMMMON_URL,
            Constant.KEY_LEARN_BUSINESS_URL, Constant.KEY_BUSINESS_URL, Constant.H5_URL, Constant.H5_M_URL,
            Constant.H5_M_URL_REN_HE, Constant.WSS_URL, Constant.KEY_OSS_DOMAIN, Constant.KEY_END_POINT,
            Constant.KEY_BUCKET_NAME);
    /** Host suffix of each remote environment; a key's base url is https://<key><suffix>/. */
    private static final Map<String, String> HOSTS = new HashMap<>();

    static {
        HOSTS.put("release", ".app-one.example");
        HOSTS.put("pre-release", ".pre.app-one.example");
        HOSTS.put("test", ".test.app-one.example");
    }

    private String currentEnv;

    private HttpUrlManager() {
        setCurrentUrlMap(SPUtils.getInstance().getString("env", System.getProperty("app.env", BuildConfig.env)));
    }

    public static HttpUrlManager getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Switches to the urls of env; an unknown name falls back to release.
     */
    public void setCurrentUrlMap(String env) {
        currentEnv = ENV_LOCAL.equals(env) || HOSTS.containsKey(env) ? env : "release";
        LogUtils.i(TAG, "env:", currentEnv);
    }

    /**
     * The base url of key in the current environment, or null for a key that names none.
     */
    public String getBaseUrl(String key) {
        if (!KEYS.contains(key)) {
            return null;
        }
        boolean socket = Constant.WSS_URL.equals(key);
        if (ENV_LOCAL.equals(currentEnv)) {
            String base = backendUrl();
            return (socket ? base.replaceFirst("^http", "ws") : base) + key + "/";
        }
        return (socket ? "wss://" : "https://") + key + HOSTS.get(currentEnv) + "/";
    }

    /**
     * Read on every call, so a backend started later on another port is found.
     */
    private static String backendUrl() {
        String url = System.getProperty("backend.url");
        if (url == null) {
            Properties props = new Properties();
            try (InputStream in = HttpUrlManager.class.getResourceAsStream("/backend.properties")) {
                if (in != null) {
                    props.load(in);
                }
            } catch (Exception e) {
                LogUtils.e(TAG, "backend.properties:", e);
            }
            url = props.getProperty("backend.url", "http://127.0.0.1:8089/");
        }
        return url.endsWith("/") ? url : url + "/";
    }

    private static class Holder {
        private static final HttpUrlManager INSTANCE = new HttpUrlManager();
    }
}
