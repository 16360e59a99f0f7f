/*
 * Shows the about-us text. initData finds the WebView and asks the presenter for the text, and the
 * presenter returns the HTML through showAbouts, which renders it in place.
 */
package com.pelrelor.mine.aboutus;

import android.os.Bundle;
import android.webkit.WebView;

import com.pelrelor.common.ui.lib.base.BaseActivity;
import com.pelrelor.mine.R;

/**
 * 关于我们（/mine/aboutus，从“我的”页打开）：显示服务端返回的介绍。
 */
public class AboutUsActivity extends BaseActivity<AboutUsPresenter> implements AboutUsView {

    WebView webContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutView(R.layout.activity_about_us);
    }

    @Override
    protected AboutUsPresenter initPresenter() {
        return new AboutUsPresenter(this);
    }

    @Override
    public void initData() {
        setTitle("关于我们");
        webContent = findViewById(R.id.webContent);
        mPresenter.getAbouts();
    }

    @Override
    public void showAbouts(String info) {
        // The HTML is loaded as a string with a null base URL, so any relative links inside it
        // have no page to resolve against.
        webContent.loadDataWithBaseURL(null, info, "text/html", "utf-8", null);
    }
}
