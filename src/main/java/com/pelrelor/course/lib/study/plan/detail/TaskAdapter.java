/*
 * Binds one study task per row: its name, finish percentage as text and as a circular bar,
 * checkbox, skip marker and remaining study time. When a task is selected and already holds
 * resources, the row builds a nested TaskResourceAdapter carrying the subject code, package code
 * and task code, and shows that list in place of the divider line. The owner sets the two codes
 * before binding, since their setters do not redraw rows.
 */
package com.pelrelor.course.lib.study.plan.detail;

import android.graphics.Color;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrelor.common.ui.lib.base.BaseSelectAdapter;
import com.pelrelor.common.ui.lib.util.TimeUtils;
import com.pelrelor.common.ui.lib.widget.CircleProgressBar;
import com.pelrelor.course.lib.R;
import com.pelrelor.course.lib.study.plan.TaskBean;

import java.util.List;

public class TaskAdapter extends BaseSelectAdapter<TaskBean, BaseViewHolder> {
    String subjectCode;
    String packageCode;

    public TaskAdapter() {
        super(R.layout.item_task);
    }


    @Override
    protected void convert(BaseViewHolder helper, TaskBean item) {
        helper.setText(R.id.tvTaskName,item.getTaskName());
        String finishPercentStr = item.getFinishPercent();
        // The label shows the raw string plus a percent sign and is not affected by the parsing
        // below.
        helper.setText(R.id.tvFinishPercent,finishPercentStr + "%");
        // Parsed as a float then truncated, so "66.7" gives progress 66 and empty text gives 0; a
        // non-numeric value would throw NumberFormatException.
        int finishPercent = TextUtils.isEmpty(finishPercentStr) ? 0 : Float.valueOf(finishPercentStr).intValue();
        CircleProgressBar bar = helper.getView(R.id.cpbFinishPercent);
        // Both ends of the colour array are the same, so the arc draws as one solid colour.
        bar.setColorArray(new int[]{Color.parseColor("#34DB89"), Color.parseColor("#34DB89")});
        bar.setProgress(finishPercent);
        helper.setChecked(R.id.cb,item.isSelect());
        // setGone here takes a visible flag, so the skip marker shows only when isSkip is 1.
        helper.setGone(R.id.tvSkip,item.getIsSkip() == 1 ? true : false);

        // The remaining duration is converted through TimeUtils.secondToMinuteF and shown with a
        // minutes suffix.
        String needTimeText = "预计还需学习：" + TimeUtils.secondToMinuteF(item.getRemainDuration()) + "分钟";
        helper.setText(R.id.tvNeedTime,needTimeText);
        //该任务有资料且被选中时展开资料列表
        List<TaskResourceBean> taskMaterialBeanList = item.getTaskResourceBeans();

        // All three checks are needed: a selected task whose resources are still loading, or an
        // empty list, keeps the nested list hidden.
        if (taskMaterialBeanList != null && taskMaterialBeanList.size() > 0 && item.isSelect()) {
            RecyclerView rvTaskDirectory = helper.getView(R.id.rvTaskDirectory);
            rvTaskDirectory.setLayoutManager(new LinearLayoutManager(mContext ));
            // A fresh resource adapter is created on each bind, taking the current codes at that
            // moment.
            TaskResourceAdapter taskResourceAdapter=new TaskResourceAdapter();
            taskResourceAdapter.setSubjectCode(subjectCode);
            taskResourceAdapter.setPackageCode(packageCode);
            taskResourceAdapter.setTaskCode(item.getTaskCode());
            rvTaskDirectory.setAdapter(taskResourceAdapter);
            taskResourceAdapter.replaceData(taskMaterialBeanList);
            // The resource list and the divider line are always shown exclusively: one is visible
            // only when the other is gone.
            helper.setGone(R.id.rvTaskDirectory, true);
            helper.setGone(R.id.divideLine, false);
        } else {
            helper.setGone(R.id.rvTaskDirectory, false);
            helper.setGone(R.id.divideLine, true);
        }

    }

    public String getSubjectCode() {
        return subjectCode;
    }

    public void setSubjectCode(String subjectCode) {
        this.subjectCode = subjectCode;
    }

    public String getPackageCode() {
        return packageCode;
    }

    public void setPackageCode(String packageCode) {
        this.packageCode = packageCode;
    }
}
