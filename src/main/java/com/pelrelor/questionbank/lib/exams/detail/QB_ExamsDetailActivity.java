/*
 * Shows the details of one exam paper and lets the user start a practice run or a timed test of
 * it. On every resume, on a reload click and on end or continue question events for the 历年真题 or
 * 模拟试题 banks, it asks the presenter for the paper when the network is up. The presenter calls back
 * into showExamsDetailSuc, which fills the views and records whether each mode should resume an
 * existing batch. The two mode layouts then build a /qb/do_question route from that cached bean
 * plus the Intent-supplied bank type and package code.
 */
package com.pelrelor.questionbank.lib.exams.detail;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelrelor.common.ui.lib.base.BaseActivity;
import com.pelrelor.common.ui.lib.click.annotation.ClickLimit;
import com.pelrelor.common.ui.lib.http.util.NetworkUtils;
import com.pelrelor.common.ui.lib.statistics.ButtonEventEnum;
import com.pelrelor.common.ui.lib.statistics.StatisticsUtils;
import com.pelrelor.common.ui.lib.widget.RichTextView;
import com.pelrelor.questionbank.lib.R;
import com.pelrelor.questionbank.lib.R2;
import com.pelrelor.questionbank.lib.bus.ContinueQuestionEvent;
import com.pelrelor.questionbank.lib.bus.EndQuestionEvent;
import com.pelrelor.questionbank.lib.annotation.QuestionBankConst;
import com.pelrelor.questionbank.lib.annotation.QuestionOperationConst;
import com.pelrelor.questionbank.lib.annotation.QuestionExamModeConst;

import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 类描述：试卷详情内容
 */
public class QB_ExamsDetailActivity extends BaseActivity<QB_ExamsDetailPresenter> implements QB_ExamsDetailView {

    /**
     * These three fields are package-visible so the ARouter inject class can assign them from the
     * Intent extras "examinationCode", "questionBankConst" and "packageCode".
     */
    String mExaminationCode;
    int mQuestionBankConst;
    String mPackageCode;

    @BindView(R2.id.tvPagerName)
    AppCompatTextView tvPagerName;
    @BindView(R2.id.tvPagerYear)
    AppCompatTextView tvPagerYear;
    @BindView(R2.id.tvPagerType)
    AppCompatTextView tvPagerType;
    @BindView(R2.id.tvPagerTotalScore)
    AppCompatTextView tvPagerTotalScore;
    @BindView(R2.id.tvQuestionNum)
    AppCompatTextView tvQuestionNum;
    @BindView(R2.id.tvPagerTime)
    AppCompatTextView tvPagerTime;
    @BindView(R2.id.tvDonePracticeNum)
    AppCompatTextView tvDonePracticeNum;
    @BindView(R2.id.tvDoPracticeQuestion)
    AppCompatTextView tvDoPracticeQuestion;
    @BindView(R2.id.llPracticeMode)
    LinearLayout llPracticeMode;
    @BindView(R2.id.tvThreeStarNum)
    AppCompatTextView tvThreeStarNum;
    @BindView(R2.id.tvDoTestQuestion)
    AppCompatTextView tvDoTestQuestion;
    @BindView(R2.id.llExamMode)
    LinearLayout llExamMode;
    @BindView(R2.id.rtIntroduce)
    RichTextView rtIntroduce;

    private QB_ExamsDetialBean mExamsDetailBean;
    /**
     * Both flags start false and become true only when the matching module reports status 1, which
     * makes the next launch pass that module's batchId instead of 0.
     */
    private boolean isPracticeNeedBatchId, isExamNeedBatchId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutView(R.layout.qb_exams_detail_activity);
        // Only the two known bank types set a title; any other value leaves the title as the base
        // activity sets it.
        if (mQuestionBankConst == QuestionBankConst.历年真题) {
            setTitle(getString(R.string.exams_old_title));
        } else if (mQuestionBankConst == QuestionBankConst.模拟试题) {
            setTitle(getString(R.string.exams_old_simulate));
        }
    }

    @Override
    protected QB_ExamsDetailPresenter initPresenter() {
        return new QB_ExamsDetailPresenter(this);
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Querying in onResume rather than onCreate refreshes practice counts and button text each
        // time the user returns from answering questions.
        queryExamsDetail();
    }

    @Override
    public void reloadClick() {
        queryExamsDetail();
    }

    /**
     * 获取试卷详情
     */
    private void queryExamsDetail() {
        // When there is no connection no request is made and the no-network state is shown;
        // reloadClick retries through this same check.
        if (NetworkUtils.isConnected()) {
            mPresenter.queryExamsDetail(mExaminationCode);
        } else {
            showNoNetwork();
        }
    }

    @Override
    public void showExamsDetailSuc(QB_ExamsDetialBean examsDetialBean) {
        // A null result leaves the views and the cached bean unchanged, so the mode clicks stay
        // inert until a successful load.
        if (examsDetialBean != null) {
            mExamsDetailBean = examsDetialBean;
            tvPagerName.setText(examsDetialBean.getExaminationName());
            tvPagerYear.setText(examsDetialBean.getYear() + "年");
            tvPagerType.setText(examsDetialBean.getExaminationTypeDesc());
            tvPagerTotalScore.setText(examsDetialBean.getSumScore() + "分");
            tvQuestionNum.setText(examsDetialBean.getSumQuestionNum() + "题");
            // With an integer duration the division drops the remainder, so 5430 is shown as 90分钟.
            tvPagerTime.setText(examsDetialBean.getDuration() / 60 + "分钟");
            rtIntroduce.setRichText(examsDetialBean.getIntroduction());
            QB_ExamsDetialBean.PracticeModuleBean practiceModuleBean = examsDetialBean.getPracticeModule();
            if (practiceModuleBean != null) {
                tvDonePracticeNum.setText("已练习: " + practiceModuleBean.getPracticeNum() + "次");
                // Status 1 shows 继续做题 and resumes the saved batch, 2 shows 重新做题 and 3 shows 开始做题,
                // both starting fresh; any other value leaves the text and flag from the previous
                // load, or false for a first load.
                if (practiceModuleBean.getUserDoExaminationStatus() == 1) {
                    tvDoPracticeQuestion.setText("继续做题");
                    isPracticeNeedBatchId = true;
                } else if (practiceModuleBean.getUserDoExaminationStatus() == 2) {
                    tvDoPracticeQuestion.setText("重新做题");
                    isPracticeNeedBatchId = false;
                } else if (practiceModuleBean.getUserDoExaminationStatus() == 3) {
                    tvDoPracticeQuestion.setText("开始做题");
                    isPracticeNeedBatchId = false;
                }
            }

            QB_ExamsDetialBean.ExaminationModuleBean examinationModuleBean = examsDetialBean.getExaminationModule();
            if (examinationModuleBean != null) {
                tvThreeStarNum.setText(examinationModuleBean.getSumAllRightUserNum() + "人已获得三星");
                if (examinationModuleBean.getUserDoExaminationStatus() == 1) {
                    tvDoTestQuestion.setText("继续做题");
                    isExamNeedBatchId = true;
                } else if (examinationModuleBean.getUserDoExaminationStatus() == 2) {
                    tvDoTestQuestion.setText("重新做题");
                    isExamNeedBatchId = false;
                } else if (examinationModuleBean.getUserDoExaminationStatus() == 3) {
                    tvDoTestQuestion.setText("开始做题");
                    isExamNeedBatchId = false;
                }

            }
        }
    }

    /**
     * Clicks are ignored until a detail bean with the matching module has loaded; both branches
     * send the same extras except the exam mode constant and which batch flag and module supply
     * batchId.
     */
    @ClickLimit
    @OnClick({R2.id.llPracticeMode, R2.id.llExamMode})
    void onClicked(View v) {
        int viewId = v.getId();
        if (viewId == R.id.llPracticeMode) {
            if (mExamsDetailBean != null && mExamsDetailBean.getPracticeModule() != null) {
                // batchId is 0 whenever no resumable practice batch exists, and the title string
                // falls back to exams_old_simulate for every bank type other than 历年真题.
                ARouter.getInstance().build("/qb/do_question")
                        .withInt("questionBankConst", mQuestionBankConst)
                        .withInt("questionExamModeConst", QuestionExamModeConst.练习模式)
                        .withString("examinationCode", mExamsDetailBean.getExaminationCode())
                        .withInt("batchId", isPracticeNeedBatchId ? mExamsDetailBean.getPracticeModule().getBatchId() : 0)
                        .withString("doQuestionTitle", getString(mQuestionBankConst == QuestionBankConst.历年真题 ? R.string.exams_old_title : R.string.exams_old_simulate))
                        .withInt("questionOperationConst", QuestionOperationConst.做题)
                        .withString("paperName", mExamsDetailBean.getExaminationName())
                        .withString("packageCode", mPackageCode)
                        .navigation();
                //事件埋点
                Map<String, Object> pageMap = StatisticsUtils.getPageMap();
                // The exam code is added to the shared page map before the click event is
                // reported.
                pageMap.put("code", mExamsDetailBean.getExaminationCode());
                StatisticsUtils.onEventClick(this, ButtonEventEnum.试卷做题, pageMap);
            }
        } else if (viewId == R.id.llExamMode) {
            if (mExamsDetailBean != null && mExamsDetailBean.getExaminationModule() != null) {
                ARouter.getInstance().build("/qb/do_question")
                        .withInt("questionBankConst", mQuestionBankConst)
                        .withInt("questionExamModeConst", QuestionExamModeConst.测试模式)
                        .withString("examinationCode", mExamsDetailBean.getExaminationCode())
                        .withInt("batchId", isExamNeedBatchId ? mExamsDetailBean.getExaminationModule().getBatchId() : 0)
                        .withString("doQuestionTitle", getString(mQuestionBankConst == QuestionBankConst.历年真题 ? R.string.exams_old_title : R.string.exams_old_simulate))
                        .withInt("questionOperationConst", QuestionOperationConst.做题)
                        .withString("paperName", mExamsDetailBean.getExaminationName())
                        .withString("packageCode", mPackageCode)
                        .navigation();
                //事件埋点
                Map<String, Object> pageMap = StatisticsUtils.getPageMap();
                pageMap.put("code", mExamsDetailBean.getExaminationCode());
                StatisticsUtils.onEventClick(this, ButtonEventEnum.试卷做题, pageMap);
            }
        }
    }

    /**
     * The exam code is stored in the shared page statistics data before super.onStatisticsPause
     * runs, so the value is already present during that call.
     */
    @Override
    protected void onStatisticsPause() {
        //事件埋点
        StatisticsUtils.getPageStatisticsBean().getEvs().getDataVal().put("code", mExaminationCode);
        super.onStatisticsPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Removing the key after super.onStop keeps this exam's code from staying in the shared
        // statistics data once the page is no longer visible.
        StatisticsUtils.getPageStatisticsBean().getEvs().getDataVal().remove("code");
    }

    /**
     * 做题结束
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEndQuestionEvent(EndQuestionEvent event) {
        // Events from other bank types are ignored; only real and simulated exams cause this page
        // to reload its counts and button states.
        if (event.getQuestionBankConst() == QuestionBankConst.历年真题 || event.getQuestionBankConst() == QuestionBankConst.模拟试题) {
            queryExamsDetail();
        }
    }

    /**
     * 继续做题
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onContinueQuestionEvent(ContinueQuestionEvent event) {
        // Same filter as the end event, so continuing a question session for either exam bank also
        // refreshes the details.
        if (event.getQuestionBankConst() == QuestionBankConst.历年真题 || event.getQuestionBankConst() == QuestionBankConst.模拟试题) {
            queryExamsDetail();
        }
    }
}
