/*
 * Hosts a transparent WebView page, loaded from a URL or inline HTML passed in the Intent, and
 * runs a two-way JavaScript bridge with it. Pages call the object registered as "xtapp", whose
 * methods dispatch by reflection to a same-named method (or the name plus "CallBack") on
 * JsBridgeNative. Native code calls into the page through nativeCallH5 and handleH5Callback, which
 * evaluate window.xtapp functions on the UI thread. Outgoing calls are numbered by the static
 * callbackId counter and recorded in callBackMethods, so a later reply can be matched to its
 * method name. File inputs open a camera-or-picker chooser via take, and onActivityResult routes
 * the result to whichever upload callback is pending; a login result instead pushes the stored
 * user's details to the page.
 */
package com.pelrelor.common.ui.lib.base;

import android.content.ClipData;
import android.content.ComponentName;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.fastjson.JSONObject;
import com.pelrelor.common.ui.lib.R;
import com.pelrelor.common.ui.lib.bean.UserBean;
import com.pelrelor.common.ui.lib.http.util.JsonUtil;
import com.pelrelor.common.ui.lib.http.util.SPUtils;
import com.pelrelor.common.ui.lib.util.AppUtils;
import com.pelrelor.common.ui.lib.util.LogUtils;
import com.pelrelor.common.ui.lib.util.StringUtils;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads the extras url, richText, title, isHideTitle and isFaceIdentity; onNewIntent reuses the
 * same WebView to show a new page.
 */
public class DialogWebActivity extends BaseActivity {


    WebView bridgeWebView;

    /**
     * Static, so shared by every instance. Entry n holds the JSON of the outgoing call whose
     * callbackId was n, because getNativeCallH5Params appends exactly once per counter increment.
     */
    public static List<String> callBackMethods = new ArrayList<>();

    /**
     * When set, the WebView stays hidden until onPageFinished has removed the page's first element
     * with class 'title' and shown the view again.
     */
    boolean isHideTitle;

    String url;
    String pageTitle;
    String richText;
    /**
     * Filled by the ARouter injector from the Intent extra of the same name. When true, take
     * launches capture directly with a 3-second duration limit instead of offering a chooser.
     */
    @Autowired
    boolean isFaceIdentity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setLayoutView(R.layout.activity_dialog_web);
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    TextView showSlide;


    @Override
    public void initData() {
        // The loading dialog opened here is dismissed in onPageFinished once a page has loaded.
        showLoadingDialog();
        bridgeWebView = (WebView) findViewById(R.id.bridgeWebView);
        showSlide = (TextView) findViewById(R.id.showSlide);
        getNVCVal = (TextView) findViewById(R.id.getNVCVal);


        // Both buttons send a parameterless call to the page; each click consumes a new callbackId
        // and adds an entry to callBackMethods.
        getNVCVal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nativeCallH5(getNativeCallH5Params("getNVCVal", null));

            }
        });

        showSlide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nativeCallH5(getNativeCallH5Params("showSlide", null));

            }
        });

        // A zero colour plus zero alpha make the WebView transparent, so the activity behind shows
        // around the page.
        bridgeWebView.setBackgroundColor(0); // 设置背景色
        bridgeWebView.getBackground().setAlpha(0); // 设置填充透明度 范围：0-255
        url = getIntent().getStringExtra("url");
        richText = getIntent().getStringExtra("richText");

        isHideTitle = getIntent().getBooleanExtra("isHideTitle", false);
        // Hidden up front so the page's own title bar is never seen; onPageFinished strips it and
        // makes the view visible.
        if (isHideTitle) {
            bridgeWebView.setVisibility(View.GONE);

        }

        // The bridge must be registered before the loadUrl below, because an added JavaScript
        // interface only appears in pages loaded after the call.
        initWebSetting();
        pageTitle = getIntent().getStringExtra("title");
        if (pageTitle != null) {
            setTitle(pageTitle);
        }
        // When both url and richText are given, both loads run, and the inline HTML, loaded last,
        // replaces the URL page.
        if (!StringUtils.isNullOrEmpty(url)) {
            bridgeWebView.loadUrl(url);
            LogUtils.e("=initData=loadUrl==" + url);
        }

        if (!StringUtils.isNullOrEmpty(richText)) {
            // With a null base URL the WebView uses about:blank as the base, so relative links in
            // the HTML do not resolve to a site.
            bridgeWebView.loadDataWithBaseURL(null, richText, "text/html", "utf-8", null);

        }


        // Installs the clients that handle navigation, page finish, titles and file choosing.
        initListener();

    }

    @Override
    protected void onNewIntent(Intent intent) {

        super.onNewIntent(intent);
        // Unlike initData, isHideTitle is not re-read here, so the earlier value still governs
        // title hiding for the new page.
        url = intent.getStringExtra("url");
        richText = intent.getStringExtra("richText");
        pageTitle = getIntent().getStringExtra("title");

        // A null title leaves the current one in place, and onReceivedTitle fills the title only
        // while pageTitle is empty.
        pageTitle = intent.getStringExtra("title");
        if (pageTitle != null) {
            setTitle(pageTitle);
        }
        if (!StringUtils.isNullOrEmpty(url)) {
            bridgeWebView.loadUrl(url);

            LogUtils.e("=onNewIntent=loadUrl==" + url);
        }
        if (!StringUtils.isNullOrEmpty(richText)) {
            bridgeWebView.loadDataWithBaseURL(null, richText, "text/html", "utf-8", null);

        }

    }

    //用于h5调用
    private class JsBridge {
        Context context;

        public JsBridge(Context context) {
            this.context = context;
        }


        /**
         * Called from page JavaScript as xtapp.h5CallNative on a WebView background thread, not
         * the UI thread. msg is a JSON object whose methodName names a JsBridgeNative method
         * taking (Context, String). That method receives this activity and the raw msg, and its
         * String result goes straight back to the page. For example,
         * {"methodName":"getFoo","callbackId":3} runs JsBridgeNative.getFoo(activity, msg).
         */
        @JavascriptInterface
        public String h5CallNative(String msg) {


            LogUtils.e("==msg==h5CallNative==msg==" + msg);
            // Parsed before the try, so malformed JSON or a non-object message throws out of the
            // bridge call instead of reaching the failure reply below.
            Map<String, Object> reqMap = (Map<String, Object>) JSONObject.parse(msg);
            // A new JsBridgeNative is created for each call, so it needs a no-argument
            // constructor, and no instance state carries over between calls.
            try {
                //获取bridgeClass对象
                Class<?> bridgeClass = Class.forName("com.pelrelor.common.ui.lib.base.JsBridgeNative");
                //按methodName获取该对象的方法,方法参数为Context和String
                Method handleTag = bridgeClass.getDeclaredMethod((String) reqMap.get("methodName"), Context.class, String.class);
                //将该方法设置为可访问
                handleTag.setAccessible(true);
                //创建一个Bridge对象的实例
                Object bridge = bridgeClass.newInstance();
                //invoke执行Bridge对象的该方法,将参数msg传入执行并返回结果
                return (String) handleTag.invoke(bridge, DialogWebActivity.this, msg);


            } catch (Exception e) {
                e.printStackTrace();
                LogUtils.e("==ex==Exception==ex==" + e);
                // Any failure, such as an unknown method name or an exception thrown by the
                // handler, is reported to the page asynchronously through handleH5Callback with
                // code 0 and the request's callbackId. The direct return value is then the empty
                // string.
                Map<String, Object> retMap = new HashMap<>();
                retMap.put("code", 0);
                retMap.put("callbackId", reqMap.get("callbackId"));


                DialogWebActivity topActivityOrApp = (DialogWebActivity) mContext;
                topActivityOrApp.handleH5Callback(JsonUtil.objToJson(retMap));
            }

            return "";
        }

        /**
         * Called by the page to answer an earlier nativeCallH5. The reply's callbackId indexes
         * callBackMethods to recover the original request, whose methodName plus "CallBack"
         * selects the JsBridgeNative handler. For example, a reply with callbackId 2 to a
         * showSlide call runs showSlideCallBack(activity, msg).
         */
        @JavascriptInterface
        public void handleNativeCallback(String msg) {
            LogUtils.e("==ex==handleNativeCallback==ex==" + msg);
            H5NativeBean h5NativeBean = JsonUtil.parseJsonToBean(msg, H5NativeBean.class);

            // Relies on callbackId n sitting at list index n. An id outside the list throws
            // IndexOutOfBoundsException here, before the try, so no failure reply is sent.
            Map<String, Object> reqMap = (Map<String, Object>) JSONObject.parse(callBackMethods.get(h5NativeBean.getCallbackId()));

            try {

                //获取bridgeClass对象
                Class<?> bridgeClass = Class.forName("com.pelrelor.common.ui.lib.base.JsBridgeNative");
                //按methodName加CallBack获取该对象的方法,方法参数为Context和String
                Method handleTag = bridgeClass.getDeclaredMethod((String) reqMap.get("methodName") + "CallBack", Context.class, String.class);
                //将该方法设置为可访问
                handleTag.setAccessible(true);
                //创建一个Bridge对象的实例
                Object bridge = bridgeClass.newInstance();
                //invoke执行Bridge对象的该方法,将回调的参数msg传入执行
                String result = (String) handleTag.invoke(bridge, DialogWebActivity.this, msg);

            } catch (Exception e) {
                e.printStackTrace();
                LogUtils.e("==ex==Exception==ex==" + e);
                Map<String, Object> retMap = new HashMap<>();
                retMap.put("code", 0);
                // The failure reply's callbackId comes from the stored request, which matches the
                // reply's id as long as the index rule above holds.
                retMap.put("callbackId", reqMap.get("callbackId"));


                DialogWebActivity topActivityOrApp = (DialogWebActivity) mContext;
                topActivityOrApp.handleH5Callback(JsonUtil.objToJson(retMap));
            }

        }

    }


    /**
     * Enables JavaScript, DOM storage, databases, app cache, geolocation and zoom, and turns off
     * the HTTP cache for loads. It then registers the bridge and tags the user agent; it runs
     * before any page loads.
     */
    private void initWebSetting() {
        //先获取webView的设置
        WebSettings settings = bridgeWebView.getSettings();
        //设置可以交互
        settings.setJavaScriptEnabled(true);
        //设置支持插件
        settings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        //设置使用宽视图端口
        settings.setUseWideViewPort(true);
        //设置允许访问文件
        settings.setAllowFileAccess(true);
        //设置支持缩放
        settings.setSupportZoom(true);
        //设置web页是否自适应屏幕大小
        settings.setLoadWithOverviewMode(true);
        //缓存加载方式
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setDomStorageEnabled(true);//开启本地DOM存储
        settings.setRenderPriority(android.webkit.WebSettings.RenderPriority.HIGH);
        // Mixed content mode exists only from API 21, hence the version check; ALWAYS_ALLOW lets
        // an https page load http resources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Android 5.0及以上版本
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        settings.setDatabaseEnabled(true);
        settings.setSavePassword(false);//不保存密码
        //支持屏幕自适应网页
        settings.setLoadWithOverviewMode(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        settings.setBlockNetworkLoads(false); // 允许从网络（通过http和https URI schemes访问的资源）加载资源
        settings.setBlockNetworkImage(false); // 允许加载网络图片
        settings.setDisplayZoomControls(false); // 不显示内建缩放控件
        settings.setAllowFileAccessFromFileURLs(false); // 禁用从文件url中运行JavaScript
        settings.setAllowUniversalAccessFromFileURLs(false); // 禁用从用于加载数据方案的URL中执行JavaScript
        settings.setJavaScriptCanOpenWindowsAutomatically(true); //允许JavaScript自动打开新窗口
        //设置显示隐藏缩放控件
        settings.setBuiltInZoomControls(true);
        //设置应用程序缓存
        settings.setAppCacheEnabled(true);
        settings.setGeolocationEnabled(true);
        settings.setAppCacheMaxSize(Long.MAX_VALUE);
        //名称要和js中使用的一样
        bridgeWebView.addJavascriptInterface(new JsBridge(this), "xtapp");
        // Appends "Android-App" directly to the default user agent, with no space before it.
        StringBuilder stringBuilder = new StringBuilder(settings.getUserAgentString());
        stringBuilder.append("Android-App");
        settings.setUserAgentString(stringBuilder.toString());//设置浏览器的userAgent
    }

    private void initListener() {
        bridgeWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtils.e("webview", "loadUrl: " + url);
                //如果是第三方app则调到第三方app
                if (!StringUtils.isNullOrEmpty(url)) {
                    if (url.startsWith("http") && !url.contains("https://ios.host.example")) {
                        return false;
                    } else {
                        return AppUtils.openScheme(DialogWebActivity.this, url);
                    }
                }

                return false;
            }


            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                LogUtils.e("==onPageFinished==" + url);
                //判断是否隐藏网页标题（具体隐藏哪种需根据具体页面自己研究）
                if (isHideTitle) {
                    // Defines a page function and then calls it as two separate javascript: loads.
                    // If no element has class 'title', the page script fails, but setVisibility
                    // below still runs.
                    String css = "javascript:function hideTitle() {" +
                            "document.getElementsByClassName('title')[0].remove();" +  //通过网页标题的class name来找到它
                            "}";
                    view.loadUrl(css);
                    view.loadUrl("javascript:hideTitle();");
                    bridgeWebView.setVisibility(View.VISIBLE);


                }

                dismissLoadingDialog();


            }


        });

        bridgeWebView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onReceivedTitle(WebView view, String title) {//获取网页的标题
                super.onReceivedTitle(view, title);
                // The page's own title is used only when no title extra was supplied.
                if (TextUtils.isEmpty(pageTitle)) {

                    DialogWebActivity.this.setTitle(title);
                }
            }


            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                mUploadCallbackAboveL = filePathCallback;
                String[] acceptTypes = fileChooserParams.getAcceptTypes();
                File previousFile = file;
                for (int i = 0; i < acceptTypes.length; i++) {
                    take(acceptTypes[i]);
                    LogUtils.e("onShowFileChooser", "acceptTypes:" + acceptTypes[i]);
                    if (file != previousFile) {
                        break;
                    }
                }
                if (file == previousFile) {
                    mUploadCallbackAboveL = null;
                    return false;
                }
                return true;
            }

            // These are not overrides of the public WebChromeClient API; they store the single-Uri
            // callback that onActivityResult answers. The one-argument form opens no picker.
            public void openFileChooser(ValueCallback<Uri> valueCallback) {
                mUploadMessage = valueCallback;
            }

            public void openFileChooser(ValueCallback<Uri> filePathCallback, String acceptType) {
                mUploadMessage = filePathCallback;
                take(acceptType);
            }

            public void openFileChooser(ValueCallback<Uri> filePathCallback, String acceptType, String capture) {
                mUploadMessage = filePathCallback;
                take(acceptType);
            }

        });

    }

    /**
     * params is pasted unquoted as a JavaScript argument, so it must be valid script text,
     * normally the JSON from getNativeCallH5Params. Posting to the UI thread lets bridge threads
     * call this method, because evaluateJavascript must run on the UI thread.
     */
    public void nativeCallH5(String params) {
        final String nativeCallH5 = "javascript:window.xtapp.nativeCallH5(" + params + ")";
        LogUtils.e("===nativeCallH5====" + nativeCallH5);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // 在WebView中执行js
                bridgeWebView.evaluateJavascript(nativeCallH5, new ValueCallback<String>() {

                    @Override
                    public void onReceiveValue(String s) {
                        LogUtils.e("js返回:" + s);

                    }
                });
            }
        });
    }

    /**
     * Post-incremented, so the first call gets id 0. It is never reset, so ids keep rising across
     * instances, in step with callBackMethods indices.
     */
    public static int callbackId = 0;
    TextView getNVCVal;


    /**
     * Builds {methodName, data, callbackId} and records it before returning. For example, the
     * first call with ("showSlide", null) gets id 0 and stores its JSON at callBackMethods index
     * 0, and the counter becomes 1. A null params map is stored under data; whether it appears in
     * the JSON depends on JsonUtil.
     */
    public static String getNativeCallH5Params(String methodName, Map<String, Object> params) {
        Map<String, Object> retMap = new HashMap<>();
        retMap.put("methodName", methodName);
        retMap.put("data", params);
        retMap.put("callbackId", callbackId++);

        callBackMethods.add(JsonUtil.objToJson(retMap));
        return JsonUtil.objToJson(retMap);
    }

    /**
     * Delivers a reply to a call the page started through h5CallNative. As in nativeCallH5, params
     * is inserted as raw JavaScript, and evaluation is posted to the UI thread.
     */
    public void handleH5Callback(final String params) {
        final String handleH5Callback = "javascript:window.xtapp.handleH5Callback(" + params + ")";
        LogUtils.e("===handleH5Callback====" + handleH5Callback);

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // 在WebView中执行js
                bridgeWebView.evaluateJavascript(handleH5Callback, new ValueCallback<String>() {

                    @Override
                    public void onReceiveValue(String s) {
                        LogUtils.e("js返回:" + s);

                    }
                });
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        return super.onKeyDown(keyCode, event);
    }


    /**
     * Steps back through the WebView's own history before closing the activity.
     */
    @Override
    public void leftClick() {
        if (bridgeWebView.canGoBack()) {
            bridgeWebView.goBack();
        } else {
            finish();
        }
    }

    /**
     * A result under code 100 with RESULT_OK makes onActivityResult send the saved user's details
     * to the page. Code 900 is reserved for file-chooser results.
     */
    public static final int REQUEST_CODE_LOGIN = 100;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A chooser result that arrives with no pending callback is ignored.
        if (requestCode == FILE_CHOOSER_RESULT_CODE) {
            if (null == mUploadMessage && null == mUploadCallbackAboveL) return;
            Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();
            // The array callback takes priority when both callbacks are set;
            // onActivityResultAboveL answers it.
            if (mUploadCallbackAboveL != null) {

                onActivityResultAboveL(requestCode, resultCode, data);
            } else if (mUploadMessage != null) {


                // A picked content or file URI is turned into a file URI when getPath can resolve
                // it, and otherwise passed on as is. A null result, whether cancelled or a camera
                // capture without returned data, sends fileUri instead.
                if(result!=null) {
                    String path = getPath(getApplicationContext(), result);
                    // 无法解析出文件路径时直接使用原uri
                    Uri uri = path != null ? Uri.fromFile(new File(path)) : result;
                    mUploadMessage.onReceiveValue(uri);

                }else{
                    mUploadMessage.onReceiveValue(fileUri);

                }
                // Cleared so a later result cannot reach a callback that has already been
                // answered.
                mUploadMessage = null;

            }
        } else if (requestCode == REQUEST_CODE_LOGIN) {

            if (resultCode == RESULT_OK) {
                // Reads the user stored as JSON under "userBean". When none is stored, the page
                // still receives fetchUserInfo with an empty data map.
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

    }

    /**
     * Builds the Uri array for the onShowFileChooser callback. With RESULT_OK and no Intent, the
     * camera's fileUri is used. Otherwise ClipData items are collected for multi-select, but a
     * non-null data string replaces them with that single Uri. Without results, it falls back to
     * fileUri when the capture file has bytes, or else sends null; the WebView needs a reply to
     * reset the input.
     */
    private void onActivityResultAboveL(int requestCode, int resultCode, Intent intent) {


        if (requestCode == FILE_CHOOSER_RESULT_CODE && mUploadCallbackAboveL != null) {
            Uri[] results = null;
            if (resultCode == RESULT_OK) {

                if (intent == null) {
                    results = new Uri[]{fileUri};


                } else {
                    String dataString = intent.getDataString();

                    ClipData clipData = intent.getClipData();

                    if (clipData != null) {
                        results = new Uri[clipData.getItemCount()];
                        for (int i = 0; i < clipData.getItemCount(); i++) {
                            ClipData.Item item = clipData.getItemAt(i);
                            results[i] = item.getUri();


                        }
                    }

                    if (dataString != null)
                        results = new Uri[]{Uri.parse(dataString)};


                }
            }

            if (results != null) {
                mUploadCallbackAboveL.onReceiveValue(results);
                mUploadCallbackAboveL = null;
            } else {

                // File.length returns 0 for a missing file as well as an empty one, so both cases
                // send null.
                if (file.length() > 0) {

                    Uri[] uris = new Uri[1];
                    uris[0] = fileUri;
                    mUploadCallbackAboveL.onReceiveValue(uris);
                    mUploadCallbackAboveL = null;


                } else {
                    mUploadCallbackAboveL.onReceiveValue(null);
                    mUploadCallbackAboveL = null;
                }


            }
        }
    }

    /**
     * Maps a content, file or documents-provider URI to a filesystem path, or returns null when it
     * cannot. For example, the external-storage document id "primary:DCIM/a.jpg" becomes the
     * external storage root plus "/DCIM/a.jpg", while non-primary volumes give null. Download
     * document ids must be numeric, and other document providers fall through to null.
     */
    public static String getPath(Context context, Uri uri) {
        //判断当前系统版本是否为4.4及以上
        final boolean isKitKat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
        //检查uri是否是document类型
        if (isKitKat && DocumentsContract.isDocumentUri(context, uri)) {

            //检查uri是否是外部存储文档
            if (isExternalStorageDocument(uri)) {
                //是外部文件类型
                String docId = DocumentsContract.getDocumentId(uri);
                // Only the text between the first and second colon is used as the relative path.
                String[] split = docId.split(":");
                String type = split[0];
                if ("primary".equalsIgnoreCase(type) && split.length > 1) {
                    return Environment.getExternalStorageDirectory() + "/" + split[1];
                }
            } else if (isDownloadsDocument(uri)) {
                //是下载内容类型
                String id = DocumentsContract.getDocumentId(uri);
                try {
                    // Long.valueOf throws NumberFormatException for non-numeric ids, which is
                    // turned into null below.
                    Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(id));

                    return getDataColumn(context, contentUri, null, null);
                } catch (NumberFormatException e) {
                    return null;
                }
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            return getDataColumn(context, uri, null, null);
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }

        return null;
    }

    /**
     * Queries only the _data column and returns the first row's value. It returns null when there
     * is no cursor or no row, and the finally block closes the cursor on every path.
     * getColumnIndexOrThrow throws if the provider lacks that column.
     */
    public static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        Cursor cursor = null;
        final String column = "_data";
        final String[] projection = {column};

        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndexOrThrow(column);
                return cursor.getString(index);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return null;
    }

    public static boolean isExternalStorageDocument(Uri uri) {
        return "com.android.externalstorage.documents".equals(uri.getAuthority());
    }

    public static boolean isDownloadsDocument(Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }


    /**
     * Each callback is set when a chooser opens and set to null after its answer; mUploadMessage
     * serves the openFileChooser overloads and mUploadCallbackAboveL serves onShowFileChooser.
     */
    ValueCallback<Uri> mUploadMessage;
    ValueCallback<Uri[]> mUploadCallbackAboveL;
    private final int FILE_CHOOSER_RESULT_CODE = 900;
    /**
     * file and fileUri describe the latest capture planned by take and stay set afterwards, so
     * later results fall back to them.
     */
    private File file;

    private Uri fileUri;

    private void take(String acceptType) {
        File imageStorageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "MyApp");
        // Create the storage directory if it does not exist
        if (!imageStorageDir.exists()) {
            imageStorageDir.mkdirs();
        }

        Intent takeImg = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        String suffix = "";
        String name = null;
        if (acceptType.contains("image")) {
            suffix = ".jpg";
            takeImg = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            name = "IMG_" + System.currentTimeMillis() + suffix;

        } else if (acceptType.contains("video")) {
            suffix = ".mp4";
            takeImg = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
            name = "VIDEO_" + System.currentTimeMillis() + suffix;
        }
        if (name == null) {
            return;
        }


        file = new File(imageStorageDir + File.separator + (name));
        // Save this for use as a result

        fileUri = Uri.fromFile(file);


        // No EXTRA_OUTPUT is added on this path, so the camera is not told to write to fileUri.
        if (isFaceIdentity) {
            takeImg.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 3);
            startActivityForResult(takeImg, FILE_CHOOSER_RESULT_CODE);

        } else {


            List<ResolveInfo> resInfoList = this.getPackageManager().queryIntentActivities(takeImg, 0);
            List<Intent> cameraIntents = new ArrayList<>();
            for (ResolveInfo resolveInfo : resInfoList) {
                final String packageName = resolveInfo.activityInfo.packageName;
                // Each camera activity gets its own explicit copy of the capture Intent, so it
                // appears as a separate chooser entry.
                final Intent intent = new Intent(takeImg);
                intent.setComponent(new ComponentName(resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name));
                intent.setPackage(packageName);

                intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);

                cameraIntents.add(intent);
            }


            //以下是获取图片
            Intent galleryIntent = new Intent(Intent.ACTION_GET_CONTENT);

            galleryIntent.addCategory(Intent.CATEGORY_OPENABLE);


            galleryIntent.setType(acceptType);

            // The prompt uses the image wording when acceptType contains "image", and the video
            // wording otherwise.
            Intent chooserIntent = Intent.createChooser(galleryIntent, "请选择" + (acceptType.contains("image") ? "图片" : "视频") + "获取方式");

            // 添加其它的Intent源
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, cameraIntents.toArray(new Parcelable[0]));

            // Either path, the picker or a camera entry, returns under FILE_CHOOSER_RESULT_CODE.
            startActivityForResult(chooserIntent, FILE_CHOOSER_RESULT_CODE);
            // Logged right after launch, so the file is normally still empty here.
            LogUtils.e("file1:" + file.length());
        }
    }


}
