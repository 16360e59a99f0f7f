/*
 * Shows selectable rows in which each item's desc text appears in one of two text views, chosen by
 * whether the item is selected. An item whose desc is "-1" shows neither view.
 */
package com.pelrelor.course.lib.study.plan;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrelor.common.ui.lib.base.BaseSelectAdapter;
import com.pelrelor.common.ui.lib.util.LogUtils;
import com.pelrelor.course.lib.R;

// 设置可用时间
public class TimeSelectAdapter extends BaseSelectAdapter<TimeSelectBean, BaseViewHolder> {
    int rvWith;

    public void setRvWith(int rvWith) {
        this.rvWith = rvWith;
    }

    public TimeSelectAdapter() {
        super(R.layout.item_time_select);
    }

    @Override
    protected void convert(BaseViewHolder helper, TimeSelectBean item) {
        super.convert(helper, item);
        TextView tvDesc = helper.getView(R.id.tvDesc);
        LogUtils.e(item.isSelect() + "===convert===" + item.getDesc());
        helper.setText(R.id.tvDesc, item.getDesc());
        helper.setText(R.id.tvSelectDesc, item.getDesc());
        // Both views hold the same text, so only the layout's styling of the two views tells
        // selected rows from unselected ones.
        if (item.isSelect()) {
            helper.setGone(R.id.tvDesc, false);
            helper.setGone(R.id.tvSelectDesc, true);
        } else {
            helper.setGone(R.id.tvDesc, true);
            helper.setGone(R.id.tvSelectDesc, false);
        }



        // This check comes after the selection branch so it overrides it: a "-1" item hides both
        // views whether it is selected or not.
        if ("-1".equals(item.getDesc())) {
            helper.setGone(R.id.tvDesc, false);
            helper.setGone(R.id.tvSelectDesc, false);
        }
    }
}
