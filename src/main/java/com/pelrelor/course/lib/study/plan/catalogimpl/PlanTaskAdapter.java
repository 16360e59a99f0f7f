/*
 * Binds week plan rows that each expand into a nested list of tasks. When a week item is selected,
 * convert shows its inner RecyclerView and builds a fresh TaskAdapter fed with the week's child
 * list plus this adapter's subject and package codes; otherwise the inner list is hidden. Tapping
 * a task flips its selection, and opening a task with no resources yet asks the presenter to load
 * them into that task adapter, so setPlanCatalogComponentPresenter must be called before any task
 * is tapped.
 */
package com.pelrelor.course.lib.study.plan.catalogimpl;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrelor.common.ui.lib.base.BaseSelectAdapter;
import com.pelrelor.course.lib.R;
import com.pelrelor.course.lib.study.plan.TaskBean;
import com.pelrelor.course.lib.study.plan.WeekPlanBean;
import com.pelrelor.course.lib.study.plan.detail.TaskAdapter;

public class PlanTaskAdapter extends BaseSelectAdapter<WeekPlanBean, BaseViewHolder> {
    String subjectCode;
    String packageCode;
    private PlanComponentPresenter planCatalogComponentPresenter;

    public PlanTaskAdapter() {
        super(R.layout.item_plan_catalog_task);


    }

    public void setPlanCatalogComponentPresenter(PlanComponentPresenter planCatalogComponentPresenter) {
        this.planCatalogComponentPresenter = planCatalogComponentPresenter;
    }

    @Override
    protected void convert(BaseViewHolder helper, WeekPlanBean item) {
       helper.setText(R.id.tvWeekName,item.getTaskName());
       helper.setChecked(R.id.cb,item.isSelect());
    // The label follows the same select flag as the checkbox, so both change together whenever the
    // row is rebound.
    helper.setText(R.id.tvDesc,item.isSelect()?  "收起":"展开");
        RecyclerView rvTask = helper.getView(R.id.rvTask);
        if(item.isSelect()){
            rvTask.setVisibility(View.VISIBLE);
            // A new layout manager and task adapter are built on every bind of an expanded row, so
            // nested state is not kept between rebinds.
            rvTask.setLayoutManager(new LinearLayoutManager(mContext));

            TaskAdapter taskAdapter=new TaskAdapter();
            taskAdapter.setPackageCode(packageCode);
            taskAdapter.setSubjectCode(subjectCode);
            taskAdapter.setSingleSelect(false);
            rvTask.setAdapter(taskAdapter);
            taskAdapter.replaceData(item.getChildList());
            setOnItemClick(taskAdapter);
        }else{
            rvTask.setVisibility(View.GONE);
        }

    }

    private void setOnItemClick(TaskAdapter taskAdapter) {
        taskAdapter.setOnItemClickListener((adapter1, view, position) -> {
            TaskBean taskBean = taskAdapter.getItem(position);
            // The task row is refreshed before any query, so it first rebinds with whatever
            // resources it already holds.
            taskBean.setSelect(!taskBean.isSelect());
            taskAdapter.notifyItemChanged(position);
            if (taskBean.isSelect()) {
                // A fetch happens only when a task becomes selected and has no resources, so
                // collapsing a task, or reopening one that is already loaded, sends no request.
                if (taskBean.getTaskResourceBeans() == null || taskBean.getTaskResourceBeans().size() == 0) {
                    planCatalogComponentPresenter.queryTaskMaterialList(taskBean, taskAdapter);
                }
            }
        });
    }



    public String getSubjectCode() {
        return subjectCode;
    }

    public void setSubjectCode(String subjectCode) {
        this.subjectCode = subjectCode;
        // Only the subject setter redraws all rows; a new package code reaches only task adapters
        // built at later binds.
        notifyDataSetChanged();
    }

    public String getPackageCode() {
        return packageCode;
    }

    public void setPackageCode(String packageCode) {
        this.packageCode = packageCode;
    }
}
