/*
 * Callbacks the presenter uses to hand the question-type list and each page of favorites to the
 * activity.
 */
package com.pelrelor.questionbank.lib.favorites;

import com.pelrelor.common.ui.lib.base.ibase.IBaseActivity;
import com.pelrelor.questionbank.lib.questions.QB_QuestionTypeBean;

import java.util.List;

public interface QB_FavoritesHomeView extends IBaseActivity {
    void showQuestionTypeListSuc(List<QB_QuestionTypeBean> questionTypeBeanList);
    void showFavoritesHome(QB_FavoritesBean qbFavoritesBean);
}
