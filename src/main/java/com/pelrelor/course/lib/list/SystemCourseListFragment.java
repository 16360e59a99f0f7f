/*
 * Shows a paged list of system courses for the project code saved under key_project_code, with a
 * header, an empty view, pull-to-refresh and load-more. Load-more asks the presenter for the next
 * page; initData, refresh, a reload click and the projectCodeChange event all ask for page one.
 * The presenter returns results through showSystemCourseList and reads the accumulated rows
 * through getCurrentList. Tapping a row opens the detail route with that row's collection code and
 * the stage type.
 */
package com.pelrelor.course.lib.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.pelrelor.common.ui.lib.base.BaseFragment;
import com.pelrelor.common.ui.lib.http.util.SPUtils;
import com.pelrelor.course.lib.R;
import com.pelrelor.course.lib.R2;
import com.pelrelor.course.lib.bean.SystemCourseBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Deprecated
public class SystemCourseListFragment extends BaseFragment<SystemCourseListPresenter> implements SystemCoursesView,BaseQuickAdapter.OnItemClickListener {

    @BindView(R2.id.recyclerview)
    RecyclerView recyclerview;
    private SystemCourseAdapter adapter;
    private String mProjectCode;
    private int mStageType;
    /**
     * Holds the list last given to the adapter; the presenter appends the next page to it through
     * getCurrentList.
     */
    private List<SystemCourseBean> mCourseBeanList;

    /**
     * Runs on the main thread. Only the exact string projectCodeChange triggers a page-one reload;
     * any other string is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(String message) {
        switch(message){
            case "projectCodeChange":
                reloadSystemCourseList(true);
                break;
        }
    }

    @Override
    protected SystemCourseListPresenter initPresenter() {
        return new SystemCourseListPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return setLayoutView(R.layout.fragment_system_course,inflater);
    }

    @Override
    public void initData() {

        // stageType defaults to 2 when the arguments lack it, but stays 0 when there are no
        // arguments at all.
        if(getArguments()!=null){
            mStageType=getArguments().getInt("stageType",2);
        }
        // The adapter must exist before the first reload, because every response ends in
        // adapter.replaceData.
        initRecyclerView();

        //加载数据
        reloadSystemCourseList(true);

        initRefresh();

        // EventBus throws if an already registered subscriber registers again, which could happen
        // when initData runs twice.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }

    }


    private void initRecyclerView() {

        DividerItemDecoration mDividerItemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        mDividerItemDecoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.bg_home_divider_item));
        recyclerview.addItemDecoration(mDividerItemDecoration);

        adapter = new SystemCourseAdapter();
        recyclerview.setAdapter(adapter);

        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter.setOnItemClickListener(this);

        View headerView = LayoutInflater.from(getContext()).inflate(R.layout.header_system_course, null);
        adapter.addHeaderView(headerView);

        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.empty_list_layout, null);
        adapter.setEmptyView(emptyView);
    }

    /**
     * srlContent comes from the base class; this fragment receives both its refresh and its
     * load-more callbacks.
     */
    private void initRefresh(){

        srlContent.setEnableLoadMore(true);
        srlContent.setEnableRefresh(true);
        srlContent.setOnRefreshLoadMoreListener(this);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        reloadSystemCourseList(true);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        reloadSystemCourseList(false);
    }

    /**
     * The project code is read again on each call, so a saved change takes effect on the next
     * request.
     */
    private void reloadSystemCourseList(boolean isLoadNew){

        mProjectCode = SPUtils.getInstance().getString("key_project_code");

        mPresenter.querySystemCourseList(mProjectCode,isLoadNew,mStageType);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The click position is used directly as an index into getData.
        String collectionCode=((SystemCourseBean)adapter.getData().get(position)).getCollectionCode();
        ARouter.getInstance().build("/course/system_detail")
                .withString("collectionCode",collectionCode)
                .withInt("stageType",mStageType)
                .navigation();
    }

    @Override
    public void showSystemCourseList(List<SystemCourseBean> list) {
        hiddenNoNetwork();
        // A null list is shown as an empty list, so getCurrentList and the empty view keep
        // working. Every call goes through replaceData, which cancels all running countdowns.
        if(list!=null){
            mCourseBeanList=list;
            adapter.replaceData(mCourseBeanList);
        }else{
            mCourseBeanList=new ArrayList<>();
            adapter.replaceData(mCourseBeanList);
        }
    }

    @Override
    public List<SystemCourseBean> getCurrentList() {
        return mCourseBeanList==null?new ArrayList<SystemCourseBean>():mCourseBeanList;
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return srlContent;
    }

    @Override
    public void hiddenAllErrorPage() {

    }

    @Override
    public void reloadClick() {
        // After the base reload handling, loads page one again.
        super.reloadClick();
        reloadSystemCourseList(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
