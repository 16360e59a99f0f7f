/*
 * Shows the user's listening records as a swipe-to-delete list, with a parallel timeline list on
 * the left that StudyRecordPresenter fills with the same rows. initData wires the item and menu
 * handlers, builds both adapters, seeds them empty and requests the first page. Pull-to-refresh
 * resets the presenter to page 1, while load-more fetches whatever page it has reached. A tapped
 * row first goes through the presenter's course validity check, which calls back goToPlayer to
 * open the matching player. The two RecyclerViews copy each other's scroll offsets so timeline
 * dots stay beside their records.
 */
package com.pelrelor.course.lib.studyrecord;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.pelrelor.common.ui.lib.base.BaseActivity;
import com.pelrelor.common.ui.lib.statistics.StatisticsUtils;
import com.pelrelor.course.lib.PlayerUtil;
import com.pelrelor.course.lib.R;
import com.pelrelor.course.lib.R2;
import com.pelrelor.course.lib.bean.StudyRecordBean;
import com.yanzhenjie.recyclerview.OnItemClickListener;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class StudyRecordListActivity extends BaseActivity<StudyRecordPresenter> implements IStudyRecordView {

    @BindView(R2.id.srv)
    SwipeRecyclerView srv;
    @BindView(R2.id.rvLeft)
    RecyclerView rvLeft;

    StudyRecordListAdapter mStudyRecordListAdapter;
    StudyRecordLineAdapter mStudyRecordLineAdapter;

    @Autowired
    String productCode;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutView(R.layout.activity_study_record);
    }

    @Override
    protected StudyRecordPresenter initPresenter() {
        return new StudyRecordPresenter(this);
    }

    @Override
    public void initData() {
        setTitle("听课记录");
        // The menu position indexes the list adapter's data. The presenter removes the row only
        // after the server confirms the deletion.
        srv.setOnItemMenuClickListener((menuBridge, position) -> {
            menuBridge.closeMenu();

            mPresenter.deleteMyLectureRecord(position);
        });

        srv.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // The tap does not play directly: the presenter checks validity and then calls
                // goToPlayer.
                StudyRecordBean item = mStudyRecordListAdapter.getItem(position);
                mPresenter.courseValidCheck(item);
            }
        });

        // Every row gets a single right-side delete item that is 130 wide and as tall as the row.
        SwipeMenuCreator creator = (leftMenu, rightMenu, viewType) -> rightMenu.addMenuItem(new SwipeMenuItem(mContext)
                .setBackground(getResources().getDrawable(R.drawable.background_order_delete_bg))
                .setText("删除")
                .setTextColor(Color.WHITE)
                .setTextSize(15)
                .setWidth(130)
                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT));

        srv.setSwipeMenuCreator(creator);

        // Both adapters must exist before getMyLectureRecord runs, because the presenter's
        // callbacks reach them through the view getters.
        mStudyRecordListAdapter = new StudyRecordListAdapter(this);
        mStudyRecordLineAdapter = new StudyRecordLineAdapter(this);
        srv.setLayoutManager(new LinearLayoutManager(this));
        rvLeft.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider_study_record_list));
        srv.addItemDecoration(itemDecoration);
        srv.setAdapter(mStudyRecordListAdapter);
        rvLeft.setAdapter(mStudyRecordLineAdapter);
        List<StudyRecordBean> tempData = new ArrayList<>();

        // Both lists start empty, so nothing shows until the first page arrives.
        mStudyRecordListAdapter.replaceData(tempData);
        mStudyRecordLineAdapter.replaceData(tempData);
        mPresenter.getMyLectureRecord();
        initListener();
    }

    private void initListener() {
        getSrlcontent().setEnableLoadMore(true);
        getSrlcontent().setEnableRefresh(true);
        // This activity is the listener, so pulls land in the onRefresh and onLoadMore overrides
        // below.
        getSrlcontent().setOnRefreshLoadMoreListener(this);
        // Keep the record list and the timeline list scrolled together
        srv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Mirroring only while this list is actively scrolling prevents an echo. The other
                // list's scrollBy fires its own onScrolled, but that list stays idle, so it does
                // not scroll this one back.
                if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                    rvLeft.scrollBy(dx, dy);
                }
            }
        });

        rvLeft.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Same rule in reverse: only a user-driven scroll of the timeline moves the record
                // list.
                if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                    srv.scrollBy(dx, dy);
                }
            }
        });

    }

    @Override
    public StudyRecordListAdapter getStudyRecordListAdapter() {
        return mStudyRecordListAdapter;
    }

    @Override
    public StudyRecordLineAdapter getStudyRecordLineAdapter() {
        return mStudyRecordLineAdapter;
    }

    @Override
    public void goToPlayer(StudyRecordBean mStudyRecordBean) {
        // The course type selects one of three players, and any other type does nothing. Replay
        // and recorded playback both start from position 0.
        if (mStudyRecordBean.getCourseType() == PlayerUtil.CourseType.直播回放课程.getType()) {
            PlayerUtil.startReplayPlay(productCode, mStudyRecordBean.getDirectoryCode(), mStudyRecordBean.getResourceCode(), mStudyRecordBean.getResourceType(), 0);
        } else if (mStudyRecordBean.getCourseType() == PlayerUtil.CourseType.录播课程.getType()) {
            PlayerUtil.startRecordPlay(productCode, mStudyRecordBean.getCourseCode(), mStudyRecordBean.getDirectoryCode(), mStudyRecordBean.getResourceCode(), mStudyRecordBean.getResourceType(), 0L, 0, mStudyRecordBean.getPlaySource());
        } else if (mStudyRecordBean.getCourseType() == PlayerUtil.CourseType.音频课程.getType()) {
            // The audio player receives null as its first argument, plus only the course and
            // directory codes.
            PlayerUtil.startAudioPlayer(null, mStudyRecordBean.getCourseCode(), mStudyRecordBean.getDirectoryCode());
        }
    }

    @Override
    public void onLoadMore(RefreshLayout layout) {
        super.onLoadMore(layout);
        // This reuses the presenter's current pageNum, which its last successful load already
        // advanced to the next page.
        mPresenter.getMyLectureRecord();

    }

    @Override
    public void onRefresh(RefreshLayout layout) {
        super.onRefresh(layout);
        // setPageNum(1) also clears total and re-enables load more before page one is fetched
        // again.
        mPresenter.setPageNum(1);
        mPresenter.getMyLectureRecord();
    }


    @Override
    protected void onStatisticsPause() {
        // The page statistics' event data list is emptied before the base pause handling runs.
        StatisticsUtils.getPageStatisticsBean().getEvs().getDataVal().clear();
        super.onStatisticsPause();
    }
}
