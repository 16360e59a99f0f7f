/*
 * Launch screen that gates the app on the privacy protocol. onCreate first forces a one-time
 * logout for installs not yet marked with logout version 200, then drops duplicate launcher starts
 * when the task already exists. Without the stored agreement flag it shows the protocol dialog,
 * and a second one if that is refused. Agreeing stores the flag, runs SmartApplication.secretInit
 * and continues, while refusing twice closes the activity. handleTurnTo writes the fixed category
 * and project codes, starts CheckProjectService and opens the next activity.
 */
package com.taltatra.jiaoyubd;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.pelrelor.common.ui.lib.base.BaseApplication;
import com.pelrelor.common.ui.lib.http.util.SPUtils;
import com.pelrelor.common.ui.lib.statistics.ButtonEventEnum;
import com.pelrelor.common.ui.lib.statistics.StatisticsUtils;
import com.pelrelor.common.ui.lib.util.LogUtils;
import com.pelrelor.common.ui.lib.widget.dialog.UserProtocolDialog;
import com.pelrelor.questionbank.lib.project.QB_ChooseProjectActivity;

import java.lang.ref.WeakReference;

/**
 * desc : 开屏
 * function：判断用户协议；转至不同页面
 */

public class SplashActivity extends AppCompatActivity {

    public static final int DELAY_MILLION_SECONDS = 1000;
    /**
     * Static start time, used only for the elapsed-time log in initData.
     */
    private static long time;
    /**
     * Weak-reference handler whose pending messages are removed in onDestroy.
     */
    private final StartHandler mHandler = new StartHandler(this);
    /**
     * Copy of the stored agreement flag taken in initData. Agreeing in a dialog does not change
     * it, so the statistics calls in onResume and onPause stay off for this instance.
     */
    boolean agreed = false;
    private UserProtocolDialog mDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        logoutOldVersion();
        // On a relaunch from the launcher while the task is alive, the splash would sit on top of
        // the running screens, so it closes and the existing task shows instead.
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            String action = intent.getAction();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action)) {
                finish();
                return;
            }
        }

        initData();
    }

    private void initData() {
        time = System.currentTimeMillis();
        agreed = SPUtils.getInstance().getBoolean("sp_is_protocol_agreed_161", false);
        if (!agreed) {
            mDialog = new UserProtocolDialog(this, true);
            mDialog.setOnItemClickListener(new UserProtocolDialog.OnItemClickListener() {
                @Override
                public void onConfirm(UserProtocolDialog dialog, View view) {
                    dialog.dismiss();
                    // The flag is written before secretInit so later cold starts run secretInit
                    // from SmartApplication.onCreate instead.
                    SPUtils.getInstance().putBoolean("sp_is_protocol_agreed_161", true);
                    ((SmartApplication) getApplication()).secretInit();
                    handleTurnTo();
                }

                @Override
                public void onCancel(UserProtocolDialog dialog, View view) {
                    dialog.dismiss();
                    // A first refusal only leads to the second dialog and stores nothing.
                    showSecondDialog();
                }
            });
            mDialog.show();

        } else {
            LogUtils.e("=1=SplashActivity=1=" + (System.currentTimeMillis() - time));
            handleTurnTo();
        }
    }

    private void showSecondDialog() {
        UserProtocolDialog mDialog = new UserProtocolDialog(this, false);
        mDialog.setOnItemClickListener(new UserProtocolDialog.OnItemClickListener() {
            @Override
            public void onConfirm(UserProtocolDialog dialog, View view) {
                dialog.dismiss();
                SPUtils.getInstance().putBoolean("sp_is_protocol_agreed_161", true);
                ((SmartApplication) getApplication()).secretInit();
                handleTurnTo();
            }

            @Override
            public void onCancel(UserProtocolDialog dialog, View view) {
                dialog.dismiss();
                // A second refusal finishes without storing anything, so the dialog returns on the
                // next launch.
                finish();
            }
        });
        mDialog.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (agreed) {
            StatisticsUtils.onResume(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (agreed) {
            StatisticsUtils.onPause(this);
            StatisticsUtils.onEventClick(this, ButtonEventEnum.启动);
        }
    }

    private void handleTurnTo() {
        Intent intent;
        SPUtils.getInstance().putString("key_category_code", "T178b58be468000d");
        SPUtils.getInstance().putString("key_project_code", "T175b16b49b800c6");
        // The code literal is non-empty, so the else branch runs: MainActivity opens and
        // CheckProjectService starts.
        if (TextUtils.isEmpty("T175b16b49b800c6")) {
            intent = new Intent(SplashActivity.this, QB_ChooseProjectActivity.class);
            intent.putExtra("from_splash", true);
        } else {
            intent = new Intent(SplashActivity.this, MainActivity.class);
            // From API 26 a service started while the app may be in the background must be started
            // as a foreground service, hence startForegroundService.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(new Intent(this, CheckProjectService.class));
            } else {
                startService(new Intent(this, CheckProjectService.class));
            }
        }
        startActivity(intent);
        // Finishing removes the splash from the back stack.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //清空消息和回调防止内存泄露
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    private void logoutOldVersion() {
        int xtLogoutSysVersion = SPUtils.getInstance().getInt("xt_logout_version");
        // Logs out a logged-in user once. With sp_is_login true and any stored version other than
        // 200, logOut runs, and 200 is then written so later launches skip it.
        if (SPUtils.getInstance().getBoolean("sp_is_login") && xtLogoutSysVersion != 200) {
            BaseApplication.getInstance().logOut();
        }

        SPUtils.getInstance().putInt("xt_logout_version", 200);
    }

    private static class StartHandler extends Handler {
        /**
         * The weak reference lets the activity be collected while a message is pending, and
         * handleMessage checks it before use.
         */
        private final WeakReference<SplashActivity> mActivity;

        public StartHandler(SplashActivity activity) {
            mActivity = new WeakReference<>(activity);
        }


        @Override
        public void handleMessage(Message msg) {
            // Same navigation as handleTurnTo, run only while the activity is still reachable.
            if (mActivity.get() != null) {
                Intent intent;
                SPUtils.getInstance().putString("key_category_code", "T178b58be468000d");
                SPUtils.getInstance().putString("key_project_code", "T175b16b49b800c6");
                if (TextUtils.isEmpty("T175b16b49b800c6")) {
                    intent = new Intent(mActivity.get(), QB_ChooseProjectActivity.class);
                    intent.putExtra("from_splash", true);
                } else {
                    intent = new Intent(mActivity.get(), MainActivity.class);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        mActivity.get().startForegroundService(new Intent(mActivity.get(), CheckProjectService.class));
                    } else {
                        mActivity.get().startService(new Intent(mActivity.get(), CheckProjectService.class));
                    }
                }


                mActivity.get().startActivity(intent);
                mActivity.get().finish();
            }
        }
    }

}
