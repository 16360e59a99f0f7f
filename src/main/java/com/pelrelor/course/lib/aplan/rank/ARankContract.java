/*
 * Pairs the ranking screen's callback with the presenter's page query, so the result of
 * queryPackageLearnsRank is delivered to showPackageLearnsRank.
 */
package com.pelrelor.course.lib.aplan.rank;

import com.pelrelor.common.ui.lib.base.ibase.IBaseActivity;

public interface ARankContract {

    interface View extends IBaseActivity{
        void showPackageLearnsRank(ARankBean mLearnsRank);
    }

    interface Presenter{
        void queryPackageLearnsRank(String packageCode,int pageNum);
    }
}
