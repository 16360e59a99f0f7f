/*
 * Shows a web page inside a JS-bridge web view and lets the user install or launch a separate app.
 * On initData the presenter fetches update info, and showOperationApk then toggles between the
 * install and start buttons and stores the download URL and file name. Tapping install, or a
 * "downloadFileNative" message from the page, starts a DownloadConfigManagers download whose
 * listener drives the progress bar and opens the installer when the file arrives. The page and the
 * update info both write to the shared fields PACKAGE_NAME, APK_URL and FILE_NAME. Later resume
 * checks, button taps and downloads read whatever those fields were last set to.
 */
package com.taltatra.jiaoyubd.operation;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.taltatra.jiaoyubd.R;
import com.pelrelor.common.ui.lib.base.BaseApplication;
import com.pelrelor.common.ui.lib.base.BaseNoRefreshFragment;
import com.pelrelor.common.ui.lib.base.H5NativeBean;
import com.pelrelor.common.ui.lib.base.JsBridgeNative;
import com.pelrelor.common.ui.lib.base.JsWebView;
import com.pelrelor.common.ui.lib.http.util.JsonUtil;
import com.pelrelor.common.ui.lib.util.AppUtils;
import com.pelrelor.common.ui.lib.util.FileUtils;
import com.pelrelor.common.ui.lib.util.LogUtils;
import com.pelrelor.common.ui.lib.util.ScreenUtils;
import com.pelrelor.common.ui.lib.util.StringUtils;
import com.pelrelor.common.ui.lib.util.update.UpdateBean;
import com.pelrelor.common.ui.lib.util.update.config.UpdateConfiguration;
import com.pelrelor.common.ui.lib.util.update.listener.OnDownloadListener;
import com.pelrelor.common.ui.lib.util.update.manager.DownloadConfigManagers;
import com.pelrelor.common.ui.lib.widget.LollipopFixedWebView;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class OperationFragment extends BaseNoRefreshFragment<OperationPresenter> implements IOperationView, JsBridgeNative.ICallBack {
    @BindView(R.id.vStatusBar)
    View vStatusBar;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.re_toolbar)
    RelativeLayout reToolbar;
    @BindView(R.id.pb)
    ProgressBar pb;
    @BindView(R.id.tvProgress)
    TextView tvProgress;
    @BindView(R.id.reProgress)
    RelativeLayout reProgress;
    @BindView(R.id.tvInstall)
    TextView tvInstall;
    @BindView(R.id.tvStartStudy)
    TextView tvStartStudy;
    @BindView(R.id.bridgeWebView)
    LollipopFixedWebView bridgeWebView;

    /**
     * Set by showOperationApk from the update info or by downLoadFile from the page, and read when
     * the install button is tapped.
     */
    private String APK_URL;
    /**
     * Default target package. The isInstalled and downloadFileNative bridge calls overwrite it, so
     * onResume and the start button then use the last package the page asked about.
     */
    private String PACKAGE_NAME = "com.taltatra.xiaofangscjk";
    private final String FILE_PATH = FileUtils.publicApkDir;
    /**
     * Base name without the ".apk" suffix. showOperationApk takes bean.appName with no fallback,
     * while downLoadFile falls back to this default when the page gives no name.
     */
    private String FILE_NAME = "xf_operation";

    private JsWebView jsWebView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return setLayoutView(R.layout.fragment_operation, inflater);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The fragment is passed as the ICallBack, so bridge messages from the page arrive in
        // callBack. The wrapper must exist before onActivityResult forwards anything to it.
        jsWebView = new JsWebView(this);
        jsWebView.initWebview(bridgeWebView);
        bridgeWebView.loadUrl("https://m.sample-school.example/guide/cbt");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is handed to the bridge wrapper, which relies on onActivityCreated
        // having already created jsWebView.
        jsWebView.onActivityResultAboveL(requestCode, resultCode, data);
    }

    public static OperationFragment newInstance() {
        return new OperationFragment();
    }

    @Override
    protected OperationPresenter initPresenter() {
        return new OperationPresenter(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // This re-check runs on every resume, so after returning from the system installer the
        // start button replaces the install button. The check only switches in that direction and
        // never shows install again.
        if (AppUtils.isInstalled(PACKAGE_NAME)) {
            tvStartStudy.setVisibility(View.VISIBLE);
            tvInstall.setVisibility(View.GONE);
            reProgress.setVisibility(View.GONE);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }


    @Override
    public void initData() {
        // The spacer view is sized to the device's real status bar height before the update query
        // is sent, and the query's result reaches showOperationApk.
        RelativeLayout.LayoutParams vStatusBarLayoutParams = (RelativeLayout.LayoutParams) vStatusBar.getLayoutParams();
        vStatusBarLayoutParams.height = ScreenUtils.getStatusBarHeight(getActivity());
        vStatusBar.setLayoutParams(vStatusBarLayoutParams);
        mPresenter.checkOperationUpdate();
    }

    @Override
    public void hiddenAllErrorPage() {

    }

    @OnClick({R.id.tvInstall, R.id.tvStartStudy})
    public void onOperationViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvInstall:
                // Same download setup as downLoadFile, but it uses the URL and name stored earlier
                // rather than values from the page. The APK is saved as FILE_NAME plus ".apk", and
                // the authority is the host package name plus ".fileprovider".
                DownloadConfigManagers managers = DownloadConfigManagers.getInstance(this.getContext());
                managers.setApkName(FILE_NAME + ".apk")
                        .setApkUrl(APK_URL)
                        .setAuthorities(getActivity().getPackageName() + ".fileprovider")
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .download();
                UpdateConfiguration configuration = new UpdateConfiguration();
                configuration.setOnDownloadListener(new OnDownloadListener() {
                    @Override
                    public void start() {
                        reProgress.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void downloading(final int max, final int progress) {
                        String resultProgress = "";
                        // A zero or negative progress shows only the waiting text and leaves the
                        // bar untouched, which also skips the percentage division.
                        if (progress <= 0) {
                            resultProgress = "机考APP下载中" + "...";
                            tvProgress.setText(resultProgress);
                            return;
                        }

                        pb.setMax(max);
                        pb.setProgress(progress);

                        // The percentage is truncated, not rounded. For example, 2,500,000 of
                        // 10,000,000 gives 25, shown as "25%", and 999 of 1000 gives 99.
                        int curr = (int) (((double) progress / (double) max) * 100.0);
                        resultProgress = "机考APP下载中" + (curr >= 0 ? curr + "%" : "...");

                        tvProgress.setText(resultProgress);
                    }

                    @Override
                    public void done(final File apk) {
                        // The installer starts after 500 ms on the button's handler. If the
                        // fragment has been detached by then, getActivity() is null and the
                        // install is skipped.
                        tvInstall.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (getActivity() == null) {
                                    return;
                                }
                                File file = new File(FILE_PATH + FILE_NAME);
                                LogUtils.e("===done===" + apk.getAbsolutePath());
                                // The authority passed here must match the one given to
                                // setAuthorities so the installer can read the downloaded file.
                                AppUtils.installApk(getActivity(), getActivity().getPackageName() + ".fileprovider", apk);
                            }
                        }, 500);

                    }

                    @Override
                    public void cancel() {
                    }

                    @Override
                    public void error(Exception e) {
                        // On failure only the text changes: the progress panel stays visible and
                        // the buttons are not reset.
                        tvProgress.setText("机考APP下载失败");
                    }
                });
                managers.setConfiguration(configuration);
                break;
            case R.id.tvStartStudy:
                startActivity(getActivity().getPackageManager().getLaunchIntentForPackage(PACKAGE_NAME));
                break;
        }
    }

    @Override
    public void showOperationApk(UpdateBean bean) {
        if (bean != null) {
            if (AppUtils.isInstalled(PACKAGE_NAME)) {
                tvStartStudy.setVisibility(View.VISIBLE);
                tvInstall.setVisibility(View.GONE);
                reProgress.setVisibility(View.GONE);
            } else {
                tvStartStudy.setVisibility(View.GONE);
                tvInstall.setVisibility(View.VISIBLE);
                reProgress.setVisibility(View.GONE);
            }
            APK_URL = bean.downloadUrl;
            FILE_NAME = bean.appName;
        }
    }

    /**
     * Entry point for page-driven downloads. It also stores the URL and name in the fields, so a
     * later tap on the install button reuses them. A null or empty name becomes the default file
     * name.
     */
    public void downLoadFile(String url, String name) {
        APK_URL = url;
        FILE_NAME = StringUtils.isNullOrEmpty(name) ? "xf_operation" : name;
        DownloadConfigManagers managers = DownloadConfigManagers.getInstance(this.getContext());
        managers.setApkName(FILE_NAME + ".apk")
                .setApkUrl(APK_URL)
                .setAuthorities(getActivity().getPackageName() + ".fileprovider")
                .setSmallIcon(R.mipmap.ic_launcher)
                .download();
        UpdateConfiguration configuration = new UpdateConfiguration();
        configuration.setOnDownloadListener(new OnDownloadListener() {
            @Override
            public void start() {
                reProgress.setVisibility(View.VISIBLE);
            }

            @Override
            public void downloading(final int max, final int progress) {
                String resultProgress = "";
                if (progress <= 0) {
                    resultProgress = "机考APP下载中" + "...";
                    tvProgress.setText(resultProgress);
                    return;
                }

                pb.setMax(max);
                pb.setProgress(progress);

                int curr = (int) (((double) progress / (double) max) * 100.0);
                resultProgress = "机考APP下载中" + (curr >= 0 ? curr + "%" : "...");

                tvProgress.setText(resultProgress);
            }

            @Override
            public void done(final File apk) {
                tvInstall.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (getActivity() == null) {
                            return;
                        }
                        File file = new File(FILE_PATH + FILE_NAME);
                        LogUtils.e("===done===" + apk.getAbsolutePath());
                        AppUtils.installApk(getActivity(), getActivity().getPackageName() + ".fileprovider", apk);
                    }
                }, 500);

            }

            @Override
            public void cancel() {
            }

            @Override
            public void error(Exception e) {
                tvProgress.setText("机考APP下载失败");
            }
        });
        managers.setConfiguration(configuration);
    }

    @Override
    public void callBack(String result) {
        LogUtils.e("===callBack===" + result);
        //在主线程中回调Ui
        getActivity().runOnUiThread(() -> {
            H5NativeBean bean = JsonUtil.parseJsonToBean(result, H5NativeBean.class);
            Object data = bean.getData();
            String methodName = bean.getMethodName();
            // Here data is a map with packageName, url and fileName. If the package is already
            // installed the app is launched; otherwise the APK is downloaded.
            if ("downloadFileNative".equals(methodName)) {
                Map params = (Map) data;
                PACKAGE_NAME = (String) params.get("packageName");
                if (AppUtils.isInstalled(PACKAGE_NAME)) {
                    startActivity(getActivity().getPackageManager().getLaunchIntentForPackage(PACKAGE_NAME));
                } else {
                    downLoadFile((String) params.get("url"), (String) params.get("fileName"));
                }
            } else if ("jumpNativePage".equals(methodName)) {//原生页面跳转
                // The data is a page code string, and the application object decides which native
                // screen it opens.
                String pageCode = (String) data;
                BaseApplication.getInstance().jumpNativePage(pageCode);
            } else if ("isInstalled".equals(methodName)) {
                Map params = (Map) data;
                PACKAGE_NAME = (String) params.get("packageName");
                Map sends = new HashMap();
                sends.put("isInstalled", AppUtils.isInstalled(PACKAGE_NAME));

                Map back = new HashMap();
                back.put("code", 1);
                // callbackId is read from a second parse of the raw result, not from H5NativeBean.
                back.put("callbackId", JSON.parseObject(result, Map.class).get("callbackId"));
                back.put("data", sends);
                jsWebView.handleH5Callback(JsonUtil.objToJson(back));
            }
        });
    }
}
