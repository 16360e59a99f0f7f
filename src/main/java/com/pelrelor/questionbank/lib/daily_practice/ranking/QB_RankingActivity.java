/*
 * Shows the daily ranking: a header with the user's rank, avatar, name and two counts, above a
 * list of ranked users. The data either arrives ready in the rank extra or, when that extra is
 * missing, is fetched by QB_RankingPresenter, which calls showRanking. Both paths fill the header
 * through formatUserRank and the list through QB_RankingAdapter.
 */
package com.pelrelor.questionbank.lib.daily_practice.ranking;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.pelrelor.common.ui.lib.base.BaseActivity;
import com.pelrelor.common.ui.lib.http.util.NetworkUtils;
import com.pelrelor.common.ui.lib.util.image.ImageLoadUtils;
import com.pelrelor.questionbank.lib.R;
import com.pelrelor.questionbank.lib.R2;

public class QB_RankingActivity extends BaseActivity<QB_RankingPresenter> implements QB_RankingView {

    @BindView(R2.id.tvRankLevel)
    AppCompatTextView tvRankLevel;
    @BindView(R2.id.ivUserHeading)
    AppCompatImageView ivUserHeading;
    @BindView(R2.id.tvUserName)
    AppCompatTextView tvUserName;
    @BindView(R2.id.llHead)
    LinearLayout llHead;
    @BindView(R2.id.tvWillNum)
    AppCompatTextView tvWillNum;
    @BindView(R2.id.tvStarNum)
    AppCompatTextView tvStarNum;
    @BindView(R2.id.rvRanking)
    RecyclerView rvRanking;
    private QB_RankingAdapter mAdapter;
    /**
     * The subject sent with the ranking request. It is used only when no rank extra was passed.
     */
    @Autowired(name = "subjectCode")
    String mSubjectCode;
    @Autowired(name = "rank")
    QB_RankBean mRankBean;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutView(R.layout.qb_ranking_activity);
        setTitle(getString(R.string.daily_ranking));

    }

    @Override
    protected QB_RankingPresenter initPresenter() {
        return new QB_RankingPresenter(this);
    }

    @Override
    public void initData() {
        mAdapter = new QB_RankingAdapter();
        rvRanking.setLayoutManager(new LinearLayoutManager(this));
        rvRanking.setAdapter(mAdapter);
        // A passed-in rank skips the network. Otherwise a request is made only when a connection
        // is available; without one, the no-network page is shown.
        if (mRankBean != null) {
            formatUserRank(mRankBean.getUserRanking());
            mAdapter.replaceData(mRankBean.getRankingList());
        } else {
            if (NetworkUtils.isConnected()) {
                mPresenter.getRankingList(mSubjectCode);
            } else {
                showNoNetwork();
            }
        }

    }

    @Override
    public void showRanking(QB_RankBean rankBean) {
        formatUserRank(rankBean.getUserRanking());
        // A null or empty list keeps the rows the adapter already shows, while the header is still
        // refreshed.
        if (rankBean.getRankingList() != null && rankBean.getRankingList().size() > 0) {
            mAdapter.replaceData(rankBean.getRankingList());
        }
    }

    private void formatUserRank(QB_UserRankBean userRankBean) {
        // A null entry leaves the header untouched. Numbers are joined with an empty string
        // because setText with a bare int is read as a resource id.
        if (userRankBean != null) {
            tvRankLevel.setText(userRankBean.getRanking() + "");
            // The same drawable serves as both the placeholder and the error image for the avatar.
            ImageLoadUtils.getInstance().loadCircle(userRankBean.getHeadImg(), R.drawable.xtqb_test_myhead, R.drawable.xtqb_test_myhead, ivUserHeading);
            tvUserName.setText(userRankBean.getNickName());
            tvWillNum.setText(userRankBean.getWillNum() + "");
            tvStarNum.setText(userRankBean.getStarNum() + "");
        }
    }
}
