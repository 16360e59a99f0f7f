/*
 * Fragment that lists the live-shot albums of one exam room, with the room id taken from the
 * fragment arguments. initData sets up pull-to-refresh and the list, then asks LiveShotPresenter
 * for the albums. The presenter answers through showLiveShot, which replaces the adapter's items.
 * Tapping an item opens the detail screen through ARouter, passing the album and room ids plus
 * values read from the host activity.
 */
package com.pelrelor.course.lib.exam.detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pelrelor.common.ui.lib.base.BaseNoRefreshFragment;
import com.pelrelor.common.ui.lib.widget.XtLoadMoreFooter;
import com.pelrelor.common.ui.lib.widget.XtRefreshHeader;
import com.pelrelor.course.lib.R;
import com.pelrelor.course.lib.R2;

import java.util.List;

public class LiveShotFragment extends BaseNoRefreshFragment<LiveShotPresenter> implements ILiveShotView {
    @BindView(R2.id.rvLiveShot)
    RecyclerView rvLiveShot;
    @BindView(R2.id.refresh)
    SmartRefreshLayout refresh;
    private LiveShotAdapter liveShotAdapter;
    private String examRoomId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return setLayoutView(R.layout.fragment_live_shot, inflater);
    }

    @Override
    protected LiveShotPresenter initPresenter() {
        return new LiveShotPresenter(this);
    }

    @Override
    public void hiddenAllErrorPage() {

    }

    @Override
    public void initData() {
        // initRefresh runs before examRoomId is read, but its listener reads the field only when a
        // refresh fires, so it uses the loaded id.
        initRefresh();
        // getArguments() must be non-null here. If the examRoomId key is missing, getString gives
        // null and the query is sent with null.
        examRoomId = getArguments().getString("examRoomId");
        liveShotAdapter = new LiveShotAdapter();
        rvLiveShot.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The empty view is inflated without a parent, so the root layout params of its layout are
        // not applied.
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.empty_list_layout, null);
        liveShotAdapter.setEmptyView(emptyView);//添加空状态视图
        rvLiveShot.setAdapter(liveShotAdapter);
        liveShotAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LiveShotBean liveShotBean = (LiveShotBean) liveShotAdapter.getItem(position);
                // Every tap casts the host activity to IExamSignUpDetailView and reads its exam
                // room bean. The activity must implement that interface and hold a non-null bean.
                ARouter.getInstance().build("/curse/exam_live_shot_detail")
                        .withString("albumId", liveShotBean.getAlbumId())
                        .withString("examRoomId", examRoomId)
                        .withString("address", ((IExamSignUpDetailView) getActivity()).getExamRoomBean().getAddress())
                        .withInt("favoriteStatus", ((IExamSignUpDetailView) getActivity()).getExamRoomBean().getFavoriteStatus())
                        .withLong("millisUntilFinished", ((IExamSignUpDetailView) getActivity()).getMillisUntilFinished())
                        .navigation();
            }
        });
        mPresenter.queryExamRoomAlbumList(examRoomId);
    }

    private void initRefresh() {
        refresh.setEnableRefresh(true);
        // Only pull-to-refresh is on. The footer is set, but load-more stays off because the
        // presenter fetches the whole list in one request.
        refresh.setEnableLoadMore(false);
        refresh.setRefreshHeader(new XtRefreshHeader(getActivity()));
        refresh.setRefreshFooter(new XtLoadMoreFooter(getActivity()));
        refresh.setOnRefreshListener(refreshLayout -> {
            mPresenter.queryExamRoomAlbumList(examRoomId);
            // finishRefresh is called right after the request is sent, so the header closes before
            // the new list arrives.
            refresh.finishRefresh();
        });
    }

    @Override
    public void showLiveShot(List<LiveShotBean> list) {
        // The presenter always passes a non-null list. An empty one makes the adapter show the
        // empty view set in initData.
        liveShotAdapter.replaceData(list);
    }
}
