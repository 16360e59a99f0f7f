/*
 * Runs one question-bank answering or review session as a ViewPager of questions. Its settings
 * come from routing extras injected into the @Autowired fields. QB_DoQuestionPresenter loads the
 * questions and calls back through the QB_IDoQuestionView getters and setters to fill the adapter
 * and widgets. initData picks which bottom controls show from questionBankConst,
 * questionExamModeConst and questionOperationConst, attaches the adapter, then asks the presenter
 * to query questions. The page-change listener and initBottomUi keep the counter, collect box,
 * score label and previous/next/finish buttons in step with the shown page. Leaving by the back
 * key, leftClick or submit first shows a confirmation dialog for an in-progress session; otherwise
 * it sets an activity result and finishes.
 */
package com.pelrelor.questionbank.lib.questions;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelrelor.common.ui.lib.base.BaseActivity;
import com.pelrelor.common.ui.lib.http.util.JsonUtil;
import com.pelrelor.common.ui.lib.http.util.SPUtils;
import com.pelrelor.common.ui.lib.statistics.AnalysysUtils;
import com.pelrelor.common.ui.lib.statistics.ButtonEventEnum;
import com.pelrelor.common.ui.lib.statistics.StatisticsUtils;
import com.pelrelor.common.ui.lib.util.LogUtils;
import com.pelrelor.common.ui.lib.widget.RichTextView;
import com.pelrelor.common.ui.lib.widget.ViewPagerScroller;
import com.pelrelor.common.ui.lib.widget.dialog.CommonDialog;
import com.pelrelor.common.ui.lib.widget.toast.Toasty;
import com.pelrelor.questionbank.lib.R;
import com.pelrelor.questionbank.lib.R2;
import com.pelrelor.questionbank.lib.bus.FinishActivityEvent;
import com.pelrelor.questionbank.lib.report.QB_ReportDataBean;
import com.pelrelor.questionbank.lib.annotation.QuestionBankConst;
import com.pelrelor.questionbank.lib.annotation.QuestionOperationConst;
import com.pelrelor.questionbank.lib.annotation.QuestionExamModeConst;
import com.pelrelor.questionbank.lib.annotation.QuestionConst;
import com.zzhoujay.richtext.RichText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 做题activity
 */
@Route(path = "/qb/do_question")
public class QB_DoQuestionActivity extends BaseActivity<QB_DoQuestionPresenter> implements QB_IDoQuestionView {

    /**
     * These three ints choose the session kind, test versus practice mode, and whether the user is
     * answering or only viewing. Nearly every branch in this class tests them, so a new kind must
     * be added to each matching condition.
     */
    @Autowired
    int questionBankConst;
    @Autowired
    int questionExamModeConst;
    @Autowired
    int questionOperationConst;

    @Autowired
    String doQuestionTitle;

    /**
     * 试卷名称
     */
    @Autowired
    String paperName;

    /**
     * 每日一练
     */
    @Autowired
    String dailyId;
    /**
     * 章节编码，章节练习用到
     */
    @Autowired
    String chapterCode;
    /**
     * 真题和模拟题试卷编码
     */
    @Autowired
    String examinationCode;
    /**
     * 专项测评batchId
     */
    @Autowired
    int batchId;

    /**
     * 单道题目详情
     */
    @Autowired
    QB_QuestionBean questionDetail;

    /**
     * Created in initData; its data list drives the page-change listener, submit checks, the
     * question card and the back-key result, so those paths expect initData to have run.
     */
    QB_DoQuestionAdapter doQuestionAdapter;

    /**
     * 所有模块数据
     */
    @Autowired(name = "moduleList")
    ArrayList<QB_ModuleBean> questions;

    /**
     * 当前位置
     */
    @Autowired
    int currentIndex;

    /**
     * 答题时间
     */
    @Autowired
    int duration;
    /**
     * 试题包code
     */
    @Autowired(name = "packageCode")
    String mPackageCode;

    @BindView(R2.id.vp)
    ViewPager vp;

    @BindView(R2.id.llBottom)
    LinearLayout llBottom;

    @BindView(R2.id.llPreviousQuestion)
    LinearLayout llPreviousQuestion;
    @BindView(R2.id.llNextQuestion)
    LinearLayout llNextQuestion;

    @BindView(R2.id.llQuestionCard)
    LinearLayout llQuestionCard;

    @BindView(R2.id.llSubmitPaper)
    LinearLayout llSubmitPaper;

    @BindView(R2.id.llShowAnswer)
    LinearLayout llShowAnswer;

    @BindView(R2.id.tvPaperName)
    RichTextView tvPaperName;

    @BindView(R2.id.tvCurrentIndex)
    TextView tvCurrentIndex;

    @BindView(R2.id.tvSprit)
    TextView tvSprit;

    @BindView(R2.id.tvTotalCount)
    TextView tvTotalCount;

    @BindView(R2.id.cbCollect)    // 收藏
            CheckBox cbCollect;

    @BindView(R2.id.cbPreviousQuestion)
    CheckBox cbPreviousQuestion;// 上一题

    @BindView(R2.id.cbNextQuestion)
    CheckBox cbNextQuestion;// 下一题

    /**
     * 时间维度
     */
    private int useTime = 0;

    /**
     * The page index last reported by onPageSelected. Show-answer and collect clicks act only when
     * it equals the adapter's own getCurrentPosition, so a click made before the two agree does
     * nothing.
     */
    private int currentPosition = 0;

    /**
     * Shown in place of the next button on the last page for some session kinds; it submits
     * through the same path as llSubmitPaper.
     */
    @BindView(R2.id.llSubmitChpterPaper)
    LinearLayout llSubmitChpterPaper;     // 章节提交试卷

    @BindView(R2.id.rePaperName)
    RelativeLayout rePaperName;
    @BindView(R2.id.llCollect)
    LinearLayout llCollect;
    @BindView(R2.id.tvSubmitAnswer)
    TextView tvSubmitAnswer;
    @BindView(R2.id.qb_type_desc)
    TextView qbTypeDesc;
    @BindView(R2.id.qb_type_desc_line)
    TextView qbTypeDescLine;
    @BindView(R2.id.tvQuestionScore)
    TextView tvQuestionScore;

    /**
     * 错题解析时跳转报告的意图
     */
    Intent reportIntent;

    /**
     * Holds the most recently created dialog. finishClick, sureClick, nextContinueClick,
     * cancleClick and the rlClose click all dismiss it, so they assume a dialog was created and
     * shown before.
     */
    CommonDialog commonDialog;

    /**
     * Built once in initData with its close button routed to onViewClick; leftClick and
     * submitPaper reuse it to create each confirmation dialog.
     */
    CommonDialog.Builder builder;
    CommonDialog mCommonDialog;

    @Override
    protected QB_DoQuestionPresenter initPresenter() {
        // The presenter is given this activity as its view, and every data load and submit goes
        // through it.
        return new QB_DoQuestionPresenter(this);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initListener dereferences vp and the bottom layouts, so it runs only after the layout
        // view is set.
        super.onCreate(savedInstanceState);
        setLayoutView(R.layout.qb_do_question_activity);
        initListener();
    }

    /**
     * Sets up the counter, title, bottom bar, dialog builder and pager for the current session,
     * then starts the question query as the last step.
     */
    @Override
    public void initData() {

        // A report review titled "错题解析" hides the separator and total but keeps the current index;
        // the three collection kinds hide the whole counter.
        if (questionBankConst == QuestionBankConst.做题报告 && "错题解析".equals(doQuestionTitle)) {
            tvSprit.setVisibility(View.INVISIBLE);
            tvTotalCount.setVisibility(View.GONE);
        } else if (questionBankConst == QuestionBankConst.高频错题 ||
                questionBankConst == QuestionBankConst.收藏夹 ||
                questionBankConst == QuestionBankConst.错题本) {
            tvSprit.setVisibility(View.GONE);
            tvCurrentIndex.setVisibility(View.GONE);
            tvTotalCount.setVisibility(View.GONE);
        }
        // A null or empty title falls back to "做题", and a missing paper name shows as empty text.
        setTitle(TextUtils.isEmpty(doQuestionTitle) ? "做题" : doQuestionTitle);
        tvPaperName.setText(TextUtils.isEmpty(paperName) ? "" : paperName);

        analysysYgTest(paperName);

        builder = new CommonDialog.Builder(this)
                .setCloseButton(true, this::onViewClick)
        ;
        // The bottom bar is made visible first so that the branches below only need to hide it.
        llBottom.setVisibility(View.VISIBLE);

        // While answering, paper kinds show submit in test mode and show-answer in practice mode,
        // chapter and daily always show show-answer, and the three collection kinds swap the
        // bottom bar for tvSubmitAnswer and hide collect. While viewing, favourites hide the bar,
        // the two wrong-question kinds also hide collect, and every other kind keeps the bar but
        // hides both submit and show-answer.
        if (questionOperationConst == QuestionOperationConst.做题) {
            if (questionBankConst == QuestionBankConst.历年真题 ||
                    questionBankConst == QuestionBankConst.模拟试题 ||
                    questionBankConst == QuestionBankConst.基础组卷 ||
                    questionBankConst == QuestionBankConst.自主组卷) {
                if (questionExamModeConst == QuestionExamModeConst.测试模式) { // 考试
                    llSubmitPaper.setVisibility(View.VISIBLE);
                    llShowAnswer.setVisibility(View.GONE);
                    tvToolbarLeft.setVisibility(View.VISIBLE);
                } else if (questionExamModeConst == QuestionExamModeConst.练习模式) { // 解析
                    llSubmitPaper.setVisibility(View.GONE);
                    llShowAnswer.setVisibility(View.VISIBLE);
                }
            } else if (questionBankConst == QuestionBankConst.章节练习 ||
                    questionBankConst == QuestionBankConst.每日一练) {
                llSubmitPaper.setVisibility(View.GONE);
                llShowAnswer.setVisibility(View.VISIBLE);
            } else if (questionBankConst == QuestionBankConst.高频错题 ||
                    questionBankConst == QuestionBankConst.错题本 ||
                    questionBankConst == QuestionBankConst.收藏夹) {
                tvSubmitAnswer.setVisibility(View.VISIBLE);
                llBottom.setVisibility(View.GONE);
                cbCollect.setVisibility(View.GONE);
            }
        } else {
            if (questionBankConst == QuestionBankConst.收藏夹) {
                llBottom.setVisibility(View.GONE);
            } else if (questionBankConst == QuestionBankConst.高频错题 ||
                    questionBankConst == QuestionBankConst.错题本) {
                llBottom.setVisibility(View.GONE);
                cbCollect.setVisibility(View.GONE);
            } else {
                llSubmitPaper.setVisibility(View.GONE);
                llShowAnswer.setVisibility(View.GONE);
            }
        }

        doQuestionAdapter = new QB_DoQuestionAdapter(this);
        vp.setAdapter(doQuestionAdapter);
        // One offscreen page keeps each neighbour built, and the custom scroller slows page
        // changes to 500 ms.
        vp.setOffscreenPageLimit(1);
        ViewPagerScroller scroller = new ViewPagerScroller(this);
        scroller.setScrollDuration(500);
        scroller.initViewPagerScroll(vp);

        mCommonDialog = new CommonDialog.Builder(this).create();


        // The query runs after the adapter is attached, so whatever the presenter loads can go
        // straight into doQuestionAdapter.
        mPresenter.queryQuestions();

        LogUtils.d("lwc", "get:" + questions);


    }

    private void initListener() {
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                LogUtils.e("====" + "onPageScrolled" + "====" + position);
            }

            @Override
            public void onPageSelected(int position) {
                // Every label is refreshed from adapter item position, so the adapter data must
                // already hold at least position + 1 items when a page is selected.
                currentPosition = position;
                tvCurrentIndex.setText(doQuestionAdapter.getData().get(position).getIndexShow());
                cbCollect.setChecked(1 == doQuestionAdapter.getData().get(position).getUserCollection());
                if (!TextUtils.isEmpty(doQuestionAdapter.getData().get(position).getParentTitle())) {
                    qbTypeDesc.setText(doQuestionAdapter.getData().get(position).getParentTypeDesc());
                } else {
                    qbTypeDesc.setText(doQuestionAdapter.getData().get(position).getTypeDesc());
                }
                // In test mode a question with no parent title shows its own score, for example
                // score 5 gives "(5分)". A child question instead shows its parent's score, and
                // only when that score is above 0, overriding the visibility set just before.
                if (getQuestionExamModeConst() == QuestionExamModeConst.测试模式) {
                    if (doQuestionAdapter.getData().get(position).getScore() > 0) {
                        tvQuestionScore.setVisibility(View.VISIBLE);
                    } else {
                        tvQuestionScore.setVisibility(View.GONE);
                    }
                    if (TextUtils.isEmpty(doQuestionAdapter.getData().get(position).getParentTitle())) {
                        tvQuestionScore.setText("(" + doQuestionAdapter.getData().get(position).getScore() + "分)");
                    } else {
                        if (doQuestionAdapter.getData().get(position).getParentScore() > 0) {
                            tvQuestionScore.setVisibility(View.VISIBLE);
                            tvQuestionScore.setText("(" + doQuestionAdapter.getData().get(position).getParentScore() + "分)");
                        } else {
                            tvQuestionScore.setVisibility(View.GONE);
                        }
                    }
                }

                LogUtils.e("===" + "onPageSelected" + "===" + position);
                // The previous button is checked only on the first page, index 0.
                if (position == 0) { // 第一题
                    cbPreviousQuestion.setChecked(true); // 上一题选中状态
                } else {
                    cbPreviousQuestion.setChecked(false);
                }

                // With 10 questions, position 9 is last. While answering, real or mock papers in
                // practice mode and chapter or daily sessions swap the next button for the finish
                // button; every other case just checks the next button. Any earlier page restores
                // the next button and hides finish, which undoes the swap after paging back.
                // initBottomUi applies the same last-page rules to the starting index, so the two
                // must change together.
                if (position == doQuestionAdapter.getData().size() - 1) { // 最后一题

                    if (questionOperationConst == QuestionOperationConst.做题) {

                        if ((questionBankConst == QuestionBankConst.历年真题 ||
                                questionBankConst == QuestionBankConst.模拟试题)
                                && questionExamModeConst == QuestionExamModeConst.练习模式) {

                            // 完成按钮代替下一题
                            cbNextQuestion.setVisibility(View.GONE);
                            llSubmitChpterPaper.setVisibility(View.VISIBLE);

                        } else if (questionBankConst == QuestionBankConst.章节练习 ||
                                questionBankConst == QuestionBankConst.每日一练) {

                            // 完成按钮代替下一题
                            cbNextQuestion.setVisibility(View.GONE);
                            llSubmitChpterPaper.setVisibility(View.VISIBLE);

                        } else {

                            cbNextQuestion.setChecked(true);
                        }

                    } else { // 查看答案

                        cbNextQuestion.setChecked(true);
                    }

                } else { // 不是最后一题
                    cbNextQuestion.setVisibility(View.VISIBLE);
                    llSubmitChpterPaper.setVisibility(View.GONE);
                    cbNextQuestion.setChecked(false); // 下一题选中状态

                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                LogUtils.e("====" + "onPageScrollStateChanged" + "====" + state);
            }
        });

        // Every clickable control goes through onViewClick, which dispatches on the view id.
        llShowAnswer.setOnClickListener(this::onViewClick);
        llPreviousQuestion.setOnClickListener(this::onViewClick);
        llQuestionCard.setOnClickListener(this::onViewClick);
        llSubmitPaper.setOnClickListener(this::onViewClick);
        llNextQuestion.setOnClickListener(this::onViewClick);
        llSubmitChpterPaper.setOnClickListener(this::onViewClick);
        llCollect.setOnClickListener(this::onViewClick);
        tvSubmitAnswer.setOnClickListener(this::onViewClick);
    }


    @Override
    public void nextQuestion() {
        // Advances one page only outside practice mode and only when not already on the last page.
        if (questionExamModeConst != QuestionExamModeConst.练习模式) {
            if (vp.getCurrentItem() < doQuestionAdapter.getCount() - 1) {
                vp.setCurrentItem(vp.getCurrentItem() + 1);
            }
        }

    }


    @Override
    public String getPackageCode() {
        return this.mPackageCode;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The question card is opened with request code 100; a result code of 200 carries the
        // chosen "index" (default 0) and moves the pager there.
        if (resultCode == 200) {
            int index = data.getIntExtra("index", 0);
            vp.setCurrentItem(index);
        }
        LogUtils.e(resultCode + "====" + "onActivityResult" + "====" + requestCode);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases RichText resources tied to this context and stops the presenter's countdown. It
        // also removes the "type" key that onStatisticsPause puts into the shared statistics map,
        // so later pages do not report it.
        RichText.clear(this);
        mPresenter.sopCountdownTimer();
        StatisticsUtils.getPageStatisticsBean().getEvs().getDataVal().remove("type");
    }

    // 返回事件处理
    @Override
    public void leftClick() {
        // When questions are loaded and the user is answering one of the six paper, chapter or
        // daily kinds, a dialog is shown and the method returns without finishing. Finishing then
        // happens only through the dialog callbacks.
        LogUtils.e("=l==" + "Click" + "=l=");
        if (doQuestionAdapter.getData() != null && doQuestionAdapter.getData().size() > 0) { // 数据不为空
            if (questionOperationConst == QuestionOperationConst.做题) { // 操作状态
                if (questionBankConst == QuestionBankConst.历年真题 ||
                        questionBankConst == QuestionBankConst.模拟试题 ||
                        questionBankConst == QuestionBankConst.章节练习 ||
                        questionBankConst == QuestionBankConst.每日一练 ||
                        questionBankConst == QuestionBankConst.基础组卷 ||
                        questionBankConst == QuestionBankConst.自主组卷) {


                    String msg;

                    int temp = questionBankConst;
                    // For questionBankConst values 1 or 2 the dialog has a single "结束练习" button
                    // that submits. Other kinds get "结束练习" to submit and "下次继续" to save answers,
                    // with a warning about remaining time in test mode.
                    if (temp == 1
                            || temp == 2) {
                        msg = "确定要结束练习吗？";
                        builder.setSingleButton(true, "结束练习", this::finishClick);
                        commonDialog = builder.setMessage(msg)
                                .create();
                        commonDialog.show();
                    } else {
                        msg = "确定要结束练习吗？";
                        if (questionExamModeConst == QuestionExamModeConst.测试模式) {
                            msg = "答题时间还未结束，确定要结束练习吗？";
                        }
                        commonDialog = builder.setMessage(msg)
                                .setNegative("结束练习", this::finishClick)
                                .setPositive("下次继续", this::nextContinueClick)
                                .create();
                        commonDialog.show();
                    }
                    return;
                }

            }
        }

        // A report session returns reportIntent with code 200; that field stays null unless
        // getReportIntent has been called.
        if (questionBankConst == QuestionBankConst.做题报告) {
            setResult(200, reportIntent);
        } else if (questionBankConst == QuestionBankConst.错题本 && questionOperationConst == QuestionOperationConst.做题) {
            QB_QuestionBean questionBean = doQuestionAdapter.questionBean;
            if (questionBean != null && questionBean.getUserAnswer() != null) {
                // The result is true only when the user gave a non-empty answer equal to the
                // correct one by equals; an empty answer gives false. No result is set when the
                // question or its user answer is null.
                boolean userAnswerState = questionBean.getUserAnswer().size() == 0 ? false : questionBean.getAnswer().equals(questionBean.getUserAnswer());
                Intent intent = new Intent();
                intent.putExtra("userAnswerState", userAnswerState);
                setResult(200, intent);
            }
        }


        finish();
    }


    public void submitPaper() {

        // Same gate as leftClick: a non-empty, in-progress answering session of one of the six
        // kinds gets a confirmation dialog, and anything else finishes at once.
        if (doQuestionAdapter.getData() != null && doQuestionAdapter.getData().size() > 0) { // 数据不为空
            if (questionOperationConst == QuestionOperationConst.做题) { // 操作状态
                if (questionBankConst == QuestionBankConst.历年真题 ||
                        questionBankConst == QuestionBankConst.模拟试题 ||
                        questionBankConst == QuestionBankConst.章节练习 ||
                        questionBankConst == QuestionBankConst.每日一练 ||
                        questionBankConst == QuestionBankConst.基础组卷 ||
                        questionBankConst == QuestionBankConst.自主组卷
                ) {

                    String msg = "";
                    // Daily, basic and self-built papers always ask "确定要结束测试吗？" without checking
                    // answers.
                    if (questionBankConst == QuestionBankConst.每日一练 || questionBankConst == QuestionBankConst.基础组卷 || questionBankConst == QuestionBankConst.自主组卷) {
                        builder.setNegative("取消", this::cancleClick)
                                .setPositive("确定", this::sureClick);
                        commonDialog = builder
                                .setMessage("确定要结束测试吗？")
                                .create();
                    } else if (questionExamModeConst == QuestionExamModeConst.测试模式) {

                        // In test mode the scan stops at the first question with an empty user
                        // answer whose type is single, multiple or judge. Empty answers of other
                        // types do not trigger the warning, and each item's getUserAnswer() must
                        // be non-null.
                        for (QB_QuestionBean data : doQuestionAdapter.getData()) {
                            if (data.getUserAnswer().size() != 0) {
                                continue;
                            } else if (data.getType() == QuestionConst.单选题 || data.getType() == QuestionConst.多选题 || data.getType() == QuestionConst.判断题) {
                                msg = "您还有题目未作答，确定要提交吗？";
                                commonDialog = builder.setMessage("您还有题目未作答，确定要提交吗？")
                                        .setNegative("取消", this::cancleClick)
                                        .setPositive("确定", this::sureClick)
                                        .create();
                                break;
                            }
                        }

                        // msg only flags whether the warning dialog was already built; if it is
                        // still empty, the "all answered" dialog is built instead.
                        if (TextUtils.isEmpty(msg)) {
                            commonDialog = builder.setMessage("题目已全部作答，确定要提交吗？")
                                    .setNegative("取消", this::cancleClick)
                                    .setPositive("确定", this::sureClick)
                                    .create();
                        }

                    } else {
                        commonDialog = builder.setMessage("确定要结束练习吗？")
                                .setNegative("取消", this::cancleClick)
                                .setPositive("确定", this::sureClick)
                                .create();
                    }
                    commonDialog.show();
                    return;
                }
            }
        }
        if (questionBankConst == QuestionBankConst.做题报告) {
            setResult(200, reportIntent);
        }

        finish();
    }


    public void finishClick(View view) {
        // finishClick and sureClick both submit through the presenter, and the presenter decides
        // what happens next.
        mPresenter.submitPaper();
        commonDialog.dismiss();
    }

    public void sureClick(View view) {
        mPresenter.submitPaper();
        commonDialog.dismiss();
    }

    public void nextContinueClick(View view) {
        // Saves the answers instead of submitting, for the "下次继续" choice.
        mPresenter.saveAnswer();
        commonDialog.dismiss();
    }

    public void cancleClick(View view) {
        commonDialog.dismiss();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed and routed to leftClick, so it gets the same confirmation and
        // result rules as the toolbar.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            leftClick();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void onViewClick(View v) {
        int id = v.getId();
        if (id == R.id.llPreviousQuestion) {

            if (vp.getCurrentItem() > 0) {
                vp.setCurrentItem(vp.getCurrentItem() - 1);
            }
        } else if (id == R.id.llQuestionCard) {
            // Clicks are ignored with no data. Otherwise each item is cloned and the list is sent
            // as JSON with the mode extras and the presenter's use time. The card opens with
            // request code 100, and the chosen index comes back through onActivityResult.
            if (doQuestionAdapter.getData() == null || doQuestionAdapter.getData().size() == 0) {
                return;
            }
            List<QB_QuestionBean> questions = new ArrayList<>();
            for (QB_QuestionBean item : doQuestionAdapter.getData()) {
                questions.add(item.cloneQB_QuestionBean());
            }

            ARouter.getInstance()
                    .build("/qb/question_card")
                    .withString("questionsJson", JsonUtil.objToJson(questions))
                    .withString("chapterCode", getChapterCode()) // 章节code
                    .withString("examinationCode", getExaminationCode()) // 试卷code
                    .withString("doQuestionTitle", doQuestionTitle)
                    .withInt("questionBankConst", getQuestionBankConst())
                    .withInt("questionExamModeConst", getQuestionExamModeConst())
                    .withInt("questionOperationConst", questionOperationConst)
                    .withInt("useTime", mPresenter.getUseTime()) // 使用时间
                    .withString("dailyId", dailyId) // 每日一练dailyId
                    .withInt("batchId", batchId) // 专项测评batchId
                    .navigation(this, 100);
        } else if (id == R.id.llSubmitPaper || id == R.id.llSubmitChpterPaper) {

            submitPaper();

        } else if (id == R.id.llNextQuestion) {
            if (vp.getCurrentItem() < doQuestionAdapter.getCount() - 1) {
                vp.setCurrentItem(vp.getCurrentItem() + 1);
            }
        } else if (id == R.id.llShowAnswer) {
            // Analysis is shown only when the activity's and the adapter's positions match.
            if (currentPosition == doQuestionAdapter.getCurrentPosition()) {
                doQuestionAdapter.showAnalysis();
            }
        } else if (id == R.id.llCollect) {
            if (currentPosition == doQuestionAdapter.getCurrentPosition()) {
                if (getDoQuestionAdapter().getData() != null && getDoQuestionAdapter().getData().size() > 0) {
                    // cbCollect still holds the old state here: an unchecked box means this click
                    // collects, so only collecting sends the statistics event. The presenter
                    // receives the new state, !isChecked. The reported code is the parent code
                    // when the question has one.
                    if (!cbCollect.isChecked()) {
                        // 统计收藏按钮埋点
                        QB_QuestionBean doQuestionBean = getDoQuestionAdapter().getData().get(getDoQuestionAdapter().getCurrentPosition());
                        String questionCode = TextUtils.isEmpty(doQuestionBean.getParentCode()) ? doQuestionBean.getCode() : doQuestionBean.getParentCode();
                        Map<String, Object> params = new HashMap<>();
                        params.put("questionCode", questionCode);

                        StatisticsUtils.onEventClick(this, ButtonEventEnum.收藏, params);
                    }
                    mPresenter.collectionHandle(!cbCollect.isChecked());
                }
            }
        } else if (id == R.id.tvSubmitAnswer) {
            mPresenter.submitAnswer();

        } else if (id == R.id.rlClose) {
            // rlClose is the close button set on the builder in initData.
            commonDialog.dismiss();
        }
    }

    @Override
    public RichTextView getPaperName() {
        return tvPaperName;
    }

    @Override
    public TextView getTvCurrentIndex() {
        return tvCurrentIndex;
    }

    @Override
    public TextView getTotalCount() {
        return tvTotalCount;
    }

    @Override
    public CheckBox getCbCollect() {
        return cbCollect;
    }

    @Override
    public QB_DoQuestionAdapter getDoQuestionAdapter() {
        return doQuestionAdapter;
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
    public int getQuestionBankConst() {
        return questionBankConst;
    }

    @Override
    public int getQuestionOperationConst() {
        return questionOperationConst;
    }

    @Override
    public String getChapterCode() {
        return chapterCode;
    }

    @Override
    public String getDailyId() {
        return dailyId;
    }

    @Override
    public int getQuestionExamModeConst() {
        return questionExamModeConst;
    }

    @Override
    public int getUseTime() {
        return useTime;
    }

    @Override
    public QB_QuestionBean getQuestionBean() {
        return questionDetail;
    }

    @Override
    public ArrayList<QB_ModuleBean> getQuestions() {
        return this.questions;
    }

    @Override
    public TextView getTvToolbarLeft() {
        return tvToolbarLeft;
    }

    @Override
    public void goToReportActivity(QB_ReportDataBean qbReportDataBean) {
        // Opens the report screen with the result bean and the session's mode and codes, then
        // finishes this activity.
        LogUtils.e("====" + "qbReportDataBean" + "====" + qbReportDataBean.getQuestionReports());
        ARouter.getInstance()
                .build("/qb/question_report")
                .withString("doQuestionTitle", doQuestionTitle)
                .withParcelable("reportDataBean", qbReportDataBean)
                .withInt("questionBankConst", questionBankConst)
                .withString("chapterCode", chapterCode) // 章节code
                .withString("examinationCode", examinationCode)  // 试卷code
                .withInt("questionExamModeConst", questionExamModeConst)  // 测试模式
                .navigation(this);
        finish();
    }

    @Override
    public void setCurrentIndex(int currentIndex) {
        // currentIndex starts as the injected "currentIndex" extra; initBottomUi reads it.
        this.currentIndex = currentIndex;
    }

    @Override
    public int getCurrentIndex() {
        return this.currentIndex;
    }

    @Override
    public ViewPager getVp() {
        return vp;
    }

    @Override
    public void initBottomUi(int questionSize) {
        // Applies the page-change listener's button rules to the starting index; for example,
        // questionSize 5 with currentIndex 4 is the last page. Unlike the listener, it never
        // resets the next button for an earlier page.
        if (currentIndex == 0) { // 第一题
            cbPreviousQuestion.setChecked(true); // 上一题选中状态
        } else {
            cbPreviousQuestion.setChecked(false);
        }
        if (currentIndex == questionSize - 1) { // 最后一题
            if (questionOperationConst == QuestionOperationConst.做题) {
                if (
                        ((questionBankConst == QuestionBankConst.历年真题 ||
                                questionBankConst == QuestionBankConst.模拟试题) && questionExamModeConst == QuestionExamModeConst.练习模式)
                                || questionBankConst == QuestionBankConst.章节练习 ||
                                questionBankConst == QuestionBankConst.每日一练) {

                    // 完成按钮代替下一题
                    cbNextQuestion.setVisibility(View.GONE);
                    llSubmitChpterPaper.setVisibility(View.VISIBLE);
                } else {
                    cbNextQuestion.setChecked(true); // 下一题选中状态
                }

            } else { // 查看答案
                cbNextQuestion.setChecked(true); // 下一题选中状态
            }
        }
    }

    @Override
    public CheckBox getCbPreviousQuestion() {
        return this.cbPreviousQuestion;
    }

    @Override
    public CheckBox getCbNextQuestion() {
        return this.cbNextQuestion;
    }

    @Override
    public Intent getReportIntent() {
        // Created lazily and then reused, so setResult for a report session passes the same
        // instance that callers of this getter filled.
        if (reportIntent == null) {
            reportIntent = new Intent();
        }
        return reportIntent;
    }

    @Override
    public int getDuration() {
        return this.duration;
    }

    @Override
    public LinearLayout getLlBottom() {
        return this.llBottom;
    }

    @Override
    public LinearLayout getLlPreviousQuestion() {
        return llPreviousQuestion;
    }

    @Override
    public LinearLayout getLlNextQuestion() {
        return llNextQuestion;
    }

    @Override
    public LinearLayout getLlQuestionCard() {
        return llQuestionCard;
    }

    @Override
    public LinearLayout getLlSubmitPaper() {
        return llSubmitPaper;
    }

    @Override
    public LinearLayout getLlShowAnswer() {
        return llShowAnswer;
    }

    @Override
    public TextView getTvSubmitAnswer() {
        return tvSubmitAnswer;
    }

    @Override
    public TextView getQbTypeDesc() {
        return qbTypeDesc;
    }

    @Override
    public TextView getTvQuestionScore() {
        return this.tvQuestionScore;
    }

    @Override
    public TextView getQbTypeDescLine() {
        return qbTypeDescLine;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFinishActivityEvent(FinishActivityEvent finishActivityEvent) {
        // Finishes only when the event names this activity's route path.
        if ("/qb/do_question".equals(finishActivityEvent.getFinishActivityEvent())) {
            finish();
        }
    }

    @Override
    public void onGetQuestionFailure() {
        // A failed question load shows an error toast and closes the screen.
        Toasty.error(mContext, "未获取到题目数据").show();
        finish();
    }

    /**
     * page为了区分不同测试类型,统计不同的指标
     */
    @Override
    protected void onStatisticsPause() {
        // Tags the shared page statistics with type 13 for a single-question view, or with
        // questionBankConst otherwise, before the parent pause logic reads them.
        if (questionDetail != null) {
            StatisticsUtils.getPageStatisticsBean().getEvs().getDataVal().put("type", 13);
        } else {
            StatisticsUtils.getPageStatisticsBean().getEvs().getDataVal().put("type", questionBankConst);
        }
        super.onStatisticsPause();
    }

    /**
     * Sends a "test" tracking event only for real, mock, chapter and daily sessions. test_id comes
     * from examinationCode, chapterCode or dailyId, and String.valueOf turns a null into "null".
     * test_name is left out when the paper name is empty or "-", and any exception is caught so
     * tracking cannot interrupt initData.
     */
    private void analysysYgTest(String paperName) {
        try {
            //试卷统计
            if (questionBankConst == QuestionBankConst.历年真题 || questionBankConst == QuestionBankConst.模拟试题 || questionBankConst == QuestionBankConst.章节练习 || questionBankConst == QuestionBankConst.每日一练) {
                Map<String, Object> map = new HashMap<>();
                map.put("program_first_category", SPUtils.getInstance().getString("key_category_code"));
                map.put("program_second_category", SPUtils.getInstance().getString("key_project_code"));
                if (questionBankConst == QuestionBankConst.历年真题) {
                    map.put("type", "历年真题");
                    map.put("test_id", String.valueOf(examinationCode));

                } else if (questionBankConst == QuestionBankConst.模拟试题) {
                    map.put("type", "模拟试题");
                    map.put("test_id", String.valueOf(examinationCode));

                } else if (questionBankConst == QuestionBankConst.章节练习) {
                    map.put("type", "章节练习");
                    map.put("test_id", String.valueOf(chapterCode));

                } else if (questionBankConst == QuestionBankConst.每日一练) {
                    map.put("type", "每日一练");
                    map.put("test_id", String.valueOf(dailyId));
                }
                map.put("subject", StatisticsUtils.getPageStatisticsBean().getEvs().getDataVal().get("subjectCode"));
                if (!TextUtils.isEmpty(paperName) && !paperName.equals("-")) {
                    map.put("test_name", paperName);
                }
                AnalysysUtils.track(this, "test", map);
            }

        } catch (Exception e) {

        }
    }

}
