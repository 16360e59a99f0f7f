/*
 * Sets up a WebView as a two-way bridge between page JavaScript and native code, and handles file
 * and camera picking for page upload fields. initWebview stores the view, applies settings,
 * registers a JsBridge object under the name "xtapp" and installs the page and chrome clients.
 * Native-to-page calls build JSON through getNativeCallH5Params and send it with nativeCallH5; the
 * page answers through handleNativeCallback, which looks the request up again by callbackId. File
 * fields lead through take to a chooser started with FILE_CHOOSER_RESULT_CODE, and the host must
 * pass its result to onActivityResultAboveL.
 */
package com.pelrelor.common.ui.lib.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ComponentName;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Parcelable;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSONObject;
import com.pelrelor.common.ui.lib.http.util.JsonUtil;
import com.pelrelor.common.ui.lib.util.AppUtils;
import com.pelrelor.common.ui.lib.util.LogUtils;
import com.pelrelor.common.ui.lib.util.StringUtils;
import com.pelrelor.common.ui.lib.widget.toast.Toasty;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JsWebView {

    /**
     * The same request code is used when take starts the chooser and when onActivityResultAboveL
     * filters results, so both places must keep using this value.
     */
    private final int FILE_CHOOSER_RESULT_CODE = 900;
    private WebView bridgeWebView;
    private Activity mActivity;
    private Fragment mFragment;

    /**
     * Starts at 0 and goes up by one each time getNativeCallH5Params runs, the same moment an
     * entry is appended to callBackMethods, so a callbackId is also that request's index in the
     * list.
     */
    public int callbackId = 0;
    /**
     * Holds every request JSON sent to the page, in callbackId order; entries are never removed,
     * and handleNativeCallback reads them by index.
     */
    public List<String> callBackMethods = new ArrayList<>();

    ValueCallback<Uri> mUploadMessage;
    /**
     * Set when a chooser opens and set back to null once a result has been delivered, so
     * onActivityResultAboveL ignores results that arrive while it is null.
     */
    ValueCallback<Uri[]> mUploadCallbackAboveL;
    /**
     * Set only by take; onShowFileChooser compares the reference before and after take to learn
     * whether a chooser was started, and the result handler falls back to this file when the
     * intent has no Uri.
     */
    private File file;
    private Uri fileUri;

    public JsWebView(Activity activity) {
        mActivity = activity;
    }

    /**
     * Keeping the fragment lets take start the chooser from the fragment, so the result comes back
     * to that fragment's onActivityResult.
     */
    public JsWebView(Fragment fragment) {
        mActivity = fragment.getActivity();
        mFragment = fragment;
    }

    /**
     * Must be called before nativeCallH5 or handleH5Callback, since both use bridgeWebView. A
     * background colour of 0 and alpha 0 make the view transparent, so the host layout shows
     * through until the page paints.
     */
    public void initWebview(WebView webview) {
        this.bridgeWebView = webview;
        bridgeWebView.setBackgroundColor(0);
        bridgeWebView.getBackground().setAlpha(0);
        initWebSetting();
        initListener();
    }

    private void initWebSetting() {
        WebSettings webSetting = bridgeWebView.getSettings();
        webSetting.setJavaScriptEnabled(true);
        webSetting.setPluginState(WebSettings.PluginState.ON_DEMAND);
        webSetting.setUseWideViewPort(true); //设置此属性，可任意比例缩放。大视图模式
        webSetting.setAllowFileAccess(true); //设置可以访问文件
        webSetting.setSupportZoom(true);
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);//设置缓存模式
        webSetting.setDomStorageEnabled(true);
        //优先加载可视页面
        webSetting.setRenderPriority(WebSettings.RenderPriority.HIGH);
        //允许https和http混合模式
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webSetting.setDatabaseEnabled(true);
        webSetting.setSavePassword(false);
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSetting.setBlockNetworkLoads(false);
        webSetting.setBlockNetworkImage(false);
        // 不显示webview缩放按钮
        webSetting.setDisplayZoomControls(false);
        // 不允许webview访问文件
        webSetting.setAllowFileAccessFromFileURLs(false);
        webSetting.setAllowUniversalAccessFromFileURLs(false);
        // 支持通过JS打开新窗口
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        // 缩放操作
        webSetting.setBuiltInZoomControls(true);
        webSetting.setAppCacheEnabled(true);
        webSetting.setGeolocationEnabled(true);
        webSetting.setAppCacheMaxSize(Long.MAX_VALUE);
        // The page reaches h5CallNative and handleNativeCallback as window.xtapp methods, and
        // nativeCallH5 and handleH5Callback call functions under that same name on the page side.
        bridgeWebView.addJavascriptInterface(new JsBridge(mActivity), "xtapp");
        String ua = webSetting.getUserAgentString();
        // The suffix is appended with no separating space, so page code that checks the user agent
        // has to match the joined string.
        webSetting.setUserAgentString(ua.concat("Android-RhApp"));
    }


    private void initListener() {
        bridgeWebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                ((BaseActivity) mActivity).showLoadingDialog();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtils.e("webview", "loadUrl: " + url);
                if (!StringUtils.isNullOrEmpty(url)) {
                    // Any URL that does not begin with "http", plus URLs containing this fixed
                    // https address, goes to AppUtils.openScheme, and its return value decides
                    // whether the WebView stops loading that URL. Ordinary http and https links
                    // return false and load in place.
                    if (!url.startsWith("http") || url.contains("https://ios.example")) {
                        return AppUtils.openScheme(mActivity, url);
                    }
                }
                return false;
            }


            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                ((BaseActivity) mActivity).dismissLoadingDialog();
            }
        });

        bridgeWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> uploadMsg, WebChromeClient.FileChooserParams fileChooserParams) {
                mUploadCallbackAboveL = uploadMsg;
                String[] acceptTypes = fileChooserParams.getAcceptTypes();
                File previousFile = file;
                for (int i = 0; i < acceptTypes.length; i++) {
                    take(acceptTypes[i]);
                    LogUtils.e("onShowFileChooser", "acceptTypes:" + acceptTypes[i]);
                    if (file != previousFile) {
                        break;
                    }
                }
                // No accept type mentioned image or video, so no chooser was opened; the callback
                // is cleared and false lets the WebView handle the request itself.
                if (file == previousFile) {
                    mUploadCallbackAboveL = null;
                    return false;
                }
                return true;
            }

            // This one-argument form only stores the callback and opens no chooser.
            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                mUploadMessage = uploadMsg;
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
                mUploadMessage = uploadMsg;
                take(acceptType);
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                mUploadMessage = uploadMsg;
                take(acceptType);
            }
        });
    }


    /**
     * params is inserted without escaping as the argument of a JavaScript call, so it must already
     * be a valid JS expression, such as the JSON from getNativeCallH5Params. evaluateJavascript
     * has to run on the UI thread, so the call is posted with runOnUiThread.
     */
    public void nativeCallH5(final String params){
        final String jsCall = "javascript:window.xtapp.nativeCallH5("+params+")";
        LogUtils.e("===nativeCallH5===="+ jsCall);
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                bridgeWebView.evaluateJavascript(jsCall, new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {
                            LogUtils.e( "js返回:" + value);
                        }
                });
            }
        });
    }

    /**
     * Wraps the method name, data and a new callbackId into JSON and records it for
     * handleNativeCallback. For example, the first call gives callbackId 0 and becomes
     * callBackMethods entry 0, and the next call gives 1.
     */
    public String getNativeCallH5Params(String methodName, Map<String, Object> data){
        Map<String, Object> map = new HashMap<>();
        map.put("methodName",methodName); //方法名字
        map.put("data", data); //传入到JS的相关数据
        map.put("callbackId", callbackId++); //callbackId用来做 H5回调原生用
        callBackMethods.add(JsonUtil.objToJson(map));
        return JsonUtil.objToJson(map);
    }



    /**
     * Sends a result back to a page-side callback the same way nativeCallH5 sends requests; the
     * failure paths of JsBridge use this with code 0.
     */
    public void handleH5Callback(final String params){
        final String callBackJs = "javascript:window.xtapp.handleH5Callback("+params+")";
        LogUtils.e("===handleH5Callback===="+ callBackJs);
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                bridgeWebView.evaluateJavascript(callBackJs, new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        LogUtils.e( "js返回:" + value);
                    }
                });
            }
        });
    }


    /**
     * 暴露给JavaScript使用的类
     */
    private class JsBridge {

        Context context;

        public JsBridge(Context context) {
            this.context = context;
        }

        /**
         * 接收H5的请求,调用原生方法
         * @param msg
         * @return
         */
        @JavascriptInterface
        public String h5CallNative(String msg){
            LogUtils.e("==msg==h5CallNative==msg=="+msg);
            // msg is expected to be a JSON object with at least "methodName"; if the parse fails,
            // the exception is thrown before the try block.
            Map<String,Object> map = (Map<String,Object>) JSONObject.parse(msg);
            try {
                 /*参数class name*/
                Class<?> classFile = Class.forName("com.pelrelor.common.ui.lib.base.JsBridgeNative");
                // The target is the fragment when it implements JsBridgeNative.ICallBack, and
                // otherwise the Context given to JsBridge. The method signature is chosen to
                // match, so a JsBridgeNative method must exist with (ICallBack, String) or
                // (Context, String) parameters, named exactly as methodName.
                Object target = mFragment instanceof JsBridgeNative.ICallBack ? mFragment : context;
                Method method;
                if (target instanceof JsBridgeNative.ICallBack) {
                    method = classFile.getDeclaredMethod((String) map.get("methodName"), JsBridgeNative.ICallBack.class, String.class);
                } else {
                    method = classFile.getDeclaredMethod((String) map.get("methodName"), Context.class, String.class);
                }
                method.setAccessible(true);
                // A new JsBridgeNative instance is made for each call, so that class keeps no
                // state between calls through this path. Its String result goes back to the page
                // as the return value of h5CallNative.
                Object result = method.invoke(classFile.newInstance(), target, msg);
                return (String) result;
            }catch(Exception ex){
                ex.printStackTrace();
                LogUtils.e("==ex==Exception==ex=="+ex);
                Map<String,Object> callback = new HashMap<>();
                callback.put("code",0);
                callback.put("callbackId", map.get("callbackId"));
                handleH5Callback(JsonUtil.objToJson(callback));
            }
            return "";
        }

        /**
         * 处理原生回调,实现原生回调 JS
         */
        @JavascriptInterface
        public void handleNativeCallback(String msg) {
            LogUtils.e("====handleNativeCallback===="+msg);
            H5NativeBean bean = JsonUtil.parseJsonToBean(msg, H5NativeBean.class);
            // The page's reply carries the callbackId it was given, which is used as an index into
            // callBackMethods to recover the original request. An id that was never issued makes
            // get throw before the try block.
            Map<String,Object> oldMap = (Map<String,Object>) JSONObject.parse(callBackMethods.get(bean.getCallbackId()));
            Map<String,Object> map = (Map<String,Object>) JSONObject.parse(msg);
            try {
                /*参数class name*/
                Class<?> classFile = Class.forName("com.pelrelor.common.ui.lib.base.JsBridgeNative");
                Object target = mFragment instanceof JsBridgeNative.ICallBack ? mFragment : context;
                Method method;
                if (target instanceof JsBridgeNative.ICallBack) {
                    // The native handler is named after the original method plus "CallBack"; for
                    // example, a request for "share" is finished by JsBridgeNative.shareCallBack.
                    method = classFile.getDeclaredMethod((String) oldMap.get("methodName")+"CallBack", JsBridgeNative.ICallBack.class, String.class);
                } else {
                    method = classFile.getDeclaredMethod((String) oldMap.get("methodName")+"CallBack", Context.class, String.class);
                }
                // The reply JSON is given the original methodName before it is passed on, so the
                // handler sees which request it answers.
                map.put("methodName",  oldMap.get("methodName"));
                String jsonString = JsonUtil.objToJson(map);
                method.setAccessible(true);
                method.invoke(classFile.newInstance(), target, jsonString);
            }catch(Exception ex){
                ex.printStackTrace();
                LogUtils.e("==ex==Exception==ex=="+ex);
                Map<String,Object> callback = new HashMap<>();
                callback.put("code",0);
                callback.put("callbackId", oldMap.get("callbackId"));
                handleH5Callback(JsonUtil.objToJson(callback));
                // Besides the code 0 callback to the page, the exception text is shown as a
                // warning toast.
                Toasty.warning(BaseApplication.getInstance(), ex.toString()).show();
            }
        }
    }


    /**
     * 选择文件处理
     */
    public void onActivityResultAboveL(int requestCode, int resultCode, Intent data) {
        // The host must forward its activity or fragment result here. Results with another request
        // code, or arriving when no chooser is pending, are ignored.
        if (requestCode != FILE_CHOOSER_RESULT_CODE || mUploadCallbackAboveL == null)
            return;
        Uri[] results = null;
        if (resultCode == Activity.RESULT_OK) {
            // A RESULT_OK with no intent data is treated as a camera capture written to fileUri,
            // the EXTRA_OUTPUT given in take.
            if (data == null) {
                results = new Uri[]{fileUri};
            } else {
                String dataString = data.getDataString();
                ClipData clipData = data.getClipData();
                // Multiple picks come back as ClipData. If the intent also has a data string, the
                // single Uri below replaces this array.
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }
                if (dataString != null) {
                    results = new Uri[]{Uri.parse(dataString)};
                }
            }
        }
        if(results != null){
            mUploadCallbackAboveL.onReceiveValue(results);
            mUploadCallbackAboveL = null;
        }else{
            // With no Uri in the result, the capture file counts as the answer only if it has
            // content; otherwise null is delivered, which tells the WebView the pick was
            // cancelled.
            if(file.length() > 0){
                Uri[] results1 = new Uri[]{fileUri};
                mUploadCallbackAboveL.onReceiveValue(results1);
                mUploadCallbackAboveL = null;
            }else{
                mUploadCallbackAboveL.onReceiveValue(null);
                mUploadCallbackAboveL = null;
            }
        }
    }

    @SuppressLint("NewApi")
    public String getPath(Context context, Uri uri) {
        String filePath = null;
        boolean afterKitKat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
        if (afterKitKat && DocumentsContract.isDocumentUri(context, uri)) {
            if (isExternalStorageDocument(uri)) {
                String docId = DocumentsContract.getDocumentId(uri);
                // A document id such as "primary:DCIM/a.jpg" becomes the external storage
                // directory plus "/DCIM/a.jpg". Volumes other than "primary" are left as null.
                String[] split = docId.split(":");
                String type = split[0];
                if ("primary".equalsIgnoreCase(type) && split.length > 1) {
                    filePath = Environment.getExternalStorageDirectory() + "/" + split[1];
                }
            } else if (isDownloadsDocument(uri)) {
                String id = DocumentsContract.getDocumentId(uri);
                // Ids such as "raw:/storage/x.pdf" already hold the path, so the 4-character
                // prefix is dropped.
                if (id.startsWith("raw:")) {
                    filePath = id.substring(4);
                } else {
                    try {
                        // A numeric id is appended to the public downloads Uri and looked up; a
                        // non-numeric id throws NumberFormatException and gives null.
                        Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(id));
                        filePath = getDataColumn(context, contentUri, null, null);
                    } catch (NumberFormatException e) {
                        filePath = null;
                    }
                }
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            filePath = getDataColumn(context, uri, null, null);
        } else if("file".equalsIgnoreCase(uri.getScheme())){
            filePath = uri.getPath(); //文件路径 /storage/emulated/0/Downloads/xx...
        }
        return filePath;
    }

    /**
     * Reads the "_data" column from the first row of the query. It returns null when the resolver
     * gives no cursor or no rows, and closes the cursor in every case, including when
     * getColumnIndexOrThrow throws.
     */
    public static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        Cursor cursor = null;
        String column = "_data";
        String[] projection = {column};
        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndexOrThrow(column);
                return cursor.getString(columnIndex);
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
     * 图片上传
     */
    private void take(String acceptType) {
        File fileDir = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES), "MyApp");
        if (!fileDir.exists()) {
            fileDir.mkdirs();
        }
        String fileName = null;
        Intent action = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // "image" is checked first, so an accept type that mentions both starts photo capture; the
        // video branch swaps in the video capture intent.
        if (acceptType.contains("image")) {
            fileName = "IMG_" + System.currentTimeMillis() + ".jpg";
            action = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        } else if (acceptType.contains("video")) {
            fileName = "VIDEO_" + System.currentTimeMillis() + ".mp4";
            action = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        }
        if (fileName != null) {
            // A new File object is assigned on every launch, which is what onShowFileChooser
            // detects, and fileUri is the fallback result in onActivityResultAboveL.
            file = new File(fileDir + File.separator + fileName);
            fileUri = Uri.fromFile(file);
            List<ResolveInfo> listCam = mActivity.getPackageManager()
                    .queryIntentActivities(action, 0);
            List<Intent> cameraIntents = new ArrayList<>();
            for (ResolveInfo res : listCam) {
                String packageName = res.activityInfo.packageName;
                Intent intent = new Intent(action);
                intent.setComponent(new ComponentName(res.activityInfo.packageName,
                        res.activityInfo.name));
                intent.setPackage(packageName);
                // Each camera intent is aimed at one specific app and told to write its capture
                // into fileUri.
                intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
                cameraIntents.add(intent);
            }
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType(acceptType);
            Intent chooserIntent = Intent.createChooser(i, "请选择"
                    + (acceptType.contains("image") ? "图片" : "视频") + "获取方式");
            // The camera intents are added as extra first choices next to the GET_CONTENT picker.
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, cameraIntents.toArray(new Parcelable[] {}));
            // When the bridge was made with a fragment, the result goes to that fragment. Either
            // host must pass it on to onActivityResultAboveL.
            if (mFragment != null) {
                mFragment.startActivityForResult(chooserIntent, FILE_CHOOSER_RESULT_CODE);
            } else {
                mActivity.startActivityForResult(chooserIntent, FILE_CHOOSER_RESULT_CODE);
            }
            LogUtils.e("file1:" + file.length());
        }
    }


}
