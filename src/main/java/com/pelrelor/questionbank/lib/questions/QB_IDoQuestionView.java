/*
 * Lists what the answering screen exposes to the adapter and presenter. This covers session
 * identifiers and timings, the bank, operation and exam-mode constants, the current index and
 * question data, and direct access to the toolbar and bottom-bar widgets, pager and adapter.
 * QB_DoQuestionAdapter casts its host Context or Fragment to this type and reads these constants
 * on every page bind.
 */
package com.pelrelor.questionbank.lib.questions;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.pelrelor.common.ui.lib.base.ibase.IBaseActivity;
import com.pelrelor.common.ui.lib.widget.RichTextView;
import com.pelrelor.questionbank.lib.report.QB_ReportDataBean;

import java.util.ArrayList;

/**
 * @description:作答界面的所有 view 接口
 */
public interface QB_IDoQuestionView extends IBaseActivity {

    String getDailyId();

    String getChapterCode();

    int getBatchId();

    String getPackageCode();

    int getDuration();

    int getUseTime();

    /**
     * The adapter compares this with QuestionBankConst values such as 收藏夹, 错题本 and 做题报告 to choose
     * which answer rows appear.
     */
    int getQuestionBankConst();

    /**
     * When this equals QuestionOperationConst.查看解析, the adapter always shows the answer and
     * analysis panel.
     */
    int getQuestionOperationConst();

    /**
     * Compared with 测试模式 to decide score display and with 练习模式 to open analysis once a
     * single-choice or 判断题 question is answered.
     */
    int getQuestionExamModeConst();

    String getExaminationCode();

    void setCurrentIndex(int currentIndex);

    int getCurrentIndex();

    QB_QuestionBean getQuestionBean();

    ArrayList<QB_ModuleBean> getQuestions();

    /**
     * @description:获取题目失败时处理
     */
    void onGetQuestionFailure();
    TextView getQbTypeDesc();
    TextView getQbTypeDescLine();
    RichTextView getPaperName();
    LinearLayout getLlShowAnswer();
    LinearLayout getLlPreviousQuestion();
    LinearLayout getLlNextQuestion();
    LinearLayout getLlSubmitPaper();
    TextView getTvCurrentIndex();
    TextView getTotalCount();
    TextView getTvSubmitAnswer();
    TextView getTvQuestionScore();
    TextView getTvToolbarLeft();

    LinearLayout getLlQuestionCard();
    CheckBox getCbPreviousQuestion();
    CheckBox getCbNextQuestion();
    CheckBox getCbCollect();

    LinearLayout getLlBottom();
    QB_DoQuestionAdapter getDoQuestionAdapter();
    ViewPager getVp();

    /**
     * @description:初始化底部 ui
     */
    void initBottomUi(int type);
    /**
     * @description:下一题
     */
    void nextQuestion();

    /**
     * @description:前往报告页面
     */
    void goToReportActivity(QB_ReportDataBean reportDataBean);

    Intent getReportIntent();

}
