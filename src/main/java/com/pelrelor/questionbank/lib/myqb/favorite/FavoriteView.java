/*
 * Callbacks the presenter uses to hand results to the fragment; a null argument to either method
 * means an error or no data.
 */
package com.pelrelor.questionbank.lib.myqb.favorite;

import com.pelrelor.common.ui.lib.base.ibase.IBaseFragment;
import com.pelrelor.questionbank.lib.favorites.QB_FavoritesBean;
import com.pelrelor.questionbank.lib.questions.QB_QuestionTypeBean;

import java.util.List;

public interface FavoriteView extends IBaseFragment {
    void showQuestionTypeList(List<QB_QuestionTypeBean> questionTypeBeans);
    void showFavoritesList(QB_FavoritesBean favoritesBean);
}
