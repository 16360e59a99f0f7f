package com.pelrelor.mine.aboutus;

import com.pelrelor.common.ui.lib.base.ibase.IBaseActivity;

public interface AboutUsView extends IBaseActivity {

    /**
     * Receives the "about us" HTML; null when the reply lacks it.
     */
    void showAbouts(String info);
}
