/*
 * Shows a paged list of recorded open courses for the project code passed in the arguments,
 * together with up to three recommended system courses. A refresh asks the presenter for page one
 * and for the recommendations together. The load-more text and pull-up fetch later pages, which
 * are appended to a list kept here. A pending-refresh flag holds back load-more until the
 * refresh's reply or error message arrives. Taps open detail screens through ARouter routes, and
 * page statistics carry a course-type entry while the fragment lives.
 */
package com.pelrelor.course.lib.open.record;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.pelrelor.common.ui.lib.base.BaseFragment;
import com.pelrelor.common.ui.lib.statistics.StatisticsUtils;
import com.pelrelor.common.ui.lib.widget.DividerItemDecoration;
import com.pelrelor.course.lib.R;
import com.pelrelor.course.lib.R2;
import com.pelrelor.course.lib.bean.OpenCourseBean;
import com.pelrelor.course.lib.bean.SystemCourseBean;
import com.pelrelor.course.lib.list.SystemCourseAdapter;
import com.pelrelor.course.lib.open.OpenCourseAdapter;
import com.pelrelor.course.lib.open.OperationCourseListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 已录制公开课
 */
public class RecordedOpenCourseFragment extends BaseFragment<RecordedOpenCoursePresenter> implements RecordedOpenCourseContract.View, BaseQuickAdapter.OnItemClickListener {

    @BindView(R2.id.recyclerview)
    RecyclerView rvRecordCourse;
    @BindView(R2.id.tvLoadMore)
    TextView tvLoadMore;
    private OpenCourseAdapter mRecordAdapter;
    /**
     * Remembers whether the last request was a refresh, so showOpenCourseList knows whether to
     * replace or append.
     */
    private boolean isRefresh = false;
    // True from a refresh request until its reply or a message arrives; load more waits meanwhile.
    private boolean mRefreshPending = false;
    /**
     * Stays empty when there are no arguments. In that case initData starts no refresh.
     */
    private String mProjectCode = "";
    //录制的课程列表
    private List<OpenCourseBean> mRecordCourseList;
    /**
     * Holds the same items as the recommendation adapter, so a click position indexes it directly.
     */
    private List<SystemCourseBean> mRecommendCourseList;
    @BindView(R2.id.tvClassDesc)
    TextView tvClassDesc;
    @BindView(R2.id.rvCourse)
    RecyclerView rvRecommendCourse;
    //推荐课程列表
    private SystemCourseAdapter mRecommendAdapter;
    /**
     * Shared by both lists, so it must be built before either init method runs.
     */
    private DividerItemDecoration itemDecoration;

    @Override
    protected RecordedOpenCoursePresenter initPresenter() {
        return new RecordedOpenCoursePresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return setLayoutView(R.layout.fragment_recorded_open_course, inflater);
    }

    @Override
    public void hiddenAllErrorPage() {
        inErro.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        srlContent.setEnableRefresh(true);
        Bundle data = getArguments();
        if (data != null) {
            // The refresh is started before the adapters exist. Its replies arrive on the main
            // thread only after initData returns, by which time the lists are set up.
            mProjectCode = data.getString("projectCode");
            onRefresh(srlContent);
        }
        //分割线
        itemDecoration = new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL);
        Drawable drawableDirector = ContextCompat.getDrawable(getContext(), R.drawable.bg_list_divider_12_dp);
        itemDecoration.setDrawable(drawableDirector);

        initRecordCourseList();
        initRecommendCourseList();
    }

    /**
     * 初始化录制课程列表相关操作
     */
    private void initRecordCourseList() {
        mRecordCourseList = new ArrayList<>();
        rvRecordCourse.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecordAdapter = new OpenCourseAdapter();
        mRecordAdapter.setOnItemClickListener(this);
        rvRecordCourse.setAdapter(mRecordAdapter);
        rvRecordCourse.addItemDecoration(itemDecoration);
        //空布局
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.empty_list_layout, null);
        mRecordAdapter.setEmptyView(emptyView);
    }

    /**
     * 初始化系统课推荐相关操作
     */
    private void initRecommendCourseList() {
        mRecommendCourseList = new ArrayList<>();
        rvRecommendCourse.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecommendAdapter = new SystemCourseAdapter();
        rvRecommendCourse.setAdapter(mRecommendAdapter);
        rvRecommendCourse.addItemDecoration(itemDecoration);
        mRecommendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //系统课
                SystemCourseBean systemCourseBean = mRecommendCourseList.get(position);
                // Passes the collection code and stage type that the system course detail route
                // reads.
                ARouter.getInstance().build("/course/system_detail")
                        .withString("collectionCode", systemCourseBean.getCollectionCode())
                        .withInt("stageType", systemCourseBean.getStageType())
                        .navigation();
            }
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        isRefresh = true;
        mRefreshPending = true;
        // A refresh passes no subject code, so the presenter sends no subject filter.
        mPresenter.getOpenCourseList(mProjectCode, null, isRefresh);
        // queryOperationCourseList is not part of the contract interface; it is reached through
        // the concrete presenter type.
        mPresenter.queryOperationCourseList(mProjectCode);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        // While a refresh is pending, a load-more would advance the presenter's page counter while
        // the refresh resets it. The load-more request is dropped instead, and only its spinner is
        // stopped.
        if (mRefreshPending) {
            if (refreshLayout != null) {
                refreshLayout.finishLoadMore();
            }
            return;
        }
        // Clearing the flag makes the reply append. The presenter then requests the next page
        // number.
        isRefresh = false;
        mPresenter.getOpenCourseList(mProjectCode, null, isRefresh);
    }

    @Override
    public void reloadClick() {
        super.reloadClick();
        onRefresh(srlContent);
    }

    /**
     * 公开课录屏列表
     */
    @Override
    public void showOpenCourseList(List<OpenCourseBean> courseList, boolean isNext) {
        // Any reply ends the pending refresh and stops both spinners, whatever the data holds.
        mRefreshPending = false;
        finishRefreshAndLoadMore();
        //控制底部加载更多按钮显示和隐藏
        tvLoadMore.setVisibility(isNext ? View.VISIBLE : View.GONE);
        // A refresh replaces everything. A null or empty reply leaves an empty adapter, which
        // shows the empty layout.
        if (isRefresh) {
            if (courseList != null && courseList.size() > 0) {
                //有数据
                hiddenAllErrorPage();
                mRecordCourseList.clear();
                mRecordCourseList.addAll(courseList);
                // The adapter is given the reply list and the field keeps its own copy, so later
                // pages can be appended to the field.
                mRecordAdapter.replaceData(courseList);
            } else {
                mRecordCourseList.clear();
                //显示缺省页
                mRecordAdapter.replaceData(new ArrayList<>());
            }
        } else {
            // A load-more reply is appended to the accumulated list, and the adapter is given that
            // whole list. For example, two pages of four give eight rows.
            if (courseList != null) {
                mRecordCourseList.addAll(courseList);
            }
            mRecordAdapter.replaceData(mRecordCourseList);
        }
    }

    @Override
    public void showMessage(String message) {
        super.showMessage(message);
        // Error replies also end a pending refresh, so load-more is not blocked after a failed
        // refresh.
        mRefreshPending = false;
        finishRefreshAndLoadMore();
    }

    /**
     * The null check covers calls arriving when the refresh layout is not bound.
     */
    private void finishRefreshAndLoadMore() {
        if (srlContent != null) {
            srlContent.finishRefresh();
            srlContent.finishLoadMore();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The item comes from the adapter, so the position matches what is on screen.
        OpenCourseBean bean = (OpenCourseBean) adapter.getItem(position);
        //跳转到录制详情界面
        ARouter.getInstance().build("/course/open_record_detail")
                .withString("courseCode", bean.courseCode)
                .navigation();
    }

    @OnClick({R2.id.tvLoadMore})
    public void onViewClicked(View view) {
        // The load-more text behaves exactly like pulling up, including the pending-refresh check.
        onLoadMore(srlContent);
    }

    @Override
    public void setOperationCourseList(List<OperationCourseListBean.OperationCourseBean> operationCourseBeanList) {
        // With no recommendations, both the list and its heading are hidden.
        if (operationCourseBeanList == null || operationCourseBeanList.size() == 0) {
            mRecommendAdapter.replaceData(new ArrayList<>());
            rvRecommendCourse.setVisibility(View.GONE);
            tvClassDesc.setVisibility(View.GONE);
            return;
        }
        rvRecommendCourse.setVisibility(View.VISIBLE);
        tvClassDesc.setVisibility(View.VISIBLE);

        List<OperationCourseListBean.OperationCourseBean> listData = operationCourseBeanList;
        // Only the first three entries are used. Entries without a system product are then
        // skipped, so fewer than three rows, or none, may show under a visible heading.
        if (operationCourseBeanList.size() > 3) {
            listData = operationCourseBeanList.subList(0, 3);
        }
        mRecommendCourseList.clear();
        for (OperationCourseListBean.OperationCourseBean bean : listData) {
            if (bean.getSystemProduct() != null) {
                mRecommendCourseList.add(bean.getSystemProduct());
            }
        }
        mRecommendAdapter.replaceData(mRecommendCourseList);
    }


    @Override
    protected void onPageEnd() {
        // The course-type entry is added before super.onPageEnd, so the page-end statistics
        // include it.
        StatisticsUtils.getPageStatisticsBean()
                .getEvs()
                .getDataVal().put("courseType", 2);
        super.onPageEnd();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the entry that onPageEnd added, so other pages' statistics do not carry it.
        StatisticsUtils.getPageStatisticsBean()
                .getEvs()
                .getDataVal().remove("courseType");
    }
}
