/*
 * Shows a project's live open courses and up to three recommended system courses, and sends taps
 * to reservation, the live player, replay or a detail page. Each resume and each pull-to-refresh
 * hands the project code from the arguments to the presenter. The presenter answers through
 * showOpenCourseList and setOperationCourseList. A row tap first stores the course in
 * mOrderOpenCourseBean, and subscribeLive or onOpenCourseItemClick then read it. A reservation
 * also saves the row index and course, so showOrderCourseSuc can update that row and open a
 * dialog. The login flag in SPUtils picks the full player or the free-watch player.
 */
package com.pelrelor.course.lib.open.live;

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
import com.pelrelor.common.ui.lib.base.BaseApplication;
import com.pelrelor.common.ui.lib.base.BaseFragment;
import com.pelrelor.common.ui.lib.http.util.SPUtils;
import com.pelrelor.common.ui.lib.statistics.AnalysysUtils;
import com.pelrelor.common.ui.lib.statistics.ButtonEventEnum;
import com.pelrelor.common.ui.lib.statistics.StatisticsUtils;
import com.pelrelor.common.ui.lib.util.XtStatisticsUtils;
import com.pelrelor.common.ui.lib.widget.DividerItemDecoration;
import com.pelrelor.common.ui.lib.widget.toast.Toasty;
import com.pelrelor.course.lib.PlayerUtil;
import com.pelrelor.course.lib.R;
import com.pelrelor.course.lib.R2;
import com.pelrelor.course.lib.bean.CcLiveBean;
import com.pelrelor.course.lib.bean.OpenCourseBean;
import com.pelrelor.course.lib.bean.SystemCourseBean;
import com.pelrelor.course.lib.list.SystemCourseAdapter;
import com.pelrelor.course.lib.open.OpenCourseAdapter;
import com.pelrelor.course.lib.open.OperationCourseListBean;
import com.pelrelor.course.lib.ui.OrderCourseDialog;
import com.pelrelor.player.player.playback.PlayBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 直播公开课
 */
public class LivingOpenCourseFragment extends BaseFragment<LivingOpenCoursePresenter> implements LivingOpenCourseContract.View ,
        BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R2.id.recyclerview)
    RecyclerView rvLive;
    @BindView(R2.id.tvLoadMore)
    TextView tvLoadMore;
    @BindView(R2.id.tvClassDesc)
    TextView tvClassDesc;
    @BindView(R2.id.rvCourse)
    RecyclerView rvRecommend;

    /**
     * Stays empty unless initData finds arguments. Then it takes the "projectCode" entry, which
     * Bundle returns as null if the key is absent.
     */
    private String mProjectCode = "";
    private OrderCourseDialog mOrderCourseDialog;
    private OpenCourseAdapter mLiveAdapter;
    /**
     * Holds the whole list from the last non-empty response, while the adapter may show only its
     * first four entries.
     */
    private List<OpenCourseBean> mLiveCourseList;
    /**
     * One decoration instance is added to both lists.
     */
    private DividerItemDecoration itemDecoration;

    private SystemCourseAdapter mRecommendAdapter;
    private List<SystemCourseBean> mRecommendCourseList;
    /**
     * Overwritten on every row click and on every status-button click, before the course is acted
     * on.
     */
    private OpenCourseBean mOrderOpenCourseBean;
    /**
     * Stays -1 until a reservation is sent, then holds the adapter position of that row.
     */
    private int mOrderCourseIndex = -1;
    /**
     * The course whose reservation request was last sent.
     */
    private OpenCourseBean mReservedCourseBean;

    @Override
    protected LivingOpenCoursePresenter initPresenter() {
        return new LivingOpenCoursePresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return setLayoutView(R.layout.fragment_living_open_course, inflater);
    }

    @Override
    public void hiddenAllErrorPage() {
        inErro.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        if (getArguments() != null) {
            mProjectCode = getArguments().getString("projectCode");
        }
        srlContent.setEnableRefresh(true);
        // The decoration must exist before the two init calls below, because both lists add it.
        itemDecoration = new DividerItemDecoration(getContext(), 1);
        Drawable divider = ContextCompat.getDrawable(getContext(), R.drawable.bg_list_divider_12_dp);
        itemDecoration.setDrawable(divider);
        initLiveCourseList();
        initSuggestCourseList();
    }

    private void initLiveCourseList() {
        mLiveCourseList = new ArrayList<>();
        rvLive.setLayoutManager(new LinearLayoutManager(getContext()));
        mLiveAdapter = new OpenCourseAdapter();
        mLiveAdapter.setOnItemClickListener(this);
        mLiveAdapter.setOnItemChildClickListener(this);
        rvLive.setAdapter(mLiveAdapter);
        rvLive.addItemDecoration(itemDecoration);
    }

    private void initSuggestCourseList() {
        mRecommendCourseList = new ArrayList<>();
        rvRecommend.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecommendAdapter = new SystemCourseAdapter();
        rvRecommend.setAdapter(mRecommendAdapter);
        rvRecommend.addItemDecoration(itemDecoration);
        // Indexes mRecommendCourseList by position. This lines up because setOperationCourseList
        // gives the adapter that same list.
        mRecommendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SystemCourseBean bean = mRecommendCourseList.get(position);
                ARouter.getInstance().build("/course/system_detail").withString("collectionCode", bean.getCollectionCode())
                        .withInt("stageType", bean.getStageType()).navigation();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, not only the first. With no arguments the no-network page is
        // shown instead.
        if (getArguments() != null) {
            onRefresh(srlContent);
        } else {
            showNoNetwork();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        // The category code goes as null. The two requests are independent and report back through
        // separate callbacks.
        mPresenter.queryLiveCourseListNoPage(mProjectCode, null);
        mPresenter.queryOperationCourseList(mProjectCode);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
    }

    @Override
    public void reloadClick() {
        super.reloadClick();
        onRefresh(srlContent);
    }



    /**
     * 更多
     */
    @OnClick({R2.id.tvLoadMore})
    public void onViewClicked(View view) {
        // Shows the full stored list behind the first four. The button is then hidden, as nothing
        // more is left to show.
        mLiveAdapter.replaceData(mLiveCourseList);
        tvLoadMore.setVisibility(View.GONE);
    }

    @Override
    public void showOpenCourseList(List<OpenCourseBean> list) {
        finishRefreshAndLoadMore();
        // Load-more stays off because one response carries the whole list.
        srlContent.setEnableLoadMore(false);
        if (list != null && list.size() > 0) {
            hiddenAllErrorPage();
            mLiveCourseList.clear();
            mLiveCourseList.addAll(list);
            // Seven courses show the first four with the "more" button; exactly four show all
            // four without it; three show all three without it.
            if (list.size() > 4) {
                mLiveAdapter.replaceData(mLiveCourseList.subList(0, 4));
                tvLoadMore.setVisibility(View.VISIBLE);
            } else {
                mLiveAdapter.replaceData(mLiveCourseList.subList(0, list.size()));
                tvLoadMore.setVisibility(View.GONE);
            }
        } else {
            // The empty view is inflated once and reused on later empty responses.
            if (mLiveAdapter.getEmptyView() == null) {
                View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.empty_list_layout, null);
                mLiveAdapter.setEmptyView(emptyView);
            }
            // Clears stale rows so the empty view becomes visible.
            mLiveAdapter.replaceData(new ArrayList<>());
            tvLoadMore.setVisibility(View.GONE);
        }
    }

    @Override
    public void showOrderCourseSuc() {
        // mReservedCourseBean is the course reserved, even if another row was tapped before the
        // response.
        if (mReservedCourseBean != null) {
            // Updates the row in place instead of reloading. For example, reserveNum 12 becomes 13
            // with reserveStatus 1, and only that row is rebound.
            if (mOrderCourseIndex >= 0) {
                ((OpenCourseBean) mLiveAdapter.getData().get(mOrderCourseIndex)).reserveStatus = 1;
                ((OpenCourseBean) mLiveAdapter.getData().get(mOrderCourseIndex)).reserveNum += 1;
                mLiveAdapter.notifyItemChanged(mOrderCourseIndex);
            }
            // The dialog text comes from the reserved course, not from the most recently tapped
            // one.
            mOrderCourseDialog = new OrderCourseDialog.Builder(getActivity())
                    .setCanceledOnTouchOutside(true)
                    .setCancelable(true)
                    .setTitle(mReservedCourseBean.courseName)
                    .setDesc(mReservedCourseBean.description)
                    .setCourseCode(mReservedCourseBean.courseCode).create();
            mOrderCourseDialog.show();
        }
    }

    @Override
    public void showMessage(String message) {
        super.showMessage(message);
        // Errors also end the refresh, so the indicator does not keep spinning after a failed
        // request.
        finishRefreshAndLoadMore();
    }

    private void finishRefreshAndLoadMore() {
        if (srlContent != null) {
            srlContent.finishRefresh();
            srlContent.finishLoadMore();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // A whole-row tap goes through the status rules in onOpenCourseItemClick.
        mOrderOpenCourseBean = (OpenCourseBean) adapter.getItem(position);
        onOpenCourseItemClick(position);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the live-status button is handled. Other child clicks do nothing.
        if (view.getId() == R.id.rlLiveStatus) {
            mOrderOpenCourseBean = (OpenCourseBean) adapter.getItem(position);
            subscribeLive(position);
        }
    }

    /**
     * Handles the status button. Any liveStatus other than 1 gets the row-tap behaviour. Status 1
     * opens the player at once if either time is missing. Otherwise it sends a reservation if none
     * exists yet, which needs login, or opens the player if the course is already reserved.
     * Example: liveStatus 1 with liveStartTime 0 opens the player even without a reservation.
     */
    private void subscribeLive(int pos) {
        if (mOrderOpenCourseBean != null) {
            if (mOrderOpenCourseBean.liveStatus != 1) {
                onOpenCourseItemClick(pos);
            } else {
                if (mOrderOpenCourseBean.liveStartTime <= 0 || mOrderOpenCourseBean.liveEndTime <= 0) {
                    //没有直播时间时直接进入直播
                    CcLiveBean ccLiveBean = mOrderOpenCourseBean.courseExtend;
                    if (ccLiveBean != null) {
                        // A missing flag counts as logged out, which selects the free-watch
                        // player.
                        if (SPUtils.getInstance().getBoolean("sp_is_login", false)) {
                            PlayerUtil.startLivePlayer(ccLiveBean, mOrderOpenCourseBean.courseCode);
                        } else {
                            PlayerUtil.startLivePlayerFreeWatch(ccLiveBean, mOrderOpenCourseBean.courseCode, 5);
                        }

                        Map<String, Object> goMapData = new HashMap<>();
                        goMapData.put("projectCode", mProjectCode);
                        goMapData.put("courseCode", mOrderOpenCourseBean.courseCode);
                        StatisticsUtils.onEventClick(this, ButtonEventEnum.公开课进入直播, goMapData);
                    } else {
                        Toasty.normal(getContext(), "播放资源为空").show();
                    }
                    // Returning here skips the reservation branch below.
                    return;
                }

                if (mOrderOpenCourseBean.reserveStatus != 1) {
                    if (SPUtils.getInstance().getBoolean("sp_is_login")) {
                        // Saved before the request, so the success callback knows which row and
                        // course to update.
                        mOrderCourseIndex = pos;
                        mReservedCourseBean = mOrderOpenCourseBean;
                        mPresenter.orderCourse("1001", mOrderOpenCourseBean.liveDirectoryCode);

                        Map<String, Object> goMapData = new HashMap<>();
                        goMapData.put("projectCode", mProjectCode);
                        goMapData.put("courseCode", mOrderOpenCourseBean.courseCode);
                        StatisticsUtils.onEventClick(this, ButtonEventEnum.公开课预约, goMapData);
                    } else {
                        // When logged out, statistics parameters are recorded and the login page
                        // opens. No reservation is sent.
                        XtStatisticsUtils.setStatisticsParams(1,"LiveSubscribe",mOrderOpenCourseBean.courseCode);
                        ARouter.getInstance().build("/mine/login").navigation();
                    }
                } else {
                    // An existing reservation (reserveStatus 1) lets the tap enter the live.
                    CcLiveBean liveBean = mOrderOpenCourseBean.courseExtend;
                    if (liveBean != null) {
                        if (SPUtils.getInstance().getBoolean("sp_is_login", false)) {
                            PlayerUtil.startLivePlayer(liveBean, mOrderOpenCourseBean.courseCode);
                        } else {
                            PlayerUtil.startLivePlayerFreeWatch(liveBean, mOrderOpenCourseBean.courseCode, 5);
                        }

                        Map<String, Object> goMapData = new HashMap<>();
                        goMapData.put("projectCode", mProjectCode);
                        goMapData.put("courseCode", mOrderOpenCourseBean.courseCode);
                        StatisticsUtils.onEventClick(this, ButtonEventEnum.公开课进入直播, goMapData);
                    } else {
                        Toasty.normal(getContext(), "播放资源为空").show();
                    }
                }
            }
        }
    }

    /**
     * Picks the action for a course. When isFinish is 1 it always opens the detail page, whatever
     * liveStatus holds. Otherwise statuses 1 to 3 may open the live player, 4 shows a message, 5
     * opens the replay, and any other value does nothing. A null course shows a message.
     */
    private void onOpenCourseItemClick(int pos) {
        if (mOrderOpenCourseBean != null) {
            if (mOrderOpenCourseBean.isFinish == 1) {
                ARouter.getInstance().build("/course/open_live_detail")
                        .withString("courseCode", mOrderOpenCourseBean.courseCode).navigation();
            } else {
                switch (mOrderOpenCourseBean.liveStatus) {
                    case 1:
                    case 2:
                    case 3:
                        // Only status 1 without a reservation is stopped with the not-started
                        // warning. For example, liveStatus 1 with reserveStatus 0 warns, while
                        // reserveStatus 1 opens the player.
                        if (mOrderOpenCourseBean.reserveStatus != 1 && mOrderOpenCourseBean.liveStatus == 1) {
                            Toasty.warning(getActivity(), "直播未开始").show();
                            break;
                        }

                        CcLiveBean liveInfo = mOrderOpenCourseBean.courseExtend;
                        // With no courseExtend no player opens, but the event below is still
                        // recorded.
                        if (liveInfo != null) {
                            if (SPUtils.getInstance().getBoolean("sp_is_login", false)) {
                                PlayerUtil.startLivePlayer(liveInfo, mOrderOpenCourseBean.courseCode);
                            } else {
                                PlayerUtil.startLivePlayerFreeWatch(liveInfo, mOrderOpenCourseBean.courseCode, 5);
                            }
                        }

                        Map<String, Object> goMapData = new HashMap<>();
                        goMapData.put("projectCode", mProjectCode);
                        goMapData.put("courseCode", mOrderOpenCourseBean.courseCode);
                        StatisticsUtils.onEventClick(this, ButtonEventEnum.公开课进入直播, goMapData);

                        break;
                    case 4:
                        // The message goes through showMessage, which also ends any running
                        // refresh.
                        showMessage("直播已结束");
                        break;
                    case 5:
                        // The replay is looked up by liveDirectoryCode rather than courseCode.
                        if (SPUtils.getInstance().getBoolean("sp_is_login", false)) {
                            PlayerUtil.startReplayPlayer(null, PlayBack.PlayBackType.直播回放, mOrderOpenCourseBean.liveDirectoryCode);
                        } else {
                            PlayerUtil.startReplayPlayerFreeWatch(null, PlayBack.PlayBackType.直播回放, mOrderOpenCourseBean.liveDirectoryCode, 5);
                        }

                        Map<String, Object> playMapData = new HashMap<>();
                        playMapData.put("projectCode", mProjectCode);
                        playMapData.put("courseCode", mOrderOpenCourseBean.courseCode);
                        StatisticsUtils.onEventClick(this, ButtonEventEnum.公开课观看直播回放, playMapData);

                        Map<String, Object> replayMap = new HashMap<>();
                        replayMap.put("item_id", mOrderOpenCourseBean.courseCode);
                        replayMap.put("item_name", mOrderOpenCourseBean.courseName);
                        // These category codes come from SPUtils, not from mProjectCode.
                        replayMap.put("program_first_category", SPUtils.getInstance().getString("key_category_code"));
                        replayMap.put("program_second_category", SPUtils.getInstance().getString("key_project_code"));
                        // Teacher fields are added only when a teacher model exists.
                        if (mOrderOpenCourseBean.teacherModel != null) {
                            replayMap.put("teacher_id", mOrderOpenCourseBean.teacherModel.teacherCode);
                            replayMap.put("teacher_name", mOrderOpenCourseBean.teacherModel.teacherName);
                        }
                        replayMap.put("replay_num", mOrderOpenCourseBean.visitNum);

                        AnalysysUtils.track(BaseApplication.getInstance(), "replay_course", replayMap);
                        break;
                    default:
                        break;
                }
            }
        } else {
            showMessage("没有数据");
        }
    }



    @Override
    public void setOperationCourseList(List<OperationCourseListBean.OperationCourseBean> orders) {
        // A null or empty response clears the recommendations and hides both the list and its
        // title.
        if (orders == null || orders.size() == 0) {
            mRecommendAdapter.replaceData(new ArrayList<>());
            rvRecommend.setVisibility(View.GONE);
            tvClassDesc.setVisibility(View.GONE);
            return;
        }
        rvRecommend.setVisibility(View.VISIBLE);
        tvClassDesc.setVisibility(View.VISIBLE);
        List<OperationCourseListBean.OperationCourseBean> showOrders = orders;
        // Keeps at most the first three entries. For example, five orders become orders 0 to 2.
        if (orders.size() > 3) {
            showOrders = orders.subList(0, 3);
        }
        // 转换数据格式
        mRecommendCourseList.clear();
        for (OperationCourseListBean.OperationCourseBean orderBean : showOrders) {
            // Entries without a system product are skipped, so three shown orders with one missing
            // product give two rows.
            if (orderBean.getSystemProduct() != null) {
                mRecommendCourseList.add(orderBean.getSystemProduct());
            }
        }
        mRecommendAdapter.replaceData(mRecommendCourseList);
    }

    @Override
    protected void onPageEnd() {
        // Written before super.onPageEnd() runs, so the shared page statistics bean holds the
        // course type at that point.
        StatisticsUtils.getPageStatisticsBean().getEvs().getDataVal().put("courseType", 1);
        super.onPageEnd();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removed from the shared statistics bean so the key does not stay behind after this page
        // is destroyed.
        StatisticsUtils.getPageStatisticsBean().getEvs().getDataVal().remove("courseType");
    }

}
