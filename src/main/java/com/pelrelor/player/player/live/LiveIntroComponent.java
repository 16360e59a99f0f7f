/*
 * A LinearLayout that inflates a layout holding a WebView and shows HTML intro text in it; call
 * updateIntro after construction.
 */
package com.pelrelor.player.player.live;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.umeng.analytics.MobclickAgent;
import com.pelrelor.player.R;

public class LiveIntroComponent extends LinearLayout {
    private Context mContext;
    WebView webViewIntro;

    public LiveIntroComponent(Context context) {
        super(context);
        mContext = context;
        // Inflation errors here go to analytics rather than being thrown, which can leave
        // webViewIntro null.
        try {
            initIntroView();
        }catch (Exception e){
            MobclickAgent.reportError(getContext(), "LiveIntroComponent:" + e.toString());
        }
    }
    public LiveIntroComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        // Unlike the one-argument constructor, inflation errors here propagate to the caller.
        initIntroView();;
    }

    public void initIntroView(){
        LayoutInflater.from(mContext).inflate(R.layout.intro_layout, this, true);
        webViewIntro = findViewById(R.id.webViewIntro);
    }

    public void updateIntro(String intro) {
        // Empty or null text is ignored, leaving the previous content in place.
        if (!TextUtils.isEmpty(intro) && webViewIntro!= null) {
            webViewIntro.loadDataWithBaseURL(null, intro, "text/html", "utf-8", null);
        }
    }
}
