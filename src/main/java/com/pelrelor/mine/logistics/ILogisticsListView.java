/*
 * Contract the presenter uses to reach the adapter, list view and empty-state view, and to switch
 * to the empty state.
 */
package com.pelrelor.mine.logistics;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 物流信息，View接口
 */
public interface ILogisticsListView {

    LogisticsListAdapter getLogisticsListAdapter();

    void showLogisticsNoData();

    RecyclerView getRvvLogistics();

    LinearLayout getLlLogisticsNoData();

}
