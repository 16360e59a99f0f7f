/*
 * Screen that lists the weekly study plans under a header of three progress rings. initData sets
 * up the list and adapter and asks the presenter to query the tasks and the learning progress for
 * packageCode. initPresenter hands this activity to the presenter, which can then call
 * initHeaderView, showTitleDrawableLeft and getWeekPlanAdapter back. Tapping a row opens the week
 * detail screen, passing along both codes and the tapped WeekPlanBean.
 */
package com.pelrelor.course.lib.study.plan;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelrelor.common.ui.lib.base.BaseActivity;
import com.pelrelor.common.ui.lib.util.ScreenUtils;
import com.pelrelor.common.ui.lib.util.TimeUtils;
import com.pelrelor.common.ui.lib.widget.CircleProgressBar;
import com.pelrelor.course.lib.R;
import com.pelrelor.course.lib.R2;

public class WeekPlanListActivity extends BaseActivity<WeekPlanListPresenter> implements IWeekPlanListView {

    /**
     * Filled from Intent extras by WeekPlanListActivity$$ARouter$$Autowired, and null when the
     * extra is absent. These fields are package-private so that class can assign them.
     */
    @Autowired
    String packageCode;
    @Autowired
    String subjectCode;  //科目缩写
    @BindView(R2.id.rvWeekList)
    RecyclerView rvWeekList;

    private WeekPlanAdapter weekPlanAdapter;
    /**
     * The header views are null until the first initHeaderView call inflates the header and caches
     * them here.
     */
    private CircleProgressBar cpbTaskProgress;
    private TextView tvTaskPercent;
    private CircleProgressBar cpbRequiredProgress;
    private CircleProgressBar cpbPracticeProgress;
    private TextView tvRequiredPercent;
    private TextView tvPracticePercent;
    private TextView tvUpdateTime;
    private TextView tvMustTag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutView(R.layout.activity_week_plan_list);
    }

    @Override
    protected WeekPlanListPresenter initPresenter() {
        return new WeekPlanListPresenter(this);
    }

    /**
     * The adapter must exist before the queries are sent, because initHeaderView and
     * getWeekPlanAdapter both use it. The closing initHeaderView(null) builds an empty header if
     * no data call has built one yet. Either call order works, since whichever call comes first
     * creates the header.
     */
    @Override
    public void initData() {
        setTitle("领学计划");
        rvWeekList.setLayoutManager(new LinearLayoutManager(this));
        weekPlanAdapter = new WeekPlanAdapter();
        rvWeekList.setAdapter(weekPlanAdapter);
        mPresenter.queryAllStudyTask(packageCode);
        mPresenter.queryAllTaskLearnProgress(packageCode);

        initListener();

        initHeaderView(null);
    }

    private void initListener() {
        weekPlanAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // BaseQuickAdapter subtracts the header count before passing position, so it
                // indexes getData() directly even though a header row is present.
                WeekPlanBean item = weekPlanAdapter.getData().get(position);
                // 跳转某周计划详情
                ARouter.getInstance().build("/curse/week_plan_detail")
                        .withString("packageCode", packageCode)
                        .withString("subjectCode", subjectCode)
                        .withParcelable("weekPlanBean", item)
                        .navigation();
            }
        });
    }

    @Override
    public void initHeaderView(WeekPlanDataBean weekPlanDataBean) {
        // The header is inflated and added only once; later calls only refresh the values in the
        // cached views.
        if (weekPlanAdapter.getHeaderLayout() == null) {
            // Inflating with a null parent means the layout root's own layout parameters are not
            // applied.
            View headerView = LayoutInflater.from(mContext).inflate(R.layout.layout_header_plan, null);
            cpbTaskProgress = headerView.findViewById(R.id.cpbTaskProgress);
            cpbRequiredProgress = headerView.findViewById(R.id.cpbRequiredProgress);
            cpbPracticeProgress = headerView.findViewById(R.id.cpbPracticeProgress);
            tvTaskPercent = headerView.findViewById(R.id.tvTaskPercent);
            tvRequiredPercent = headerView.findViewById(R.id.tvRequiredPercent);
            tvPracticePercent = headerView.findViewById(R.id.tvPracticePercent);
            tvMustTag = headerView.findViewById(R.id.tvMustTag);
            tvUpdateTime = headerView.findViewById(R.id.tvUpdateTime);

            weekPlanAdapter.addHeaderView(headerView);
        }

        // With null data the header keeps the defaults from its layout.
        if (weekPlanDataBean != null) {
            tvUpdateTime.setText("计划更新日期：" + TimeUtils.timeToString(weekPlanDataBean.getUpdateTime(), "yyyy-MM-dd"));

            // A null or empty percent becomes "0" so that Float.valueOf does not throw. A value
            // such as "66.7" shows as the text 66.7, and the ring gets 66.
            String finishPercent = TextUtils.isEmpty(weekPlanDataBean.getTotalFinishPercent()) ? "0" : weekPlanDataBean.getTotalFinishPercent();
            tvTaskPercent.setText(finishPercent);
            // Both entries of the colour array are the same green, so each ring is drawn in a
            // single colour.
            cpbTaskProgress.setColorArray(new int[]{
                    Color.parseColor("#34DB89"), Color.parseColor("#34DB89")});
            cpbTaskProgress.setProgress(Float.valueOf(finishPercent).intValue());
            String requiredPercent = TextUtils.isEmpty(weekPlanDataBean.getRequiredFinishPercent()) ? "0" : weekPlanDataBean.getRequiredFinishPercent();
            tvRequiredPercent.setText(requiredPercent);
            cpbRequiredProgress.setColorArray(new int[]{
                    Color.parseColor("#34DB89"), Color.parseColor("#34DB89")});
            cpbRequiredProgress.setProgress(Float.valueOf(requiredPercent).intValue());
            String questionPercent = TextUtils.isEmpty(weekPlanDataBean.getQuestionFinishPercent()) ? "0" : weekPlanDataBean.getQuestionFinishPercent();
            tvPracticePercent.setText(questionPercent);
            cpbPracticeProgress.setColorArray(new int[]{
                    Color.parseColor("#34DB89"), Color.parseColor("#34DB89")});
            cpbPracticeProgress.setProgress(Float.valueOf(questionPercent).intValue());
        }
    }

    @Override
    public void showTitleDrawableLeft() {
        Drawable drawableShare = mContext.getResources().getDrawable(R.drawable.xt_course_study_plan_title_update);
        // Bounds must be set because setCompoundDrawables, unlike its WithIntrinsicBounds variant,
        // does not draw a drawable that has no bounds.
        drawableShare.setBounds(0, 0, drawableShare.getMinimumWidth(), drawableShare.getMinimumHeight());
        // tvToolbarTitle comes from BaseActivity; the icon goes to the left of the title with 4 dp
        // of spacing.
        tvToolbarTitle.setCompoundDrawables(drawableShare, null, null, null);
        tvToolbarTitle.setCompoundDrawablePadding(ScreenUtils.dp2px(4.0f));
    }

    @Override
    public WeekPlanAdapter getWeekPlanAdapter() {
        return weekPlanAdapter;
    }

}
