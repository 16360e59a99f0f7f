/*
 * Footer for a SmartRefreshLayout pull-up load: one centred text line, built by
 * XtRefreshHeader.stateText, follows the layout's state changes and the load result. Once
 * setNoMoreData(true) is called, the no-more-data text stays in place, and neither state changes
 * nor finish results touch it until setNoMoreData(false) brings back the pull-up prompt.
 */
package com.pelrelor.common.ui.lib.widget;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

/**
 * 上拉加载更多的底部：上拉加载更多 / 释放立即加载 / 正在加载... / 没有更多数据了。
 */
public class XtLoadMoreFooter extends SimpleComponent implements RefreshFooter {

    private final TextView tvState;
    private boolean noMoreData;

    public XtLoadMoreFooter(Context context) {
        super(context, null, 0);
        tvState = XtRefreshHeader.stateText(this);
        tvState.setText("上拉加载更多");
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        // Keeps the no-more-data text from being replaced by the pull or loading prompts.
        if (noMoreData) {
            return;
        }
        switch (newState) {
            case None:
            case PullUpToLoad:
                tvState.setText("上拉加载更多");
                break;
            case ReleaseToLoad:
                tvState.setText("释放立即加载");
                break;
            case LoadReleased:
            case Loading:
                tvState.setText("正在加载...");
                break;
            default:
                break;
        }
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        if (!noMoreData) {
            tvState.setText(success ? "加载完成" : "加载失败");
        }
        // The return is the delay in ms before the layout closes the footer: 300 leaves the result
        // text visible, and 0 closes at once when there is no more data.
        return noMoreData ? 0 : 300;
    }

    /**
     * Returns true so the layout keeps this footer shown with the no-more-data text.
     */
    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        if (this.noMoreData != noMoreData) {
            this.noMoreData = noMoreData;
            tvState.setText(noMoreData ? "没有更多数据了" : "上拉加载更多");
        }
        return true;
    }
}
