/*
 * Shows a WebView that loads a URL or an HTML string from the intent, and talks with the page both
 * ways through the injected object xtapp. Page calls land in JsBridge.h5CallNative, which invokes
 * the JsBridgeNative method the message names; on failure it answers with code 0 through
 * handleH5Callback. Calls to the page are built by getNativeCallH5Params and sent with
 * nativeCallH5, and both send paths post to the UI thread. A login the page starts returns through
 * onActivityResult, which sends the stored user to the page as fetchUserInfo.
 */
package com.pelrelor.common.ui.lib.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.fastjson.JSONObject;
import com.pelrelor.common.ui.lib.R;
import com.pelrelor.common.ui.lib.bean.UserBean;
import com.pelrelor.common.ui.lib.http.util.JsonUtil;
import com.pelrelor.common.ui.lib.http.util.SPUtils;
import com.pelrelor.common.ui.lib.util.AppUtils;
import com.pelrelor.common.ui.lib.util.LogUtils;
import com.pelrelor.common.ui.lib.util.StringUtils;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * The shared H5 page (/base/web): loads "url" or "richText" with the "title" extra, and answers
 * the page's bridge calls through JsBridgeNative, which calls back into this activity.
 */
public class WebActivity extends BaseActivity {

    /**
     * This must match the request code of the login the page starts, or onActivityResult ignores
     * the result.
     */
    public static final int REQUEST_CODE_LOGIN = 100;
    /**
     * The field is static, so the id sequence is shared by all WebActivity instances and keeps
     * rising for the life of the process.
     */
    public static int callbackId = 0;

    WebView bridgeWebView;
    String url;
    String richText;
    String pageTitle;
    /**
     * Read from the isHideTitle extra, which defaults to false; when it is true, the page's own
     * title never reaches the bar.
     */
    boolean isHideTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout();
    }

    /**
     * Sets the page layout; setLayoutView then runs initData. X5WebActivity builds its own.
     */
    protected void setContentLayout() {
        setLayoutView(R.layout.activity_web);
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    public void initData() {
        bridgeWebView = findViewById(R.id.webView);
        url = getIntent().getStringExtra("url");
        richText = getIntent().getStringExtra("richText");
        pageTitle = getIntent().getStringExtra("title");
        isHideTitle = getIntent().getBooleanExtra("isHideTitle", false);
        if (pageTitle != null) {
            setTitle(pageTitle);
        }
        WebSettings settings = bridgeWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // 模拟微信内置浏览器，供只在微信中打开的活动页使用
        settings.setUserAgentString(settings.getUserAgentString() + "Android-App"
                + (getIntent().getBooleanExtra("isSimulateWeChat", false) ? " MicroMessenger" : ""));
        bridgeWebView.addJavascriptInterface(new JsBridge(), "xtapp");
        bridgeWebView.setWebViewClient(new WebViewClient() {
            // Returning true stops the WebView from loading the URL. That happens only for a
            // non-empty URL without an http prefix that AppUtils.openScheme opens, so http and
            // https links, and schemes it fails to open, load in the page.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 非 http 链接（支付、第三方 app）交给系统打开
                return !StringUtils.isNullOrEmpty(url) && !url.startsWith("http") && AppUtils.openScheme(WebActivity.this, url);
            }
        });
        bridgeWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // The page title is used only when the title extra is null or empty and hiding is
                // off. For example, a title extra of "" with isHideTitle false lets the page's
                // title show.
                if (TextUtils.isEmpty(pageTitle) && !isHideTitle) {
                    setTitle(title);
                }
            }
        });
        // If both url and richText are given, both loads are issued, and richText goes second.
        if (!StringUtils.isNullOrEmpty(url)) {
            bridgeWebView.loadUrl(url);
        }
        if (!StringUtils.isNullOrEmpty(richText)) {
            bridgeWebView.loadDataWithBaseURL(null, richText, "text/html", "utf-8", null);
        }
    }

    /**
     * H5 调原生：按 methodName 反射调用 JsBridgeNative 中的同名方法，失败时回调 code 0。
     */
    private class JsBridge {
        @JavascriptInterface
        public String h5CallNative(String msg) {
            LogUtils.e("==h5CallNative==" + msg);
            // The message is parsed outside the try, so a message that is not JSON makes the call
            // throw instead of sending code 0.
            Map<String, Object> reqMap = (Map<String, Object>) JSONObject.parse(msg);
            try {
                // The method must be declared on JsBridgeNative itself with the parameters
                // (Context, String); any other method ends in the catch.
                Method method = JsBridgeNative.class.getDeclaredMethod((String) reqMap.get("methodName"), Context.class, String.class);
                method.setAccessible(true);
                return (String) method.invoke(new JsBridgeNative(), WebActivity.this, msg);
            } catch (Exception e) {
                LogUtils.e("==h5CallNative==" + e);
                Map<String, Object> retMap = new HashMap<>();
                retMap.put("code", 0);
                retMap.put("callbackId", reqMap.get("callbackId"));
                handleH5Callback(JsonUtil.objToJson(retMap));
            }
            return "";
        }
    }

    /**
     * The id is the counter's value before the increment: 0 on the first call, 1 on the next.
     */
    public static String getNativeCallH5Params(String methodName, Map<String, Object> params) {
        Map<String, Object> retMap = new HashMap<>();
        retMap.put("methodName", methodName);
        retMap.put("data", params);
        retMap.put("callbackId", callbackId++);
        return JsonUtil.objToJson(retMap);
    }

    public void nativeCallH5(String params) {
        evaluate("javascript:window.xtapp.nativeCallH5(" + params + ")");
    }

    public void handleH5Callback(String params) {
        evaluate("javascript:window.xtapp.handleH5Callback(" + params + ")");
    }

    private void evaluate(final String js) {
        LogUtils.e("==evaluate==" + js);
        // JavascriptInterface methods run on a WebView background thread, while evaluateJavascript
        // needs the UI thread, so the call is posted.
        runOnUiThread(() -> bridgeWebView.evaluateJavascript(js, null));
    }

    @Override
    public void leftClick() {
        if (bridgeWebView.canGoBack()) {
            bridgeWebView.goBack();
        } else {
            finish();
        }
    }

    /**
     * H5 发起的登录（JsBridgeNative.jumpLogin，请求码 100）成功后，把用户信息交给页面。
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_LOGIN && resultCode == RESULT_OK) {
            // If no user is stored, fetchUserInfo is still sent, with an empty data map.
            UserBean userBean = SPUtils.getInstance().getObjFromJsonString("userBean", UserBean.class);
            Map<String, Object> params = new HashMap<>();
            if (userBean != null) {
                params.put("userId", userBean.getUserId());
                params.put("userToken", userBean.getUserToken());
                params.put("userIdentification", userBean.getUserIdentification());
            }
            nativeCallH5(getNativeCallH5Params("fetchUserInfo", params));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bridgeWebView != null) {
            bridgeWebView.destroy();
        }
    }
}
