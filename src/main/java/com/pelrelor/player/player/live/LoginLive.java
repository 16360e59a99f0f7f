/*
 * Keeps one shared LoginLive that collects live-room login details, logs in through DWLive and, on
 * success, opens the "/live/player" route with room and course extras. Callers first set the login
 * values with either setLiveParams overload, then optionally call setStudyRecord (the bean
 * overload clears the record), then call doLiveLogin. The fields set in those steps are read again
 * later, inside the login callback, rather than copied at call time. Invalid or missing input
 * shows a warning toast and returns early instead of throwing.
 */
package com.pelrelor.player.player.live;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bokecc.sdk.mobile.live.DWLive;
import com.bokecc.sdk.mobile.live.DWLiveLoginListener;
import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.pojo.LoginInfo;
import com.bokecc.sdk.mobile.live.pojo.PublishInfo;
import com.bokecc.sdk.mobile.live.pojo.RoomInfo;
import com.bokecc.sdk.mobile.live.pojo.TemplateInfo;
import com.bokecc.sdk.mobile.live.pojo.Viewer;
import com.pelrelor.common.ui.lib.base.BaseActivity;
import com.pelrelor.common.ui.lib.util.LogUtils;
import com.pelrelor.common.ui.lib.util.SystemUtils;
import com.pelrelor.common.ui.lib.widget.toast.Toasty;
import com.pelrelor.player.PlayerSDKHelper;

import java.util.Map;

/**
 * 此类作为登录管理类，主要是登录直播功能，实现单例功能，可以通过该类实现直播登录功能
 */
public class LoginLive {

    /**
     * Created lazily by getInstance. The invalid-input paths return this field rather than this,
     * so they hand back the shared instance.
     */
    static LoginLive mLoginLive;
    BaseActivity baseActivity = null;
    LoginInfo mLoginInfo;
    LoginLiveBean mLoginLiveBean;
    /**
     * Extra route values that onLogin looks up by key; null selects the shorter route, which uses
     * bean values only.
     */
    Map<String, String> studyRecord;

    private LoginLive() {
    }

    /**
     * Creates the instance on the first call and returns the same one on every later call.
     */
    static public LoginLive getInstance() {
        if (mLoginLive == null) {
            mLoginLive = new LoginLive();
        }
        return mLoginLive;
    }

    public LoginLive setLiveParams(LoginLiveBean mLoginLiveBean) {

        // The bean is stored before validation, and an earlier login's study record is dropped.
        // When roomId or passWord is empty, a warning is shown and mLoginInfo keeps its previous
        // value.
        this.mLoginLiveBean = mLoginLiveBean;
        this.studyRecord = null;
        if (mLoginLiveBean.getRoomId() == null || "".equals(mLoginLiveBean.getRoomId())) {
            Toasty.warning(PlayerSDKHelper.getContext(), "登录信息roomId不能为空").show();
            return mLoginLive;
        }
        if (mLoginLiveBean.getPassWord() == null || "".equals(mLoginLiveBean.getPassWord())) {
            Toasty.warning(PlayerSDKHelper.getContext(), "登录信息passWord不能为空").show();
            return mLoginLive;
        }
        if (mLoginLiveBean.getViewerName() == null || "".equals(mLoginLiveBean.getViewerName())) {
            // Writes the default into the caller's own bean object, so the caller sees the change
            // as well.
            mLoginLiveBean.setViewerName("游客");
        }
        // Built only after both checks pass, so a failed call leaves the previous login info in
        // place for doLiveLogin.
        mLoginInfo = new LoginInfo();
        mLoginInfo.setRoomId(mLoginLiveBean.getRoomId());
        mLoginInfo.setUserId("YOUR_CC_USER_ID");
        mLoginInfo.setViewerName(mLoginLiveBean.getViewerName());
        mLoginInfo.setViewerToken(mLoginLiveBean.getPassWord());
        return this;
    }

    /**
     * Must be called after the bean overload of setLiveParams, which resets this to null. The
     * string overload leaves it unchanged.
     */
    public LoginLive setStudyRecord(Map<String, String> studyRecord){
        this.studyRecord = studyRecord;
        return this;
    }

    /**
     * Builds mLoginInfo and a bean with this roomId, which onLogin reads for the route extras.
     */
    public LoginLive setLiveParams(String roomId, String passWord, String viewerName) {

        if (roomId == null || "".equals(roomId)) {
            Toasty.warning(PlayerSDKHelper.getContext(), "登录信息roomId不能为空").show();
            return mLoginLive;
        }
        if (passWord == null || "".equals(passWord)) {
            Toasty.warning(PlayerSDKHelper.getContext(), "登录信息passWord不能为空").show();
            return mLoginLive;
        }
        if (viewerName == null || "".equals(viewerName)) {
            viewerName = "游客";
        }
        // The new bean holds only roomId, so onLogin sends isAllowPlayEntireVideo true,
        // allowPlayTime 0 and a null courseCode.
        mLoginLiveBean = new LoginLiveBean();
        mLoginLiveBean.setRoomId(roomId);
        mLoginInfo = new LoginInfo();
        mLoginInfo.setRoomId(roomId);
        mLoginInfo.setUserId("YOUR_CC_USER_ID");
        mLoginInfo.setViewerName(viewerName);
        mLoginInfo.setViewerToken(passWord);
        return this;
    }

    /**
     * Synchronized on the instance so that two calls cannot register and start a login at the same
     * time. Returns early without logging in when no login info has been built, or when a
     * LivePlayDocActivity is already the current activity.
     */
    public synchronized LoginLive doLiveLogin() {
        baseActivity = null;
        if (mLoginInfo == null) {
            Toasty.warning(PlayerSDKHelper.getContext(), "登录信息LoginInfo不能为空").show();
            return mLoginLive;
        }
        if (SystemUtils.getCurrentActivity() instanceof LivePlayDocActivity) {
            return mLoginLive;
        }
        // 注册直播登录接口
        DWLive.getInstance().setDWLiveLoginParams(new DWLiveLoginListener() {
            @Override
            public void onLogin(TemplateInfo templateInfo, Viewer viewer, RoomInfo roomInfo, PublishInfo publishInfo) {
                if (templateInfo != null) {
                    LogUtils.e("LoginLive", "DWLive Login Success，" + "templateInfo type = " + templateInfo.getType());
                }
                // Checked again because the current activity can change while the login is in
                // progress. No route is opened while a LivePlayDocActivity is in front.
                if (SystemUtils.getCurrentActivity() instanceof LivePlayDocActivity) {
                    return;
                }

                // Keys missing from the map give null extras. For example, a record holding only
                // resourceCode sends null for the other seven keys.
                if(studyRecord != null){
                    ARouter.getInstance().build("/live/player")
                            .withBoolean("isAllowPlayEntireVideo", mLoginLiveBean.isAllowPlayEntireVideo())
                            .withInt("allowPlayTime", mLoginLiveBean.getAllowPlayTime())
                            .withString("roomId", mLoginLiveBean.getRoomId())
                            .withString("courseCode", mLoginLiveBean.getCourseCode())
                            .withString("directoryCode", studyRecord.get("directoryCode"))
                            .withString("resourceCode", studyRecord.get("resourceCode"))
                            .withString("subjectCode", studyRecord.get("subjectCode"))
                            .withString("beginTime", studyRecord.get("beginTime"))
                            .withString("endTime", studyRecord.get("endTime"))
                            .withString("whetherAudition", studyRecord.get("whetherAudition"))
                            .withString("productCode", studyRecord.get("productCode"))
                            .withString("packageCode", studyRecord.get("packageCode"))
                            .navigation();
                }else{
                    ARouter.getInstance().build("/live/player")
                            .withBoolean("isAllowPlayEntireVideo", mLoginLiveBean.isAllowPlayEntireVideo())
                            .withInt("allowPlayTime", mLoginLiveBean.getAllowPlayTime())
                            .withString("roomId", mLoginLiveBean.getRoomId())
                            .withString("courseCode", mLoginLiveBean.getCourseCode())
                            .navigation();
                }

            }

            @Override
            public void onException(DWLiveException e) {
                // A failure is only logged; no toast or navigation follows.
                LogUtils.e("LoginLive", "DWLive Login Failed" + e);
            }
        }, mLoginInfo);
        // 启动直播登录
        DWLive.getInstance().startLogin();

        return this;
    }

}
