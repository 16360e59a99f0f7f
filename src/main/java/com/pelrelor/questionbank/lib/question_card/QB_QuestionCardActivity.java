/*
 * Shows an answer sheet for a question set as a six-column grid of section headers and numbered
 * questions, and lets the user jump to a question or submit. Launch parameters arrive in its
 * fields from intent extras. initData builds the presenter, adapter and grid, and the getters
 * expose the parameters to QB_QuestionCardPresenter. Tapping a number returns its index to the
 * caller with result code 200. The submit button opens a confirmation dialog whose buttons call
 * submitPaper or saveAnswer, and goToReportActivity opens the report screen and closes this one.
 */
package com.pelrelor.questionbank.lib.question_card;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelrelor.common.ui.lib.base.BaseActivity;
import com.pelrelor.common.ui.lib.base.BasePresenter;
import com.pelrelor.common.ui.lib.util.LogUtils;
import com.pelrelor.common.ui.lib.widget.dialog.CommonDialog;
import com.pelrelor.questionbank.lib.R;
import com.pelrelor.questionbank.lib.R2;
import com.pelrelor.questionbank.lib.bus.FinishActivityEvent;
import com.pelrelor.questionbank.lib.questions.QB_QuestionBean;
import com.pelrelor.questionbank.lib.report.QB_ReportDataBean;
import com.pelrelor.questionbank.lib.annotation.QuestionBankConst;
import com.pelrelor.questionbank.lib.annotation.QuestionOperationConst;
import com.pelrelor.questionbank.lib.annotation.QuestionExamModeConst;
import com.pelrelor.questionbank.lib.annotation.RecycleItemConst;
import com.pelrelor.questionbank.lib.annotation.QuestionConst;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QB_QuestionCardActivity extends BaseActivity implements QB_QuestionCardView {

    @BindView(R2.id.rvQuestionCard)
    RecyclerView rvQuestionCard;
    QB_QuestionCardAdapter mQuestionCardAdapter;
    QB_QuestionCardPresenter questionCardPresenter;
    GridLayoutManager mGridLayoutManager;
    String questionsJson;//答题卡传入的题目数据，字符串

    String chapterCode;//题目大章code

    String dailyId;//快来测传递dailyId

    String examinationCode;//考试表的唯一code

    int questionBankConst;//类目标志常量

    int questionExamModeConst;//考试模式

    int batchId;//考试场次

    int useTime;//本次刷题所用时间

    int questionOperationConst;//题目操作动作常量

    String doQuestionTitle;//跟随题库标志传来的类目标题

    /**
     * Built once in initData with the close button. Each submit tap reuses it to create a new
     * commonDialog.
     */
    CommonDialog.Builder builder;
    CommonDialog commonDialog;

    @BindView(R2.id.tvSubmitPaper)
    TextView tvSubmitPaper;

    @Override
    protected BasePresenter initPresenter() {
        // No base-class presenter is used; the card presenter is created in initData instead, once
        // the fields hold their intent values.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutView(R.layout.qb_question_card_activity);
    }

    //记录进入此处的系统时间
    long creatTime = 0;

    @Override
    public void initData() {
        // Set when the data is initialised rather than in onCreate; it is exposed through
        // getCreatTime.
        creatTime = System.currentTimeMillis();
        // The submit button appears only when questionOperationConst equals
        // QuestionOperationConst.做题. Otherwise it is gone, so the submit branch of onViewClick
        // cannot fire.
        if (questionOperationConst == QuestionOperationConst.做题) {
            tvSubmitPaper.setVisibility(View.VISIBLE);
        } else {
            tvSubmitPaper.setVisibility(View.GONE);
        }

        setTitle("答题卡");

        builder = new CommonDialog.Builder(this)
                .setCloseButton(true, new DialogCloseClickListener(this));

        questionCardPresenter = new QB_QuestionCardPresenter(this);
        mQuestionCardAdapter = new QB_QuestionCardAdapter(questionCardPresenter.getQuestionList());
        rvQuestionCard.setAdapter(mQuestionCardAdapter);

        // The grid has six columns. A QUESTION_CARD_TYPE header spans all 6 and every other row
        // takes 1, so each section's numbers fill rows of six. For example, a 14-question section
        // uses two full rows plus one row with two cells.
        mGridLayoutManager = new GridLayoutManager(this, 6);
        mGridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (mQuestionCardAdapter.getData().get(position).getItemType() == RecycleItemConst.QUESTION_CARD_TYPE) {
                    return 6;
                } else {
                    return 1;
                }
            }
        });
        rvQuestionCard.setLayoutManager(mGridLayoutManager);

        // Forces a full bind now that the layout manager is set, because the adapter was attached
        // before it.
        mQuestionCardAdapter.notifyDataSetChanged();

        initListener();
    }

    private void initListener() {
        mQuestionCardAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped question's index goes back with result code 200, not RESULT_OK, so
                // the caller must check for 200.
                Intent intent = new Intent();
                intent.putExtra("index", mQuestionCardAdapter.getData().get(position).getIndex());
                setResult(200, intent);
                finish();
            }
        });
        // Submit taps go through onViewClick, which branches on the view id.
        tvSubmitPaper.setOnClickListener(this::onViewClick);
    }

    /**
     * finishClick and sureClick both submit and then dismiss the current dialog. nextContinueClick
     * saves the answers instead of submitting.
     */
    public void finishClick(View view) {
        questionCardPresenter.submitPaper();
        commonDialog.dismiss();
    }

    public void sureClick(View view) {
        questionCardPresenter.submitPaper();
        commonDialog.dismiss();
    }

    public void nextContinueClick(View view) {
        questionCardPresenter.saveAnswer();
        commonDialog.dismiss();
    }

    public void cancleClick(View view) {
        commonDialog.dismiss();
    }

    public void onViewClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.tvSubmitPaper) {
            if (questionOperationConst == QuestionOperationConst.做题) {
                // Only these six question bank kinds can be submitted; for any other kind the tap
                // does nothing.
                if (questionBankConst == QuestionBankConst.历年真题
                        || questionBankConst == QuestionBankConst.模拟试题
                        || questionBankConst == QuestionBankConst.章节练习
                        || questionBankConst == QuestionBankConst.每日一练
                        || questionBankConst == QuestionBankConst.基础组卷
                        || questionBankConst == QuestionBankConst.自主组卷) {
                    // 每日一练, 基础组卷 and 自主组卷 always get the plain end-test prompt, with no check for
                    // unanswered questions.
                    if (questionBankConst == QuestionBankConst.每日一练
                            || questionBankConst == QuestionBankConst.基础组卷
                            || questionBankConst == QuestionBankConst.自主组卷) {
                        builder.setNegative("取消", this::cancleClick)
                                .setPositive("确定", this::sureClick);
                        commonDialog = builder.setMessage("确定要结束测试吗？")
                                .create();
                        commonDialog.show();
                    } else {
                        //默认提示为空
                        String remind = "";
                        // In 测试模式 the prompt depends on whether any question of type 单选题, 多选题 or
                        // 判断题 has no answer. Other question types are ignored, and the first
                        // unanswered one stops the scan. Outside that mode the end-practice prompt
                        // is used.
                        if (questionExamModeConst == QuestionExamModeConst.测试模式) {
                            List<QB_QuestionBean> mAnswerBeanList = mQuestionCardAdapter.getData();
                            for (QB_QuestionBean questionCardBean : mAnswerBeanList) {
                                //只检查题目项，跳过分类标题
                                if (questionCardBean.getItemType() == RecycleItemConst.QUESTION_CARD_INDEX) {
                                    if (questionCardBean.getUserAnswer().size() == 0) {
                                        if (questionCardBean.getType() == QuestionConst.单选题
                                                || questionCardBean.getType() == QuestionConst.多选题
                                                || questionCardBean.getType() == QuestionConst.判断题
                                        ) {
                                            LogUtils.e("==remind===" + questionCardBean.getIndexShow());
                                            remind = "您还有题目未作答，确定要提交吗？";
                                            break;
                                        }
                                    }
                                }
                            }
                            // An empty remind means no unanswered question of those types was
                            // found.
                            if (TextUtils.isEmpty(remind)) {
                                remind = "题目已全部作答，确定要提交吗？";
                            }
                        } else {
                            remind = "确定要结束练习吗？";
                        }
                        builder.setNegative("取消", this::cancleClick)
                                .setPositive("确定", this::sureClick);
                        commonDialog = builder.setMessage(remind)
                                .create();
                        commonDialog.show();
                    }
                }
            }

        } else if (viewId == R.id.rlClose) {
            commonDialog.dismiss();
        }
    }

    /**
     * These getters give the presenter the launch parameters through QB_QuestionCardView.
     */
    @Override
    public String getQuestionsJson() {
        return questionsJson;
    }

    @Override
    public int getQuestionBankConst() {
        return questionBankConst;
    }

    @Override
    public String getChapterCode() {
        return chapterCode;
    }

    @Override
    public int getQuestionExamModeConst() {
        return questionExamModeConst;
    }

    @Override
    public String getExaminationCode() {
        return examinationCode;
    }

    @Override
    public int getBatchId() {
        return batchId;
    }

    @Override
    public int getUseTime() {
        return useTime;
    }

    @Override
    public void goToReportActivity(QB_ReportDataBean reportDataBean) {
        // Forwards the report data and the launch parameters to the report route. It then
        // finishes, so back navigation from the report skips this card.
        ARouter.getInstance().build("/qb/question_report")
                .withString("doQuestionTitle", doQuestionTitle)
                .withParcelable("reportDataBean", reportDataBean)
                .withInt("questionBankConst", questionBankConst)
                .withString("chapterCode", chapterCode)
                .withString("examinationCode", examinationCode)
                .withInt("questionExamModeConst", questionExamModeConst)
                .navigation(this);
        finish();

    }

    @Override
    public String getDailyId() {
        return dailyId;
    }

    @Override
    public long getCreatTime() {
        return creatTime;
    }

    /**
     * 在主线程接收关闭页面的消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFinishActivityEvent(FinishActivityEvent event) {
        // Closes only when the event names this route; events for other routes are ignored.
        if ("/qb/question_card".equals(event.getFinishActivityEvent())) {
            finish();
        }
    }
}
