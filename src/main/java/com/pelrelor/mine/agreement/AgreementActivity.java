/*
 * Shows an agreement page with a fixed title by loading the injected url into a WebView. onCreate
 * sets the layout and title. initData applies the WebView settings and then loads the page, so
 * JavaScript, zoom and wide-viewport layout already apply to the first load.
 */
package com.pelrelor.mine.agreement;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;

import com.pelrelor.common.ui.lib.base.BaseActivity;
import com.pelrelor.common.ui.lib.base.BasePresenter;
import com.pelrelor.mine.R;

@Deprecated
public class AgreementActivity extends BaseActivity {
    @BindView(R.id.webContent)
    WebView webContent;
    /**
     * Set from the intent's "url" extra by the ARouter injector; null when no extra was supplied.
     */
    String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutView(R.layout.activity_agreement);
        setTitle("消考宝典服务协议与隐私政策");
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    public void initData() {
        setWebViewSettings();
        // Loads whatever url holds at this point, so injection must already have run.
        webContent.loadUrl(url);
    }

    /**
     * WebView参数设置
     */
    private void setWebViewSettings() {
        WebSettings webSettings = webContent.getSettings();
        //支持设置js
        webSettings.setJavaScriptEnabled(true);
        //不显示缩放按钮
        webSettings.setDisplayZoomControls(false);
        //支持缩放
        webSettings.setSupportZoom(true);
        //设置是否支持缩放
        webSettings.setBuiltInZoomControls(true);
        //设置是否使用宽视区模式
        webSettings.setUseWideViewPort(true);
        //设置是否使用概览模式加载网页
        webSettings.setLoadWithOverviewMode(true);
    }

}
