/*
 * The callback the presenter uses to hand the loaded exam list and summary to the screen, on top
 * of the base fragment callbacks.
 */
package com.pelrelor.questionbank.lib.myqb.simulations;

import com.pelrelor.common.ui.lib.base.ibase.IBaseFragment;
import com.pelrelor.questionbank.lib.exams.QB_ExamsHomeBean;

public interface SimulationsView extends IBaseFragment {

    void onGetExamsSuccess(QB_ExamsHomeBean bean);
}
