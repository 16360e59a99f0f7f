/*
 * Shows one week plan's tasks as a list and loads each task's materials on demand. The plan and
 * the codes arrive as fields filled from the launch intent. initData titles the screen, hands the
 * codes to TaskAdapter and fills it with the plan's child tasks. Tapping a task toggles its
 * selection. When a tap opens a task that has no materials yet, the presenter fetches them and
 * refreshes that task in the adapter.
 */
package com.pelrelor.course.lib.study.plan.detail;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelrelor.common.ui.lib.base.BaseActivity;
import com.pelrelor.course.lib.R;
import com.pelrelor.course.lib.R2;
import com.pelrelor.course.lib.study.plan.TaskBean;
import com.pelrelor.course.lib.study.plan.WeekPlanBean;

import java.util.ArrayList;

public class WeekPlanDetailActivity extends BaseActivity<WeekPlanDetailPresenter> implements IWeekPlanDetailView {
    WeekPlanBean weekPlanBean;
    String packageCode;
    String subjectCode;
    @BindView(R2.id.rvTask)
    RecyclerView rvTask;
    private TaskAdapter taskAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutView(R.layout.activity_week_plan_detail);
    }

    @Override
    protected WeekPlanDetailPresenter initPresenter() {
        return new WeekPlanDetailPresenter((IWeekPlanDetailView) this);
    }

    @Override
    public void initData() {
        // weekPlanBean must be non-null here, or this line throws NullPointerException.
        setTitle(weekPlanBean.getTaskName());
        rvTask.setLayoutManager(new LinearLayoutManager(this));
        taskAdapter = new TaskAdapter();
        taskAdapter.setPackageCode(packageCode);
        taskAdapter.setSubjectCode(subjectCode);
        rvTask.setAdapter(taskAdapter);
        ArrayList<TaskBean> childList = weekPlanBean.getChildList();
        // A null child list leaves the adapter's current data untouched instead of clearing it.
        if (childList != null) {
            taskAdapter.replaceData(childList);
        }
        initListener();
    }

    private void initListener() {
        taskAdapter.setOnItemClickListener((adapter, view, position) -> {
            TaskBean item = taskAdapter.getItem(position);
            item.setSelect(!item.isSelect());
            taskAdapter.notifyItemChanged(position);
            // Materials are fetched only when the tap opened the task and none are cached, so
            // closing a task never queries. A task whose last result was an empty list is queried
            // again each time it opens.
            if (item.isSelect() &&
                    (item.getTaskResourceBeans() == null || item.getTaskResourceBeans().size() == 0)) {
                mPresenter.queryTaskMaterialList(item, taskAdapter);
            }
        });
    }
}
