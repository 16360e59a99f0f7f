/*
 * Presenter for the question bank home screen that only passes the view to BasePresenter.
 */
package com.pelrelor.questionbank.lib;

import com.pelrelor.common.ui.lib.base.BasePresenter;

/**
 * 智能题库--主页
 */

public class QB_MainActivityPresenter extends BasePresenter<QuestionBiz, QB_MainView> {

    public QB_MainActivityPresenter(QB_MainView view) {
        super(view);
    }

}
