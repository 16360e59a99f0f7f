/*
 * Shows yesterday's daily-practice card and lets the user clock in or review that day's questions.
 * updateYesterdayUI fills mDailyId, mBatchId and mClockInStatus from a QB_DailyHomeBean and
 * switches the card between its clocked-in and not-clocked-in layouts. A tap on the card asks the
 * presenter to clock in. The presenter then calls showClockInSuc, which opens the question screen
 * in answering mode. The review link opens the same route in analysis mode keyed by batch id. Both
 * click handlers depend on updateYesterdayUI having run first.
 */
package com.pelrelor.questionbank.lib.daily_practice;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelrelor.common.ui.lib.base.BaseFragment;
import com.pelrelor.common.ui.lib.click.annotation.ClickLimit;
import com.pelrelor.common.ui.lib.util.ScreenUtils;
import com.pelrelor.common.ui.lib.util.image.ImageLoadUtils;
import com.pelrelor.common.ui.lib.util.image.RoundedCornersTransformation;
import com.pelrelor.questionbank.lib.R;
import com.pelrelor.questionbank.lib.R2;
import com.pelrelor.questionbank.lib.annotation.QuestionBankConst;
import com.pelrelor.questionbank.lib.annotation.QuestionOperationConst;

public class QB_YesterdayFragment extends BaseFragment<QB_DailyFragmentPresenter> implements QB_DailyFragmentView {
    @BindView(R2.id.ivClockStatus)
    AppCompatImageView ivClockStatus;
    @BindView(R2.id.tvDailyPractice)
    AppCompatTextView tvDailyPractice;
    //时间
    @BindView(R2.id.tvTime)
    AppCompatTextView tvTime;
    //打卡人数、合格人数
    @BindView(R2.id.tvClockInNum)
    AppCompatTextView tvClockInNum;
    @BindView(R2.id.tvChallengeNum)
    AppCompatTextView tvChallengeNum;
    @BindView(R2.id.tvGoClockIn)
    AppCompatTextView tvGoClockIn;
    @BindView(R2.id.tvClockStatus)
    AppCompatTextView tvClockStatus;
    @BindView(R2.id.rlClockIn)
    RelativeLayout rlClockIn;
    @BindView(R2.id.tvLookQuestion)
    AppCompatTextView tvLookQuestion;
    /**
     * Stays -1 until updateYesterdayUI runs. It is sent as a string extra, so a navigation before
     * any update would carry "-1".
     */
    private int mDailyId = -1;
    /**
     * -1 means no data has been loaded yet. onClicked only acts on 0 or 1, so taps before the
     * first update are ignored.
     */
    private int mClockInStatus = -1;
    /**
     * Defaults to 0 until updateYesterdayUI copies the batch id. Only the review navigation uses
     * it.
     */
    private int mBatchId;

    @Override
    protected QB_DailyFragmentPresenter initPresenter() {
        return new QB_DailyFragmentPresenter(this);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return setLayoutView(R.layout.qb_yesterday_fragment, inflater);
    }

    @Override
    public void initData() {

    }

    @Override
    public void showClockInSuc() {
        // Setting the status here makes a second tap on the card show the repeat message instead
        // of sending another clock-in request. The card's views are not redrawn by this method.
        mClockInStatus = 1;
        //启动做题
        ARouter.getInstance().build("/qb/do_question")
                .withString("dailyId", mDailyId + "")
                .withString("doQuestionTitle", getString(R.string.daily_practice))
                .withInt("questionBankConst", QuestionBankConst.每日一练)
                .withInt("questionOperationConst", QuestionOperationConst.做题)
                .navigation();
    }

    public void updateYesterdayUI(QB_DailyHomeBean dailyHomeBean) {
        if (dailyHomeBean != null) {
            if (dailyHomeBean != null) {
                // These three fields are kept for the click handlers, not only for drawing. Later
                // clicks use whichever bean was passed last.
                mDailyId = dailyHomeBean.getId();
                mBatchId = dailyHomeBean.getBatchId();
                mClockInStatus = dailyHomeBean.getClockInStatus();
                //打卡成功或者没有打卡
                if (mClockInStatus == 1) {
                    tvGoClockIn.setVisibility(View.GONE);
                    tvClockStatus.setVisibility(View.VISIBLE);
                    tvLookQuestion.setVisibility(View.VISIBLE);

                    // Only challenge status 1 counts as success. Any other value shows the failure
                    // image, text and grey colour.
                    if (dailyHomeBean.getChallengeStatus() == 1) {
                        //挑战成功
                        ImageLoadUtils.getInstance().loadCornerImage("", R.drawable.xtqb_test_nochallenge, R.drawable.xtqb_test_nochallenge,
                                R.drawable.xtqb_test_nochallenge, ScreenUtils.dp2px(8.0F), ivClockStatus, RoundedCornersTransformation.CornerType.TOP);
                        tvClockStatus.setText(R.string.daily_practice_college_suc);
                        tvClockStatus.setTextColor(getContext().getResources().getColor(R.color.common_theme));
                    } else {
                        //挑战失败
                        ImageLoadUtils.getInstance().loadCornerImage("", R.drawable.xtqb_test_fail, R.drawable.xtqb_test_fail,
                                R.drawable.xtqb_test_fail, ScreenUtils.dp2px(8.0F), ivClockStatus, RoundedCornersTransformation.CornerType.TOP);
                        tvClockStatus.setText(R.string.daily_practice_college_fail);
                        tvClockStatus.setTextColor(getContext().getResources().getColor(R.color.common_color_BBBBBB));
                    }

                } else {
                    //未打卡
                    tvGoClockIn.setVisibility(View.VISIBLE);
                    tvClockStatus.setVisibility(View.GONE);
                    tvLookQuestion.setVisibility(View.GONE);
                    ImageLoadUtils.getInstance().loadCornerImage("", R.drawable.xtqb_test_fail, R.drawable.xtqb_test_fail,
                            R.drawable.xtqb_test_fail, ScreenUtils.dp2px(8.0F), ivClockStatus, RoundedCornersTransformation.CornerType.TOP);
                    tvGoClockIn.setText(R.string.daily_practice_no_clock);
                }
                // The counts are turned into strings on purpose: passing a bare int to setText
                // would be read as a string resource id.
                tvClockInNum.setText(dailyHomeBean.getClockInCount() + "");
                tvChallengeNum.setText(dailyHomeBean.getChallengeSuccessCount() + "");
            }
        }
    }

    @ClickLimit
    @OnClick(R2.id.rlClockIn)
    void onClicked(View view) {
        if (view.getId() == R.id.rlClockIn) {
            // With status 1 a toast blocks a repeat clock-in, and with status 0 the presenter
            // sends the request. The initial -1, or any other value, does nothing.
            if (mClockInStatus == 1) {
                showMessage("每日一次，请勿重复打卡");
            } else if (mClockInStatus == 0) {
                mPresenter.clockIn(mDailyId);
            }
        }
    }

    @Override
    public void hiddenAllErrorPage() {

    }

    @ClickLimit
    @OnClick(R2.id.tvLookQuestion)
    public void onViewClicked(View view) {
        // Review mode passes the batch id, not the daily id that the answering mode in
        // showClockInSuc sends.
        ARouter.getInstance().build("/qb/do_question")
                .withInt("questionBankConst", QuestionBankConst.每日一练)
                .withInt("questionOperationConst", QuestionOperationConst.查看解析)
                .withString("doQuestionTitle", getString(R.string.daily_practice))
                .withInt("batchId", mBatchId)
                .navigation();
    }
}
