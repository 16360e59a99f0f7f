/*
 * Native handlers for messages sent from an H5 page in a web view. Most private handlers take a
 * Context and a JSON string whose "data" field carries the arguments and, for those that answer,
 * whose "callbackId" field identifies the request. Handlers parse the string with fastjson, then
 * open native screens through ARouter or intents, share through ShareUtils, save a base64 image
 * into the gallery, or report user details. Replies go back through WebActivity.handleH5Callback
 * as JSON with code, callbackId and data, so the passed Context must be that activity for handlers
 * that answer. The time field is shared between savePostersToAlbum and decoderBase64File to log
 * elapsed milliseconds.
 */
package com.pelrelor.common.ui.lib.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelrelor.common.ui.lib.bean.UserBean;
import com.pelrelor.common.ui.lib.bus.ChangeTabeEvent;
import com.pelrelor.common.ui.lib.http.util.JsonUtil;
import com.pelrelor.common.ui.lib.http.util.SPUtils;
import com.pelrelor.common.ui.lib.provide.MineProvider;
import com.pelrelor.common.ui.lib.share.ShareUtils;
import com.pelrelor.common.ui.lib.util.ApplicationUtils;
import com.pelrelor.common.ui.lib.util.FileUtils;
import com.pelrelor.common.ui.lib.util.LogUtils;
import com.pelrelor.common.ui.lib.util.StringUtils;
import com.pelrelor.common.ui.lib.util.XtStatisticsUtils;
import com.pelrelor.common.ui.lib.util.permission.PermissionUtil;
import com.pelrelor.common.ui.lib.widget.toast.Toasty;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 说明：用于接收 H5 交互
 */

public class JsBridgeNative {

    /**
     * Start time in milliseconds, set when savePostersToAlbum begins; decoderBase64File logs each
     * stage as the difference from it. It is one value per instance, so overlapping saves
     * overwrite it.
     */
    long time = 0;

    /**
     * hideSlide, getNVCValCallBack and slideSucc pass the message to the callback unchanged;
     * slideSucc also logs it first.
     */
    private static void hideSlide(ICallBack back, final String msg) {
        back.callBack(msg);
    }

    private static void getNVCValCallBack(ICallBack back, final String msg) {
        back.callBack(msg);
    }

    private static void slideSucc(ICallBack back, final String msg) {
        LogUtils.e("===slideSucc===" + msg);
        back.callBack(msg);
    }

    /**
     * 分享消息
     *
     * @param context
     * @param msg
     */
    private void share(Context context, final String msg) {
        // Delegates to shareMessage, which expects data to be an object with url, content, title
        // and image.
        shareMessage(context, msg);
    }


    private void jumpNativePage(Context context, final String msg) {
        // Here data must be a string; it is handed as-is to BaseApplication.jumpNativePage as the
        // page target. A non-string data value fails the cast to String when read.
        Map<String, String> rs_map = (Map<String, String>) JSONObject.parse(msg);
        String url_jump = rs_map.get("data");
        BaseApplication.getInstance().jumpNativePage(url_jump);
    }

    // H5 触发原生登录
    private void jumpLogin(Context context, final String msg) {
        // 取登录的状态，未登录才需要跳转
        boolean is_login = SPUtils.getInstance().getBoolean("sp_is_login");
        // Skipped entirely when already logged in, so a repeated call from the page opens no
        // second login screen.
        if (!is_login) {
            Map<String, Object> rs_map = (Map<String, Object>) JSONObject.parse(msg);
            Object object = rs_map.get("data");
            if (object != null) {
                // Only a JSON object under data is used. It is forwarded as activity parameters
                // for statistics when it has at least one entry. Other types or an empty object
                // are ignored, but the login screen still opens.
                if (object instanceof Map) {
                    Map<String, Object> loginMap = (Map<String, Object>) object;
                    if (loginMap.size() > 0) {
                        XtStatisticsUtils.setActivityParams(loginMap);
                    }
                }
            }
            // Started for a result with WebActivity.REQUEST_CODE_LOGIN from the top activity, so
            // the login outcome returns to that activity rather than to the passed context.
            ARouter.getInstance().build("/mine/login")
                    .navigation(ActivityStackManager.getInstance().getCurrentActivity(), WebActivity.REQUEST_CODE_LOGIN);
        }
    }


    // H5 点击系统体系课程，跳转到课程详情
    private void jumpActivityCourseDetail(Context context, final String msg) {
        // data holds a JSON object. getString turns it back into text, which is parsed again
        // below. Missing data or a missing courseCode shows a toast and stops.
        JSONObject jsonObject = JSONObject.parseObject(msg);
        String dataStr = jsonObject.getString("data");
        if (TextUtils.isEmpty(dataStr)) {
            Toasty.normal(ApplicationUtils.getApp(), "课程参数为空").show();
            return;
        }

        JSONObject jsonObjectData = JSONObject.parseObject(dataStr);
        String course_code = jsonObjectData.getString("courseCode");
        if (TextUtils.isEmpty(course_code)) {
            Toasty.normal(ApplicationUtils.getApp(), "课程编码为空").show();
            return;
        }

        // The course code is sent as collectionCode, with stageType fixed at 2.
        ARouter.getInstance().build("/course/system_detail")
                .withString("collectionCode", course_code)
                .withInt("stageType", 2)
                .navigation();
    }

    private void downloadFile(Context context, final String msg) {
        JSONObject jsonObject = JSONObject.parseObject(msg);
        String dataStr = jsonObject.getString("data");
        if (TextUtils.isEmpty(dataStr)) {
            Toasty.normal(ApplicationUtils.getApp(), "下载参数为空").show();
            return;
        }
        JSONObject jsonObjectData = JSONObject.parseObject(dataStr);
        String download_url = jsonObjectData.getString("url");
        // Spaces are replaced before the URL is used; the empty check comes after this step.
        download_url = StringUtils.replaceSpaceCharacter(download_url);
        String download_fileName = jsonObjectData.getString("fileName");
        if (TextUtils.isEmpty(download_url)) {
            Toasty.normal(ApplicationUtils.getApp(), "下载地址为空").show();
            return;
        }
        //--- 启动浏览器下载
        try {
            // The file is not fetched in-app. An ACTION_VIEW intent in the browsable category lets
            // a browser download it. If no activity can take the intent, the exception becomes a
            // toast.
            Intent intent = new Intent(Intent.ACTION_VIEW);
            Uri content_url = Uri.parse(download_url);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setData(content_url);
            context.startActivity(intent);

        } catch (Exception e) {
            Toasty.normal(context, "启动浏览器下载失败").show();
            return;
        }
    }

    /**
     * Same steps as downloadFile; it too hands the URL to a browser rather than downloading
     * natively.
     */
    private void downloadFileNative(Context context, final String msg) {
        JSONObject jsonObject = JSONObject.parseObject(msg);
        String dataStr = jsonObject.getString("data");
        if (TextUtils.isEmpty(dataStr)) {
            Toasty.normal(ApplicationUtils.getApp(), "下载参数为空").show();
            return;
        }
        JSONObject jsonObjectData = JSONObject.parseObject(dataStr);
        String download_url = jsonObjectData.getString("url");
        download_url = StringUtils.replaceSpaceCharacter(download_url);
        String download_fileName = jsonObjectData.getString("fileName");
        if (TextUtils.isEmpty(download_url)) {
            Toasty.normal(ApplicationUtils.getApp(), "下载地址为空").show();
            return;
        }

        //--- 启动浏览器下载
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            Uri content_url = Uri.parse(download_url);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setData(content_url);
            context.startActivity(intent);

        } catch (Exception e) {
            Toasty.normal(context, "启动浏览器下载失败").show();
            return;
        }
    }

    /**
     * 保存图片对到相册
     *
     * @param context
     * @param msg
     */
    private void savePostersToAlbum(Context context, final String msg) {
        // Marks the start for the stage timings logged by decoderBase64File.
        time = System.currentTimeMillis();
        final Map<String, String> rs_map = (Map<String, String>) JSONObject.parse(msg);
        LogUtils.e("===savePostersToAlbum===" + rs_map.get("data"));

        try {
            // 需要申请手机存储权限
            PermissionUtil  permissionUtil = new PermissionUtil((BaseActivity)context);
            // Without storage permission, the dialog is posted to the UI thread with request code
            // 103. The method then returns without saving and without calling back to H5.
            if (permissionUtil.isNotHavePermision(103)) {
                ((BaseActivity) context).runOnUiThread(() -> {
                    permissionUtil.showPermissionDialog("图片分享、文件下载需要存储权限，该功能需要申请您的存储权限才可使用。", 103);
                });
                return;
            }

            // data: data:image/png;base64,
            String base64Value = rs_map.get("data").replace("data:image/png;base64,", "").replace("data:image/jpeg;base64,", "").replace("data:image/jpg;base64,", "");
            decoderBase64File(context, base64Value);
            // On success data is true, and each failure path below sends false. code stays 1 in
            // both cases, so the page must read data to tell them apart.
            callBackH5WitData(context, rs_map, true);
            Toasty.warning(ApplicationUtils.getApp(), "保存成功！").show();
        } catch (FileNotFoundException e) {
            Toasty.warning(ApplicationUtils.getApp(), "文件未发现").show();
            callBackH5WitData(context, rs_map, false);
            e.printStackTrace();
        } catch (IOException e) {
            Toasty.warning(ApplicationUtils.getApp(), "保存出错了...").show();
            callBackH5WitData(context, rs_map, false);
            e.printStackTrace();
        } catch (Exception e) {
            Toasty.warning(ApplicationUtils.getApp(), "保存出错了...").show();
            callBackH5WitData(context, rs_map, false);
            e.printStackTrace();
        }


    }

    /**
     * 分享链接
     *
     * @param context
     * @param msg
     */
    private void shareMessage(Context context, final String msg) {
        // context must be an Activity for ShareUtils. data must be an object; a missing key gives
        // null for that share field.
        ShareUtils shareUtils = new ShareUtils((Activity) context);
        Map<String, Object> rs_map = (Map<String, Object>) JSONObject.parse(msg);
        Map<String, String> dataMap = (Map<String, String>) rs_map.get("data");
        shareUtils.shareUrl(dataMap.get("url"), dataMap.get("content"), dataMap.get("title"),
                dataMap.get("image"));
    }

    /**
     * @param data      base64 字符串
     */
    private void decoderBase64File(Context context, String data) throws Exception {
        LogUtils.e("===1===" + (System.currentTimeMillis() - time));
        // Malformed base64 throws here and propagates to the catch blocks in savePostersToAlbum.
        byte[] imgbytes = Base64.decode(data, Base64.DEFAULT);
        LogUtils.e("===2===" + (System.currentTimeMillis() - time));

        //--- 先确认文件夹是否存在，不存在就创建
        File fileDir = new File(FileUtils.publicImageDir);
        // mkdir creates only the last directory level. If the parent is absent it returns false,
        // and the stream below then throws FileNotFoundException.
        if (!fileDir.exists()) {
            fileDir.mkdir();
        }

        // The file is named from the current time in milliseconds with a .png suffix, whatever the
        // source format was.
        String tmpImagePath = System.currentTimeMillis() + ".png";
        File resultFile = new File(fileDir, tmpImagePath);
        if (resultFile.exists()) {
            resultFile.delete();
        }
        // The finally block closes the stream even when write or flush throws.
        FileOutputStream fos = new FileOutputStream(resultFile);
        try {
            fos.write(imgbytes);
            fos.flush();
        } finally {
            fos.close();
        }
        LogUtils.e("===3===" + (System.currentTimeMillis() - time));

        // 首先保存图片
        String url = null;
        try {
            // insertImage adds the image to the MediaStore images table and returns its content
            // URI as a string, or null when the insert fails.
            url = MediaStore.Images.Media.insertImage(context.getContentResolver(), resultFile.getAbsolutePath(), tmpImagePath, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // 未能插入图库时，最后通知图库扫描原文件
        if (url == null) {
            // Fallback: a media-scanner broadcast for the saved file lets the gallery index it
            // where it lies.
            Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri uri = Uri.fromFile(resultFile);
            scanIntent.setData(uri);
            context.sendBroadcast(scanIntent);
        }
        LogUtils.e("===4===" + (System.currentTimeMillis() - time));

    }

    /**
     * Shape of the data object for the mini-program handlers, filled by JSON parsing. The share
     * call reads id, path, url, title, content and imageUrl; the open call reads userName and
     * path.
     */
    private class JsShareParamsBean {
        private int shareChannel;//分享渠道
        private String title;//标题
        private String content;//内容
        private String imageUrl;//图片链接
        private String url;//网页链接
        private String path;// 微信小程序
        private String id;// 微信小程序
        private String userName;// 微信小程序
        private int type;//消息类型

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getShareChannel() {
            return shareChannel;
        }

        public void setShareChannel(int shareChannel) {
            this.shareChannel = shareChannel;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

    }

    /**
     * Whole-message shape used by parseJsonToBeanStrong: methodName, callbackId and the nested
     * data object.
     */
    public class JsParamsBean {
        private String methodName;//方法名
        private int callbackId;//回调id
        private JsShareParamsBean data;

        public String getMethodName() {
            return methodName;
        }

        public void setMethodName(String methodName) {
            this.methodName = methodName;
        }

        public int getCallbackId() {
            return callbackId;
        }

        public void setCallbackId(int callbackId) {
            this.callbackId = callbackId;
        }

        public JsShareParamsBean getData() {
            return data;
        }

        public void setData(JsShareParamsBean data) {
            this.data = data;
        }
    }


    private String getToken(Context mContext, String msg) {
        ((Activity) mContext).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Shows the raw request message as a toast on the UI thread before replying with
                // the user number and nickname.
                Toasty.warning(mContext, msg).show();
            }
        });
        String response = "";
        Map<String, Object> map = new HashMap<>();
        UserBean userBean = ((MineProvider) ARouter.getInstance().navigation(MineProvider.class)).getUserBean();
        map.put("userNo", userBean.getUserNo());
        map.put("nickName", userBean.getNickName());
        // The user map is serialized here, so data in the reply is a JSON string nested inside the
        // outer JSON. userInfo differs: there data is an object.
        response = JsonUtil.objToJson(map);

        Map<String, Object> responseObj = new HashMap<>();
        // callbackId is copied from the request so the page can match the reply. If it is absent,
        // null is sent.
        Map msgMap = JSON.parseObject(msg, Map.class);
        responseObj.put("code", 1);// 0、失败 1、成功
        responseObj.put("callbackId", msgMap.get("callbackId"));
        responseObj.put("data", response);

        ((WebActivity) mContext).handleH5Callback(JsonUtil.objToJson(responseObj));
        return response;
    }

    /**
     * @description 获取用户信息
     */
    private String userInfo(Context context, String msg) {
        String response = "";
        boolean is_login = SPUtils.getInstance().getBoolean("sp_is_login");
        // Logged out gives code -1 and empty data. Logged in gives code 1 and data holding token
        // and id. The same JSON is both sent to the page and returned.
        if (!is_login) {
            // 未登录，返回提示
            Map<String, Object> map = new HashMap<>();
            map.put("code", -1);// 0、失败 1、成功 -1(标识未登录)
            Map msgMap = JSON.parseObject(msg, Map.class);
            map.put("callbackId", msgMap.get("callbackId"));
            map.put("data", "");
            ((WebActivity) context).handleH5Callback(JsonUtil.objToJson(map));
            response = JsonUtil.objToJson(map);

        } else {
            Map<String, Object> map = new HashMap<>();
            UserBean userBean = ((MineProvider) ARouter.getInstance().navigation(MineProvider.class)).getUserBean();
            map.put("token", userBean.getUserToken());
            map.put("id", userBean.getUserIdentification());

            // 已登录，返回用户信息
            Map<String, Object> responseObj = new HashMap<>();
            Map msgMap = JSON.parseObject(msg, Map.class);
            responseObj.put("code", 1);// 0、失败 1、成功 -1(标识未登录)
            responseObj.put("callbackId", msgMap.get("callbackId"));
            responseObj.put("data", map);

            ((WebActivity) context).handleH5Callback(JsonUtil.objToJson(responseObj));
            response = JsonUtil.objToJson(responseObj);

        }

        return response;
    }

    /**
     * @description 关闭当前 Webview
     */
    private void back(Context context, String msg) {
        ((WebActivity) context).finish();
    }

    /**
     * @description 分享微信小程序
     */
    private void shareWXMiniProgram(Context context, String msg) {
        // The full message is mapped onto JsParamsBean, and the share fields are read from its
        // nested data.
        JsParamsBean jsParamsBean = JsonUtil.parseJsonToBeanStrong(msg, JsParamsBean.class);
        JsShareParamsBean shareParamsBean = jsParamsBean.getData();
        ShareUtils shareUtils = new ShareUtils((Activity) context);
        shareUtils.shareWXMiniProgram(shareParamsBean.getId(),
                shareParamsBean.getPath(),
                shareParamsBean.getUrl(),
                shareParamsBean.getTitle(),
                shareParamsBean.getContent(),
                shareParamsBean.getImageUrl());
    }

    /**
     * @description 通过微信打开小程序
     */
    private void openMiniProgram(Context context, String msg) {
        JsParamsBean jsParamsBean = JsonUtil.parseJsonToBeanStrong(msg, JsParamsBean.class);
        JsShareParamsBean shareParamsBean = jsParamsBean.getData();
        ShareUtils shareUtils = new ShareUtils((Activity) context);
        // Only userName and path are used to open the mini program.
        shareUtils.tuneUpWeChatApplet(shareParamsBean.getUserName(), shareParamsBean.getPath());
    }

    /**
     * @description 跳转到学习页面的我的课
     */
    private void jumpStudyActivityCourse(Context context, String msg) {
        // Posted sticky, so a subscriber that registers after this activity finishes still
        // receives tab index 3.
        EventBus.getDefault().postSticky(ChangeTabeEvent.getInstance(3));
        ((Activity) context).finish();
    }

    /**
     * @description  NA 帮拨打电话
     * @param msg
     */
    private void phoneCall(Context mContext, String msg) {
        Map<String, Object> rs_map = (Map<String, Object>) JSONObject.parse(msg);
        Map<String, String> dataMap = (Map<String, String>) rs_map.get("data");
        Intent dial = new Intent();
        // ACTION_DIAL opens the dialer with the number filled in; it does not place the call.
        dial.setAction("android.intent.action.DIAL");
        String phoneCall = dataMap.get("phoneCall");
        if (StringUtils.isNullOrEmpty(phoneCall)) {
            ((Activity) mContext).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toasty.warning(mContext, "电话号码空").show();
                }
            });
            return;
        } else {
            // Adds the tel: scheme when absent, so 12345 becomes tel:12345. A value containing
            // tel: anywhere is kept as is.
            if (!phoneCall.contains("tel:")) {
                phoneCall = "tel:" + phoneCall;
            }
        }

        dial.setData(Uri.parse(phoneCall));
        mContext.startActivity(dial);
    }

    /**
     * 回调 H5
     *
     * @param context 上下文对象
     * @param msg     防止客户端二次回调，H5 传递的参数
     * @param object  回调数据
     */
    private static void callBackH5WitData(Context context, Map<String, String> msg, Object object) {
        // Reply envelope: code is always 1 here, and the payload goes in data.
        Map<String, Object> responseObj = new HashMap<>();
        responseObj.put("code", 1);// 0、失败 1、成功
        responseObj.put("callbackId", msg.get("callbackId"));
        responseObj.put("data", object);
        ((WebActivity) context).handleH5Callback(JsonUtil.objToJson(responseObj));
    }

    /**
     * 回调 H5
     *
     * @param context 上下文对象
     * @param msg     防止客户端二次回调，H5 传递的参数
     */
    private static void callBackH5WithoutData(Context context, Map<String, String> msg) {
        // Same envelope as callBackH5WitData but without a data key.
        Map<String, Object> responseObj = new HashMap<>();
        responseObj.put("code", 1);// 0、失败 1、成功
        responseObj.put("callbackId", msg.get("callbackId"));

        ((WebActivity) context).handleH5Callback(JsonUtil.objToJson(responseObj));
    }

    /**
     * 特殊的 Base64 编码方式
     *
     * @param str 需要转换的原始字符串
     * @return Base64 编码的 Json
     */
    private static String base64Json(String str) {
        String result = str;
        try {
            // Encodes the GB2312 bytes of the input. The DEFAULT flag inserts line breaks into
            // long output. If the charset is unsupported, the input string is returned unchanged.
            result = Base64.encodeToString(result.getBytes("GB2312"), Base64.DEFAULT);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * These overloads differ from the Context versions only in the type of their first parameter,
     * which decides the one called. Each just passes msg to the callback.
     */
    private void downloadFileNative(ICallBack back, String msg) {
        back.callBack(msg);
    }

    private void jumpNativePage(ICallBack back, String msg) {
        back.callBack(msg);
    }

    private void isInstalled(ICallBack back, String msg) {
        back.callBack(msg);
    }


    /**
     * Single-method callback that receives a message string.
     */
    public interface ICallBack {
        void callBack(String msg);
    }
}
