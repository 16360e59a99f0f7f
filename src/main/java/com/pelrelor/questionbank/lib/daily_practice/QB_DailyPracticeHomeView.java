/*
 * Callbacks the daily-practice home presenter uses to hand back the home list, the clock-in
 * result, the ranking and the report, and to reach the toolbar's right-hand image and start
 * sharing.
 */
package com.pelrelor.questionbank.lib.daily_practice;

import android.widget.ImageView;

import com.pelrelor.common.ui.lib.base.ibase.IBaseActivity;
import com.pelrelor.questionbank.lib.daily_practice.ranking.QB_RankBean;
import com.pelrelor.questionbank.lib.report.QB_ReportDataBean;

import java.util.List;

public interface QB_DailyPracticeHomeView extends IBaseActivity {
    /**
     * 每日一练 首页数据
     * @param q_exerciseQuestionBeans
     */
    void showDailyPracticeHomeSuc(List<QB_DailyHomeBean> q_exerciseQuestionBeans);
    /**
     * 右上角图标
     */
    ImageView getImgToolbarRight();

    void showClockInSuc();

    void showRanking(QB_RankBean rankBean);


    /**
     * Receives null when the report request fails.
     */
    void showReport(QB_ReportDataBean reportDataBean);

    void startShare(String shareUrl);
}
