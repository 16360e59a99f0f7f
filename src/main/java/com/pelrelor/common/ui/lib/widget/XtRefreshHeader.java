/*
 * Pull-down refresh header for SmartRefreshLayout whose only content is one text line. stateText
 * builds that line and is also used by XtLoadMoreHeader and XtLoadMoreFooter, so all three share
 * look and minimum height; each then rewrites the text from onStateChanged and onFinish.
 */
package com.pelrelor.common.ui.lib.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

/**
 * 下拉刷新头：一行文字跟随刷新状态（下拉刷新 / 释放立即刷新 / 正在刷新... / 刷新完成）。
 */
public class XtRefreshHeader extends SimpleComponent implements RefreshHeader {

    private final TextView tvState;

    public XtRefreshHeader(Context context) {
        super(context, null, 0);
        // stateText both creates the view and adds it to this layout; nothing else adds children
        // here.
        tvState = stateText(this);
        tvState.setText("下拉刷新");
    }

    /**
     * The state line shared by the header and footers: grey 13sp text centred in a 60dp strip.
     */
    static TextView stateText(RelativeLayout parent) {
        Context context = parent.getContext();
        TextView tv = new TextView(context);
        tv.setTextColor(Color.parseColor("#999999"));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        tv.setGravity(Gravity.CENTER);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(CENTER_IN_PARENT);
        // The view is added here, so callers only keep the returned reference.
        parent.addView(tv, lp);
        // The minimum height is set on the parent, not the text: 60dp, e.g. 180 px at density 3.
        parent.setMinimumHeight((int) (60 * context.getResources().getDisplayMetrics().density));
        return tv;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        switch (newState) {
            case None:
            case PullDownToRefresh:
                tvState.setText("下拉刷新");
                break;
            case ReleaseToRefresh:
                tvState.setText("释放立即刷新");
                break;
            case RefreshReleased:
            case Refreshing:
                tvState.setText("正在刷新...");
                break;
            default:
                break;
        }
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        tvState.setText(success ? "刷新完成" : "刷新失败");
        // Holds the result text for 500 ms before the layout closes, longer than the 300 ms of the
        // load components.
        return 500;
    }
}
