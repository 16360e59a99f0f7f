/*
 * Shows a course introduction as HTML inside a WebView that is inflated into this LinearLayout.
 * Either constructor inflates the layout, finds the WebView, applies the settings and installs a
 * client. That client sends every URL the page tries to navigate to a separate web route instead
 * of loading it in place. updateIntro formats the supplied text with HtmlUtils and loads it, and
 * empty input leaves the current content.
 */
package com.pelrelor.player.player.playback;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelrelor.common.ui.lib.util.HtmlUtils;
import com.pelrelor.player.R;

public class ReplayMixIntroComponent extends LinearLayout {
  private Context mContext;
  WebView webViewIntro;

  public ReplayMixIntroComponent(Context context) {
    super(context);
    mContext = context;
    initIntroView();
  }

  public ReplayMixIntroComponent(Context context, AttributeSet attrs) {
    super(context, attrs);
    mContext = context;
    initIntroView();
  }

  public void initIntroView(){
    // attachToRoot is true, so the inflated views become children of this component and
    // findViewById can find the WebView. This step must come before initWebSetting and
    // initListener, which both dereference webViewIntro.
    LayoutInflater.from(mContext).inflate(R.layout.intro_layout, this, true);
    webViewIntro = findViewById(R.id.webViewIntro);

    initWebSetting();

    initListener();
  }

  private void initWebSetting() {
    WebSettings webSettings = webViewIntro.getSettings();
    webSettings.setJavaScriptEnabled(true);


    webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);
    webSettings.setUseWideViewPort(true);
    webSettings.setAllowFileAccess(true);
    webSettings.setSupportZoom(true);
    webSettings.setLoadWithOverviewMode(true);
    // LOAD_NO_CACHE makes each load fetch from the network instead of using the HTTP cache.
    webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
    webSettings.setDomStorageEnabled(true);
    webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
    // setMixedContentMode exists only from API 21, so the call is guarded and older devices keep
    // their default.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
    }
    webSettings.setDatabaseEnabled(true);
    webSettings.setSavePassword(false);
    webSettings.setLoadWithOverviewMode(true);
    // SINGLE_COLUMN, together with the wide viewport and overview mode set earlier, fits the
    // content to the view's width.
    webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

    webSettings.setBlockNetworkLoads(false);
    webSettings.setBlockNetworkImage(false);

    webSettings.setDisplayZoomControls(false);
    webSettings.setAllowFileAccessFromFileURLs(false);
    webSettings.setAllowUniversalAccessFromFileURLs(false);
    webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
    //缩放
    webSettings.setBuiltInZoomControls(true);
    webSettings.setAppCacheEnabled(true);

    webSettings.setGeolocationEnabled(true);
    webSettings.setAppCacheMaxSize(Long.MAX_VALUE);
  }

  private void initListener() {
    webViewIntro.setWebViewClient(new WebViewClient() {
      @Override
      public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // The URL is handed to "/curse/base_web" as the "url" extra, and returning true stops the
        // WebView from loading it itself.
        ARouter.getInstance().build("/curse/base_web").withString("url",request.getUrl().toString()).navigation();
        return true;
      }
    });
  }

  public void updateIntro(String plan) {
    // Null or empty text is ignored, so the previous intro stays on screen.
    if (!TextUtils.isEmpty(plan)){
      // With a null base URL, relative links and resources in the intro have no origin to resolve
      // against.
      webViewIntro.loadDataWithBaseURL(null, HtmlUtils.formatHtml(plan, "1.5", "40", "#333333"), "text/html", "utf-8", null);
    }
  }
}
