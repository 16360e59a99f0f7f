/*
 * Backs the settings screen. It loads saved toggles into the checkboxes and writes each change
 * straight back to SPUtils. onResume refreshes the version, cache size and login label each time
 * the screen shows. One click handler routes every tappable row to navigation, cache clearing,
 * logout, the update check or sharing files. Update results arrive through showUpdateInfo, which
 * hands the newest version to checkUpdate to pick a dialog by update type. commonDialog is reused
 * by the clear-cache and logout flows, so their listeners dismiss whichever dialog was created
 * last.
 */
package com.pelrelor.mine.setting;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelrelor.common.ui.lib.base.BaseActivity;
import com.pelrelor.common.ui.lib.base.BaseApplication;
import com.pelrelor.common.ui.lib.click.annotation.ClickLimit;
import com.pelrelor.common.ui.lib.http.util.SPUtils;
import com.pelrelor.common.ui.lib.share.ShareUtils;
import com.pelrelor.common.ui.lib.util.AppUtils;
import com.pelrelor.common.ui.lib.util.CacheUtil;
import com.pelrelor.common.ui.lib.util.FileUtils;
import com.pelrelor.common.ui.lib.util.SystemUtils;
import com.pelrelor.common.ui.lib.util.ZipUtils;
import com.pelrelor.common.ui.lib.util.permission.PermissionUtil;
import com.pelrelor.common.ui.lib.util.permission.RxPermissions;
import com.pelrelor.common.ui.lib.util.update.UpdateBean;
import com.pelrelor.common.ui.lib.util.update.manager.DownloadConfigManagers;
import com.pelrelor.common.ui.lib.widget.dialog.CommonDialog;
import com.pelrelor.common.ui.lib.widget.dialog.UpdateDialog;
import com.pelrelor.common.ui.lib.widget.toast.Toasty;
import com.pelrelor.mine.R;
import com.pelrelor.mine.R2;

import java.io.File;

/**
 * 设置页面
 */
public class SettingActivity extends BaseActivity<SettingPresenter> implements ISettingView {
    @BindView(R2.id.rePersonalData)
    RelativeLayout rePersonalData;
    @BindView(R2.id.cbBindWX)
    CheckBox cbBindWX;
    @BindView(R2.id.rlBindWX)
    RelativeLayout rlBindWX;
    @BindView(R2.id.cbAllowDownload)
    CheckBox cbAllowDownload;
    @BindView(R2.id.reAllowDownload)
    RelativeLayout reAllowDownload;
    @BindView(R2.id.cbPermitPlay)
    CheckBox cbPermitPlay;
    @BindView(R2.id.rlPermitPlay)
    RelativeLayout rlPermitPlay;
    @BindView(R2.id.tvCacheSize)
    TextView tvCacheSize;
    @BindView(R2.id.reClearCache)
    RelativeLayout reClearCache;
    @BindView(R2.id.rlFocusWX)
    RelativeLayout rlFocusWX;
    @BindView(R2.id.tvCurrentVersion)
    TextView tvCurrentVersion;
    @BindView(R2.id.reCheckUpdate)
    RelativeLayout reCheckUpdate;
    @BindView(R2.id.tvExit)
    TextView tvExit;
    @BindView(R2.id.llLog)
    LinearLayout llLog;

    private RxPermissions rxPermissions;
    /**
     * Kept in a field so the button lambdas built with the dialog can dismiss it.
     */
    private UpdateDialog mUpdateDialog;
    private DownloadConfigManagers mDownloadConfigManagers;
    /**
     * Shared by the clear-cache and logout dialogs; onViewClick and the logout listeners dismiss
     * whatever instance was assigned most recently.
     */
    CommonDialog commonDialog;
    private long lastTitleClickTime = 0L;

    @Override
    protected SettingPresenter initPresenter() {
        // The presenter is built with this activity, which is the ISettingView that showUpdateInfo
        // belongs to.
        return new SettingPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutView(R.layout.activity_setting);
    }

    @Override
    public void initData() {
        setTitle("设置");
        //获取是否绑定微信
        boolean isBindWX = SPUtils.getInstance().getBoolean("is_bind_wx");
        cbBindWX.setChecked(isBindWX);
        cbBindWX.setOnCheckedChangeListener((buttonView, isChecked) -> {
        });
        //4g/5g网络下是否允许下载
        boolean isAllowDownload = SPUtils.getInstance().getBoolean("is_mobilenet_download_video");
        cbAllowDownload.setChecked(isAllowDownload);

        // Each toggle is persisted at once, so no save step is needed when leaving the screen.
        cbAllowDownload.setOnCheckedChangeListener((buttonView, isChecked) -> SPUtils.getInstance().putBoolean("is_mobilenet_download_video", isChecked));
        //是否允许后台播放 默认开启
        boolean isPermitBackgroundPlay = SPUtils.getInstance().getBoolean("is_permit_background_play", true);
        cbPermitPlay.setChecked(isPermitBackgroundPlay);
        cbPermitPlay.setOnCheckedChangeListener((buttonView, isChecked) -> SPUtils.getInstance().putBoolean("is_permit_background_play", isChecked));

        rxPermissions = new RxPermissions(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Done in onResume rather than initData so values changed on other screens, such as login
        // state, show on return.
        tvCurrentVersion.setText("当前版本号V" + SystemUtils.getAppVersion());
        // Without the storage permission the size is not read and "0KB" is shown instead.
        if (ContextCompat.checkSelfPermission(SystemUtils.getCurrentActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            tvCacheSize.setText(CacheUtil.getInstance().getCacheSize(this));
        } else {
            tvCacheSize.setText("0KB");
        }

        // Same key as the personal-data and exit branches, so the label matches what a tap on it
        // will do.
        boolean loginState = SPUtils.getInstance().getBoolean("sp_is_login");
        if (loginState) {
            tvExit.setText("退出登录");
        } else {
            tvExit.setText("去登录");
        }
    }

    @ClickLimit
    @OnClick({R2.id.rePersonalData, R2.id.reClearCache, R2.id.rlFocusWX, R2.id.reCheckUpdate, R2.id.tvExit, R2.id.rlPrivacyManage
            , R2.id.tv_toolbar_title
            , R2.id.tvShareLog
            , R2.id.tvShareHb})
    void onViewClicked(View view) {
        // Branches compare against R.id values; an id in the annotation list with no branch below
        // is ignored.
        int id = view.getId();
        if (id == R.id.rePersonalData) {
            //个人资料
            boolean loginState = SPUtils.getInstance().getBoolean("sp_is_login");
            if (loginState) {
                ARouter.getInstance().build("/mine/user_info").navigation();
            } else {
                ARouter.getInstance().build("/mine/login").navigation();
            }
        } else if (id == R.id.reClearCache) {
            //清除缓存
            PermissionUtil permissionUtil = new PermissionUtil(this);
            // Missing permission shows the explanation dialog and returns, so the confirmation
            // only appears on a later tap once the permission is held.
            if (permissionUtil.isNotHavePermision(103)) {
                permissionUtil.showPermissionDialog("图片分享、文件下载需要存储权限，该功能需要申请您的存储权限才可使用。", 103);
                return;
            }
            /*
             * 创建对话框
             */
            commonDialog = new CommonDialog.Builder(this)
                    .setNegative(this::onViewClick)
                    .setPositive(this::onViewClick)
                    .setMessage("确定要清除缓存吗？")
                    .create();
            // Both buttons route to onViewClick, which tells them apart by view id.
            commonDialog.show();

        } else if (id == R.id.rlFocusWX) {
            //关注微信公众号
            ARouter.getInstance().build("/mine/wx_official_account").navigation();

        } else if (id == R.id.reCheckUpdate) {
            //检查更新
            mPresenter.checkUpdateNew();

        } else if (id == R.id.tvExit) {
        /*
         * 退出登录-如果已经登录，则退出登录，并显示提示登录按钮
         * 如果没有登录，则立即登录。
         */
            boolean loginState = SPUtils.getInstance().getBoolean("sp_is_login");
            // Logged-in users get a cancelable confirmation; the actual logout happens only in the
            // positive listener.
            if (loginState) {
                //已经登录
                commonDialog = new CommonDialog.Builder(this)
                        .setCanceledOnTouchOutside(true)
                        .setCancelable(true)
                        .setMessage("您确定要退出吗？")
                        .setPositive("确定", new View.OnClickListener() {
                            @Override
                            @ClickLimit
                            public void onClick(View v) {
                                // Dismissed before logOut so the dialog does not outlive the
                                // navigation that follows.
                                commonDialog.dismiss();
                                ((BaseApplication) getApplication()).logOut();
                                ARouter.getInstance().build("/app/main").navigation();
                                // Updated directly because onResume may not run again before the
                                // user sees this screen.
                                tvExit.setText("去登录");
                            }
                        })
                        .setNegative("取消", new View.OnClickListener() {
                            @Override
                            @ClickLimit
                            public void onClick(View v) {
                                commonDialog.dismiss();
                            }
                        })
                        .create();
                commonDialog.show();

            } else {
                //如果没有登录，则立即登录。
                ARouter.getInstance().build("/mine/login").navigation();
            }
        } else if (id == R.id.rlPrivacyManage) {
            //跳转到隐私管理 页面
            ARouter.getInstance().build("/mine/privacy_manage").navigation();

        } else if (id == R.id.tv_toolbar_title) {
            //标题点击不做处理
        } else if (id == R.id.tvShareLog) {
            //1、分享日志
            String logZipPath;
            // From Android Q on, the log is read under the app-private root's Documents folder.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                logZipPath = FileUtils.privateRootDir + "Documents/bokecc_log/bokecc_sdk.log";
            } else {
                // Below Android Q the log sits beside the app folder, not inside it: if
                // publicRootDir were "/sdcard/pelrelor/taltatra/", the result would be
                // "/sdcard/bokecc_log/bokecc_sdk.log".
                logZipPath = FileUtils.publicRootDir.replace("pelrelor/taltatra" + File.separator, "") + "bokecc_log/bokecc_sdk.log";
            }
            // The computed path is handed to ShareUtils as is.
            new ShareUtils(this).shareFileToWeiXin(logZipPath);
        } else if (id == R.id.tvShareHb) {
            //2、分享缓存文件夹
            showLoadingDialog("文件压缩中...");

            // Zipping runs off the main thread; the loading dialog shown just before stays up
            // until the post below runs.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    String filesZipPath;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        filesZipPath = FileUtils.privateRootDir + "Documents/metadata";
                    } else {
                        // Uses the same derivation as the log path: the app folder segment is
                        // stripped from publicRootDir before appending "metadata".
                        filesZipPath = FileUtils.publicRootDir.replace("pelrelor/taltatra" + File.separator, "") + "metadata";
                    }
                    // The zip goes beside the folder, e.g. ".../Documents/metadata" becomes
                    // ".../Documents/metadata.zip"; String.replace changes every occurrence of
                    // "metadata" in the path.
                    String zipFile = filesZipPath.replace("metadata", "metadata.zip");
                    //压缩文件夹
                    ZipUtils.zipFolder(filesZipPath, zipFile);
                    // Posting to the clicked view moves back to the UI thread, which dismissing
                    // the dialog and starting the share need.
                    view.post(new Runnable() {
                        @Override
                        public void run() {
                            dismissLoadingDialog();
                            new ShareUtils(SettingActivity.this).shareFileToWeiXin(zipFile);
                            Log.e("Share", "==zipPath==" + zipFile);
                        }
                    });
                }
            }).start();
        }
    }

    /**
     * Click target for both clear-cache dialog buttons; other ids fall through with no effect.
     */
    public void onViewClick(View view) {
        int id = view.getId();
        if (id == R.id.tvPositive) {
            // Clearing runs on a worker thread, and runOnUiThread then shows the new size once it
            // finishes.
            new Thread(() -> {
                //清除缓存
                CacheUtil cacheUtil = CacheUtil.getInstance();
                cacheUtil.clearCache(this);
                runOnUiThread(() -> tvCacheSize.setText(CacheUtil.getInstance().getCacheSize(this)));
            }).start();
            // Runs right after the thread starts, so the dialog closes before clearing is done.
            commonDialog.dismiss();
        } else if (id == R.id.tvNegative) {
            commonDialog.dismiss();
        }
    }

    @Override
    public void showUpdateInfo(UpdateBean updateBean) {
        // A null result does nothing, and no toast or dialog appears.
        if (null != updateBean) {
            if (updateBean != null && null != updateBean.newestAppVersion) {
                // checkUpdate receives only the nested bean, so the outer update type is copied
                // onto it first; if newestAppVersion is null, checkUpdate gets null and returns.
                updateBean.newestAppVersion.implementAppUpdateType = updateBean.implementAppUpdateType;
            }
            checkUpdate(updateBean.newestAppVersion);
        }
    }

    /**
     * 检测版本
     *
     * @param updateBean 更新对象
     */
    private void checkUpdate(UpdateBean updateBean) {
        // The QR code and download URL are stored before the version test, so they are saved even
        // when no update is offered.
        if (updateBean != null) {
            SPUtils.getInstance().putString("key_update_qrcode", updateBean.qrCodeUrl);
            SPUtils.getInstance().putString("key_update_download_path", updateBean.downloadUrl);
            //最新版本
            if (updateBean.appVersionSequence > AppUtils.getAppVersionCode()) {
                //检测更新接口
                switch (updateBean.implementAppUpdateType) {
                    case 1: //不弹框，随意升级
                        break;
                    case 2: //弹框且可以关闭弹框
                        mUpdateDialog = new UpdateDialog.Builder(this)
                                .setTitle("发现新版本")
                                .setMessage(updateBean.updateExplain)
                                .setCanceledOnTouchOutside(true)
                                .setCancelable(true)
                                .setNegative("取消", view -> mUpdateDialog.dismiss())
                                .setPositive("升级", view -> {
                                    mUpdateDialog.dismiss();
                                    mDownloadConfigManagers = DownloadConfigManagers.getInstance(this);
                                    // getName keeps only the last path segment, so an appName of
                                    // "dir/App" yields "App.apk"; the authority is the package
                                    // name plus ".fileprovider".
                                    mDownloadConfigManagers.setApkName(new File(updateBean.appName + ".apk").getName()).setApkUrl(updateBean.downloadUrl)
                                            .setAuthorities(getPackageName() + ".fileprovider")
                                            .setSmallIcon(R.mipmap.ic_launcher)
                                            .download();
                                })
                                .create();
                        mUpdateDialog.show();
                        break;
                    case 3: //强制更新
                        // A forced update cannot be cancelled by touch or back.
                        mUpdateDialog = new UpdateDialog.Builder(this)
                                .setTitle("发现新版本")
                                .setMessage(updateBean.updateExplain)
                                .setCanceledOnTouchOutside(false)
                                .setCancelable(false)
                                .setSingleButton(true, "升级", view -> {
                                    // Unlike type 2, this dialog is not dismissed on click, so it
                                    // stays in front while the download starts.
                                    mDownloadConfigManagers = DownloadConfigManagers.getInstance(this);
                                    mDownloadConfigManagers.setApkName(new File(updateBean.appName + ".apk").getName()).setApkUrl(updateBean.downloadUrl)
                                            .setAuthorities(getPackageName() + ".fileprovider")
                                            .setSmallIcon(R.mipmap.ic_launcher)
                                            .download();
                                })
                                .create();
                        mUpdateDialog.show();
                        break;
                }
            } else {
                Toasty.normal(SettingActivity.this, "您已经是最新版了").show();
            }
        }
    }

}
