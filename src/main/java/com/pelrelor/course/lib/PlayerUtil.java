/*
 * Static entry points that turn course resource data into player launches, each by one of three
 * routes. The first builds a parameter bean (VodInfoBean, PlayBackInfoBean or LoginLiveBean) and
 * passes it to a singleton launcher (VodPlay, PlayBack or LoginLive) through chained setters that
 * end in startPlay or doLiveLogin. The second hands the ids to a player activity instance the
 * caller already holds, through its start or switch methods. The third navigates with ARouter to a
 * route chosen from an integer player type. Viewer names come from the user stored as JSON under
 * "userBean", and user ids come from the resource, with fixed fallbacks for both. The free-watch
 * variants differ from their full versions only in turning off full playback and setting an
 * allowed play time.
 */
package com.pelrelor.course.lib;

import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayLoginInfo;
import com.pelrelor.common.ui.lib.bean.UserBean;
import com.pelrelor.common.ui.lib.http.util.SPUtils;
import com.pelrelor.common.ui.lib.util.ApplicationUtils;
import com.pelrelor.common.ui.lib.util.LogUtils;
import com.pelrelor.common.ui.lib.widget.toast.Toasty;
import com.pelrelor.course.lib.bean.CcLiveBean;
import com.pelrelor.course.lib.bean.CcPointBean;
import com.pelrelor.course.lib.bean.CcRecordBean;
import com.pelrelor.course.lib.bean.VideoBean;
import com.pelrelor.player.player.aliyun.AliyunPlayerActivity;
import com.pelrelor.player.player.live.LoginLive;
import com.pelrelor.player.player.live.LoginLiveBean;
import com.pelrelor.player.player.playback.CoursePlayDetailDataBean;
import com.pelrelor.player.player.playback.PlayBack;
import com.pelrelor.player.player.playback.PlayBackInfoBean;
import com.pelrelor.player.player.playback.ReplayMixPlayActivity;
import com.pelrelor.player.player.vod.VodInfoBean;
import com.pelrelor.player.player.vod.VodPlay;
import com.pelrelor.player.player.vod.VodPlayerActivity;

import java.util.Map;

public class PlayerUtil {

    /**
     * 点播视频播放
     */
    public static void startVodPlayer(CcPointBean poin, String from) {
        // Collects the video parameters on a new VodInfoBean, then sets them and the directory
        // code on the shared VodPlay instance before calling startPlay last.
        VodInfoBean vodInfoBean = new VodInfoBean();
        String tempUserId = "YOUR_CC_USER_ID";
        // With a resource, its video id is used and full playback is allowed. An empty ccUserId
        // falls back to tempUserId: "" gives tempUserId, "abc" stays "abc". With null, only the
        // fixed user id is set, and no video id or full-play flag is set.
        if (poin != null) {
            vodInfoBean.setId(poin.ccVideoRecordId);
            vodInfoBean.setAllowPlayEntireVideo(true);
            vodInfoBean.setUserId(!TextUtils.isEmpty(poin.ccUserId) ? poin.ccUserId : tempUserId);
        } else {
            vodInfoBean.setUserId("YOUR_CC_USER_ID");
        }
        VodPlay.getInstance()
                .setVodPlayParam(vodInfoBean)
                .setDirectoryCode(from)
                .startPlay();

    }

    /**
     * Same flow as startVodPlayer, except full playback is turned off and freeWatchTime becomes
     * the allowed play time. Both are set before the null check, so they apply even when poin is
     * null.
     */
    public static void startVodPlayerFreeWatch(CcPointBean poin, String from, int freeWatchTime) {
        LogUtils.e("==startVodPlayerFreeWatch=freeWatchTime=" + freeWatchTime);
        VodInfoBean vodInfoBean = new VodInfoBean();
        vodInfoBean.setAllowPlayEntireVideo(false);
        vodInfoBean.setAllowPlayTime(freeWatchTime);
        String tempUserId = "YOUR_CC_USER_ID";
        if (poin != null) {
            vodInfoBean.setId(poin.ccVideoRecordId);
            vodInfoBean.setUserId(!TextUtils.isEmpty(poin.ccUserId) ? poin.ccUserId : tempUserId);
        } else {
            vodInfoBean.setUserId("YOUR_CC_USER_ID");
        }
        VodPlay.getInstance()
                .setVodPlayParam(vodInfoBean)
                .setDirectoryCode(from)
                .startPlay();

    }


    /**
     * Starts playback on the given VodPlayerActivity instead of through VodPlay. bean is read
     * without a null check, and ccUserId is passed as is: unlike startVodPlayer, an empty id gets
     * no fallback.
     */
    public static void startVodRecordPlay(VodPlayerActivity vodPlayActivity, CcPointBean bean, String mCourseParentFrom, String from) {
        VodInfoBean vodInfoBean = new VodInfoBean();
        vodInfoBean.setUserId(bean.ccUserId);
        vodInfoBean.setAllowPlayEntireVideo(true);
        vodInfoBean.setId(bean.ccVideoRecordId);
        vodPlayActivity.startPlay(vodInfoBean, mCourseParentFrom, from);
    }

    /**
     * The Aliyun path builds no parameter bean; it passes only the video id and the two source
     * codes.
     */
    public static void startAliVodRecordPlay(AliyunPlayerActivity aliyunPlayerActivity, VideoBean bean, String mCourseParentFrom, String from) {
        aliyunPlayerActivity.startPlay(bean.getVideoId(), mCourseParentFrom, from);
    }

    /**
     * Overload for the nested CcPointBean of CoursePlayDetailDataBean, read through getters; it
     * builds the same full-play VodInfoBean as the other overload.
     */
    public static void startVodRecordPlay(VodPlayerActivity vodPlayActivity, CoursePlayDetailDataBean.DirectoryModelBean.ResourceBean.CcPointBean bean, String mCourseParentFrom, String from) {
        VodInfoBean vodInfoBean = new VodInfoBean();
        vodInfoBean.setUserId(bean.getCcUserId());
        vodInfoBean.setAllowPlayEntireVideo(true);
        vodInfoBean.setId(bean.getCcVideoRecordId());
        vodPlayActivity.startPlay(vodInfoBean, mCourseParentFrom, from);
    }

    /**
     * Overload for the nested VideoBean; it makes the same call as the other
     * startAliVodRecordPlay.
     */
    public static void startAliVodRecordPlay(AliyunPlayerActivity aliyunPlayerActivity, CoursePlayDetailDataBean.DirectoryModelBean.ResourceBean.VideoBean bean, String mCourseParentFrom, String from) {
        aliyunPlayerActivity.startPlay(bean.getVideoId(), mCourseParentFrom, from);
    }

    /**
     * Builds the same full-play VodInfoBean as startVodRecordPlay but calls switchToPlay rather
     * than startPlay on the given activity. bean must be non-null and its user id gets no
     * fallback.
     */
    public static void switchVodPlay(VodPlayerActivity vodPlayActivity, CcPointBean bean, String mCourseParentFrom, String from) {
        VodInfoBean vodInfoBean = new VodInfoBean();
        vodInfoBean.setUserId(bean.ccUserId);
        vodInfoBean.setAllowPlayEntireVideo(true);
        vodInfoBean.setId(bean.ccVideoRecordId);
        vodPlayActivity.switchToPlay(vodInfoBean, mCourseParentFrom, from);
    }


    /**
     * Aliyun switch; only the video id and source codes reach switchToPlay.
     */
    public static void switchAliyunVodPlay(AliyunPlayerActivity aliyunPlayerActivity, VideoBean bean, String mCourseParentFrom, String from) {
        aliyunPlayerActivity.switchToPlay(bean.getVideoId(), mCourseParentFrom, from);
    }

    /**
     * Getter-based overload of switchVodPlay for the nested CcPointBean.
     */
    public static void switchVodPlay(VodPlayerActivity vodPlayActivity, CoursePlayDetailDataBean.DirectoryModelBean.ResourceBean.CcPointBean bean, String mCourseParentFrom, String from) {
        VodInfoBean vodInfoBean = new VodInfoBean();
        vodInfoBean.setUserId(bean.getCcUserId());
        vodInfoBean.setAllowPlayEntireVideo(true);
        vodInfoBean.setId(bean.getCcVideoRecordId());
        vodPlayActivity.switchToPlay(vodInfoBean, mCourseParentFrom, from);
    }

    /**
     * Same full-play VodInfoBean as switchVodPlay, handed to switchPlanToPlay instead of
     * switchToPlay.
     */
    public static void switchPlanVodPlay(VodPlayerActivity vodPlayActivity, CcPointBean bean, String mCourseParentFrom, String from) {
        VodInfoBean vodInfoBean = new VodInfoBean();
        vodInfoBean.setUserId(bean.ccUserId);
        vodInfoBean.setAllowPlayEntireVideo(true);
        vodInfoBean.setId(bean.ccVideoRecordId);
        vodPlayActivity.switchPlanToPlay(vodInfoBean, mCourseParentFrom, from);
    }

    /**
     * Getter-based overload of switchAliyunVodPlay for the nested VideoBean.
     */
    public static void switchAliyunVodPlay(AliyunPlayerActivity aliyunPlayerActivity, CoursePlayDetailDataBean.DirectoryModelBean.ResourceBean.VideoBean bean, String mCourseParentFrom, String from) {
        aliyunPlayerActivity.switchToPlay(bean.getVideoId(), mCourseParentFrom, from);
    }


    /**
     * 回放视频播放
     */
    public static void startReplayPlayer(CcRecordBean poin, PlayBack.PlayBackType playBackType, String from) {
        // Playback runs through the PlayBack singleton with full playback allowed; the viewer name
        // is taken from the stored user.
        LogUtils.e("==startReplayPlayer==");
        // Reads the stored user from its JSON form; the result may be null, and that case keeps
        // the fixed default name.
        UserBean userBean = SPUtils.getInstance().getObjFromJsonString("userBean", UserBean.class);
        PlayBackInfoBean playBackInfoBean = new PlayBackInfoBean();
        String name = "示例游客";
        // The nickname is used if it is non-empty; otherwise userName is used even when it is
        // empty. Example: nickName "" and userName "u1" gives "u1", and no stored user keeps the
        // default.
        if (userBean != null) {
            if (!TextUtils.isEmpty(userBean.getNickName())) {
                name = userBean.getNickName();
            } else {
                name = userBean.getUserName();
            }
        }
        playBackInfoBean.setUserName(name);
        playBackInfoBean.setAllowPlayEntireVideo(true);
        String tempUserId = "YOUR_CC_USER_ID";
        // With a record, its playback id, room id, watch password and user id are set, and an
        // empty user id falls back to tempUserId. With null, only the fixed user id is set.
        if (poin != null) {
            playBackInfoBean.setId(poin.ccPlayBackId);
            playBackInfoBean.setRoomId(poin.ccLiveRoomId);
            playBackInfoBean.setPassWord(poin.ccWatchPassword);
            playBackInfoBean.setUserId(!TextUtils.isEmpty(poin.ccUserId) ? poin.ccUserId : tempUserId);
        } else {
            playBackInfoBean.setUserId("YOUR_CC_USER_ID");
        }
        // The caller's playBackType is stored on the shared PlayBack instance along with the info
        // and directory code, all before startPlay runs.
        PlayBack.getInstance()
                .setLastPlayBackInfo(playBackInfoBean)
                .setDirectoryCode(from)
                .setPlayBackType(playBackType)
                .startPlay();

    }

    /**
     * Same name and record handling as startReplayPlayer, but full playback is off and
     * freeWatchTime is the allowed play time.
     */
    public static void startReplayPlayerFreeWatch(CcRecordBean poin, PlayBack.PlayBackType playBackType, String from, int freeWatchTime) {
        LogUtils.e("==startReplayPlayerFreeWatch=freeWatchTime=" + freeWatchTime);
        UserBean userBean = SPUtils.getInstance().getObjFromJsonString("userBean", UserBean.class);
        PlayBackInfoBean playBackInfoBean = new PlayBackInfoBean();
        String name = "示例游客";
        if (userBean != null) {
            if (!TextUtils.isEmpty(userBean.getNickName())) {
                name = userBean.getNickName();
            } else {
                name = userBean.getUserName();
            }
        }
        playBackInfoBean.setUserName(name);
        playBackInfoBean.setAllowPlayEntireVideo(false);
        playBackInfoBean.setAllowPlayTime(freeWatchTime);
        String tempUserId = "YOUR_CC_USER_ID";
        if (poin != null) {
            playBackInfoBean.setId(poin.ccPlayBackId);
            playBackInfoBean.setRoomId(poin.ccLiveRoomId);
            playBackInfoBean.setPassWord(poin.ccWatchPassword);
            playBackInfoBean.setUserId(!TextUtils.isEmpty(poin.ccUserId) ? poin.ccUserId : tempUserId);
        } else {
            playBackInfoBean.setUserId("YOUR_CC_USER_ID");
        }
        PlayBack.getInstance()
                .setLastPlayBackInfo(playBackInfoBean)
                .setDirectoryCode(from)
                .setPlayBackType(playBackType)
                .startPlay();

    }


    /**
     * Builds replay login info from the record and starts it on the given ReplayMixPlayActivity.
     * bean is read without a null check.
     */
    public static void startReplayRecordPlay(ReplayMixPlayActivity vodPlayActivity, CcRecordBean bean, String mCourseParentFrom, String from) {
        UserBean userBean = SPUtils.getInstance().getObjFromJsonString("userBean", UserBean.class);
        ReplayLoginInfo replayLoginInfo = new ReplayLoginInfo();
        replayLoginInfo.setRoomId(bean.ccLiveRoomId);
        // An empty ccUserId is replaced by the fixed user id before login.
        replayLoginInfo.setUserId(TextUtils.isEmpty(bean.ccUserId) ? "YOUR_CC_USER_ID" : bean.ccUserId);
        replayLoginInfo.setRecordId(bean.ccPlayBackId);
        // The viewer name here uses only userName, never the nickname, and is an empty string when
        // no user is stored, unlike the default name in startReplayPlayer.
        replayLoginInfo.setViewerName(userBean != null ? userBean.getUserName() : "");
        // The watch password is sent as the viewer token.
        replayLoginInfo.setViewerToken(bean.ccWatchPassword);
        vodPlayActivity.startPlay(replayLoginInfo, mCourseParentFrom, from);
    }

    /**
     * Getter-based overload for the nested RecordBean; it builds the same ReplayLoginInfo.
     */
    public static void startReplayRecordPlay(ReplayMixPlayActivity vodPlayActivity, CoursePlayDetailDataBean.DirectoryModelBean.ResourceBean.RecordBean bean, String mCourseParentFrom, String from) {
        UserBean userBean = SPUtils.getInstance().getObjFromJsonString("userBean", UserBean.class);
        ReplayLoginInfo replayLoginInfo = new ReplayLoginInfo();
        replayLoginInfo.setRoomId(bean.getCcLiveRoomId());
        replayLoginInfo.setUserId(TextUtils.isEmpty(bean.getCcUserId()) ? "YOUR_CC_USER_ID" : bean.getCcUserId());
        replayLoginInfo.setRecordId(bean.getCcPlayBackId());
        replayLoginInfo.setViewerName(userBean != null ? userBean.getUserName() : "");
        replayLoginInfo.setViewerToken(bean.getCcWatchPassword());
        vodPlayActivity.startPlay(replayLoginInfo, mCourseParentFrom, from);
    }

    /**
     * Builds the same ReplayLoginInfo as startReplayRecordPlay and hands it to switchToPlay
     * instead of startPlay.
     */
    public static void switchReplayPlay(ReplayMixPlayActivity vodPlayActivity, CcRecordBean bean, String mCourseParentFrom, String from) {
        UserBean userBean = SPUtils.getInstance().getObjFromJsonString("userBean", UserBean.class);
        ReplayLoginInfo replayLoginInfo = new ReplayLoginInfo();
        replayLoginInfo.setRoomId(bean.ccLiveRoomId);
        replayLoginInfo.setUserId(TextUtils.isEmpty(bean.ccUserId) ? "YOUR_CC_USER_ID" : bean.ccUserId);
        replayLoginInfo.setRecordId(bean.ccPlayBackId);
        replayLoginInfo.setViewerName(userBean != null ? userBean.getUserName() : "");
        replayLoginInfo.setViewerToken(bean.ccWatchPassword);
        vodPlayActivity.switchToPlay(replayLoginInfo, mCourseParentFrom, from);
    }

    /**
     * Getter-based overload of switchReplayPlay for the nested RecordBean.
     */
    public static void switchReplayPlay(ReplayMixPlayActivity replayMixPlayActivity, CoursePlayDetailDataBean.DirectoryModelBean.ResourceBean.RecordBean bean, String mCourseParentFrom, String from) {
        UserBean userBean = SPUtils.getInstance().getObjFromJsonString("userBean", UserBean.class);
        ReplayLoginInfo replayLoginInfo = new ReplayLoginInfo();
        replayLoginInfo.setRoomId(bean.getCcLiveRoomId());
        replayLoginInfo.setUserId(TextUtils.isEmpty(bean.getCcUserId()) ? "YOUR_CC_USER_ID" : bean.getCcUserId());
        replayLoginInfo.setRecordId(bean.getCcPlayBackId());
        replayLoginInfo.setViewerName(userBean != null ? userBean.getUserName() : "");
        replayLoginInfo.setViewerToken(bean.getCcWatchPassword());
        replayMixPlayActivity.switchToPlay(replayLoginInfo, mCourseParentFrom, from);
    }


    /**
     * 直播视频播放
     */
    public static void startLivePlayer(CcLiveBean poin, String from) {
        // A null live bean makes the call return with no login and no message.
        if (poin == null) {
            return;
        }
        UserBean userBean = SPUtils.getInstance().getObjFromJsonString("userBean", UserBean.class);
        LoginLiveBean loginLiveBean = new LoginLiveBean();
        String name = "示例游客";
        // Same name choice as the replay methods: a non-empty nickname, else userName, else the
        // fixed default when no user is stored.
        if (userBean != null) {
            if (!TextUtils.isEmpty(userBean.getNickName())) {
                name = userBean.getNickName();
            } else {
                name = userBean.getUserName();
            }
        }

        loginLiveBean.setAllowPlayEntireVideo(true);
        // The from code is stored as the course code of the live login.
        loginLiveBean.setCourseCode(from);
        loginLiveBean.setRoomId(poin.ccLiveRoomId);
        loginLiveBean.setPassWord(poin.ccWatchPassword);
        loginLiveBean.setViewerName(name);
        loginLiveBean.setUserId(TextUtils.isEmpty(poin.ccUserId) ? "YOUR_CC_USER_ID" : poin.ccUserId);
        // setLiveParams runs before doLiveLogin in the chain, so the login sees this bean.
        LoginLive.getInstance().setLiveParams(loginLiveBean).doLiveLogin();
    }

    /**
     * Overload that takes the room fields directly. A null or empty roomId returns without action,
     * an empty password is passed through, and an empty userId gets the fixed fallback.
     */
    public static void startLivePlayer(String roomId, String passWord, String userId, String from) {
        if (TextUtils.isEmpty(roomId)) {
            return;
        }
        UserBean userBean = SPUtils.getInstance().getObjFromJsonString("userBean", UserBean.class);
        LoginLiveBean loginLiveBean = new LoginLiveBean();
        String name = "示例游客";
        if (userBean != null) {
            if (!TextUtils.isEmpty(userBean.getNickName())) {
                name = userBean.getNickName();
            } else {
                name = userBean.getUserName();
            }
        }
        loginLiveBean.setAllowPlayEntireVideo(true);
        loginLiveBean.setCourseCode(from);
        loginLiveBean.setRoomId(roomId);
        loginLiveBean.setPassWord(passWord);
        loginLiveBean.setViewerName(name);
        loginLiveBean.setUserId(TextUtils.isEmpty(userId) ? "YOUR_CC_USER_ID" : userId);
        LoginLive.getInstance().setLiveParams(loginLiveBean).doLiveLogin();
    }


    /**
     * Same as startLivePlayer(CcLiveBean, String), but studyRecordTarget is also passed to
     * LoginLive between setting the params and logging in.
     */
    public static void startLivePlayer(CcLiveBean poin, String from, Map<String, String> studyRecordTarget) {
        if (poin == null) {
            return;
        }
        UserBean userBean = SPUtils.getInstance().getObjFromJsonString("userBean", UserBean.class);
        LoginLiveBean loginLiveBean = new LoginLiveBean();
        String name = "示例游客";
        if (userBean != null) {
            if (!TextUtils.isEmpty(userBean.getNickName())) {
                name = userBean.getNickName();
            } else {
                name = userBean.getUserName();
            }
        }

        loginLiveBean.setAllowPlayEntireVideo(true);
        loginLiveBean.setCourseCode(from);
        loginLiveBean.setRoomId(poin.ccLiveRoomId);
        loginLiveBean.setPassWord(poin.ccWatchPassword);
        loginLiveBean.setViewerName(name);
        loginLiveBean.setUserId(TextUtils.isEmpty(poin.ccUserId) ? "YOUR_CC_USER_ID" : poin.ccUserId);
        LoginLive.getInstance().setLiveParams(loginLiveBean).setStudyRecord(studyRecordTarget).doLiveLogin();
    }


    /**
     * Free-watch live login: the same null guard and name choice, with full playback off and
     * freeWatchTime as the allowed play time.
     */
    public static void startLivePlayerFreeWatch(CcLiveBean poin, String from, int freeWatchTime) {
        if (poin == null) {
            return;
        }
        UserBean userBean = SPUtils.getInstance().getObjFromJsonString("userBean", UserBean.class);
        LoginLiveBean loginLiveBean = new LoginLiveBean();
        String name = "示例游客";
        if (userBean != null) {
            if (!TextUtils.isEmpty(userBean.getNickName())) {
                name = userBean.getNickName();
            } else {
                name = userBean.getUserName();
            }
        }

        loginLiveBean.setAllowPlayEntireVideo(false);
        loginLiveBean.setAllowPlayTime(freeWatchTime);
        loginLiveBean.setCourseCode(from);
        loginLiveBean.setRoomId(poin.ccLiveRoomId);
        loginLiveBean.setPassWord(poin.ccWatchPassword);
        loginLiveBean.setViewerName(name);
        loginLiveBean.setUserId(TextUtils.isEmpty(poin.ccUserId) ? "YOUR_CC_USER_ID" : poin.ccUserId);
        LoginLive.getInstance().setLiveParams(loginLiveBean).doLiveLogin();
    }


    /**
     * Free-watch version of the raw-field overload, with the same empty-roomId guard and user id
     * fallback.
     */
    public static void startLivePlayerFreeWatch(String roomId, String passWord, String userId, String from, int freeWatchTime) {
        if (TextUtils.isEmpty(roomId)) {
            return;
        }
        UserBean userBean = SPUtils.getInstance().getObjFromJsonString("userBean", UserBean.class);
        LoginLiveBean loginLiveBean = new LoginLiveBean();
        String name = "示例游客";
        if (userBean != null) {
            if (!TextUtils.isEmpty(userBean.getNickName())) {
                name = userBean.getNickName();
            } else {
                name = userBean.getUserName();
            }
        }
        loginLiveBean.setAllowPlayEntireVideo(false);
        loginLiveBean.setAllowPlayTime(freeWatchTime);
        loginLiveBean.setCourseCode(from);
        loginLiveBean.setRoomId(roomId);
        loginLiveBean.setPassWord(passWord);
        loginLiveBean.setViewerName(name);
        loginLiveBean.setUserId(TextUtils.isEmpty(userId) ? "YOUR_CC_USER_ID" : userId);
        LoginLive.getInstance().setLiveParams(loginLiveBean).doLiveLogin();
    }


    /**
     * Picks the ARouter route from playerType. PlayerType.点播播放器 (6) opens a vod route and
     * PlayerType.直播回放播放器 (5) opens the replay mix player. Any other value, including 3 and 8, only
     * shows a warning toast. Example: playerType 6 with ali_vod 2 opens "/vod/ali_player", while
     * ali_vod 0 or 1 opens "/vod/player".
     */
    public static void startRecordPlay(String productCode, String courseCode, String directoryCode, String sourceCode,
                                       int playerType, long effectiveEnd, int whetherAudition, int ali_vod) {
        if (playerType == PlayerType.点播播放器.getType()) {
            // ARouter delivers these values as extras under the given key strings, so the keys
            // must match the names the target route reads.
            ARouter.getInstance().build(ali_vod == 2 ? "/vod/ali_player" : "/vod/player")
                    .withString("productCode", productCode)
                    .withBoolean("isAllowPlayEntireVideo", true)
                    .withString("courseCode", courseCode)
                    .withLong("effectiveEnd", effectiveEnd)
                    .withString("directoryCode", directoryCode)
                    .withString("resourceCode", sourceCode)
                    .withInt("vodPlayType", VodPlay.VodPlayType.录播.getType())
                    .withInt("whetherAudition", whetherAudition)
                    .navigation();
        } else if (playerType == PlayerType.直播回放播放器.getType()) {
            // The replay route ignores ali_vod and receives PlayBackType.录播.
            ARouter.getInstance().build("/replay/mix/player")
                    .withString("productCode", productCode)
                    .withBoolean("isAllowPlayEntireVideo", true)
                    .withString("courseCode", courseCode)
                    .withLong("effectiveEnd", effectiveEnd)
                    .withString("directoryCode", directoryCode)
                    .withString("resourceCode", sourceCode)
                    .withInt("playBackType", PlayBack.PlayBackType.录播.getType())
                    .withInt("whetherAudition", whetherAudition)
                    .navigation();
        } else {
            // The toast uses the application context, so it works without an activity reference.
            Toasty.warning(ApplicationUtils.getApp(), "课程暂未开始").show();
        }
    }


    /**
     * Live-replay routing sends no courseCode or effectiveEnd and has no Aliyun choice. The vod
     * branch always opens "/vod/player" with 直播回放, the replay branch uses PlayBackType.直播回放, and
     * other types show a warning toast.
     */
    public static void startReplayPlay(String productCode, String directoryCode, String sourceCode,
                                       int playerType, int whetherAudition) {
        if (playerType == PlayerType.点播播放器.getType()) {
            ARouter.getInstance().build("/vod/player")
                    .withString("productCode", productCode)
                    .withBoolean("isAllowPlayEntireVideo", true)
                    .withString("directoryCode", directoryCode)
                    .withString("resourceCode", sourceCode)
                    .withInt("vodPlayType", VodPlay.VodPlayType.直播回放.getType())
                    .withInt("whetherAudition", whetherAudition)
                    .navigation();
        } else if (playerType == PlayerType.直播回放播放器.getType()) {
            ARouter.getInstance().build("/replay/mix/player")
                    .withString("productCode", productCode)
                    .withBoolean("isAllowPlayEntireVideo", true)
                    .withString("directoryCode", directoryCode)
                    .withString("resourceCode", sourceCode)
                    .withInt("playBackType", PlayBack.PlayBackType.直播回放.getType())
                    .withInt("whetherAudition", whetherAudition)
                    .navigation();
        } else {
            Toasty.warning(ApplicationUtils.getApp(), "暂无视频").show();
        }
    }


    /**
     * Same routing and extras as startRecordPlay, except packageCode replaces productCode.
     */
    public static void startRecordPlayPackage(String packageCode, String courseCode, String directoryCode, String sourceCode,
                                              int playerType, long effectiveEnd, int whetherAudition, int ali_vod) {
        if (playerType == PlayerType.点播播放器.getType()) {
            ARouter.getInstance().build(ali_vod == 2 ? "/vod/ali_player" : "/vod/player")
                    .withString("packageCode", packageCode)
                    .withBoolean("isAllowPlayEntireVideo", true)
                    .withString("courseCode", courseCode)
                    .withLong("effectiveEnd", effectiveEnd)
                    .withString("directoryCode", directoryCode)
                    .withString("resourceCode", sourceCode)
                    .withInt("vodPlayType", VodPlay.VodPlayType.录播.getType())
                    .withInt("whetherAudition", whetherAudition)
                    .navigation();
        } else if (playerType == PlayerType.直播回放播放器.getType()) {
            ARouter.getInstance().build("/replay/mix/player")
                    .withString("packageCode", packageCode)
                    .withBoolean("isAllowPlayEntireVideo", true)
                    .withString("courseCode", courseCode)
                    .withLong("effectiveEnd", effectiveEnd)
                    .withString("directoryCode", directoryCode)
                    .withString("resourceCode", sourceCode)
                    .withInt("playBackType", PlayBack.PlayBackType.录播.getType())
                    .withInt("whetherAudition", whetherAudition)
                    .navigation();
        } else {
            Toasty.warning(ApplicationUtils.getApp(), "课程暂未开始").show();
        }
    }


    /**
     * Same routing as startReplayPlay, except packageCode replaces productCode.
     */
    public static void startReplayPlayPackage(String packageCode, String directoryCode, String sourceCode,
                                              int playerType, int whetherAudition) {
        if (playerType == PlayerType.点播播放器.getType()) {
            ARouter.getInstance().build("/vod/player")
                    .withString("packageCode", packageCode)
                    .withBoolean("isAllowPlayEntireVideo", true)
                    .withString("directoryCode", directoryCode)
                    .withString("resourceCode", sourceCode)
                    .withInt("vodPlayType", VodPlay.VodPlayType.直播回放.getType())
                    .withInt("whetherAudition", whetherAudition)
                    .navigation();
        } else if (playerType == PlayerType.直播回放播放器.getType()) {
            ARouter.getInstance().build("/replay/mix/player")
                    .withString("packageCode", packageCode)
                    .withBoolean("isAllowPlayEntireVideo", true)
                    .withString("directoryCode", directoryCode)
                    .withString("resourceCode", sourceCode)
                    .withInt("playBackType", PlayBack.PlayBackType.直播回放.getType())
                    .withInt("whetherAudition", whetherAudition)
                    .navigation();
        } else {
            Toasty.warning(ApplicationUtils.getApp(), "暂无视频").show();
        }
    }

    /**
     * Plan routing adds a taskCode extra and uses the 领学 type for both players. As in
     * startReplayPlay, the vod branch has no Aliyun option and sends no course code.
     */
    public static void startPlanPlayPackage(String packageCode, String taskCode, String directoryCode, String sourceCode,
                                            int playerType, int whetherAudition) {
        if (playerType == PlayerType.点播播放器.getType()) {
            ARouter.getInstance().build("/vod/player")
                    .withString("packageCode", packageCode)
                    .withBoolean("isAllowPlayEntireVideo", true)
                    .withString("directoryCode", directoryCode)
                    .withString("resourceCode", sourceCode)
                    .withString("taskCode", taskCode)
                    .withInt("vodPlayType", VodPlay.VodPlayType.领学.getType())
                    .withInt("whetherAudition", whetherAudition)
                    .navigation();
        } else if (playerType == PlayerType.直播回放播放器.getType()) {
            ARouter.getInstance().build("/replay/mix/player")
                    .withString("packageCode", packageCode)
                    .withBoolean("isAllowPlayEntireVideo", true)
                    .withString("directoryCode", directoryCode)
                    .withString("resourceCode", sourceCode)
                    .withString("taskCode", taskCode)
                    .withInt("playBackType", PlayBack.PlayBackType.领学.getType())
                    .withInt("whetherAudition", whetherAudition)
                    .navigation();
        } else {
            Toasty.warning(ApplicationUtils.getApp(), "暂无视频").show();
        }
    }


    /**
     * 课程类型
     */
    public enum CourseType {
        /**
         * Each constant carries a numeric code, 1 to 3, returned by getType for comparing with
         * integer fields.
         */
        直播回放课程(1),
        录播课程(2),
        音频课程(3),
        ;
        private int type;

        CourseType(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }

    /**
     * 播放器类型
     */
    public enum PlayerType {
        /**
         * The codes are 3, 5, 6 and 8, not consecutive, so comparisons must use getType, never
         * ordinal().
         */
        直播播放器(3),
        直播回放播放器(5),
        点播播放器(6),
        音频放器(8),
        ;
        private int type;

        PlayerType(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }


    /**
     * 启动音频播放
     */
    public static void startAudioPlayer(String packageCode, String courseCode, String directoryCode) {
        // Audio opens its own route with only the three codes; it sends no player type and no
        // playback flags.
        ARouter.getInstance().build("/curse/audio_detail")
                .withString("packageCode", packageCode)
                .withString("courseCode", courseCode)
                .withString("directoryCode", directoryCode)
                .navigation();
    }

}
