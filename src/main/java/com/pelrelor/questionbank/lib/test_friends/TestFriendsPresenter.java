/*
 * Presenter for the test-friends screen; it adds nothing to BasePresenter beyond its type
 * arguments.
 */
package com.pelrelor.questionbank.lib.test_friends;

import com.pelrelor.common.ui.lib.base.BasePresenter;
import com.pelrelor.questionbank.lib.QuestionBiz;

public class TestFriendsPresenter extends BasePresenter<QuestionBiz, ITestFriendsView> {

    public TestFriendsPresenter(ITestFriendsView view) {
        super(view);
    }
}
