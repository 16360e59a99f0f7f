/*
 * Header that reuses the layout's pull-down refresh states to label a load of more content, with
 * the same state line as XtRefreshHeader. The layout drives it through onStateChanged and
 * onFinish.
 */
package com.pelrelor.common.ui.lib.widget;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

/**
 * 下拉加载更多的头部（如聊天列表向上翻看更早的内容）：下拉加载更多 / 释放加载更多 / 正在加载...
 */
public class XtLoadMoreHeader extends SimpleComponent implements RefreshHeader {

    private final TextView tvState;

    public XtLoadMoreHeader(Context context) {
        super(context, null, 0);
        tvState = XtRefreshHeader.stateText(this);
        tvState.setText("下拉加载更多");
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        // Refresh states are mapped to load wording; any state not listed leaves the current text
        // unchanged.
        switch (newState) {
            case None:
            case PullDownToRefresh:
                tvState.setText("下拉加载更多");
                break;
            case ReleaseToRefresh:
                tvState.setText("释放加载更多");
                break;
            case RefreshReleased:
            case Refreshing:
                tvState.setText("正在加载...");
                break;
            default:
                break;
        }
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        tvState.setText(success ? "加载完成" : "加载失败");
        // The result text stays for 300 ms before the layout closes the header.
        return 300;
    }
}
