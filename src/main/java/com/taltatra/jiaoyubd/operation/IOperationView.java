/*
 * Contract through which the presenter hands update information to its view.
 */
package com.taltatra.jiaoyubd.operation;

import com.pelrelor.common.ui.lib.util.update.UpdateBean;

public interface IOperationView {
    void showOperationApk(UpdateBean bean);
}
