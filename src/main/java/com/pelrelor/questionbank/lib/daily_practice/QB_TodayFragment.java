/*
 * Shows today's daily-practice card: updateTodayUI stores the entry's id, batch id and clock-in
 * status in fields and switches the card between its clocked-in and not-clocked-in layouts.
 * Tapping the card uses the stored status either to warn about a repeat clock-in or to ask the
 * presenter to clock in, and showClockInSuc then marks the status and opens the question screen in
 * answering mode with the daily id. The look-question button opens the same route in analysis mode
 * with the batch id.
 */
package com.pelrelor.questionbank.lib.daily_practice;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

public class QB_TodayFragment extends BaseFragment<QB_DailyFragmentPresenter> implements QB_DailyFragmentView {

    @BindView(R2.id.ivClockStatus)
    AppCompatImageView ivClockStatus;
    @BindView(R2.id.tvDailyPractice)
    AppCompatTextView tvDailyPractice;
    @BindView(R2.id.tvTime)
    AppCompatTextView tvTime;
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

    private int mDailyId = -1;//打卡id
    /**
     * Starts at -1, which onClicked ignores, so taps before updateTodayUI have no effect.
     */
    private int mClockInStatus = -1;//是否打卡    //0-未打卡；1-已打卡
    /**
     * Defaults to 0 until updateTodayUI sets it; onViewClicked sends it as batchId.
     */
    private int mBatchId;


    @Override
    protected QB_DailyFragmentPresenter initPresenter() {
        return new QB_DailyFragmentPresenter(this);
    }

    @Override
    public void initData() {


    }

    @Override
    public void hiddenAllErrorPage() {

    }

    @Override
    public void showClockInSuc() {
        // Marked as clocked in before navigating, so a later tap on the card shows the repeat
        // warning instead of clocking in again.
        mClockInStatus = 1;
        // dailyId travels as a string, e.g. id 15 becomes "15", while batchId in onViewClicked
        // travels as an int.
        ARouter.getInstance().build("/qb/do_question")
                .withString("dailyId", "" + mDailyId)
                .withString("doQuestionTitle", getString(R.string.daily_practice))
                .withInt("questionBankConst", QuestionBankConst.每日一练).withInt("questionOperationConst", QuestionOperationConst.做题)
                .navigation();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return setLayoutView(R.layout.qb_today_fragment, inflater);
    }

    /**
     * A null entry returns early and leaves the stored ids, status and views as they were.
     */
    public void updateTodayUI(QB_DailyHomeBean qbDailyHomeBean) {
        if (qbDailyHomeBean == null) {
            return;
        }

        if (qbDailyHomeBean == null) {
            return;
        }

        mDailyId = qbDailyHomeBean.getId();
        mBatchId = qbDailyHomeBean.getBatchId();
        mClockInStatus = qbDailyHomeBean.getClockInStatus();
        // Status 1 means clocked in: the go button hides, and the status text and look-question
        // button show; the challenge result then picks the image and the text colour.
        if (qbDailyHomeBean.getClockInStatus() == 1) {//打卡状态
            tvGoClockIn.setVisibility(View.GONE);
            tvClockStatus.setVisibility(View.VISIBLE);
            tvLookQuestion.setVisibility(View.VISIBLE);

            if (qbDailyHomeBean.getChallengeStatus() == (1)) {//闯关成功
                // The corner radius is 8dp converted to pixels, and only the top corners are
                // rounded.
                ImageLoadUtils.getInstance().loadCornerImage("", R.drawable.xtqb_test_nochallenge, R.drawable.xtqb_test_nochallenge, R.drawable.xtqb_test_nochallenge, ScreenUtils.dp2px(8.0f), ivClockStatus, RoundedCornersTransformation.CornerType.TOP);
                tvClockStatus.setText(R.string.daily_practice_college_suc);
                tvClockStatus.setTextColor(getContext().getResources().getColor(R.color.common_theme));
            } else {//闯关失败
                ImageLoadUtils.getInstance().loadCornerImage("", R.drawable.xtqb_test_fail, R.drawable.xtqb_test_fail, R.drawable.xtqb_test_fail, ScreenUtils.dp2px(8.0f), ivClockStatus, RoundedCornersTransformation.CornerType.TOP);
                tvClockStatus.setText(R.string.daily_practice_college_fail);
                tvClockStatus.setTextColor(getContext().getResources().getColor(R.color.common_color_BBBBBB));
            }

        } else {//未打卡
            // Any status other than 1, including 0, takes this branch and shows the go-clock-in
            // button with the failed-challenge image.
            tvGoClockIn.setVisibility(View.VISIBLE);
            tvClockStatus.setVisibility(View.GONE);
            tvLookQuestion.setVisibility(View.GONE);

            ImageLoadUtils.getInstance().loadCornerImage("", R.drawable.xtqb_test_fail, R.drawable.xtqb_test_fail, R.drawable.xtqb_test_fail, ScreenUtils.dp2px(8.0f), ivClockStatus, RoundedCornersTransformation.CornerType.TOP);

            tvGoClockIn.setText(R.string.daily_practice_no_clock);
        }

        // Counts are turned into strings before setText, because passing an int would be read as a
        // string resource id.
        tvClockInNum.setText(qbDailyHomeBean.getClockInCount() + "");//打卡总天数
        tvChallengeNum.setText(qbDailyHomeBean.getChallengeSuccessCount() + "");//闯关成功总次数
    }

    @ClickLimit
    @OnClick(R2.id.rlClockIn)
    void onClicked(View view) {
        if (view.getId() == R.id.rlClockIn) {
            // Status 1 shows the repeat warning, 0 starts clock-in with the stored daily id, and
            // any other value, such as the initial -1, is ignored.
            if (mClockInStatus == 1) {
                showMessage("每日一次，请勿重复打卡");
            } else if (mClockInStatus == 0) {
                mPresenter.clockIn(mDailyId);
            }
        }

    }

    @ClickLimit
    @OnClick(R2.id.tvLookQuestion)
    public void onViewClicked(View view) {
        ARouter.getInstance().build("/qb/do_question")
                .withInt("questionBankConst", QuestionBankConst.每日一练).withInt("questionOperationConst", QuestionOperationConst.查看解析)
                .withString("doQuestionTitle", getString(R.string.daily_practice))
                .withInt("batchId", mBatchId)
                .navigation();
    }
}
