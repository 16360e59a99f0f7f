/*
 * Shows one advertisement image as a centered popup built from an AdBean, and logs display, open
 * and close events to analytics under the same popup name. The bean is set in the constructor and
 * read by initView, show and onClick, so it must not be null. Showing the dialog runs onCreate,
 * which inflates the layout and loads the image. show then sizes the window and logs the display
 * event. Tapping the image follows the ad's link according to jumpType and dismisses; tapping
 * close only logs and dismisses.
 */
package com.taltatra.jiaoyubd.home;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.taltatra.jiaoyubd.R;
import com.taltatra.jiaoyubd.RouterMiddlewareUtils;
import com.pelrelor.common.ui.lib.base.BaseApplication;
import com.pelrelor.common.ui.lib.bean.AdBean;
import com.pelrelor.common.ui.lib.click.annotation.ClickLimit;
import com.pelrelor.common.ui.lib.statistics.AnalysysUtils;
import com.pelrelor.common.ui.lib.util.ScreenUtils;
import com.pelrelor.common.ui.lib.util.image.ImageLoadUtils;

import java.util.HashMap;
import java.util.Map;

public class AdDialog extends Dialog implements View.OnClickListener {
    private AppCompatImageView ivAd;
    private AppCompatImageView ivClose;

    /**
     * Supplies the image URL, name, jump URL and jumpType; it is never replaced after
     * construction.
     */
    private AdBean mAdBean;

    public AdDialog(@NonNull Context context, AdBean adBean) {
        super(context, R.style.CommonDialog);
        this.mAdBean = adBean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_advert);

        initView();
    }

    private void initView() {
        ivAd = findViewById(R.id.ivAd);
        ivClose = findViewById(R.id.ivClose);
        // Loads the ad image with 8dp rounded corners, showing the home popup background as the
        // placeholder.
        ImageLoadUtils.getInstance().loadCornerImage(mAdBean.adImageUrl, R.drawable.xt_home_pop_bg, 0, ScreenUtils.dp2px(8), ivAd);
        ivAd.setOnClickListener(this);
        ivClose.setOnClickListener(this);
    }

    @Override
    public void show() {
        // super.show() runs onCreate on the first call, so the window settings and tracking below
        // come after it.
        super.show();
        WindowManager.LayoutParams Wlp = getWindow().getAttributes();
        Wlp.gravity = Gravity.CENTER;
        Wlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        Wlp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // The width is MATCH_PARENT minus 45dp of decor padding on each side, so on a 360dp-wide
        // screen the popup is 270dp wide.
        getWindow().getDecorView().setPadding(ScreenUtils.dp2px(45), 0, ScreenUtils.dp2px(45), 0);
        getWindow().setAttributes(Wlp);
        Map<String, Object> properties = new HashMap<>();
        properties.put("pop_name", "APP弹窗广告位");
        properties.put("event_name", mAdBean.name);
        properties.put("link_page_url", mAdBean.adJumpUrl);
        properties.put("type", "展现");
        // A display event is logged on every show call, including repeat shows of the same dialog
        // instance.
        AnalysysUtils.track(BaseApplication.getInstance(), "pop_click", properties);
    }

    @ClickLimit
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivAd) {
            // An ad without a jump URL ignores taps entirely: no event is logged and the dialog
            // stays open.
            if (TextUtils.isEmpty(mAdBean.adJumpUrl)) return;
            Map<String, Object> properties = new HashMap<>();
            properties.put("pop_name", "APP弹窗广告位");
            properties.put("event_name", mAdBean.name);
            properties.put("link_page_url", mAdBean.adJumpUrl);
            properties.put("type", "打开");
            AnalysysUtils.track(BaseApplication.getInstance(), "pop_click", properties);
            // jumpType 2 hands the URL to the in-app route handler and 1 opens it through the web
            // page route; any other value navigates nowhere but still logs and dismisses.
            if (mAdBean.jumpType == 2) {//路由
                RouterMiddlewareUtils.processRoute(mAdBean.adJumpUrl);
            } else if (mAdBean.jumpType == 1) {
                ARouter.getInstance()
                        .build("/base/web")
                        .withString("url", mAdBean.adJumpUrl)
                        .navigation();
            }
            dismiss();
        } else if (v.getId() == R.id.ivClose) {
            Map<String, Object> properties = new HashMap<>();
            properties.put("pop_name", "APP弹窗广告位");
            properties.put("event_name", mAdBean.name);
            properties.put("link_page_url", mAdBean.adJumpUrl);
            properties.put("type", "关闭");
            AnalysysUtils.track(BaseApplication.getInstance(), "pop_click", properties);
            dismiss();
        }
    }
}
