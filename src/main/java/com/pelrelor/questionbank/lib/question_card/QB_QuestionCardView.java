/*
 * Lists what the question-card presenter reads from its screen — session mode, identifiers,
 * elapsed time and question JSON — and how the report is opened.
 */
package com.pelrelor.questionbank.lib.question_card;

import com.pelrelor.common.ui.lib.base.ibase.IBaseActivity;
import com.pelrelor.questionbank.lib.report.QB_ReportDataBean;

public interface QB_QuestionCardView extends IBaseActivity {
    //每日一练(5)、章节练习(11)
    int getQuestionBankConst();

    int getQuestionExamModeConst();

    int getBatchId();

    String getDailyId();

    String getExaminationCode();

    String getChapterCode();

    /**
     * Added to the seconds since getCreatTime to form the useTime sent with a paper.
     */
    int getUseTime();

    long getCreatTime();

    String getQuestionsJson();

    void goToReportActivity(QB_ReportDataBean ack);
}
