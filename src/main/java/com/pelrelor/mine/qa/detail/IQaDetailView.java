/*
 * Contract between the question-detail screen and its presenter. It hands out the screen's text
 * views, layouts, adapters and question id, and exposes actions for the image viewer, the footer
 * pager height and the level badge.
 */
package com.pelrelor.mine.qa.detail;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelrelor.mine.qa.AnswerQuestionsLevelEnum;

import java.util.List;

public interface IQaDetailView {
    TextView getTvProject();

    TextView getTvSubject();

    QaDetailAdapter getQaDetailAdapter();

    QaDetailOperationAdapter getQaDetailOperationAdapter();

    int getQuestionId();

    void showBigImg(List<String> imgs, int selectImgViewPosition);

    LinearLayout getLlShowBig();

    void refreshVpQa(int height);

    LinearLayout getLlQaIng();

    LinearLayout getLlQaEnd();

    TextView getTvEndContent();

    TextView getTvEndWhy();

    TextView getTvEnd();

    RelativeLayout getLlQaOut();

    /**
     * 问题等级
     */
    void handleQaLevel(AnswerQuestionsLevelEnum aqle);
}
