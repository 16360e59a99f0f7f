/*
 * Handles broadcasts from push notifications and routes the user to the screen the push payload
 * names. onReceive reads an int notification id and a JSON PushParamBean from the intent. It
 * cancels the notification for a logged-in user, or opens the login route otherwise. For the click
 * action it passes the parsed bean to goToTargetActivity, which opens a web page for action 1. For
 * action 2 it either starts one of three player screens from a nested JSON bean, or builds an
 * ARouter route whose extras are typed from androidParams. goTo feeds the same routing a fixed
 * JSON payload.
 */
package com.taltatra.jiaoyubd.push;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelrelor.common.ui.lib.http.util.JsonUtil;
import com.pelrelor.common.ui.lib.http.util.SPUtils;
import com.pelrelor.common.ui.lib.util.LogUtils;
import com.pelrelor.course.lib.PlayerUtil;
import com.pelrelor.course.lib.bean.CcLiveBean;
import com.pelrelor.course.lib.bean.CcPointBean;
import com.pelrelor.course.lib.bean.CcRecordBean;
import com.pelrelor.player.player.playback.PlayBack;

import java.util.Map;

/**
 * 推送通知回调
 */
public class NotificationReceiver extends BroadcastReceiver {

    /**
     * Intent extra key for the notification id; when the extra is absent the id reads as -1 and
     * neither cancelling nor the login check runs.
     */
    public static final String TYPE = "type";


    @Override
    public void onReceive(Context context, Intent intent) {
        LogUtils.e("=NotificationReceiver===onReceive==NotificationReceiver=");
        String action = intent.getAction();// 获取广播的动作
        int type = intent.getIntExtra(TYPE, -1);// 获取通知ID
        String pushParamBeanStr = intent.getStringExtra("PushParamBean");
        // The bean is parsed before the action is checked, so it is parsed for every broadcast,
        // not only clicks.
        PushParamBean pushParamBean = JsonUtil.parseJsonToBeanStrong(pushParamBeanStr, PushParamBean.class);


        if (type != -1) {
            // Login state comes from shared preferences under "sp_is_login"; a user who is not
            // logged in is sent to the login route and the notification is left shown.
            if (SPUtils.getInstance().getBoolean("sp_is_login")) {
                // 取消通知
                NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                notificationManager.cancel(type);
            } else {
                ARouter.getInstance().build("/mine/login").navigation();
            }
        }


        // This check runs after the login branch above, so for a logged-out user both the login
        // navigation and the target navigation are issued.
        if (action.equals("notification_clicked")) {

            goToTargetActivity(pushParamBean);

        }
    }

    /**
     * Sends a fixed JSON payload through goToTargetActivity, the same path a clicked notification
     * takes; the payload has action 2 and target "/live/player".
     */
    public static void goTo() {
        String json = "{\"action\":2,\"androidActionTarget\":\"/live/player\",\"androidParams\":{\"from\":1,\"courseCode\":\"F173b3144f830006\",\"ccLiveBean\":\"{\"ccLiveRoomId\":\"LIVE_ROOM_ID\",\"ccUserId\":\"CC_USER_ID\",\"ccWatchPassword\":\"WATCH_PASSWORD\"}\"},\"iOSActionTarget\":\"homeios\",\"iOSParams\":{\"iosExamId\":7},\"text\":\"testtesttest\",\"title\":\"test\"}";
        LogUtils.e("====json===" + json);
        PushParamBean pushParamBean = JsonUtil.parseJsonToBeanStrong(json, PushParamBean.class);
        goToTargetActivity(pushParamBean);
    }

    /**
     * Dispatches on action: 1 opens the "/base/web" route with h5PageUrl passed as "url", 2
     * chooses by androidActionTarget, and any other value does nothing.
     */
    private static void goToTargetActivity(PushParamBean pushParamBean) {
        //type 1打开H5界面，2跳转原生界面
        int type = pushParamBean.getAction();
        if (type == 1) {
            String url = pushParamBean.getH5PageUrl();
            ARouter.getInstance().build("/base/web").withString("url", url).navigation();
        } else if (type == 2) {
            Map<String, Object> androidParams = pushParamBean.getAndroidParams();


            // Each of the three player targets carries its bean as a JSON string inside
            // androidParams, which is parsed again into a player bean; a null parse result skips
            // the player start.
            if (pushParamBean.getAndroidActionTarget().equals("/live/player")) {
                String liveJson = (String) androidParams.get("ccLiveBean");
                LogUtils.e("====liveJson===" + liveJson);
                CcLiveBean ccLiveBean = JsonUtil.parseJsonToBean(liveJson, CcLiveBean.class);
                if (ccLiveBean != null) {
                    // The live player takes courseCode, while the replay and VOD players below
                    // take directoryCode from the same map.
                    PlayerUtil.startLivePlayer(ccLiveBean, (String) androidParams.get("courseCode"));
                    LogUtils.e("====ccLiveBean===");
                }
            } else if (pushParamBean.getAndroidActionTarget().equals("/replay/mix/player")) {
                CcRecordBean ccRecordBean = JsonUtil.parseJsonToBean((String) androidParams.get("ccRecordBean"), CcRecordBean.class);
                if (ccRecordBean != null) {
                    PlayerUtil.startReplayPlayer(ccRecordBean, PlayBack.PlayBackType.直播回放, (String) androidParams.get("directoryCode"));
                    LogUtils.e("====ccRecordBean===");
                }
            } else if (pushParamBean.getAndroidActionTarget().equals("/vod/player")) {
                CcPointBean ccPointBean = JsonUtil.parseJsonToBean((String) androidParams.get("ccPointBean"), CcPointBean.class);
                if (ccPointBean != null) {
                    PlayerUtil.startVodPlayer(ccPointBean, (String) androidParams.get("directoryCode"));
                    LogUtils.e("====ccPointBean===");
                }
            } else {

                // Any other target is opened as a plain ARouter route, but only when androidParams
                // is present; each entry becomes an extra typed by its runtime class, and values
                // of any other class are dropped.
                if (androidParams != null) {
                    Postcard build = ARouter.getInstance().build(pushParamBean.getAndroidActionTarget());

                    for (Map.Entry<String, Object> entry : androidParams.entrySet()) {
                        if (entry.getValue() instanceof Integer) {
                            // singleCourseId is always put as a long, even when the JSON value
                            // arrived as an Integer, so the target screen reads one type for it.
                            if ("singleCourseId".equals(entry.getKey())) {
                                build.withLong(entry.getKey(), (Integer) entry.getValue());
                            } else {
                                build.withInt(entry.getKey(), (Integer) entry.getValue());
                            }
                        } else if (entry.getValue() instanceof Long) {
                            build.withLong(entry.getKey(), (Long) entry.getValue());
                        } else if (entry.getValue() instanceof Float) {
                            build.withFloat(entry.getKey(), (Float) entry.getValue());
                        } else if (entry.getValue() instanceof Double) {
                            build.withDouble(entry.getKey(), (Double) entry.getValue());
                        } else if (entry.getValue() instanceof String) {
                            // These three keys may arrive as strings; they are trimmed and parsed
                            // to int, or to long for singleCourseId, so " 3" becomes int 3, while
                            // "abc" fails parsing and is kept as the original string.
                            if ("index".equals(entry.getKey()) || "itemIndex".equals(entry.getKey()) || "singleCourseId".equals(entry.getKey())) {
                                try {
                                    if ("singleCourseId".equals(entry.getKey())) {
                                        build.withLong(entry.getKey(), Long.parseLong(((String) entry.getValue()).trim()));
                                    } else {
                                        build.withInt(entry.getKey(), Integer.parseInt(((String) entry.getValue()).trim()));
                                    }
                                } catch (NumberFormatException e) {
                                    build.withString(entry.getKey(), (String) entry.getValue());
                                }
                            } else {
                                build.withString(entry.getKey(), (String) entry.getValue());
                            }
                        } else if (entry.getValue() instanceof Boolean) {
                            build.withBoolean(entry.getKey(), (Boolean) entry.getValue());
                        }
                    }
                    // Navigation runs once, after every entry has been added to the postcard.
                    build.navigation();
                }
            }
        }
    }
}
