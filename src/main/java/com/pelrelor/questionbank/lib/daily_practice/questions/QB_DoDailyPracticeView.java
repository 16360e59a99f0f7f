/*
 * Declares a question screen's contract: the pager, total and current-number labels, collect
 * checkbox, adapter and type label to update, plus the current index and the daily and batch ids
 * to read.
 */
package com.pelrelor.questionbank.lib.daily_practice.questions;

import android.widget.CheckBox;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.pelrelor.common.ui.lib.base.ibase.IBaseUI;
import com.pelrelor.questionbank.lib.questions.QB_DoQuestionAdapter;

public interface QB_DoDailyPracticeView extends IBaseUI {

    ViewPager getVp();

    TextView getTotalCount();

    TextView getTvCurrentIndex();

    CheckBox getCbCollect();

    QB_DoQuestionAdapter getDoQuestionAdapter();

    TextView getQbTypeDesc();

    int getCurrentIndex();

    void setCurrentIndex(int index);

    String getDailyId();

    int getBatchId();
}
