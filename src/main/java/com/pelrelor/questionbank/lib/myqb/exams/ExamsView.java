/*
 * The single callback through which ExamsPresenter hands the loaded exam home data to the
 * fragment.
 */
package com.pelrelor.questionbank.lib.myqb.exams;

import com.pelrelor.common.ui.lib.base.ibase.IBaseFragment;
import com.pelrelor.questionbank.lib.exams.QB_ExamsHomeBean;

public interface ExamsView extends IBaseFragment {

    void onGetExamsSuccess(QB_ExamsHomeBean home);
}
