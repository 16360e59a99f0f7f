/*
 * Declares no members of its own; it only extends IBaseActivity.
 */
package com.pelrelor.questionbank.lib;

import com.pelrelor.common.ui.lib.base.ibase.IBaseActivity;

public interface QB_MainView extends IBaseActivity {
}
