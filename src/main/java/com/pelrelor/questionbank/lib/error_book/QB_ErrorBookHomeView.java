/*
 * Callbacks the error-book presenter drives: filling the type tabs, replacing or appending
 * question pages, toggling load-more, showing totals, cleared counts, and empty or error states.
 * The presenter reads getCurrentList to decide when an error screen is needed.
 */
package com.pelrelor.questionbank.lib.error_book;

import com.pelrelor.common.ui.lib.base.ibase.IBaseActivity;
import com.pelrelor.questionbank.lib.questions.QB_QuestionBean;
import com.pelrelor.questionbank.lib.questions.QB_QuestionTypeBean;

import java.util.List;

public interface QB_ErrorBookHomeView extends IBaseActivity {
    void showQuestionTypeList(List<QB_QuestionTypeBean> list);
    void showQuestionTypeListFail();
    void setLoadMoreEnable(boolean enable );
    void showQuestions(List<QB_QuestionBean> list);
    List<QB_QuestionBean> getCurrentList();
    void addQuestions(List<QB_QuestionBean> list);
    void showErrorNum(int num);
    void showClearedNum(int num);
    void showEmpty();
    void clearSuccess();
    void showNetError();
}
