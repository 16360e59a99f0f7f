package com.pelrelor.common.ui.lib.widget;

import android.content.Context;

/**
 * 列表分割线：orientation 为 HORIZONTAL(0) 或 VERTICAL(1)，图形由 setDrawable 设置。
 */
public class DividerItemDecoration extends androidx.recyclerview.widget.DividerItemDecoration {

    public DividerItemDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
