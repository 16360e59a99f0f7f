/*
 * Contract through which update-check results reach the settings screen.
 */
package com.pelrelor.mine.setting;

import com.pelrelor.common.ui.lib.util.update.UpdateBean;

public interface ISettingView {

    void showUpdateInfo(UpdateBean updateBean);
}
