/*
 * Callbacks the presenter uses to update the question screen: replace or prepend a page, append a
 * newly posted question, and toggle paging.
 */
package com.pelrelor.player.player.tabs.answering.questions;

import com.pelrelor.common.ui.lib.base.ibase.IBaseFragment;

import java.util.List;

public interface QuestionsView extends IBaseFragment {
    void replaceQuestionList(List<QuestionBean> list);

    void addQuestionList(List<QuestionBean> list);

    void onAddQuestionSuccess(QuestionBean questionBean);

    void setRefreshEnable(boolean enable);
}
