/*
 * Adapter that supplies RecyclerView rows of LogisticsPackageBean items through BaseQuickAdapter,
 * inflating each row from the item_logistics_list layout and keeping the given Context.
 */
package com.pelrelor.mine.logistics.detail;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrelor.mine.R;
import com.pelrelor.mine.logistics.LogisticsPackageBean;

public class LogisticsPackageAdapter extends BaseQuickAdapter<LogisticsPackageBean, BaseViewHolder> {

    public LogisticsPackageAdapter(Context mContext) {
        super(R.layout.item_logistics_list);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, LogisticsPackageBean item) {

    }
}
