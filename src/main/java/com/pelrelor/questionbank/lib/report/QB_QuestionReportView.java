/*
 * Contract the report presenter uses to read the screen's mode and codes, reach its adapter and
 * bottom views, and cache the loaded report.
 */
package com.pelrelor.questionbank.lib.report;

import android.view.View;
import android.widget.LinearLayout;

public interface QB_QuestionReportView {

    int getQuestionBankConst();

    String getChapterCode();

    String getExaminationCode();

    int getQuestionExamModeConst();

    int getBatchId();

    String getDoQuestionTitle();

    QB_QuestionReportAdapter getQuestionReportAdapter();

    LinearLayout getLlBottom();

    View getLine();

    QB_ReportDataBean getReportDataBean();

    void setReportDataBean(QB_ReportDataBean reportDataBean);
}
