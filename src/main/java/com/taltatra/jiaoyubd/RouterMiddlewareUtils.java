/*
 * Turns app deep-link URLs into in-app navigation. stringToURI first normalizes the string: for
 * mine URLs it merges the extra query pairs into the params JSON, and for every URL it
 * percent-encodes that JSON so java.net.URI accepts it. getUrlParamsJsonString then recovers the
 * JSON from the first query pair. processRoute takes the URI path as the route and sends four
 * player and web paths to private handlers, which read fields from the JSON and choose a logged-in
 * or free-watch start from the stored sp_is_login flag. Any other path opens through ARouter with
 * the JSON fields as typed extras, and failures end in a silent return or a printed stack trace.
 */
package com.taltatra.jiaoyubd;

import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelrelor.common.ui.lib.http.http.HttpUrlManager;
import com.pelrelor.common.ui.lib.http.util.JsonUtil;
import com.pelrelor.common.ui.lib.http.util.SPUtils;
import com.pelrelor.common.ui.lib.util.ApplicationUtils;
import com.pelrelor.common.ui.lib.util.StringUtils;
import com.pelrelor.common.ui.lib.util.XtStatisticsUtils;
import com.pelrelor.common.ui.lib.widget.toast.Toasty;
import com.pelrelor.course.lib.PlayerUtil;
import com.pelrelor.course.lib.bean.CcPointBean;
import com.pelrelor.player.player.playback.PlayBack;

import java.net.URI;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.Map;
import java.util.Set;

/**
 * dsec : 跳转拦截工具类
 */
public class RouterMiddlewareUtils {

    /**
     * Private constructor, since the class holds only static methods and is never instantiated.
     */
    private RouterMiddlewareUtils() {

    }

    public static void processRoute(String url) {

        URI uri = stringToURI(url);
        if (uri == null) {
            return;
        }

        try {

            String route = uri.getPath();
            if (TextUtils.isEmpty(route)) {
                return;
            }

            // The old route name is mapped to the record-detail page before dispatch, so it goes
            // through the generic ARouter path below.
            if ("/course/open_detail".equals(route)) {
                route = "/course/open_record_detail";
            }

            // May be null when the query is missing or its first pair has no value, and each
            // handler below checks for that.
            String params = getUrlParamsJsonString(uri);

            if ("/vod/player".equals(route)) {//点播/直播回放播放器
                go2RecordPlay(params);
                return;
            } else if ("/replay/mix/player".equals(route)) {
                go2ReplyDocPlay(params);
                return;
            } else if ("/live/player".equals(route)) {
                go2LivePlayer(params);
                return;
            } else if ("/base/web".equals(route)) {
                go2SpellGroup(params);//大咖拼课跳转
                return;
            }

            // Generic case: the route string must match a registered ARouter path, and the JSON
            // fields become extras under the same keys.
            Postcard postcard = ARouter.getInstance().build(route);

            if (!TextUtils.isEmpty(params)) {

                // The cast assumes a JSON object. A JSON array throws ClassCastException, which is
                // caught below, so no navigation happens.
                Map<String, Object> extras = (Map<String, Object>) JSON.parse(params);

                if (extras != null) {

                    Set<Map.Entry<String, Object>> entries = extras.entrySet();

                    for (Map.Entry<String, Object> entry : entries) {

                        // Only these six value types are copied, and nested objects, arrays and
                        // nulls are dropped. Example: {"id":12,"name":"a","tags":[1]} gives
                        // withInt("id",12) and withString("name","a") only.
                        if (entry.getValue() instanceof Integer) {
                            postcard.withInt(entry.getKey(), (Integer) (entry.getValue()));
                        } else if (entry.getValue() instanceof Long) {
                            postcard.withLong(entry.getKey(), (Long) (entry.getValue()));
                        } else if (entry.getValue() instanceof Float) {
                            postcard.withFloat(entry.getKey(), (Float) entry.getValue());
                        } else if (entry.getValue() instanceof Double) {
                            postcard.withDouble(entry.getKey(), (Double) entry.getValue());
                        } else if (entry.getValue() instanceof String) {
                            postcard.withString(entry.getKey(), (String) entry.getValue());
                        } else if (entry.getValue() instanceof Boolean) {
                            postcard.withBoolean(entry.getKey(), (Boolean) entry.getValue());
                        }
                    }
                }
            }

            // Reached even with no params, in which case the route opens with no extras.
            postcard.navigation();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 跳转播放界面
     */
    private static void go2RecordPlay(String params) {

        // Empty params shows a toast. Unparsable JSON makes parseObject throw, and processRoute
        // catches it.
        if (TextUtils.isEmpty(params)) {
            Toasty.normal(ApplicationUtils.getApp(), "跳转参数为空").show();
            return;
        }

        JSONObject json = JSONObject.parseObject(params);

        if (json == null) {
            return;
        }

        // The stored login flag chooses between the full player and the free-watch variant, which
        // is passed 5 as its last argument.
        boolean isALogin = SPUtils.getInstance().getBoolean("sp_is_login", false);

        String resourceCode = json.getString("directoryCode");
        // resourceType picks the player, and a value matching neither PlayerType shows the
        // unsupported toast. The comparisons unbox the Integer, which is why null is rejected
        // first.
        Integer resourceType = json.getInteger("resourceType");
        if (resourceType == null) {
            Toasty.normal(ApplicationUtils.getApp(), "不支持的跳转参数").show();
            return;
        }

        //直播回放播放
        if (PlayerUtil.PlayerType.直播回放播放器.getType() == resourceType) {

            if (isALogin) {
                PlayerUtil.startReplayPlayer(null, PlayBack.PlayBackType.录播, resourceCode);
            } else {
                PlayerUtil.startReplayPlayerFreeWatch(null, PlayBack.PlayBackType.录播, resourceCode, 5);
            }

            return;
        } else if(PlayerUtil.PlayerType.点播播放器.getType() == resourceType){

            // VOD playback needs the CC record and user ids, and either is null in the bean when
            // absent from the JSON.
            CcPointBean pointBean = new CcPointBean();
            pointBean.ccVideoRecordId = json.getString("ccVideoRecordId");
            pointBean.ccUserId = json.getString("ccUserId");

            if (isALogin) {
                PlayerUtil.startVodPlayer(pointBean, resourceCode);
            } else {
                PlayerUtil.startVodPlayerFreeWatch(pointBean, resourceCode, 5);
            }

            return;
        }

        Toasty.normal(ApplicationUtils.getApp(), "不支持的跳转参数").show();
    }

    /**
     * 直播回放文档播放器
     */
    private static void go2ReplyDocPlay(String params) {

        if (TextUtils.isEmpty(params)) {
            Toasty.normal(ApplicationUtils.getApp(), "跳转参数为空").show();
            return;
        }

        JSONObject json = JSONObject.parseObject(params);

        if (json == null) {
            return;
        }

        boolean isALogin = SPUtils.getInstance().getBoolean("sp_is_login", false);

        // Same start as the replay branch of go2RecordPlay, but resourceType is not checked, and
        // directoryCode may be null.
        String resourceCode = json.getString("directoryCode");

        if (isALogin) {
            PlayerUtil.startReplayPlayer(null, PlayBack.PlayBackType.录播, resourceCode);
        } else {
            PlayerUtil.startReplayPlayerFreeWatch(null, PlayBack.PlayBackType.录播, resourceCode, 5);
        }
    }

    /**
     * 直播间
     */
    private static void go2LivePlayer(String params) {

        if (TextUtils.isEmpty(params)) {
            Toasty.normal(ApplicationUtils.getApp(), "跳转参数为空").show();
            return;
        }

        JSONObject json = JSONObject.parseObject(params);

        if (json == null) {
            return;
        }

        boolean isALogin = SPUtils.getInstance().getBoolean("sp_is_login", false);

        // All four room fields are read by name and passed through as they are, so any missing key
        // becomes null.
        if(isALogin){

            PlayerUtil.startLivePlayer(json.getString("ccLiveRoomId")
                    , json.getString("ccWatchPassword"), json.getString("ccUserId"), json.getString("courseCode"));
        }else{
            PlayerUtil.startLivePlayerFreeWatch(json.getString("ccLiveRoomId")
                    , json.getString("ccWatchPassword"), json.getString("ccUserId"), json.getString("courseCode"), 5);
        }

    }

    /**
     *  拼团跳转
     */
    private static void go2SpellGroup(String params) {
        // Unlike the other handlers, empty params does nothing and shows no toast.
        if (!TextUtils.isEmpty(params)) {
            Map<String, Object> extras = (Map<String, Object>) JSON.parse(params);
            if (extras != null) {
                Set<Map.Entry<String, Object>> entries = extras.entrySet();
                Bundle bundle = new Bundle();
                for (Map.Entry<String, Object> entry : entries) {
                    String key = entry.getKey();
                    // Only three keys are kept. The casts throw ClassCastException when the JSON
                    // value has another type, for example "isSimulateWeChat":"true" as a string,
                    // and processRoute catches it.
                    if (key.equals("spellGroupId") || key.equals("url")) {
                        bundle.putString(key, (String) entry.getValue());
                    }
                    if (key.equals("isSimulateWeChat")) {
                        bundle.putBoolean(key, (Boolean) entry.getValue());
                    }
                }
                String spellGroupId = bundle.getString("spellGroupId");
                String url = bundle.getString("url");
                // Bundle.getBoolean returns false when the key was never put.
                boolean isSimulateWeChat = bundle.getBoolean("isSimulateWeChat");
                boolean isLogin = SPUtils.getInstance().getBoolean("sp_is_login", false);
                // A group id takes priority over url. A logged-out user gets a statistics record
                // and the login page, and this call opens no web page afterwards.
                if (!StringUtils.isNullOrEmpty(spellGroupId)) {
                    if (!isLogin) {
                        XtStatisticsUtils.setStatisticsParams(10, "WxPinTuan", spellGroupId);
                        ARouter.getInstance()
                                .build("/mine/login")
                                .navigation();
                        return;
                    }
                    // Goes straight through ARouter rather than processRoute, so this /base/web
                    // navigation does not come back into this method. The URL is the h5 base with
                    // the id appended, for example base + "?spellGroupId=88".
                    ARouter.getInstance()
                            .build("/base/web")
                            .withString("url", HttpUrlManager.getInstance().getBaseUrl("h5") + "?spellGroupId=" + spellGroupId)
                            .navigation();
                } else {
                    // Without a group id the given url opens unchanged, and a null url is passed
                    // through as well.
                    ARouter.getInstance()
                            .build("/base/web")
                            .withBoolean("isSimulateWeChat", isSimulateWeChat)
                            .withString("url", url)
                            .navigation();

                }
            }
        }
    }

    /**
     * 获取参数的json对象
     */
    public static String getUrlParamsJsonString(URI uri) {
        // Stays null unless a value can be read.
        String param = null;
        if (uri != null) {
            String query = uri.getQuery();
            if (!TextUtils.isEmpty(query)) {

                try {
                    // Only the first pair counts and its key name is ignored, so "params=X&b=2"
                    // and "p=X" both yield X.
                    String[] pairs = query.split("&");
                    if (pairs != null && pairs.length > 0) {

                        String paramKeyValue = pairs[0];
                        int findIndex = paramKeyValue.indexOf("=");
                        // findIndex > 0 needs a non-empty key and the upper bound needs a
                        // non-empty value, so "=X" and "params=" both give null.
                        if (findIndex > 0 && findIndex < paramKeyValue.length() - 1) {
                            // getQuery has already removed the URI escapes, and this decodes the
                            // value once more as form data, turning '+' into a space.
                            param = URLDecoder.decode(paramKeyValue.substring(findIndex + 1), "UTF-8");
                        }

                    }
                } catch (Exception e) {
                    // Decoding errors are swallowed and leave param null.
                    e.toString();
                }

            }
        }
        return param;
    }

    /**
     * 字符串转URI
     */
    public static URI stringToURI(String url) {
        // Null is returned for null, empty or scheme-less input and for any exception, including
        // URISyntaxException from the constructor below.
        URI ret = null;
        try {
            if (url != null && url.length() != 0 && url.contains("://")) {

                if (url.startsWith("xt://app.jy.cn/mine")) {

                    String[] parts = url.split("\\?");

                    String baseUrl = parts[0];
                    String[] params = parts[1].split("&");

                    // 将其余查询参数合并进 params 的 json 中
                    for (String pair : params) {
                        if (pair.startsWith("params")) {
                            // split("=") keeps only the text up to any second '=' in the value,
                            // and a params pair with no '=' throws, giving null.
                            String value = URLDecoder.decode(pair.split("=")[1], "UTF-8");

                            Map<String, String> paramsMap = JsonUtil.parseJsonToMapStr(value);

                            for (String otherPair : params) {
                                if (!otherPair.startsWith("params")) {
                                    String[] keyValue = otherPair.split("=", 2);
                                    // Values are copied without decoding and a pair with no '='
                                    // maps to "". A key already in the JSON is overwritten.
                                    paramsMap.put(keyValue[0], keyValue.length > 1 ? keyValue[1] : "");
                                }
                            }

                            url = baseUrl + "?params=" + JsonUtil.objToJson(paramsMap);
                            // Only the first params pair is used.
                            break;
                        }
                    }

                }

                // Everything after the first "params=" is percent-encoded, so braces and quotes in
                // the JSON do not break the URI. Text after a later "params=" is dropped because
                // only parts[1] is kept.
                String[] parts = url.split("params=");
                if (parts != null && parts.length > 1) {
                    String encodedParams = URLEncoder.encode(parts[1], "UTF-8");
                    url = parts[0] + "params=" + encodedParams;
                }
                ret = new URI(url);
            }
        } catch (Exception e) {
        }
        return ret;
    }

}
