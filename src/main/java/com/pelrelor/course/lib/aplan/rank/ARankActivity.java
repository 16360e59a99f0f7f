/*
 * Shows a learning-rank page: the viewer's own rank card, built from the ListBean passed in, above
 * a paged list of ranked users loaded through ARankPresenter. initData sets up the load-more
 * footer, the header card, the adapter and a one-time layout listener, then requests page 1. Each
 * later page comes from the load-more listener. showPackageLearnsRank appends each page to
 * listBeans, hands the whole list to the adapter, and turns off load-more once the list reaches
 * the server's total. Scrolling fades the title bar from transparent to white over 1.5 times its
 * height and restyles the back icon, title and status bar.
 */
package com.pelrelor.course.lib.aplan.rank;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.pelrelor.common.ui.lib.base.BaseActivity;
import com.pelrelor.common.ui.lib.click.annotation.ClickLimit;
import com.pelrelor.common.ui.lib.widget.AutoScrollview;
import com.pelrelor.common.ui.lib.widget.XtLoadMoreFooter;
import com.pelrelor.course.lib.R;
import com.pelrelor.course.lib.R2;

import java.util.ArrayList;
import java.util.List;

import qiu.niorgai.StatusBarCompat;

/**
 * 学习排行
 */

public class ARankActivity extends BaseActivity<ARankPresenter> implements ARankContract.View, AutoScrollview.ScrollViewListener {

    @BindView(R2.id.ivRankLevel)
    AppCompatImageView ivRankLevel;
    @BindView(R2.id.tvLevelPercent)
    AppCompatTextView tvLevelPercent;
    @BindView(R2.id.llMineRank)
    LinearLayout llMineRank;
    @BindView(R2.id.rvRanking)
    RecyclerView rvRanking;
    @BindView(R2.id.autoScrollview)
    AutoScrollview autoScrollview;
    @BindView(R2.id.refresh)
    SmartRefreshLayout refreshLayout;
    @BindView(R2.id.ivLeft)
    ImageView ivLeft;
    @BindView(R2.id.rlLeft)
    RelativeLayout rlLeft;
    @BindView(R2.id.tvRankLevel)
    AppCompatTextView tvRankLevel;
    @BindView(R2.id.ivUserHeading)
    AppCompatImageView ivUserHeading;
    @BindView(R2.id.tvUserName)
    AppCompatTextView tvUserName;
    @BindView(R2.id.tvTitle)
    TextView tvTitle;
    @BindView(R2.id.rlMiddle)
    RelativeLayout rlMiddle;
    @BindView(R2.id.llTitle)
    LinearLayout llTitle;

    /**
     * Filled from the "rankBean" intent extra; when null the header card is left as laid out.
     */
    ARankBean.ListBean myRankBean;
    /**
     * Package whose ranking is queried; sent unchanged with every page request.
     */
    String packageCode;

    /**
     * Scroll distance over which the title bar fades in; stays 0 until the first layout pass
     * measures llTitle.
     */
    private int llTitleHeight = 0;
    /**
     * One-based page index; it is only ever incremented, so it tracks the last page requested.
     */
    private int pageNum = 1;

    /**
     * Accumulates every loaded page; after each response the adapter is given this whole list.
     */
    private List<ARankBean.ListBean> listBeans = new ArrayList<>();
    private ARankListAdapter mAdapter;

    @Override
    protected ARankPresenter initPresenter() {
        return new ARankPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarCompat.translucentStatusBar(this, true);
        setContentView(R.layout.qb_ranking_activity_a);
        // bind must follow setContentView so the views exist, and initData must follow bind
        // because it uses the bound views straight away.
        ButterKnife.bind(this);
        initData();
    }

    @Override
    public void initData() {
        refreshLayout.setRefreshFooter(new XtLoadMoreFooter(this));
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advances to the next page before requesting it; page 1 was already requested at
                // the end of initData.
                pageNum++;
                mPresenter.queryPackageLearnsRank(packageCode, pageNum);
            }
        });

        if (myRankBean != null) {
            Glide.with(mContext)
                    .load(myRankBean.headUrl)
                    .error(R.drawable.xtqb_test_head)
                    .placeholder(R.drawable.xtqb_test_head)
                    .centerCrop()
                    .into(ivUserHeading);
            // Ranks 1 to 3 show a medal image; any other value, including 0, shows the number as
            // text.
            if (myRankBean.rank == 1) {
                tvRankLevel.setVisibility(View.GONE);
                ivRankLevel.setVisibility(View.VISIBLE);
                ivRankLevel.setImageResource(R.drawable.xtqb_test_first);
            } else if (myRankBean.rank == 2) {
                tvRankLevel.setVisibility(View.GONE);
                ivRankLevel.setVisibility(View.VISIBLE);
                ivRankLevel.setImageResource(R.drawable.xtqb_test_second);
            } else if (myRankBean.rank == 3) {
                tvRankLevel.setVisibility(View.GONE);
                ivRankLevel.setVisibility(View.VISIBLE);
                ivRankLevel.setImageResource(R.drawable.xtqb_test_third);
            } else {
                tvRankLevel.setText(myRankBean.rank + "");
                tvRankLevel.setVisibility(View.VISIBLE);
                ivRankLevel.setVisibility(View.GONE);
            }
            tvUserName.setText(myRankBean.name);
            // finishPercent is a string and the percent sign is added here, so "85" shows as
            // "85%".
            tvLevelPercent.setText(myRankBean.finishPercent + "%");
        }
        mAdapter = new ARankListAdapter();
        rvRanking.setLayoutManager(new LinearLayoutManager(this));
        rvRanking.setAdapter(mAdapter);
        // llTitle has no height until it is laid out, so the fade distance is measured in a global
        // layout callback.
        ViewTreeObserver vto = llTitle.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed at once, so the measurement and the scroll listener registration happen
                // a single time.
                llTitle.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                // Integer math, e.g. a 60 px title bar gives a fade distance of 90 px.
                llTitleHeight = llTitle.getHeight() * 3 / 2;
                // Scroll callbacks start only after llTitleHeight has been measured.
                autoScrollview.setScrollViewListener(ARankActivity.this);
            }
        });
        mPresenter.queryPackageLearnsRank(packageCode, pageNum);
    }


    @Override
    public void showPackageLearnsRank(ARankBean mLearnsRank) {
        // Stops the footer spinner on every delivered response, even an empty one.
        refreshLayout.finishLoadMore();
        // A null or empty page adds nothing and leaves the load-more state as it was.
        if (mLearnsRank != null && mLearnsRank.list != null && mLearnsRank.list.size() > 0) {
            listBeans.addAll(mLearnsRank.list);
            // total is the full row count, e.g. a total of 23 with 10-row pages turns off
            // load-more after the third page brings the list to 23.
            if (listBeans.size() >= mLearnsRank.total) {
                refreshLayout.setEnableLoadMore(false);
            } else {
                refreshLayout.setEnableLoadMore(true);
            }
        }

        // listBeans is never null, so the empty page shows only when no page so far has produced
        // rows.
        if (listBeans != null && listBeans.size() > 0) {
            // The adapter gets the full accumulated list, not just the new page.
            mAdapter.replaceData(listBeans);
        } else {
            showNoDataPage();//没有数据时显示无数据界面
        }

    }


    @Override
    public void onScrollChanged(AutoScrollview scrollView, int x, int y, int oldx, int oldy) {
        // At the top or in overscroll the bar is transparent, the back icon is white and the title
        // uses the transparent color.
        if (y <= 0) {
            llTitle.setBackgroundColor(Color.argb(0, 255, 255, 255));
            ivLeft.setImageResource(R.drawable.xt_common_back_white);
            tvTitle.setTextColor(getResources().getColor(R.color.transparent));
            if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.M) {
                StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.common_white));
            } else {
                StatusBarCompat.cancelLightStatusBar(this);
            }
        } else if (y > 0 && y <= llTitleHeight) {
            // Linear fade, e.g. with llTitleHeight 90, a y of 45 gives a scale of 0.5 and an alpha
            // of 127.
            float scale = (float) y / llTitleHeight;
            int alpha = (int) (255 * scale);
            llTitle.setBackgroundColor(Color.argb(alpha, 255, 255, 255));
        } else {
            // Past the fade distance the bar is fully opaque with the dark back icon and title;
            // below Android M the status bar gets a white color call instead of the
            // light-status-bar switch.
            if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.M) {
                StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.common_white), 112);
            } else {
                StatusBarCompat.changeToLightStatusBar(this);
            }
            llTitle.setBackgroundColor(Color.argb(255, 255, 255, 255));
            ivLeft.setImageResource(R.drawable.xt_common_back);
            tvTitle.setTextColor(getResources().getColor(R.color.common_color_dark));
        }
    }

    @OnClick(R2.id.rlLeft)
    @ClickLimit
    void onViewClicked(View view) {
        // rlLeft is the only view wired to this handler, and clicking it closes the page.
        if (view.getId() == R.id.rlLeft) {
            finish();
        }
    }

}
