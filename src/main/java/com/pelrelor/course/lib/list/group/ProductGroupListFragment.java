/*
 * Shows product groups in a RecyclerView with a header and an empty view, and fetches them through
 * ProductGroupListPresenter. The presenter pushes results back through showSystemCourseList and
 * reads getCurrentList when it needs to append a page. The arguments decide the query: with an
 * examRoomId the room's groups come in one response, and otherwise the project code stored under
 * key_project_code is fetched page by page. Pull-to-refresh, the reload button and a
 * projectCodeChange EventBus message all reload with isRefresh set to true, while load more asks
 * for the next page. When hosted by CouponsDetailActivity, the fragment only builds the list and
 * starts no request.
 */
package com.pelrelor.course.lib.list.group;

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
import com.pelrelor.common.ui.lib.http.http.HttpUrlManager;
import com.pelrelor.common.ui.lib.http.util.SPUtils;
import com.pelrelor.course.lib.R;
import com.pelrelor.course.lib.R2;
import com.pelrelor.course.lib.bean.ProductGroupBean;
import com.pelrelor.course.lib.coupons.detail.CouponsDetailActivity;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jetty.util.UrlEncoded;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Lists the product groups of one exam room, or of the stored project when no room is given. A tap
 * opens the course detail web page, or the login screen when no user is present.
 */
public class ProductGroupListFragment extends BaseFragment<ProductGroupListPresenter> implements IProductGroupListView, BaseQuickAdapter.OnItemClickListener {
    @BindView(R2.id.recyclerview)
    RecyclerView recyclerview;
    private ProductGroupAdapter adapter;
    /**
     * Holds the last list given to showSystemCourseList; getCurrentList returns it as it is, and
     * the presenter appends load-more pages to it.
     */
    private List<ProductGroupBean> mCourseBeanList;
    /**
     * Read again from SPUtils on each reload, so a changed stored code takes effect on the next
     * request.
     */
    private String mProjectCode;
    private int mStageType;
    /**
     * Null means project mode; when set, every reload uses the exam-room query instead.
     */
    private String examRoomId;

    /**
     * Runs on the main thread, and any string event other than projectCodeChange is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(String event) {
        if ("projectCodeChange".equals(event)) {
            reloadSystemCourseList(true);
        }
    }

    @Override
    protected ProductGroupListPresenter initPresenter() {
        return new ProductGroupListPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return setLayoutView(R.layout.fragment_system_course, inflater);
    }

    @Override
    public void hiddenAllErrorPage() {

    }

    @Override
    public void initData() {
        // stageType defaults to 2 when absent. examRoomId stays null if the caller passed none,
        // and the list is then the stored project's.
        if (getArguments() != null) {
            mStageType = getArguments().getInt("stageType", 2);
            examRoomId = getArguments().getString("examRoomId");
        }
        initRecyclerView();
        // Inside CouponsDetailActivity, no request, refresh listener or EventBus subscription is
        // set up.
        if (!(getActivity() instanceof CouponsDetailActivity)) {
            reloadSystemCourseList(true);
            initRefresh();
            // EventBus throws if the same subscriber registers twice, so the registration is
            // checked first in case initData runs again.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        }
    }

    private void initRecyclerView() {
        // Rows are separated by the bg_home_divider_item drawable instead of the default divider.
        DividerItemDecoration divider = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.bg_home_divider_item));
        recyclerview.addItemDecoration(divider);
        adapter = new ProductGroupAdapter();
        recyclerview.setAdapter(adapter);
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter.setOnItemClickListener(this);

        // The header sits above the rows. BaseQuickAdapter subtracts the header count from the
        // position it passes to onItemClick, so that position indexes getData directly.
        View headView = LayoutInflater.from(getContext()).inflate(R.layout.header_system_course, null);
        adapter.addHeaderView(headView);

        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.empty_list_layout, null);
        // The empty view shows whenever the adapter's data is empty, for example after
        // showSystemCourseList(null).
        adapter.setEmptyView(emptyView);
    }

    /**
     * 初始化刷新控件
     */
    private void initRefresh() {
        // Load more starts off, and the presenter turns it on only after a page reports that more
        // results remain.
        srlContent.setEnableLoadMore(false);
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

    private void reloadSystemCourseList(boolean isRefresh) {
        // A null examRoomId fetches the stored project page by page; otherwise the exam room's
        // full list is requested.
        if (examRoomId == null) {
            mProjectCode = SPUtils.getInstance().getString("key_project_code");
            mPresenter.queryProductGroupList(mProjectCode, isRefresh);
        } else {
            mPresenter.queryExamProductGroupList(examRoomId, isRefresh);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The URL is the h5m base, then xtm/course/detail/, the group code, and the URL-encoded
        // user token; for example, code PG01 gives …/xtm/course/detail/PG01?token= followed by the
        // encoded token.
        String productGroupCode = ((ProductGroupBean) adapter.getData().get(position)).getProductGroupCode();
        if (mPresenter.getUserBean() != null) {
            ARouter.getInstance().build("/base/web").withString("url", HttpUrlManager.getInstance().getBaseUrl("h5m") + "xtm/course/detail/" + productGroupCode + "?token=" + UrlEncoded.encodeString(mPresenter.getUserBean().getUserToken())).navigation();
        } else {
            ARouter.getInstance().build("/mine/login").navigation();
        }
    }

    @Override
    public void showSystemCourseList(List<ProductGroupBean> courseBeanList) {
        // Clears a no-network page left from an earlier failure before the rows are shown.
        hiddenNoNetwork();
        // A null list becomes an empty one, so after this call neither the stored list nor the
        // adapter's data is null.
        if (courseBeanList != null) {
            mCourseBeanList = courseBeanList;
            adapter.replaceData(mCourseBeanList);
        } else {
            mCourseBeanList = new ArrayList<>();
            adapter.replaceData(mCourseBeanList);
        }
    }

    @Override
    public List<ProductGroupBean> getCurrentList() {
        // Before any result arrives, an empty list that is not stored is returned, so the
        // presenter's size checks see an empty screen.
        if (mCourseBeanList == null) {
            return new ArrayList<>();
        } else {
            return mCourseBeanList;
        }
    }

    @Override
    public void reloadClick() {
        super.reloadClick();
        // After the base handling, the list reloads from the first page.
        reloadSystemCourseList(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in initData, so that events stop reaching a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        // The presenter ends the refresh and load-more animations and turns load more on or off
        // through this layout.
        return srlContent;
    }

}
