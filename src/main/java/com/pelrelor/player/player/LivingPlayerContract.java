/*
 * Declares the presenter and view contracts; Presenter has no methods, and View adds none to
 * IBaseActivity.
 */
package com.pelrelor.player.player;

import com.pelrelor.common.ui.lib.base.ibase.IBaseActivity;

public interface LivingPlayerContract {
    interface Presenter {

    }

    interface View extends IBaseActivity {
    }
}
