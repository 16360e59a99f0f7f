/*
 * Shows adjustable time rows, each with a subject label and a value, plus buttons that raise or
 * lower that item's time in half-hour steps, clamped to 0 to 10. Each click changes the bean in
 * place and then redraws the whole list.
 */
package com.pelrelor.course.lib.study.plan;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrelor.common.ui.lib.util.PriceUtils;
import com.pelrelor.course.lib.R;

// 设置可用时间
public class TimeAddAdapter extends BaseQuickAdapter<TimeAddBean, BaseViewHolder> {

    public TimeAddAdapter() {
        super(R.layout.item_time_add);
    }

    @Override
    protected void convert(BaseViewHolder helper, TimeAddBean item) {
        TextView tvAdd = helper.getView(R.id.tvAdd);
        TextView tvMinus = helper.getView(R.id.tvMinus);

        // 处理增加
        handleAddClick(tvAdd, item);
        // 处理减少
        handleMinusClick(tvMinus, item);

        helper.setText(R.id.tvSubject, item.getDesc());
        helper.setText(R.id.tvTime, PriceUtils.removeFormatZeroAndDot(item.getTime()));

    }

    /**
     * The listener is set again on every bind, so it always captures the item now in this row. For
     * example, 9.5 + 0.5 gives 10 and is kept, while 10 + 0.5 gives 10.5 and is clamped back to
     * 10.
     */
    private void handleAddClick(TextView tvAdd, TimeAddBean item) {
        tvAdd.setOnClickListener(view -> {
            float time = item.getTime() + 0.5f;
            if (time > 10) {
                time = 10;
            }
            item.setTime(time);
            // notifyDataSetChanged rebinds every row, including this one, so the new value is
            // shown.
            notifyDataSetChanged();
        });
    }

    private void handleMinusClick(TextView tvMinus, TimeAddBean item) {
        tvMinus.setOnClickListener(view -> {
            // 0.5 - 0.5 gives 0, and a further tap gives -0.5, which is clamped to 0.
            float time = item.getTime() - 0.5f;
            if (time < 0) {
                time = 0;
            }
            item.setTime(time);
            notifyDataSetChanged();
        });
    }
}
