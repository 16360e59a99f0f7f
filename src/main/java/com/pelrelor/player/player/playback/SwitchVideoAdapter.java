/*
 * Shows the replay recordings as rows labelled by their one-based position, and colours the row of
 * the chosen recording in the theme colour and every other row white. The chosen item is stored in
 * a field that callers set. If no item has been set, binding the first row fixes the choice to the
 * first item in the data. Rows match the choice by record id, not by object identity.
 */
package com.pelrelor.player.player.playback;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bokecc.sdk.mobile.live.replay.pojo.ReplayLoginInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrelor.player.R;

import java.util.List;

/**
 * 切换视频列表的适配器
 */
public class SwitchVideoAdapter extends BaseQuickAdapter<ReplayLoginInfo, BaseViewHolder> {

    // 当前选中的回放项
    private ReplayLoginInfo currentItem;

    /**
     * Only the field changes here, so rows already on screen keep their colour until they are
     * bound again.
     */
    public void setCurrentItem(ReplayLoginInfo currentItem) {
        this.currentItem = currentItem;
    }

    public ReplayLoginInfo getCurrentItem() {
        return currentItem;
    }

    public SwitchVideoAdapter(int layoutResId, @Nullable List<ReplayLoginInfo> data) {
        super(layoutResId, data);
    }

    public SwitchVideoAdapter(@Nullable List<ReplayLoginInfo> data) {
        super(data);
    }

    public SwitchVideoAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReplayLoginInfo item) {
        if (currentItem == null){
            // 没有指定当前项, 则锁定第一个
            currentItem = getData().get(0);
        }
        // The label comes from the item's place in the data, so the third recording reads 回放3.
        helper.setText(R.id.tvLesson, "回放" + (getData().indexOf(item) + 1));
        if (currentItem.getRecordId().equals(item.getRecordId())) {
            ((TextView)helper.getView(R.id.tvLesson))
                    .setTextColor(mContext.getResources().getColor(R.color.common_theme));
        } else {
            ((TextView)helper.getView(R.id.tvLesson))
                    .setTextColor(mContext.getResources().getColor(R.color.common_white));
        }
    }
    
}
