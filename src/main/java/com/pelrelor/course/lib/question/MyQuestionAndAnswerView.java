/*
 * Adds adapter access on top of IBaseActivity, which supplies the refresh layout and no-data page
 * the presenter calls.
 */
package com.pelrelor.course.lib.question;

import com.pelrelor.common.ui.lib.base.ibase.IBaseActivity;

@Deprecated
public interface MyQuestionAndAnswerView extends IBaseActivity {
    QuestionAndAnswerAdapter getQuestionAndAnswerAdapter();
}
