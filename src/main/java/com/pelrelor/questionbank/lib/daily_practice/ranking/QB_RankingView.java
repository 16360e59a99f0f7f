/*
 * The contract for the ranking screen. Beyond the base activity, it only receives the loaded
 * ranking data.
 */
package com.pelrelor.questionbank.lib.daily_practice.ranking;

import com.pelrelor.common.ui.lib.base.ibase.IBaseActivity;

public interface QB_RankingView extends IBaseActivity {

    void showRanking(QB_RankBean rankBean);
}
