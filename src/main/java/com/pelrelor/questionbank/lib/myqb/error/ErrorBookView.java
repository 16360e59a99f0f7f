/*
 * Callbacks that ErrorBookPresenter drives for the error-book screen: the type list, the paged
 * question list with replace and append, the load-more toggle, empty and error states, and counts.
 * It also exposes the current list, which the presenter reads to choose between an error page and
 * a plain message.
 */
package com.pelrelor.questionbank.lib.myqb.error;

import com.pelrelor.common.ui.lib.base.ibase.IBaseFragment;
import com.pelrelor.questionbank.lib.questions.QB_QuestionBean;
import com.pelrelor.questionbank.lib.questions.QB_QuestionTypeBean;

import java.util.List;

public interface ErrorBookView extends IBaseFragment {

    void showQuestionTypeList(List<QB_QuestionTypeBean> dataList);

    void showQuestionsList(List<QB_QuestionBean> beanList);

    void addQuestionsList(List<QB_QuestionBean> beanList);

    void setLoadMoreEnable(boolean enable);

    void clearSuccess();

    void showEmpty();

    void showNetError();

    void showClearedNum(int num);

    void showErrorNum(int num);

    List<QB_QuestionBean> getCurrentList();


}
