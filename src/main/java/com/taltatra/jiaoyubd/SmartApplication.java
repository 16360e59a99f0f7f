/*
 * Application entry point that splits startup in two. onCreate always sets up the WebView data
 * directory and routing. secretInit starts the player, downloader, Umeng, push and UnicornInit
 * SDKs, and it runs here only when the protocol flag is stored and this is the main process;
 * otherwise SplashActivity calls it after the user agrees. logOut clears the stored login state
 * and announces it on EventBus, and jumpNativePage hands URLs to RouterMiddlewareUtils.
 */
package com.taltatra.jiaoyubd;

import android.os.Build;
import android.webkit.WebView;

import com.facebook.stetho.Stetho;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.util.FileDownloadLog;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.pelrelor.common.ui.lib.base.BaseApplication;
import com.pelrelor.common.ui.lib.bean.UserBean;
import com.pelrelor.common.ui.lib.http.util.SPUtils;
import com.pelrelor.common.ui.lib.util.StringUtils;
import com.pelrelor.common.ui.lib.util.SystemUtils;
import com.pelrelor.common.ui.lib.util.XtStatisticsUtils;
import com.pelrelor.common.ui.lib.widget.LollipopFixedWebView;
import com.igexin.sdk.PushManager;
import com.pelrelor.mine.unicorn.UnicornConfig;
import com.pelrelor.mine.unicorn.UnicornInit;
import com.pelrelor.player.PlayerSDKHelper;

import org.greenrobot.eventbus.EventBus;

public class SmartApplication extends BaseApplication {

    @Override
    public void onCreate() {
        super.onCreate();

        // WebView setup comes first because the data directory suffix must be set before any
        // WebView is created in the process.
        initPieWebView();
        initARouter();

        // Both conditions are required: without consent no SDK is started, and non-main processes
        // skip SDK startup.
        if (SPUtils.getInstance().getBoolean("sp_is_protocol_agreed_161", false) && SystemUtils.isMainProcess(this)) {
            secretInit();
        }
    }


    @Override
    public void secretInit() {
        //播放器初始化
        PlayerSDKHelper.initPlayer(this);

        FileDownloadLog.NEED_LOG = false;
        FileDownloader.setup(this);

        UMConfigure.setLogEnabled(false);
        initUmShare();
        MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_NORMAL);

        //推送
        initPush();

        initQiyu();

        // The environment string defaults to "release", and only exactly "test" turns on Stetho's
        // dumpapp and WebKit inspector.
        String domain = SPUtils.getInstance().getString("env", "release");
        if (domain.equals("test")) {
            //测试环境下启用 Stetho 调试
            Stetho.initialize(Stetho.newInitializerBuilder(this)
                    .enableDumpapp(Stetho.defaultDumperPluginsProvider(this))
                    .enableWebKitInspector(Stetho.defaultInspectorModulesProvider(this))
                    .build());

            initAnalysys(true);
        } else {
            initAnalysys(false);
        }


    }

    private void initAnalysys(boolean debug) {

    }


    private void initPieWebView() {
        try {
            //Android P 起限制多个进程共用 WebView 数据目录，按进程名设置目录后缀
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // Application.getProcessName exists only from API 28, so it stays inside the
                // version check, and using it gives each process its own directory. Exceptions are
                // ignored so a failure here does not stop onCreate.
                String processName = getProcessName();
                WebView.setDataDirectorySuffix(processName);
                LollipopFixedWebView.setDataDirectorySuffix(processName);
            }
        } catch (Exception ignored) {

        }
    }

    public void initUmShare() {
        UMConfigure.preInit(this, "YOUR_UMENG_APP_KEY", "guanwang");

        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", null, UMConfigure.DEVICE_TYPE_PHONE, "");

        getResources().getString(R.string.wx_app_id);

        //        友盟数据分析
        if (SPUtils.getInstance().getBoolean("sp_is_login")) {
            // Umeng profile sign-in uses the stored user's nickname, and no sign-in is sent when
            // there is no user or the nickname is empty.
            UserBean userBean = SPUtils.getInstance().getObjFromJsonString("userBean", UserBean.class);
            if (userBean != null && !StringUtils.isNullOrEmpty(userBean.getNickName())) {
                MobclickAgent.onProfileSignIn(userBean.getNickName());
            }
        } else {
            MobclickAgent.onProfileSignOff();
        }
    }

    private void initQiyu() {
        UnicornInit.init(this);
    }

    @Override
    public void onTerminate() {
        // only what secretInit started, i.e. after the protocol was agreed, is shut down
        if (SPUtils.getInstance().getBoolean("sp_is_protocol_agreed_161", false)) {
            PlayerSDKHelper.onAppTerminate();
        }
        super.onTerminate();
    }

    @Override
    public void logOut() {
        // Local state is cleared before the events are posted, so subscribers that read
        // preferences already see a logged-out user.
        SPUtils.getInstance().putBoolean("sp_is_login", false);
        SPUtils.getInstance().remove("userBean", true);
        EventBus.getDefault().post("event_logout_account");
        EventBus.getDefault().post("LOGOUT_SUC_EVENT_MSG");
        UnicornConfig.getUnicornConfig(this).loginOut();
        XtStatisticsUtils.getActivityParams().clear();
        MobclickAgent.onProfileSignOff();


    }

    @Override
    public void jumpNativePage(String url) {
        RouterMiddlewareUtils.processRoute(url);
    }

    @Override
    public void isPush(boolean isPush) {
        super.isPush(isPush);
    }

    private void initNim() {

    }

    private void initPush() {
        PushManager.getInstance().initialize(this);
        // The client id may still be null right after initialize. It is stored only when present,
        // so an earlier stored id is kept.
        String clientId = PushManager.getInstance().getClientid(this);
        if (clientId != null) {
            SPUtils.getInstance().putString("getui_clientid", clientId);
        }
    }

}
