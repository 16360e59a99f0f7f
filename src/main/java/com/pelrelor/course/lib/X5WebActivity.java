/*
 * Shows one page in an X5 WebView, driven by intent extras: a URL, raw HTML or both, an optional
 * title, and a flag that hides the page's own title. onCreate inflates the layout, then initData
 * shows the loading dialog, builds the WebView with its settings and listeners, and starts
 * loading, and onPageFinished dismisses the dialog. Pages call native code through the "xtapp"
 * JavaScript interface. Native code answers by evaluating window.xtapp functions on the UI thread.
 * Full-screen video state is kept in fullScreenLayer so onResume can restore it.
 */
package com.pelrelor.course.lib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.pelrelor.common.ui.lib.base.BasePresenter;
import com.pelrelor.common.ui.lib.base.WebActivity;
import com.pelrelor.common.ui.lib.http.util.JsonUtil;
import com.pelrelor.common.ui.lib.util.AppUtils;
import com.pelrelor.common.ui.lib.util.BarUtils;
import com.pelrelor.common.ui.lib.util.LogUtils;
import com.pelrelor.common.ui.lib.util.StringUtils;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import qiu.niorgai.StatusBarCompat;

/**
 *   description：万能的WebActivity
 */
public class X5WebActivity extends WebActivity {

    /**
     * Layout slot the WebView is added to; the WebView itself is created in code, not inflated.
     */
    private ViewGroup mContainer;
    /**
     * Null until initWebView runs from initData, so every use depends on onCreate having finished.
     */
    WebView bridgeWebView;
    String url;
    String richText;
    String pageTitle;
    private TextView tvToolbarTitle;
    private ViewGroup videoContainer;
    /**
     * Non-null only while a video is full screen; set in onShowCustomView and cleared by
     * exitFullScreen.
     */
    private View fullScreenLayer;
    private WindowManager windowManager;
    /**
     * When true the WebView stays GONE until onPageFinished has tried to remove the page's title
     * element.
     */
    boolean isHideTitle;

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    /**
     * onCreate sets the layout and builds the X5 WebView itself.
     */
    @Override
    protected void setContentLayout() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 去掉加载webview时的白色背景色
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        setContentView(R.layout.activity_x5web);
        // Dark status-bar icons need API 23, so older devices get a white bar color instead of the
        // light status bar style.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.common_white), 112);
        }
        else {
            StatusBarCompat.changeToLightStatusBar(this);
        }
        videoContainer = findViewById(R.id.videoContainer);
        tvToolbarTitle = findViewById(R.id.tv_toolbar_title);

        // Must follow the findViewById calls, because initWebView and setTitle use the toolbar
        // title view and the container.
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-applies the full-screen flags and landscape orientation when a video was full screen
        // before the activity paused.
        if (fullScreenLayer != null) {
            fullScreen(fullScreenLayer);
        }
    }

    private void initWebView() {
        windowManager = getWindowManager();
        // Built with the activity as context and added to the container in code.
        bridgeWebView = new WebView(this);
        mContainer = findViewById(R.id.webViewContainer);
        //  添加进布局
        mContainer.addView(bridgeWebView);

        url = getIntent().getStringExtra("url");
        richText = getIntent().getStringExtra("richText");
        isHideTitle=getIntent().getBooleanExtra("isHideTitle",false);
        // 隐藏标题时，先隐藏webview，页面加载完成后再显示
        if(isHideTitle){
            bridgeWebView.setVisibility(View.GONE);
        }
        pageTitle = getIntent().getStringExtra("title");
        // A null title leaves the toolbar empty, so onReceivedTitle can later fill it from the
        // page.
        if (pageTitle != null) {
            setTitle(pageTitle);
        }

        initWebSetting();
        initListener();
    }

    @Override
    public void setTitle(String titleResource) {
        // tvToolbarTitle must already be found; both initWebView and onReceivedTitle call this.
        tvToolbarTitle.setText(titleResource);
    }

    @Override
    public void initData() {
        // The dialog stays up until onPageFinished dismisses it.
        showLoadingDialog();
        initWebView();
        // Null or empty values are skipped; when both are present the URL load is issued first and
        // the HTML load second.
        if (!StringUtils.isNullOrEmpty(url)) {
            bridgeWebView.loadUrl(url);
            LogUtils.e(String.format("=initData=loadUrl==%s",url));
        }
        if (!StringUtils.isNullOrEmpty(richText)) {
            bridgeWebView.loadDataWithBaseURL(null, richText, "text/html", "utf-8", null);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reuses the existing WebView instead of calling initWebView again, so isHideTitle keeps
        // its earlier value.
        url = intent.getStringExtra("url");
        richText = intent.getStringExtra("richText");
        pageTitle = getIntent().getStringExtra("title");
        // The new intent's title wins; a null title keeps the current toolbar text until
        // onReceivedTitle replaces it.
        pageTitle = intent.getStringExtra("title");
        if (pageTitle != null) {
            setTitle(pageTitle);
        }
        if (!StringUtils.isNullOrEmpty(url)) {
            bridgeWebView.loadUrl(url);
            LogUtils.e(String.format("=onNewIntent=loadUrl==%s",url));
        }
        if (!StringUtils.isNullOrEmpty(richText)) {
            bridgeWebView.loadDataWithBaseURL(null, richText, "text/html", "utf-8", null);
        }
    }

    private class JsBridge {

        Context context;

        public JsBridge(Context context) {
            this.context = context;
        }

        @JavascriptInterface
        public String h5CallNative(String msg) {
            LogUtils.e(String.format("==msg==h5CallNative==msg==%s",msg));
            // msg must be JSON holding methodName and, for error replies, callbackId; it is parsed
            // before the try, so a parse failure leaves this method as an exception.
            Map msgMap= (Map) JSONObject.parse(msg);
            try {
                // 按methodName反射调用JsBridgeNative中的同名方法
                Class<?> cls = Class.forName("com.pelrelor.common.ui.lib.base.JsBridgeNative");
                String methodName= (String) msgMap.get("methodName");
                // The target must take (Context, String) and return a String. It receives the
                // whole msg unchanged. A fresh instance is created per call, which needs an
                // accessible no-arg constructor.
                Method method = cls.getDeclaredMethod(methodName,
                        Context.class,
                        String.class);
                method.setAccessible(true);
                String retVal = (String) method.invoke(cls.newInstance(),
                        X5WebActivity.this,
                        msg);
                return retVal;
            } catch (Exception ex) {
                ex.printStackTrace();
                LogUtils.e(String.format("==ex==Exception==ex==%s",ex));
                // Any lookup or invocation failure answers the page through handleH5Callback, e.g.
                // a request with callbackId 7 gets {"code":0,"callbackId":7}.
                Map<String,Object> map=new HashMap<>();
                map.put("code",0);
                map.put("callbackId",msgMap.get("callbackId"));
                ((WebActivity)mContext).handleH5Callback(JsonUtil.objToJson(map));
            }
            // Scripts get an empty string after a failure.
            return "";
        }

        public void handleNativeCallback(String msg) {
        }
    }

    private void initWebSetting() {
        WebSettings settings = bridgeWebView.getSettings();


        // 设置是否允许webview使用JS，设置为true
        settings.setJavaScriptEnabled(true);
        // 设置插件支持,视wap网站情况而定
        settings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        // 支持viewport
        settings.setUseWideViewPort(true);
        // 设置是否允许webview访问文件
        settings.setAllowFileAccess(true);
        // 设置是否支持缩放
        settings.setSupportZoom(true);
        // 设置是否使用概览模式加载页面
        settings.setLoadWithOverviewMode(true);
        // 设置缓存模式
        settings.setCacheMode(WebSettings.LOAD_NORMAL);

        // 开启DOM储存，支持js的localStorage
        settings.setDomStorageEnabled(true);
        // 设置网页内容的渲染优先级
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // 开启数据库存储
        settings.setDatabaseEnabled(true);
        // 不保存密码
        settings.setSavePassword(false);
        settings.setLoadWithOverviewMode(true);

        // 设置页面排版方式
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // 允许网络加载
        settings.setBlockNetworkLoads(false);
        settings.setBlockNetworkImage(false);
        // 隐藏缩放控件
        settings.setDisplayZoomControls(false);
        // Pages loaded from file URLs may not read other files or cross-origin content, while
        // general file access stays enabled.
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        // 允许通过js开新窗口
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 启用内置缩放
        settings.setBuiltInZoomControls(true);

        settings.setAppCacheEnabled(true);// 开启application Cache。

        settings.setGeolocationEnabled(true);// 允许定位

        // 设置application Cache的大小
        settings.setAppCacheMaxSize(Long.MAX_VALUE);

        // Registered before any page loads, so scripts find window.xtapp from the first page on.
        bridgeWebView.addJavascriptInterface(new JsBridge(this), "xtapp");//复杂交互时使用

        // The marker is appended with no separator, e.g. an agent ending "Safari/537.36" becomes
        // "...Safari/537.36Android-App".
        settings.setUserAgentString(settings.getUserAgentString()
                .concat("Android-App")
        );
    }

    private void initListener() {

        // Back taps on the toolbar go through BackClickListener and the click-limit aspect before
        // leftClick.
        findViewById(R.id.re_toolbar).setOnClickListener(new BackClickListener(this));

        bridgeWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtils.e("webview", "loadUrl: " + url);
                //支付宝支付、微信支付，在此处判断拦截
                //自定义schema时
                if(!StringUtils.isNullOrEmpty(url)&&!url.startsWith("http"))
                {
                    return AppUtils.openScheme(X5WebActivity.this,url);
                }else{
                    return false;
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Checks whether the WebView's context is an Activity; the result is only logged.
                boolean isMainUiThread = bridgeWebView.getContext() instanceof Activity;
                LogUtils.e(isMainUiThread + "==onPageFinished==" + url);
                // 隐藏标题栏
                if (isHideTitle) {
                    // Defines a helper that removes the first element with class 'title', then
                    // calls it. If no such element exists, the script fails inside the page and
                    // the WebView is shown anyway.
                    view.loadUrl("javascript:function hideTitle() {" +
                            "document.getElementsByClassName('title')[0].remove();" +
                            "}");
                    view.loadUrl("javascript:hideTitle();");
                    bridgeWebView.setVisibility(View.VISIBLE);
                }

                // Runs for every finished page, so later navigations call dismiss again.
                dismissLoadingDialog();
            }
        });
        bridgeWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String t) {
                super.onReceivedTitle(view, t);
                // A title from the intent takes priority; otherwise the page's own title is shown.
                if (TextUtils.isEmpty(pageTitle)) {
                    setTitle(t);
                }
            }

            @Override
            public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback customViewCallback) {
                //播放视频全屏时调用此方法。
                //播放视频相关的方法

                videoContainer.removeAllViews();
                videoContainer.addView(view);
                // Storing the view lets onResume re-apply full screen after the activity returns.
                fullScreen(view);
                fullScreenLayer = view;

            }

            @Override
            public void onHideCustomView() {
                //视频播放退出全屏会被调用的

                exitFullScreen();
            }
        });
    }

    /**
     * Undoes fullScreen: shows the status bar, forces portrait rather than restoring the earlier
     * orientation, drops the video view, and clears fullScreenLayer so onResume stops re-entering
     * full screen.
     */
    private void exitFullScreen() {
        //退出横屏
        BarUtils.setStatusBarVisibility(getWindow(), true);
        {
            {
                {
                    {
                        {
                            {
                                {

                                    {
                                        {
                                            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                                            videoContainer.removeAllViews();
                                            fullScreenLayer = null;
                                        }
                                    }


                                }
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * Hides the status bar, sets the system UI flags on the video view, and forces landscape;
     * onResume calls it again with the stored view.
     */
    private void fullScreen(View view) {
        BarUtils.setStatusBarVisibility(getWindow(), false);
        {
            {
                {
                    {
                        {
                            {
                                {

                                    {
                                        // LAYOUT_STABLE with LAYOUT_HIDE_NAVIGATION keeps the
                                        // content size fixed while the bars hide or reappear.
                                        view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE |
                                                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                                                View.SYSTEM_UI_FLAG_FULLSCREEN |
                                                View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                                                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
                                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                                    }
                                }


                            }
                        }
                    }
                }
            }
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void leftClick() {
        // Back walks the WebView history first and closes the activity only when there is no
        // earlier page.
        if (bridgeWebView.canGoBack()) {
            bridgeWebView.goBack();
        }
        else {
            finish();
        }
    }

    // -------js与native的交互----
    public static int callbackId = 0;
    /**
     * params is pasted in as raw JavaScript, so it must be a valid expression such as the JSON
     * from getNativeCallH5Params.
     */
    public void nativeCallH5(String params) {
        final String nativeCallH5 = "javascript:window.xtapp.nativeCallH5(" + params + ")";
        LogUtils.e(String.format("===nativeCallH5====%s",nativeCallH5));
        // Posted to the UI thread because WebView methods must run there, which lets callers on
        // other threads use this.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                bridgeWebView.evaluateJavascript(nativeCallH5, new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        LogUtils.e("js返回:" + value);
                    }
                });

            }
        });
    }

    /**
     * native调用js 的参数放到对象中
     *
     * @param methodName js方法名
     * @param map 传给js的数据
     * @return json字符串
     */
    public static String getNativeCallH5Params(String methodName, Map<String, Object> map) {
        Map<String, Object> params = new HashMap<>();
        params.put("methodName", methodName);
        params.put("data", map);
        // callbackId is static and shared by every instance, and the post-increment numbers calls
        // 0, 1, 2 and so on. For example, ("share", {k:1}) yields methodName "share", data {k:1}
        // and callbackId 0, with key order set by HashMap.
        params.put("callbackId", callbackId++);
        return JsonUtil.objToJson(params);
    }

    /**
     * H5回调
     */
    public void handleH5Callback(String params) {
        // Same delivery as nativeCallH5 but targets window.xtapp.handleH5Callback, which answers
        // an earlier h5CallNative by its callbackId.
        final String callBackJs = "javascript:window.xtapp.handleH5Callback(" + params + ")";
        LogUtils.e(String.format("===handleH5Callback====%s",callBackJs));
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                bridgeWebView.evaluateJavascript(callBackJs, new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        LogUtils.e("js返回:" + value);
                    }
                });

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView was created in code, so it is released here explicitly after
        // super.onDestroy.
        bridgeWebView.destroy();
    }
}
