/*
 * Binds each TaskBean to a selectable row showing the task name, its completion percent, a
 * progress ring and the estimated remaining study time. The percent string is parsed once, and
 * that one number drives both the ring's progress and which of the ring, the done icon and the
 * time text is visible.
 */
package com.pelrelor.course.lib.study.plan;

import android.graphics.Color;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrelor.common.ui.lib.base.BaseSelectAdapter;
import com.pelrelor.common.ui.lib.util.TimeUtils;
import com.pelrelor.common.ui.lib.widget.CircleProgressBar;
import com.pelrelor.course.lib.R;

// 跳过任务
public class SkipTaskAdapter extends BaseSelectAdapter<TaskBean, BaseViewHolder> {

    public SkipTaskAdapter() {
        super(R.layout.item_skip_task);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskBean item) {
        super.convert(helper, item);
        helper.setChecked(R.id.cbSelect, item.isSelect());

        helper.setText(R.id.tvTaskName, item.getTaskName());
        String finishPercent = item.getFinishPercent();
        helper.setText(R.id.tvFinishPercent, finishPercent + "%");

        // An empty or null percent leaves the ring at 0; otherwise the float is truncated, so
        // "87.5" gives 87. A string that is not a number makes Float.valueOf throw
        // NumberFormatException.
        int percent = 0;
        if (!TextUtils.isEmpty(finishPercent)) {
            percent = Float.valueOf(finishPercent).intValue();
        }
        // 任务进度
        CircleProgressBar cpbFinishPercent = helper.getView(R.id.cpbFinishPercent);
        cpbFinishPercent.setColorArray(new int[]{
                Color.parseColor("#34DB89"), Color.parseColor("#34DB89")});
        cpbFinishPercent.setProgress(percent);

        // At 100 or more the ring and the remaining-time text are hidden and the done icon is
        // shown; below 100 it is the reverse. In BaseViewHolder, setGone(id, true) means the view
        // is visible.
        if (percent >= 100) {
            helper.setGone(R.id.cpbFinishPercent, false);
            helper.setGone(R.id.ivFinish, true);
            helper.setGone(R.id.tvNeedTime, false);
        } else {
            helper.setGone(R.id.cpbFinishPercent, true);
            helper.setGone(R.id.ivFinish, false);
            helper.setGone(R.id.tvNeedTime, true);
        }
        // This text is set even when the row is finished, although the view is hidden then.
        helper.setText(R.id.tvNeedTime, "预计还需学习：" + TimeUtils.secondToMinuteF(item.getRemainDuration()) + "分钟");
    }
}
