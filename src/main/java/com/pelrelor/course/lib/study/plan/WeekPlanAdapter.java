/*
 * Binds each WeekPlanBean to a row showing its task name and its finished and total child task
 * counts.
 */
package com.pelrelor.course.lib.study.plan;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrelor.course.lib.R;

public class WeekPlanAdapter extends BaseQuickAdapter<WeekPlanBean, BaseViewHolder> {

    public WeekPlanAdapter() {
        super(R.layout.item_plan);
    }

    @Override
    protected void convert(BaseViewHolder helper, WeekPlanBean item) {
        helper.setText(R.id.tvWeekPlan, item.getTaskName());
        // The counts are joined with "" to make a String. Without it, the int overload of setText
        // would treat the count as a string resource id.
        helper.setText(R.id.tvFinishCount, item.getFinishChildTaskCount() + "");
        helper.setText(R.id.tvTotalCount, item.getChildTaskCount() + "");
    }
}
