/*
 * Callback through which the presenter hands loaded exam details back.
 */
package com.pelrelor.questionbank.lib.exams.detail;

import com.pelrelor.common.ui.lib.base.ibase.IBaseActivity;

public interface QB_ExamsDetailView extends IBaseActivity {
    void showExamsDetailSuc(QB_ExamsDetialBean value);
}
