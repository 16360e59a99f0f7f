/*
 * View contract that adds one callback for an accepted error report.
 */
package com.pelrelor.questionbank.lib.error_correction;

import com.pelrelor.common.ui.lib.base.ibase.IBaseActivity;

public interface QB_ErrorCorrectionView extends IBaseActivity{
    void showSuccessMessage();
}
