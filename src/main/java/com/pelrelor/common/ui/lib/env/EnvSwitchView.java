package com.pelrelor.common.ui.lib.env;

import com.pelrelor.common.ui.lib.base.ibase.IBaseUI;

/**
 * Declares nothing beyond IBaseUI.
 */
public interface EnvSwitchView extends IBaseUI {
}
