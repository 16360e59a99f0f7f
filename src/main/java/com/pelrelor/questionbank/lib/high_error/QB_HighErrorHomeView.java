/*
 * Callbacks the high-error home presenter drives: question-type results, replacing or appending
 * question pages, load-more toggling, and empty and error states.
 */
package com.pelrelor.questionbank.lib.high_error;

import com.pelrelor.common.ui.lib.base.ibase.IBaseActivity;
import com.pelrelor.questionbank.lib.questions.QB_QuestionBean;
import com.pelrelor.questionbank.lib.questions.QB_QuestionTypeBean;

import java.util.List;

public interface QB_HighErrorHomeView extends IBaseActivity {

    void showQuestionTypeList(List<QB_QuestionTypeBean> list);

    void showQuestionTypeListFail();

    void showQuestions(List<QB_QuestionBean> list);

    void addQuestions(List<QB_QuestionBean> list);

    void setLoadMoreEnable(boolean isEnable);

    void showNetError();

    void showEmpty();

    /**
     * The presenter treats null and an empty list alike, as nothing shown.
     */
    List<QB_QuestionBean> getCurrentList();

}
