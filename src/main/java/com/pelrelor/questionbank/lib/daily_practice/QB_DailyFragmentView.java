/*
 * View callbacks for the daily fragment, adding a clock-in success hook.
 */
package com.pelrelor.questionbank.lib.daily_practice;

import com.pelrelor.common.ui.lib.base.ibase.IBaseFragment;

public interface QB_DailyFragmentView extends IBaseFragment {
    void showClockInSuc();
}
