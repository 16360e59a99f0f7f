/*
 * Pairs empty View and Presenter roles for the audio directory screen.
 */
package com.pelrelor.course.lib.audio.directory;

import com.pelrelor.common.ui.lib.base.ibase.IBaseFragment;

public interface AudioDirectoryContract {
    interface View extends IBaseFragment {
    }

    interface Presenter {
    }
}
